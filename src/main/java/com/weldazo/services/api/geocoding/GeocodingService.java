package com.weldazo.services.api.geocoding;

import com.weldazo.services.api.PlaceResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * MMI geocoding service.
 */
public interface GeocodingService {

  /**
   * Returns a call used to geocode an address.
   *
   * @param restApiKey the REST API key
   * @param address the address
   * @return the call
   */
  @GET("{restAPIKey}/geo_code")
  Call<PlaceResponse> getCall(@Path("restAPIKey") String restApiKey,@Query("addr") String address);


}
