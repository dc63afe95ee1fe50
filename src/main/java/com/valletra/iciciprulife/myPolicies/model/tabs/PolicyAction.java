/*
 * A FuncDisplayVO with an added sub-action list; it is built from an existing FuncDisplayVO via
 * the superclass constructor, and the list stays null until set.
 */
package com.valletra.iciciprulife.myPolicies.model.tabs;

import com.valletra.iciciprulife.myPolicies.model.list.FuncDisplayVO;

import java.util.List;

public class PolicyAction extends FuncDisplayVO {

    private List<FuncDisplayVO> subActionList;

    public PolicyAction(FuncDisplayVO funcDisplayVO) {
        super(funcDisplayVO);
    }

    public List<FuncDisplayVO> getSubActionList() {
        return subActionList;
    }

    public void setSubActionList(List<FuncDisplayVO> subActionList) {
        this.subActionList = subActionList;
    }
}
