package com.weldazo.services.api.distance.legacy;

import com.mapbox.core.utils.TextUtils;
import com.mapbox.geojson.Point;
import com.weldazo.services.account.MapmyIndiaAccountManager;
import com.weldazo.services.api.MapmyIndiaBuilder;
import com.weldazo.services.api.MapmyIndiaService;
import com.weldazo.services.api.ServicesException;
import com.weldazo.services.api.distance.legacy.model.LegacyDistanceResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Java client used for calling the MapmyIndia legacy Distance service. Access is provided
 * through a builder pattern. It's recommended to create a new request for
 * each call.
 * <p>
 * The Distance API returns JSON results.
 */
public class MapmyIndiaDistanceLegacy extends MapmyIndiaService<LegacyDistanceResponse> {

  /**
   * Kept by reference: the request is read from this builder only when getCall first runs, so
   * builder changes made before then still reach the request.
   */
  protected Builder builder = null;
  private DirectionsLegacyService service = null;
  private Call<LegacyDistanceResponse> call = null;

  /**
   * Protected constructor for the client.
   *
   * @param builder The builder with the current configuration.
   */
  protected MapmyIndiaDistanceLegacy(Builder builder) {
    this.builder = builder;
  }

  /**
   * Get the distance service
   *
   * @return the service
   */
  private DirectionsLegacyService getService() {
    // Created once per instance and reused by every later call.
    if (service != null) {
      return service;
    }

    Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
      .baseUrl(builder.getBaseUrl())
      .addConverterFactory(GsonConverterFactory.create());

    // A call factory, when one is set, takes precedence over the OkHttp client.
    if (getCallFactory() != null) {
      retrofitBuilder.callFactory(getCallFactory());
    } else {
      retrofitBuilder.client(getOkHttpClient());
    }

    Retrofit retrofit = retrofitBuilder.build();
    service = retrofit.create(DirectionsLegacyService.class);

    return service;
  }

  /**
   * Get the call
   * <p>
   *
   * @return the call to be executed
   */
  private Call<LegacyDistanceResponse> getCall() {
    // The call is built once and cached. A Retrofit call runs only once, so use cloneCall to send
    // the same request again.
    if (call != null) {
      return call;
    }

    DirectionsLegacyService service = getService();
    // The key sent here comes from the MapmyIndiaAccountManager singleton, not from the builder.
    call = service.getCall(
      MapmyIndiaAccountManager.getInstance().getRestAPIKey(),
            builder.getCenter(),
            builder.getCoordinates(),
            builder.getRouteType(),
    builder.getVehicleType(),
            builder.getWithTraffic(),
            builder.getAvoid());

    return call;
  }

  // @formatter:off
  /**
   * Execute this call synchronously. Get the {@link Response} from this call.
   * The response will contain {@code null} for the {@link Response#body()} if
   * the server returned an error with {@code statusCode == 204}. Returns a
   * {@link Response} with a {@link LegacyDistanceResponse} for {@link Response#body()}
   * and information about the HTTP response, otherwise.
   *
   * @return a response containing either the response body or an error body
   * that can be parsed
   * @throws IOException signals that an I/O exception of some sort has occurred
   */
  // @formatter:on
  @Override
  public Response<LegacyDistanceResponse> executeCall() {
    try {
      return getCall().execute();
    } catch (Throwable throwable) {
      // Rethrows IOException and any other checked exception unchanged and unchecked, so this
      // override needs no throws clause.
      throw sneakyThrow(throwable);
    }
  }

  /**
   * Returns true if the call has been executed.
   *
   * @return the boolean indicating executed status
   */
  public boolean isExecuted() {
    return getCall().isExecuted();
  }

  /**
   * Asynchronously send the Distance call. Use this method to
   * make a network call from your main thread (avoiding {@link
   * android.os.NetworkOnMainThreadException}) or to make a call with an
   * {@link retrofit2.Callback} attached.
   *
   * @param callback a callback with the http response and/or error
   */
  @Override
  public void enqueueCall(Callback<LegacyDistanceResponse> callback) {
    getCall().enqueue(callback);
  }

  /**
   * Cancel the call, if it hasn't been executed yet.
   */
  @Override
  public void cancelCall() {
    getCall().cancel();
  }

  /**
   * Returns a cloned version of this call to be executed.
   *
   * @return the call object that can be cloned / executed
   */
  @Override
  public Call<LegacyDistanceResponse> cloneCall() {
    return getCall().clone();
  }

