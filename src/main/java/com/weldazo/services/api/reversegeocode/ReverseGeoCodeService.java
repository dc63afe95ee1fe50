package com.weldazo.services.api.reversegeocode;

import com.weldazo.services.api.PlaceResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * MMI reverse geocoding service: the place nearest to a latitude/longitude.
 */
public interface ReverseGeoCodeService {

  /**
   * Decimal degrees. The REST key goes in the path, not the query.
   */
  @GET("{restAPIKey}/rev_geocode")
  Call<PlaceResponse> getCall(@Path("restAPIKey") String restApiKey, @Query("lat") double latitude, @Query("lng") double longitude);
}
