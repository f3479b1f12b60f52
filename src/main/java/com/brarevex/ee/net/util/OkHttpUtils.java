/*
 * Builds one OkHttpClient on the first call to getOkHttpClient, keeps it in a static field and
 * returns that same client on every later call. The client stores cookies through CookiesManager
 * and runs three kinds of interceptor in order: HeaderInterceptor, then the caller's interceptor
 * if one is given, then HttpInterceptor. It uses 60-second connect, write and read timeouts and a
 * 10 MiB disk cache in the "Cache" folder under the app cache directory. Once the client exists, a
 * different interceptor or context passed to a later call does not change it.
 */
package com.brarevex.ee.net.util;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import com.brarevex.ee.net.cookie.CookiesManager;
import com.brarevex.ee.net.interceptor.HeaderInterceptor;
import com.brarevex.ee.net.interceptor.HttpInterceptor;

import okhttp3.OkHttpClient;
import okhttp3.Cache;
import okhttp3.Interceptor;

import java.io.File;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;
import javax.net.ssl.X509TrustManager;

class OkHttpUtils {
    public static final String TAG = "OkHttp3Utils";
    /**
     * Null until the first call that gets past the context check, then assigned once and returned
     * from then on.
     */
    private static OkHttpClient mOkHttpClient;
    /**
     * Reassigned on every call, including calls made after the client already exists.
     */
    private static File cacheDirectory;

    /**
     * A null context throws a RuntimeException before any cache or client is created, so callers
     * must have a context ready before their first request.
     */
    public static OkHttpClient getOkHttpClient(Context context,Interceptor interceptor) {
        if(context == null){
            throw new RuntimeException("must init NetWorks first before use it!!!");
        }
        // Any context that is not already the Application is swapped for its application context,
        // so CookiesManager and the cache path get the long-lived context rather than an
        // Activity's.
        if(!(context instanceof Application)){
            context = context.getApplicationContext();
        }
        cacheDirectory = new File(context.getCacheDir().getAbsolutePath(), "Cache");
        // 10 * 1024 * 1024 = 10,485,760 bytes is the most the disk cache may hold.
        int cacheSize = 10 * 1024 * 1024;
        Cache cache = new Cache(cacheDirectory, cacheSize);
        // Only the first call builds a client. Later calls skip this block and return the existing
        // client, even if they pass a different interceptor.
        if (mOkHttpClient == null) {
            CookieManager cookieManager = new CookieManager();
            cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);

            // HTTPS uses the platform's default certificate and hostname checks
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .cookieJar(new CookiesManager(context))
                    .addInterceptor(new HeaderInterceptor())
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .cache(cache);

            //interceptor
            if(interceptor != null){
                builder.addInterceptor(interceptor);
            }
            // OkHttp runs application interceptors in the order they are added. This one therefore
            // sees each request after HeaderInterceptor and any caller interceptor, and it sees
            // the response before they do.
            builder.addInterceptor(new HttpInterceptor());

            // The built client's configuration is fixed. Changing timeouts, cache or interceptors
            // means changing the builder above before this first build.
            mOkHttpClient = builder.build();
        }

        return mOkHttpClient;
    }


    public static class TrustAllHostnameVerifier implements HostnameVerifier {
        @Override
        @SuppressLint("BadHostnameVerifier")
        public boolean verify(String hostname, SSLSession session) {
            return true;
        }
    }

    public static class TrustAllManager implements X509TrustManager {

        @Override
        @SuppressLint("TrustAllX509TrustManager")
        public void checkClientTrusted(X509Certificate[] chain, String authType)
                throws CertificateException {

        }

        @Override
        @SuppressLint("TrustAllX509TrustManager")
        public void checkServerTrusted(X509Certificate[] chain, String authType)
                throws CertificateException {
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    }
}
