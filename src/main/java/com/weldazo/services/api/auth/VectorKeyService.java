package com.weldazo.services.api.auth;

import com.weldazo.services.api.auth.model.PublicKeyToken;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;

/**
 * The Interface VectorKeyService.
 */
public interface VectorKeyService {

    /**
     * The path is taken from the root of the base URL's server. The SDK key travels in the VectorToken header.
     */
    @GET("/api/vectorMaps/key/json")
    Call<PublicKeyToken> getCall(@Header("VectorToken") String mapSDKKey);




}
