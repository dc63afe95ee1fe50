/*
 * Passes each result unchanged to the matching callback on the caller's thread, and the argument
 * types pick the overload.
 */
package com.valletra.iciciprulife.offline;

import java.util.List;

public class DbHelper {

    public void processResponse(List<?> list, DbCallbackForList callback){

        callback.success(list);

    }

    public void processResponse(boolean mBoolean, DbCallback callback){
        callback.success(mBoolean);
    }

    /**
     * A null id throws NullPointerException when it is unboxed for the callback.
     */
    public void processResponse(boolean mBoolean, Long id, DbCallbackWithID callback){
        callback.success(mBoolean,id);
    }

    public void processResponse(String list, DbCallBackForString callback){

        callback.success(list);

    }

}