  // Rethrows a checked exception without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast is erased at runtime, so the original throwable is thrown as is.
    throw (T) thrown;
  }

  /**
   * Builder for the legacy Distance request.
   */
  public static class Builder<T extends Builder> extends MapmyIndiaBuilder {

    private List<Point> coordinates = null;
    private Boolean withTraffic = null;
    private Point center = null;
    /**
     * Defaults are quickest route and taxi.
     */
    private int routeType = DistanceLegacyCriteria.ROUTE_TYPE_QUICKEST;
    private int vehicleType = DistanceLegacyCriteria.VEHICLE_TYPE_TAXI;

    private boolean avoidHighway = false;
    private boolean avoidUnPavedRoads = false;
    private boolean avoidFerries = false;
    private boolean avoidTollRoads = false;


   /**
    * Sets all four flags at once, replacing any earlier choice.
    */
   public T avoid(boolean avoidHighway,boolean avoidUnPavedRoads,boolean avoidFerries,boolean avoidTollRoads){
      this.avoidHighway = avoidHighway;
      this.avoidUnPavedRoads = avoidUnPavedRoads;
      this.avoidFerries = avoidFerries;
      this.avoidTollRoads = avoidTollRoads;
      return (T) this;
    }

    public String getAvoid() {
      // With no flag set this returns null. Retrofit then leaves out the avoids query parameter.
      if(avoidFerries || avoidHighway || avoidUnPavedRoads || avoidTollRoads) {
        int avoidHighway = this.avoidHighway ? 1 : 0;
        int avoidUnPavedRoads = this.avoidUnPavedRoads ? 1 : 0;
        int avoidFerries = this.avoidFerries ? 1 : 0;
        int avoidTollRoads = this.avoidTollRoads ? 1 : 0;
        // Digits read highway, unpaved, ferries, toll, with highway as the highest bit. For
        // example, highway plus toll gives "1001", which is sent as "9".
        return String.valueOf(Integer.parseInt("" + avoidHighway + avoidUnPavedRoads + avoidFerries + avoidTollRoads, 2));
      }else {
        return null;
      }
    }

    Boolean getWithTraffic() {
      return withTraffic;
    }

    public T setWithTraffic(Boolean withTraffic) {
      this.withTraffic = withTraffic;
      return (T) this;
    }

    int getVehicleType() {
      return vehicleType;
    }

    public T setVehicleType(int vehicleType) {
      this.vehicleType = vehicleType;
      return (T) this;
    }

    /**
     * Each point is written latitude first, then longitude, and points are joined with "|". A null
     * list produces no entries.
     */
    public String getCoordinates() {
      List<String> formattedCoordinates = new ArrayList<>();
      if (coordinates != null) {

        for (Point point : coordinates) {
          formattedCoordinates.add(String.format(Locale.US, "%s,%s",
                  TextUtils.formatCoordinate(point.latitude()),
                  TextUtils.formatCoordinate(point.longitude())));
        }
      }
      return TextUtils.join("|", formattedCoordinates.toArray());
    }

    public T setCoordinates(List<Point> coordinates) {
      this.coordinates = coordinates;
      return (T) this;
    }

    /**
     * A null center is sent as null, so the center parameter is left out.
     */
    public String getCenter() {
      if (center != null) {
        return String.format(Locale.US, "%s,%s",
                TextUtils.formatCoordinate(center.latitude()),
                TextUtils.formatCoordinate(center.longitude()));
      } else {
        return null;
      }
    }

    public T setCenter(Point center) {
      this.center = center;
      return (T) this;
    }

    public int getRouteType() {
      return routeType;
    }

    public T setRouteType(int routeType) {
      this.routeType = routeType;
      return (T) this;
    }

    /**
     * Use this name builder to pass in a valid string representing your application name.
     *
     * @param clientAppName a string value representing your client application calling the api.
     * @return this builder for chaining options together
     */
    @Override
    public T setClientAppName(String clientAppName) {
      this.clientAppName = clientAppName;
      return (T) this;
    }

    /**
     * Use this builder to pass in a base URL.
     *
     * @param baseUrl a string value representing the base URL.
     * @return this builder for chaining options together
     */
    @Override
    public T setBaseUrl(String baseUrl) {
      this.baseUrl = baseUrl;
      return (T) this;
    }

    @Override
    public MapmyIndiaDistanceLegacy build() {
      // The key is checked before any coordinate check.
      validateAccessToken(getRestApiKey());

      int numberOfCoordinates = 0;

      if (coordinates != null) {
        numberOfCoordinates = coordinates.size();
      }

      // The center counts toward the total, so a center plus one point meets the minimum.
      if (center != null) {
        numberOfCoordinates += 1;
      }

      // The center plus the points must total between 2 and 11. Outside that range no instance is
      // built.
      if (numberOfCoordinates < 2) {
        throw new ServicesException("You should provide at least two coordinates (from/to).");
      } else if (numberOfCoordinates > 11) {
        throw new ServicesException("Maximum of 10 coordinates allowed.");
      } else if (vehicleType > DistanceLegacyCriteria.VEHICLE_TYPE_TAXI) {
        throw new ServicesException("Invalid vehicle type.");
      }else if (routeType > DistanceLegacyCriteria.ROUTE_TYPE_SHORTEST) {
        throw new ServicesException("Invalid route type.");
      }

      return new MapmyIndiaDistanceLegacy(this);
    }
  }
}
