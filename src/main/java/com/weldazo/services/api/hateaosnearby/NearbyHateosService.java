package com.weldazo.services.api.hateaosnearby;

import com.weldazo.services.api.nearby.model.NearbyAtlasResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * Fetches a nearby page by its full address (the nextPage link of a nearby answer).
 */
public interface NearbyHateosService {

  @GET
  Call<NearbyAtlasResponse> getCall(@Url String url);
}
