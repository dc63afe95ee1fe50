/*
 * Fetches a NearbyAtlasResponse from a URL that the caller supplies whole. The nested Builder
 * collects a base URL and the key settings, and build checks both before it constructs the
 * wrapper. On first use the Retrofit service is created from that base URL, and one Call is
 * created and cached. The execute, enqueue, cancel and clone methods all act on that same cached
 * Call, so it can run only once and any later request needs cloneCall.
 */
package com.weldazo.services.api.hateaosnearby;

import com.weldazo.services.api.MapmyIndiaBuilder;
import com.weldazo.services.api.MapmyIndiaService;
import com.weldazo.services.api.ServicesException;
import com.weldazo.services.api.nearby.model.NearbyAtlasResponse;

import lombok.SneakyThrows;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Mapmyindia hateos nearby api for nearby POIs where HATEOS Linking is included in the response.
 */

public class MapmyIndiaHateosNearby extends MapmyIndiaService<NearbyAtlasResponse> {

  protected Builder builder = null;
  private NearbyHateosService service = null;
  /**
   * Created lazily by getCall and reused by every call-related method, so the request is fixed by
   * the builder state at first use.
   */
  private Call<NearbyAtlasResponse> call = null;

  protected MapmyIndiaHateosNearby(Builder builder) {
    this.builder = builder;
  }


  private NearbyHateosService getService() {
    if (service != null) {
      return service;
    }
    Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
            .baseUrl(builder.getBaseUrl())
            .addConverterFactory(GsonConverterFactory.create());
    if (getCallFactory() != null) {
      retrofitBuilder = retrofitBuilder.callFactory(getCallFactory());
    } else {
      retrofitBuilder = retrofitBuilder.client(getAtlasOkHttpClient());
    }
    Retrofit retrofit = retrofitBuilder.build();

    service = retrofit.create(NearbyHateosService.class);
    return service;
  }

  private Call<NearbyAtlasResponse> getCall() {
    if (call != null) {
      return call;
    }
    // The builder's base URL serves as both the Retrofit base and the single argument to the
    // service method, so the URL given to setBaseUrl decides the request.
    Call<NearbyAtlasResponse> call = getService().getCall(builder.getBaseUrl());
    this.call = call;
    return call;
  }

  /**
   * SneakyThrows lets the IOException from Retrofit's execute escape without a throws clause; a
   * second execute on the cached Call fails with IllegalStateException.
   */
  @Override
  @SneakyThrows
  public Response<NearbyAtlasResponse> executeCall() {
    return getCall().execute();
  }

  public boolean isExecuted() {
    return getCall().isExecuted();
  }

  @Override
  public void enqueueCall(Callback<NearbyAtlasResponse> callback) {
    getCall().enqueue(callback);
  }

  @Override
  public void cancelCall() {
    // If no Call exists yet, this first creates one just to cancel it.
    getCall().cancel();
  }

  @Override
  public Call<NearbyAtlasResponse> cloneCall() {
    return getCall().clone();
  }


  public static class Builder<T extends Builder> extends com.weldazo.services.api.MapmyIndiaBuilder {
    @Override
    public <T extends MapmyIndiaBuilder> T setBaseUrl(String baseUrl) {
      this.baseUrl = baseUrl;
      return (T) this;
    }

    @Override
    public <T extends MapmyIndiaBuilder> T setClientAppName(String clientAppName) {
      this.clientAppName = clientAppName;
      return (T) this;
    }

    /**
     * The access token is validated before the URL check, so a missing key is reported ahead of a
     * missing URL.
     */
    @Override
    public MapmyIndiaHateosNearby build() {
      validateAccessToken(getRestApiKey());
      if (this.baseUrl == null) {
        throw new ServicesException("Please provide valid url");
      }
      return new MapmyIndiaHateosNearby(this);
    }
  }
}
