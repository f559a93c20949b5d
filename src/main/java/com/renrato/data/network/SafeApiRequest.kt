/*
 * Runs a Retrofit call and either returns its body or throws ApiException built from the error
 * body. Subclasses inherit apiRequest to wrap their service calls.
 */
package com.renrato.data.network

import com.renrato.util.ApiException

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Response

abstract class SafeApiRequest {
    suspend fun <T : Any> apiRequest(call : suspend () -> Response<T>) : T {
        val response = call.invoke()
        if (response.isSuccessful){
            return response.body()!!
        } else {
            // For example, {"message":"Bad token","error_code":401} gives ApiException("Bad
            // token", 401). If error_code is absent, optInt gives 0. Non-JSON text gives the
            // fallback message and a null code. No error body gives an empty message and a null
            // code.
            val error = response.errorBody()?.string()
            val message = StringBuilder()
            var code : Int? = null
            error?.let {
                try {
                    message.append(JSONObject(it).getString("message"))
                } catch (e: JSONException){
                    message.append("Something went wrong! Please try again after sometime.")
                }
                try {
                    code = JSONObject(it).optInt("error_code")
                } catch (e: Exception) {
                }
            }
            throw ApiException(message.toString(), code)
        }
    }
}
