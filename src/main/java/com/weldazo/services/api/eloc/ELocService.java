package com.weldazo.services.api.eloc;

import com.weldazo.services.api.PlaceResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * MMI eLoc service: the place that an eLoc code names.
 */
public interface ELocService {

  /**
   * The REST key goes in the path, not the query.
   */
  @GET("{restAPIKey}/eloc")
  Call<PlaceResponse> getCall(@Path("restAPIKey") String restApiKey, @Query("eloc") String eLoc);
}
