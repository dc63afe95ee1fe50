/*
 * Pairs the functionality entries with an OrderedFuncMap of group-name lists; PolicyDetailHelper
 * matches the entries to groups by functionality name.
 */
package com.valletra.iciciprulife.myPolicies.model.list;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FunctionalityPO implements Serializable {

    @SerializedName("orderedFuncMap")
    private OrderedFuncMap orderedFuncMap;
    @SerializedName("funcDisplayVO")
    private List<FuncDisplayVO> funcDisplayVO = null;

    public OrderedFuncMap getOrderedFuncMap() {
        return orderedFuncMap;
    }

    public List<FuncDisplayVO> getFuncDisplayVO() {
        return funcDisplayVO;
    }

}
