package com.weldazo.services.api.auth.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** The vector map key issued for the map SDK key, and when it expires (epoch ms). */
public class PublicKeyToken {

    @SerializedName("publicKey")
    @Expose
    private String publicKey;

    /**
     * Epoch milliseconds, so compare it with System.currentTimeMillis(). It is 0 when the key is
     * absent.
     */
    @SerializedName("expiresAt")
    @Expose
    private long expiresAt;

    public String getPublicKey() {
        return publicKey;
    }

    public long getExpiresAt() {
        return expiresAt;
    }
}
