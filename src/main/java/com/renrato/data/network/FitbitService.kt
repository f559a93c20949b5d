/*
 * Declares the Retrofit endpoints of the remote fitness API and builds a client for them through
 * the companion invoke. Three calls hit the OAuth2 token and revoke endpoints, one reads the user
 * profile and one posts an activity as form fields. Every call returns the raw
 * Response<ResponseBody>, so callers parse the body themselves, for example through
 * SafeApiRequest.apiRequest. The Authorization value is built by the caller and sent unchanged.
 */
package com.renrato.data.network

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface FitbitService {

    /**
     * Exchanges an authorization code for tokens; the caller supplies every form field, including
     * the grant_type that matches a code exchange.
     */
    @POST("oauth2/token")
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded")
    suspend fun getAccessAndRefreshToken(
        @Header("Authorization") basicCode: String,
        @Field("client_id") client_id: String,
        @Field("grant_type") grant_type: String,
        @Field("redirect_uri") redirect_uri: String,
        @Field("code") code: String
    ): Response<ResponseBody>

    @GET("1/user/-/profile.json")
    suspend fun getFitbitProfile(
        @Header("Authorization") basicCode: String
    ): Response<ResponseBody>

    /**
     * Uses the same token path as the code exchange but sends refresh_token and expires_in instead
     * of a code.
     */
    @POST("oauth2/token")
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded")
    suspend fun renewAccessAndRefreshToken(
        @Header("Authorization") basicCode: String,
        @Field("grant_type") grant_type: String,
        @Field("refresh_token") refresh_token: String,
        @Field("expires_in") expires_in: String,
    ): Response<ResponseBody>

    @POST("oauth2/revoke")
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded")
    suspend fun revokeAccessAndRefreshToken(
        @Header("Authorization") basicCode: String,
        @Field("token") refresh_token: String
    ): Response<ResponseBody>

    @POST("1/user/-/activities.json")
    @FormUrlEncoded
    suspend fun saveFitbitActivity(
        @Header("Authorization") token: String,
        @Field("activityId") activityId: Int?,
        @Field("manualCalories") manualCalories: Int?,
        @Field("startTime") startTime: String,
        @Field("durationMillis") durationMillis: Long?,
        @Field("date") date: String,
        @Field("distance") distance: Double?,
        @Field("distanceUnit") distanceUnit: String
    ): Response<ResponseBody>


    companion object {

        //Initializing a API Service.
        operator fun invoke(
            networkConnectionInterceptor: NetworkConnectionInterceptor
        ) : FitbitService {
            val logging = HttpLoggingInterceptor()
            logging.level = HttpLoggingInterceptor.Level.NONE
            val okkHttpClient = OkHttpClient.Builder()
                .addInterceptor(networkConnectionInterceptor)
                .addInterceptor(logging)
                .connectTimeout(30,TimeUnit.SECONDS)
                .readTimeout(30,TimeUnit.SECONDS)
                .writeTimeout(30,TimeUnit.SECONDS)
                .build()
            return Retrofit.Builder()
                .client(okkHttpClient)
                .baseUrl(System.getProperty("fitbit.api.url", "https://api.fitbit.com/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(FitbitService::class.java)
        }
    }

}
