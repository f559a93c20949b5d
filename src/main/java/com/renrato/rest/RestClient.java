/*
 * Builds the Retrofit proxies the app uses to reach its backend and the Fitbit API. The
 * constructor stores the Context and runs setupRestClient once. That setup configures an OkHttp
 * client that trusts only a CA bundled as a raw resource, sets timeouts, and adds an interceptor
 * that logs the user out when a 403 reply carries an inactive-or-deleted detail. A Retrofit
 * interceptor then adds headers according to the mode passed in, and Constants.isDebug chooses
 * between the dev and live endpoints and turns on full logging.
 */
package com.renrato.rest;

import android.content.Context;
import android.content.Intent;

import com.renrato.BaseActivity;
import com.renrato.BluetoothLeService;
import com.renrato.R;
import com.renrato.rest.model.ErrorBody;
import com.renrato.utils.Constants;
import com.renrato.utils.Logger;
import com.renrato.utils.SessionManager;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.ResponseBody;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.android.AndroidLog;
import retrofit.client.OkClient;
import retrofit.converter.GsonConverter;

public class RestClient {
    private static final String TAG = RestClient.class.getSimpleName();
    /**
     * Set once during construction; getRenratoService returns this same proxy on every call.
     */
    private RenratoService REST_CLIENT;
    private Context context;

    /**
     * RequiredHeader picks the headers for every request made through this instance: 1 adds JSON
     * Content-Type and the token, 2 only the token, 3 only the Content-Type, and any other value
     * adds none.
     */
    public RestClient(Context context, int RequiredHeader) {
        this.context = context;
        setupRestClient(RequiredHeader);
    }

    public RenratoService getRenratoService() {
        return this.REST_CLIENT;
    }

