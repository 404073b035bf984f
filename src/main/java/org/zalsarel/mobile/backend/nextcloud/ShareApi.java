/*
 * Retrofit endpoints for shares that exchange raw JsonObject bodies as JSON: listing by path, plus
 * creating, updating and deleting by string id.
 */
package org.zalsarel.mobile.backend.nextcloud;

import retrofit2.http.Body;
import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import com.google.gson.JsonObject;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Headers;

public interface ShareApi {
    /**
     * Fixed query flags make the listing exclude reshares and files inside the given path.
     */
    @GET("shares?format=json&reshares=false&subfiles=false")
    @Headers("Accept: application/json")
    Call<JsonObject> getShares(@Query("path") String path);

    @POST("shares?format=json")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Call<JsonObject> createShare(@Body JsonObject body);

    @PUT("shares/{id}?format=json")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Call<JsonObject> updateShare(@Path("id") String id, @Body JsonObject body);

    @DELETE("shares/{id}?format=json")
    @Headers("Accept: application/json")
    Call<JsonObject> deleteShare(@Path("id") String id);
}
