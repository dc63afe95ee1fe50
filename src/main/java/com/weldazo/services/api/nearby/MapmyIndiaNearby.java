/*
 * Builds and runs a keyword search for places around one coordinate and decodes the result into a
 * NearbyAtlasResponse. The Builder gathers the keyword, location, rich-data and explain flags,
 * item count and username, and build insists on a key and a keyword. On first use the Retrofit
 * service and then a single Call are created from the builder's values and cached, and execute,
 * enqueue, cancel and clone all work on that one Call. Because the Call is fixed at first use,
 * later changes to the builder do not alter the request, and a repeat run needs cloneCall.
 */
package com.weldazo.services.api.nearby;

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

public class MapmyIndiaNearby extends MapmyIndiaService<NearbyAtlasResponse> {

  protected Builder builder = null;
  private NearbyService service = null;
  private Call<NearbyAtlasResponse> call = null;

  protected MapmyIndiaNearby(Builder builder) {
    this.builder = builder;
  }


  /**
   * Built once; a call factory, when one is set, takes the place of the OkHttp client from
   * getAtlasOkHttpClient.
   */
  private NearbyService getService() {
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

    service = retrofit.create(NearbyService.class);
    return service;
  }

  /**
   * Arguments follow NearbyService's parameter order. For setLocation(28.61, 77.23) the reference
   * location is "28.61,77.23". Unset coordinates default to 0.0 and are sent as "0.0,0.0". A null
   * username is left out of the query, since Retrofit skips null query values.
   */
  private Call<NearbyAtlasResponse> getCall() {
    if (call != null) {
      return call;
    }
    // reference location is sent as "latitude,longitude"
    Call<NearbyAtlasResponse> call = getService().getCall(builder.getKeyword(),
            builder.getLatitude() + "," + builder.getLongitude(), builder.isRichData(), builder.isExplain(), builder.getItemCount(), builder.getUsername());
    this.call = call;
    return call;
  }

  /**
   * SneakyThrows lets execute's IOException escape undeclared; running the cached Call twice
   * throws IllegalStateException, so use cloneCall for a second request.
   */
  @Override
  @SneakyThrows
  public Response<NearbyAtlasResponse> executeCall() {
    return getCall().execute();
  }

  /**
   * Creates the Call if needed, so a fresh instance reports false.
   */
  public boolean isExecuted() {
    return getCall().isExecuted();
  }

  @Override
  public void enqueueCall(Callback<NearbyAtlasResponse> callback) {
    getCall().enqueue(callback);
  }

  @Override
  public void cancelCall() {
    getCall().cancel();
  }

  @Override
  public Call<NearbyAtlasResponse> cloneCall() {
    return getCall().clone();
  }


  /**
   * Builder for nearby search requests.
   */
  public static class Builder<T extends Builder> extends com.weldazo.services.api.MapmyIndiaBuilder  {

    private String keyword;
    private double latitude;
    private double longitude;
    private boolean richData;
    private boolean explain;
    /**
     * Sent unchanged as itemCount when the caller never calls setItemCount.
     */
    private int itemCount = 20; //default is 20
    private String username;

    /**
     * Base url for the API calls.
     *
     * @param baseUrl base url for the API calls
     * @return Builder
     */
    @Override
    public <T extends MapmyIndiaBuilder> T setBaseUrl(String baseUrl) {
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
    public <T extends MapmyIndiaBuilder> T setClientAppName(String clientAppName) {
      this.clientAppName = clientAppName;
      return (T) this;
    }

    /**
     * Order is latitude then longitude, matching the "lat,lng" string built in getCall.
     */
    public T setLocation(double latitude, double longitude) {
      this.latitude = latitude;
      this.longitude = longitude;
      return (T) this;
    }

    public boolean isRichData() {
      return richData;
    }

    public T setRichData(boolean richData) {
      this.richData = richData;
      return (T) this;
    }

    public boolean isExplain() {
      return explain;
    }

    public T setExplain(boolean explain) {
      this.explain = explain;
      return (T) this;
    }

    public String getKeyword() {
      return keyword;
    }

    public T setKeyword(String keyword) {
      this.keyword = keyword;
      return (T) this;
    }

    public String getUsername() {
      return username;
    }

    public T setUsername(String username) {
      this.username = username;
      return (T) this;
    }

    public double getLatitude() {
      return latitude;
    }

    public double getLongitude() {
      return longitude;
    }

    public int getItemCount() {
      return itemCount;
    }

    /**
     * Set the item count.
     * @param itemCount itemCount is limit for number of items to be provided in response. By default itemCount is 20.
     * @return T
     */
    public T setItemCount(int itemCount) {
      this.itemCount = itemCount;
      return (T) this;
    }

    /**
     * Only the key and keyword are checked; the location, item count and other settings are not
     * validated.
     */
    @Override
    public MapmyIndiaNearby build() {
      validateAccessToken(getRestApiKey());
      if (this.keyword == null) {
        throw new ServicesException("You should provide keyword");
      }
      return new MapmyIndiaNearby(this);
    }
  }
}
