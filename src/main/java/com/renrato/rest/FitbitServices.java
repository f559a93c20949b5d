/*
 * Retrofit declarations for the Fitbit web API: trading an authorization code for tokens, renewing
 * them, reading the signed-in profile and posting manual activities. Token and profile calls are
 * asynchronous and hand the raw Response to a callback, so callers parse the JSON body themselves.
 * The two activity posts are synchronous and block the calling thread until the server answers.
 * RestClient.getFitbitService builds the proxy without any request interceptor, so each method
 * takes the Authorization header value from its caller.
 */
package com.renrato.rest;

import retrofit.Callback;
import retrofit.client.Response;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.Headers;
import retrofit.http.POST;

/**
 * Obtained only through RestClient.getFitbitService, whose adapter turns each method call into a
 * request against the Fitbit host.
 */
public interface FitbitServices {
    /**
     * Form-encoded POST: the four fields go in the body as name=value pairs, and the header string
     * is sent unchanged as Authorization.
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @FormUrlEncoded
    @POST("/oauth2/token")
    void getAccessAndRefreshToken(@Header("Authorization") String header, @Field("client_id") String client_id,
                                  @Field("grant_type") String grant_type,
                                  @Field("redirect_uri") String redirect_uri,
                                  @Field("code") String code,
                                  Callback<Response> stringCallback);
    /**
     * Uses the same token path as the code exchange, but sends refresh_token and expires_in
     * instead of client_id, redirect_uri and code.
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @FormUrlEncoded
    @POST("/oauth2/token")
    void renweAccessAndRefreshToken(@Header("Authorization") String header,
                                    @Field("grant_type") String grant_type,
                                    @Field("refresh_token") String refresh_token,
                                    @Field("expires_in") String expires_in, Callback<Response> stringCallback);

    /**
     * No user id is passed; the path holds a literal hyphen for every caller.
     */
    @GET("/1/user/-/profile.json")
    void getFitbitProfile(@Header("Authorization") String header, Callback<Response> callback);

    //Send Manual Yoga Workout to fitbit server
    @FormUrlEncoded
    @POST("/1/user/-/activities.json")
    Response saveFitbitActivity(@Header("Authorization") String header,
                                @Field("activityName") String activityName,
                                @Field("manualCalories") int manualCalories,
                                @Field("startTime") String startTime,
                                @Field("durationMillis") long durationMillis,
                                @Field("date") String date);

    //Send Manual Workout to fitbit server
    @FormUrlEncoded
    @POST("/1/user/-/activities.json")
    Response saveFitbitActivity(@Header("Authorization") String header,
                                @Field("activityId") int activityId,
                                @Field("manualCalories") int manualCalories,
                                @Field("startTime") String startTime,
                                @Field("durationMillis") long durationMillis,
                                @Field("date") String date,
                                @Field("distance") float distance,
                                @Field("distanceUnit") String distanceUnit);

}
