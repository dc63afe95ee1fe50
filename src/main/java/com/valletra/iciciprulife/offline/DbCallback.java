package com.valletra.iciciprulife.offline;

/**
 * Callback that reports a single boolean outcome through success.
 */
public interface DbCallback {
    public void success(boolean status);
}
