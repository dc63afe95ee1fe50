/*
 * Callback fired when an upload is requested for a document type code and policy.
 */
package com.valletra.iciciprulife.eDoc.interfaces;

public interface EDocUploadInterface {
    void onUploadClick(String typeCode, String policyNamber);
}
