/*
 * Looks up details for one latitude and longitude and decodes them into a PlaceResponse. The
 * Builder records the coordinates and key, and build checks the key and requires both coordinates
 * to be above zero. The first use creates the Retrofit service and one Call, which execute,
 * enqueue, cancel and clone then share. The Call therefore runs at most once, and repeats need
 * cloneCall.
 */
package com.weldazo.services.api.reversegeocode;

import com.weldazo.services.api.MapmyIndiaBuilder;
import com.weldazo.services.api.MapmyIndiaService;
import com.weldazo.services.api.PlaceResponse;
import com.weldazo.services.api.ServicesException;

import lombok.SneakyThrows;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Reverse geocode Api call class. It provides service to fetch details of any place based on latitude and longitude passed.
 */

public class MapmyIndiaReverseGeoCode extends MapmyIndiaService<PlaceResponse> {

  protected Builder builder = null;
  private ReverseGeoCodeService service = null;
  /**
   * Cached by getCall; holds the key and coordinates read from the builder when it was first
   * created.
   */
  private Call<PlaceResponse> call = null;

  protected MapmyIndiaReverseGeoCode(Builder builder) {
    this.builder = builder;
  }


  /**
   * Built once from the builder's base URL; a call factory, when set, replaces the default OkHttp
   * client.
   */
  private ReverseGeoCodeService getService() {
    if (service != null) {
      return service;
    }
    Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
            .baseUrl(builder.getBaseUrl())
            .addConverterFactory(GsonConverterFactory.create());
    if (getCallFactory() != null) {
      retrofitBuilder = retrofitBuilder.callFactory(getCallFactory());
    } else {
      retrofitBuilder = retrofitBuilder.client(getOkHttpClient());
    }
      Retrofit retrofit = retrofitBuilder.build();

    service = retrofit.create(ReverseGeoCodeService.class);
    return service;
  }

  private Call<PlaceResponse> getCall() {
    if (call != null) {
      return call;
    }
    // Unlike the nearby services, the REST key is passed to the service method as a request
    // argument along with the two coordinates.
    Call<PlaceResponse> call = getService().getCall(builder.getRestApiKey(), builder.getLatitude(), builder.getLongitude());
    this.call = call;
    return call;
  }

  /**
   * SneakyThrows lets execute's IOException propagate undeclared; a second execute on the cached
   * Call throws IllegalStateException.
   */
  @Override
  @SneakyThrows
  public Response<PlaceResponse> executeCall() {
    return getCall().execute();
  }

  public boolean isExecuted() {
    return getCall().isExecuted();
  }

  @Override
  public void enqueueCall(Callback<PlaceResponse> callback) {
    getCall().enqueue(callback);
  }

  /**
   * Calling this before any request still creates the Call, then cancels it.
   */
  @Override
  public void cancelCall() {
    getCall().cancel();
  }

  @Override
  public Call<PlaceResponse> cloneCall() {
    return getCall().clone();
  }


  public static class Builder<T extends Builder> extends com.weldazo.services.api.MapmyIndiaBuilder {

    private double latitude;
    private double longitude;

    /**
     * Returns this cast to the caller's builder type so that setter calls chain.
     */
    @Override
    public T setBaseUrl(String baseUrl) {
      this.baseUrl = baseUrl;
      return (T) this;
    }

    /**
     * Set the client application name.
     *
     * @param clientAppName client application name
     * @return Builder
     */
    @Override
    public T setClientAppName(String clientAppName) {
      this.clientAppName = clientAppName;
      return (T) this;
    }

    public T setLocation(double latitude, double longitude) {
      this.latitude = latitude;
      this.longitude = longitude;
      return (T) this;
    }

    public double getLatitude() {
      return latitude;
    }

    public double getLongitude() {
      return longitude;
    }

    @Override
    public MapmyIndiaReverseGeoCode build() {
      validateAccessToken(getRestApiKey());
      // Unset coordinates are 0.0 and fail here, as does any negative value: setLocation(-33.9,
      // 151.2) is rejected, while (28.6, 77.2) passes.
      if (this.latitude <= 0 || this.longitude <= 0) {
        throw new ServicesException("Please pass valid latitude longitude");
      }
      return new MapmyIndiaReverseGeoCode(this);
    }
  }
}
