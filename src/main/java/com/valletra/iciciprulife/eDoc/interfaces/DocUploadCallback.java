package com.valletra.iciciprulife.eDoc.interfaces;

/**
 * this interface is target to get call back result from async tasks
 */
public interface DocUploadCallback {
    /**
     * Called on the UI thread with the verification result string.
     */
    void uploadProcessFinish(String output);
}
