package com.weldazo.services.api.autosuggest;

import com.weldazo.services.api.autosuggest.model.AutoSuggestAtlasResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The Interface AutosuggestService.
 */
public interface AutosuggestService {


    /**
     * The path is taken from the root of the base URL's server. refLocation is a "lat,lng" string, and both booleans
     * are always sent. Retrofit leaves a null username out of the query.
     */
    @GET("/api/places/search/json")
    Call<AutoSuggestAtlasResponse> getCall(@Query("query") String query,
                                           @Query("refLocation") String refLocation,
                                           @Query("bridge") boolean bridge,
                                           @Query("explain") boolean explain,@Query("username") String username);

}
