package com.valletra.iciciprulife.offline;

/**
 * Callback that receives a boolean outcome together with a primitive long identifier.
 */
public interface DbCallbackWithID {

    public void success(boolean status, long id);
}
