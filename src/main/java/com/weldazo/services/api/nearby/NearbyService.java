package com.weldazo.services.api.nearby;

import com.weldazo.services.api.nearby.model.NearbyAtlasResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * API call details for Mappls Nearby.
 */
public interface NearbyService {

  /**
   * Get call.
   *
   * @param keywords
   *            the keywords
   * @param refLocation
   *            the ref location is lat long
   * @param richData
   *            the rich data
   * @param explain
   *            the explain
   * @param itemCount
   *            the item count
   * @param username
   *            the username
   * @return the call
   */
  @GET("/api/places/nearby/json")
  Call<NearbyAtlasResponse> getCall(@Query("keywords") String keywords, @Query("refLocation") String refLocation, @Query("richData") boolean richData, @Query("explain") boolean explain, @Query("itemCount") int itemCount, @Query("username") String username);

}
