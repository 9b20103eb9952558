/*
 * Retrofit endpoints resolved against the client's base URL: a form-encoded login POST to auth and
 * a server list fetch.
 */
package app.obvilin.api;

import app.obvilin.update.models.ApiResponse;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface APIServices {
    @POST("auth")
    @FormUrlEncoded
    Call<ApiResponse> requestForLoginAPI(@Field("username") String username,
                                         @Field("password") String password,
                                         @Field("app") String appname);

    /**
     * Returned as a raw JsonObject, with no typed model.
     */
    @GET("servers/list")
    Call<JsonObject> requestForServerApi();
}
