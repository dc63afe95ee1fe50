package com.weldazo.services.api.auth;

import com.weldazo.services.api.auth.model.AtlasAuthToken;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The Interface AuthenticationService.
 */
public interface AuthenticationService {


    /**
     * The path is taken from the root of the base URL's server. Client id, secret and grant type are sent
     * form-encoded in the POST body.
     */
    @FormUrlEncoded
    @POST("/api/security/oauth/token")
    Call<AtlasAuthToken> getCall(@Field("client_id") String clientId,
                                 @Field("client_secret") String clientSecret,
                                 @Field("grant_type") String grantType);

}