    private void setupRestClient(final int RequiredHeader) {
        OkHttpClient okHttpClient = new OkHttpClient();
        // If any step in this block throws, the trace is printed and the client is still used.
        // Settings applied before the failure stay in place, while the later ones, including the
        // 403 interceptor, are skipped.
        try {
            // Load the CA from a raw resource
            CertificateFactory cf = CertificateFactory.getInstance("X.509");

            InputStream caInput = context.getResources().openRawResource(R.raw.intermediate_ca);
            Certificate ca;
            try {
                ca = cf.generateCertificate(caInput);
            } finally {
                // Runs even when parsing fails, so the resource stream is always closed.
                caInput.close();
            }

            // Create a KeyStore containing our trusted CAs
            String keyStoreType = KeyStore.getDefaultType();
            KeyStore keyStore = KeyStore.getInstance(keyStoreType);
            // A KeyStore must be loaded before entries can be added; null arguments give an empty
            // store that holds only the entry set next.
            keyStore.load(null, null);
            keyStore.setCertificateEntry("ca", ca);

            // Create a TrustManager that trusts the CAs in our KeyStore
            String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
            // Because the store holds that single certificate, server chains are accepted only if
            // they lead to it; the system's default CAs are not consulted.
            tmf.init(keyStore);

            // Create an SSLContext that uses our TrustManager
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // Null key managers mean no client certificate is offered, and a null SecureRandom
            // lets the default source be used.
            sslContext.init(null, tmf.getTrustManagers(), null);

            okHttpClient.setSslSocketFactory(sslContext.getSocketFactory());
            okHttpClient.setReadTimeout(60, TimeUnit.SECONDS);
            okHttpClient.setWriteTimeout(120, TimeUnit.SECONDS);
            okHttpClient.setConnectTimeout(120, TimeUnit.SECONDS);

            okHttpClient.interceptors().add(new Interceptor() {
                @Override
                public com.squareup.okhttp.Response intercept(Chain chain) throws IOException {
                    Request request = chain.request();
                    com.squareup.okhttp.Response response = chain.proceed(request);
                    // Only 403 replies are inspected; every other status passes through unchanged.
                    if (response.code() == 403) {
                        try {
                            Gson gson = new GsonBuilder().create();
                            // Reading the body consumes it, so the response is rebuilt with a
                            // copy of the body before it reaches the Retrofit callback.
                            String json = response.body().string();
                            response = response.newBuilder().body(ResponseBody.create(response.body().contentType(), json)).build();
                            Logger.d(TAG, "deleted user json: " + json);
                            // An empty body makes fromJson return null, so getDetail throws and
                            // the catch below logs it, while the copied response is still
                            // returned.
                            ErrorBody errorBody = gson.fromJson(json, ErrorBody.class);
                            Logger.d(TAG, "deleted user detail: " + errorBody.getDetail());
                            if ("User inactive or deleted".equalsIgnoreCase(errorBody.getDetail())) {
                                // Static flag shared with the activities: once it is true, later
                                // 403 replies from requests already in flight skip the logout
                                // sequence.
                                if (!BaseActivity.isUserDeleted) {
                                    BaseActivity.isUserDeleted = true;
                                    SessionManager session = new SessionManager(context);
                                    // Facebook users are also signed out of the SDK, which is
                                    // initialized first if needed before LoginManager is used.
                                    if (session.getUser().getUserType().equalsIgnoreCase("facebook")) {
                                        if (!FacebookSdk.isInitialized()) {
                                            FacebookSdk.sdkInitialize(FacebookSdk.getApplicationContext());
                                        }
                                        LoginManager.getInstance().logOut();
                                    }
                                    session.logout();
                                    BluetoothLeService mService = BluetoothLeService.getServiceObject();
                                    if (mService != null)
                                        mService.disconnect();
                                    context.stopService(new Intent(context, BluetoothLeService.class));
                                    Logger.d(TAG, "User logged out");
                                }
                            }
                        } catch (Exception e) {
                            // Any failure here is logged and swallowed, so the caller's callback
                            // still receives the 403 reply.
                            Logger.dump(e);
                        }
                    }
                    return response;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestInterceptor requestInterceptor = new RequestInterceptor() {
            @Override
            public void intercept(RequestFacade request) {
                // The token is read from SessionManager on each request rather than at
                // construction, so a token saved later is still sent.
                switch (RequiredHeader) {
                    case 1:
                        request.addHeader("Content-Type", "application/json");
                        request.addHeader("Authorization", "Token " + new SessionManager(context).getToken());
                        break;

                    case 2:
                        request.addHeader("Authorization", "Token " + new SessionManager(context).getToken());
                        break;

                    case 3:
                        request.addHeader("Content-Type", "application/json");
                        break;

                }
            }
        };

        // serializeNulls makes null fields and null map values go out as JSON null instead of
        // being omitted.
        Gson gson = new GsonBuilder().serializeNulls().create();
        RestAdapter.Builder builder = new RestAdapter.Builder()
                .setConverter(new GsonConverter(gson))
                .setEndpoint(Constants.isDebug ? "https://devapi.fitdesk.example/api/v2" : "https://api.fitdesk.example/api/v2")
                .setRequestInterceptor(requestInterceptor)
                .setClient(new OkClient(okHttpClient));
        // Full logging prints request and response headers and bodies under the RETROFIT tag, in
        // debug builds only.
        if (Constants.isDebug) {
            builder.setLog(new AndroidLog("RETROFIT"));
            builder.setLogLevel(RestAdapter.LogLevel.FULL);
        }
        RestAdapter restAdapter = builder.build();
        REST_CLIENT = restAdapter.create(RenratoService.class);
    }

    /**
     * Creates a new adapter and OkHttpClient on each call, with the default trust store and
     * timeouts, no request interceptor and Retrofit's default converter. The endpoint is the same
     * in debug and release builds.
     */
    public static FitbitServices getFitbitService() {
        OkHttpClient okHttpClient = new OkHttpClient();
        RestAdapter.Builder builder = new RestAdapter.Builder()
                .setEndpoint("https://api.fitbit.com")
                .setClient(new OkClient(okHttpClient));

        if (Constants.isDebug) {
            builder.setLog(new AndroidLog("RETROFIT-Fitbit"));
            builder.setLogLevel(RestAdapter.LogLevel.FULL);
        }
        RestAdapter restAdapter = builder.build();
        FitbitServices REST_CLIENT = restAdapter.create(FitbitServices.class);
        return REST_CLIENT;
    }
}
