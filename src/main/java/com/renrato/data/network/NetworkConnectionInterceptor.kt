/*
 * Turns lost connectivity into NoInternetException for OkHttp requests. Before sending, it asks
 * ConnectivityManager for a connected active network. Any connection, DNS or other I/O failure
 * while proceeding is rethrown with the same localized offline message.
 */
package com.renrato.data.network

import android.content.Context
import android.net.ConnectivityManager

import com.renrato.R
import com.renrato.util.NoInternetException

import java.io.IOException
import java.net.ConnectException
import java.net.UnknownHostException

import okhttp3.Interceptor
import okhttp3.Response

class NetworkConnectionInterceptor(
    context : Context
) : Interceptor {

    /**
     * Keeping the application context, rather than the one passed in, avoids holding a short-lived
     * context for as long as the client lives.
     */
    private val applicationContext = context.applicationContext

    override fun intercept(chain: Interceptor.Chain): Response {
        val message=applicationContext.getString(R.string.res_network_offline_error)
        if(!isOnline()){
            throw NoInternetException(message)
        }
        val url : okhttp3.Response
        // All three catches rethrow the same exception, so callers cannot tell a refused
        // connection from an unknown host. HTTP error statuses raise no exception here and pass
        // through unchanged.
        try {
            url = chain.proceed(chain.request())
        } catch (conn : ConnectException){
            throw NoInternetException(message)
        }catch (hostAddress : UnknownHostException){
            throw NoInternetException(message)
        }catch (ioExp : IOException){
            throw NoInternetException(message)
        }
        return url
    }

    private fun isOnline() : Boolean{
        val connManager = applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network this is null, which counts as offline.
        val networkInfo = connManager.activeNetworkInfo
        return networkInfo != null && networkInfo.isConnected
    }
}
