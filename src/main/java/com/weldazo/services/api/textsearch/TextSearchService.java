package com.weldazo.services.api.textsearch;

import com.weldazo.services.api.autosuggest.model.AutoSuggestAtlasResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * GetList of TextSearch service.
 * <p>
 * Interface defining the TextSearch API request.
 * <p>
 *
 */
public interface TextSearchService {

  /**
   * Gets the text search request result information (using query parameters).
   * <p>
   * Using the specified parameters to request the text search server for search information.
   *
   * @param query the search query
   * @param location geo coordinates
   * @param bridge bridge flag
   * @param explain explain flag
   * @param username user name
   * @return a Call object response containing the retrieved information from the server
   */
  @GET("/api/places/textsearch/json")
  Call<AutoSuggestAtlasResponse> getCall(@Query("query") String query,
                                         @Query("location") String location,
                                         @Query("bridge") boolean bridge,
                                         @Query("explain") boolean explain,
                                         @Query("username") String username);

}
