/*
 * Times each call with nanoTime around chain.proceed and logs one line before it and one after. It
 * is registered in OkHttpRequest as a network interceptor.
 */
package cn.gardavan.pomelo.base.log;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each request and the status and time of its answer.
 */
public class LoggingInterceptor implements Interceptor {
    private static final String TAG = "OkHttp";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long start = System.nanoTime();
        Log.d(TAG, "--> " + request.method() + " " + request.url());
        Response response = chain.proceed(request);
        // Converts nanoseconds to whole milliseconds, rounding down, so 2,499,999 ns logs as 2ms.
        long ms = (System.nanoTime() - start) / 1000000;
        Log.d(TAG, "<-- " + response.code() + " " + request.url() + " (" + ms + "ms)");
        return response;
    }
}
