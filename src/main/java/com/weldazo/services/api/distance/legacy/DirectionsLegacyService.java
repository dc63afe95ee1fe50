package com.weldazo.services.api.distance.legacy;

import com.weldazo.services.api.distance.legacy.model.LegacyDistanceResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * MMI Distance Legacy service.
 */
public interface DirectionsLegacyService {

  /**
   * Returns a call used to retrieve the distance.
   *
   * @param restApiKey  the REST API key
   * @param center      the center point
   * @param pts         the coordinates
   * @param rType       rType
   * @param vType       vType
   * @param withTraffic whether traffic is taken into account
   * @param avoids      avoid
   * @return the call
   */
  @GET("{rest_api_key}/distance")
  Call<LegacyDistanceResponse> getCall(
    @Path("rest_api_key")String restApiKey,
    @Query("center") String center,
    @Query("pts") String pts,
    @Query("rtype") int rType,
    @Query("vtype") int vType,
    @Query("with_traffic") Boolean withTraffic,
    @Query("avoids") String avoids);
}
