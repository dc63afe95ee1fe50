/*
 * Top-level Gson target for a response whose body has one object under "TdsCertificateName". Gson
 * binds that object to the field below.
 */
package com.valletra.iciciprulife.statements.searchstatements.model.tdscertificatename;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TDSCertificateResponse {

    /**
     * The key uses the casing "TdsCertificateName", not the class name's "TDS". Gson matches the
     * annotation value exactly.
     */
    @SerializedName("TdsCertificateName")
    @Expose
    private TdsCertificateName tdsCertificateName;

    public TdsCertificateName getTdsCertificateName() {
        return tdsCertificateName;
    }

    public void setTdsCertificateName(TdsCertificateName tdsCertificateName) {
        this.tdsCertificateName = tdsCertificateName;
    }

}
