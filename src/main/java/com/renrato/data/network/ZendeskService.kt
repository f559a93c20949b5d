/*
 * Declares two Retrofit endpoints of the help-center API, one listing the articles of a fixed
 * category and one searching articles by text. Gson parses both replies into FAQResponse. The
 * companion invoke builds the client the same way as FitbitService: the connectivity interceptor
 * first, a logging interceptor at Level.NONE, and 30-second connect, read and write timeouts.
 */
package com.renrato.data.network

import com.renrato.data.network.responses.FAQResponse

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface ZendeskService {

    /**
     * Unlike FitbitService, the reply is deserialized straight into FAQResponse, so apiRequest
     * returns the parsed object.
     */
    @GET("en-us/categories/360002246213/articles.json")
    suspend fun getAllFAQ(
        @Header("Authorization") basicCode: String
    ) : Response<FAQResponse>

    /**
     * Retrofit URL-encodes text into the query parameter, so callers pass the raw search words.
     */
    @GET("articles/search.json")
    suspend fun searchFAQ(
        @Header("Authorization") basicCode: String,
        @Query("query") text : String
    ) : Response<FAQResponse>

    companion object {
        //Initializing a API Service.
        operator fun invoke(
            networkConnectionInterceptor: NetworkConnectionInterceptor
        ) : ZendeskService {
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
                .baseUrl(System.getProperty("helpcenter.api.url", "https://helpdesk.example/api/v2/help_center/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ZendeskService::class.java)
        }
    }
}
