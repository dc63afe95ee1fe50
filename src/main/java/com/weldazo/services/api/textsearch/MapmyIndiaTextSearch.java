/*
 * Sends a place text search as a Retrofit HTTP GET and exposes that request for blocking,
 * callback, cancel and clone use. The nested Builder collects the query, location, bridge, explain
 * and username settings. Its build() method checks the REST API key and requires a query before
 * creating the client. The client keeps the builder and lazily creates first the Retrofit service
 * and then one Call, caching both in fields.
 */
package com.weldazo.services.api.textsearch;

import com.weldazo.services.api.MapmyIndiaBuilder;
import com.weldazo.services.api.MapmyIndiaService;
import com.weldazo.services.api.ServicesException;
import com.weldazo.services.api.autosuggest.model.AutoSuggestAtlasResponse;

import lombok.SneakyThrows;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The MapmyIndia TextSearch service.
 * <p>
 * The TextSearch service provide an API for searching places by text in the MapmyIndia catalog.
 * <p>
 *
 */

public class MapmyIndiaTextSearch extends MapmyIndiaService<AutoSuggestAtlasResponse>{
  protected Builder builder = null;
  private TextSearchService service = null;
  /**
   * Created once by getCall and shared by executeCall, enqueueCall, cancelCall and isExecuted. A
   * Retrofit Call runs at most once, so repeating a request needs cloneCall.
   */
  private Call<AutoSuggestAtlasResponse> call = null;

  /**
   * Create a MapmyIndia TextSearch service client.
   */
  protected MapmyIndiaTextSearch(Builder builder) {
    this.builder = builder;
  }

  /**
   * Get the service for requests.
   *
   * @return the Service
   */
  private TextSearchService getService() {
    if (service != null) {
      return service;
    }

    Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
            .baseUrl(builder.getBaseUrl())
            .addConverterFactory(GsonConverterFactory.create());

    // An injected call factory takes precedence over the OkHttp client from getAtlasOkHttpClient.
    // Whichever is chosen stays fixed once the service is cached.
    if (getCallFactory() != null) {
      retrofitBuilder.callFactory(getCallFactory());
    } else {
      retrofitBuilder.client(getAtlasOkHttpClient());
    }

    service = retrofitBuilder.build().create(TextSearchService.class);
    return service;
  }

  /**
   * Get the call for the text search request.
   */
  private Call<AutoSuggestAtlasResponse> getCall() {
    if (call != null) {
      return call;
    }

    // Location is built by plain double concatenation, e.g. setLocation(28.6, 77.2) gives
    // "28.6,77.2"; without setLocation it is "0.0,0.0". Retrofit leaves out a @Query whose value
    // is null, so an unset username is not sent.
    call = getService().getCall(
            builder.getQuery(),
            builder.getLatitude() + "," + builder.getLongitude(),
            builder.isBridge(),
            builder.isExplain(),
            builder.getUsername());
    return call;
  }

  @SneakyThrows
  @Override
  public Response<AutoSuggestAtlasResponse> executeCall() {
    return getCall().execute();
  }

  public boolean isExecuted() {
    return getCall().isExecuted();
  }

  @Override
  public void enqueueCall(Callback<AutoSuggestAtlasResponse> callback) {
    getCall().enqueue(callback);
  }

  @Override
  public void cancelCall() {
    // Builds the call first if none exists, so cancelling before any request still marks the
    // cached call as cancelled.
    getCall().cancel();
  }

  @Override
  public Call<AutoSuggestAtlasResponse> cloneCall() {
    return getCall().clone();
  }


  /**
   * Build a new {@link MapmyIndiaTextSearch} object.
   */
  public static class Builder<T extends Builder> extends MapmyIndiaBuilder {
    private double latitude = 0;
    private double longitude = 0;
    private boolean bridge = false;
    private boolean explain = false;
    private String query = null;
    private String username= null;

    // Overriding Method to change return type
    @Override
    public T setBaseUrl(String baseUrl) {
      this.baseUrl = baseUrl;
      return (T) this;
    }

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

    public boolean isBridge() {
      return bridge;
    }

    public T setBridge(boolean bridge) {
      this.bridge = bridge;
      return (T) this;
    }

    public boolean isExplain() {
      return explain;
    }

    public T setExplain(boolean explain) {
      this.explain = explain;
      return (T) this;
    }

    public String getQuery() {
      return query;
    }

    public T setQuery(String query) {
      this.query = query;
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

    @Override
    public MapmyIndiaTextSearch build() {
      // The key check runs before the query check, so a missing key is reported first. For the
      // query only null is rejected, and the location is never checked.
      validateAccessToken(getRestApiKey());
      if (query == null) {
        throw new ServicesException("You should provide query");
      }
      return new MapmyIndiaTextSearch(this);
    }
  }
}
