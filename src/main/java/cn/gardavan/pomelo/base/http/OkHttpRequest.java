/*
 * newObservable wraps one blocking call. On subscribe it builds a Request from the AjaxParams and
 * executes it on the subscribing thread. It then either emits the fully read body once and
 * completes, or emits a single error. buildRequest copies every header pair, then puts the
 * parameters in a form body for POST and in the query string for any other method. One static
 * client, with its logging interceptor, serves every request.
 */
package cn.gardavan.pomelo.base.http;

import cn.gardavan.pomelo.base.log.LoggingInterceptor;

import java.io.IOException;
import java.net.SocketTimeoutException;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import rx.Observable;
import rx.Subscriber;

import ww.com.http.core.AjaxParams;
import ww.com.http.core.RequestMethod;
import ww.com.http.exception.NetworkException;

/**
 * Sends an AjaxParams request with one shared client: GET parameters go in the query string,
 * POST parameters in a form body. A non-2xx answer gives NetworkException(102), a timeout
 * NetworkException(103).
 */
public class OkHttpRequest {
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .addNetworkInterceptor(new LoggingInterceptor())
            .build();

    public static Observable<ResponseBody> newObservable(final AjaxParams params) {
        return Observable.create(new Observable.OnSubscribe<ResponseBody>() {
            @Override
            public void call(Subscriber<? super ResponseBody> subscriber) {
                // Does no work if the subscriber has already unsubscribed by the time the call
                // starts.
                if (subscriber.isUnsubscribed()) return;
                try {
                    // execute() blocks until the answer arrives, so the thread is the one chosen
                    // by the caller's subscribeOn.
                    Response response = client.newCall(buildRequest(params)).execute();
                    try {
                        if (!response.isSuccessful()) {
                            subscriber.onError(new NetworkException(102));
                            return;
                        }
                        // The body is read here, off the main thread, as callers turn it into
                        // text after switching to the main thread.
                        ResponseBody body = response.body();
                        // The bytes are copied into a new body so it can still be read after
                        // response.close() below.
                        subscriber.onNext(ResponseBody.create(body.contentType(), body.bytes()));
                    } finally {
                        // Runs on the non-2xx return as well as after onNext, so the response is
                        // released on both paths.
                        response.close();
                    }
                } catch (SocketTimeoutException e) {
                    subscriber.onError(new NetworkException(103));
                    return;
                } catch (IOException e) {
                    subscriber.onError(e);
                    return;
                }
                // Reached only after onNext, because every error branch returns first.
                subscriber.onCompleted();
            }
        });
    }

    private static Request buildRequest(AjaxParams params) {
        Request.Builder builder = new Request.Builder();
        for (String[] header : params.getHeaders()) {
            builder.addHeader(header[0], header[1]);
        }
        if (params.getRequestMethod() == RequestMethod.POST) {
            FormBody.Builder form = new FormBody.Builder();
            for (String[] p : params.getParameters()) {
                // A null value is sent as an empty string, both here in the form and in the query
                // below.
                form.add(p[0], p[1] == null ? "" : p[1]);
            }
            return builder.url(params.getBaseUrl()).post(form.build()).build();
        }
        // Any method other than POST ends up here and is sent as a GET.
        HttpUrl.Builder url = HttpUrl.get(params.getBaseUrl()).newBuilder();
        for (String[] p : params.getParameters()) {
            url.addQueryParameter(p[0], p[1] == null ? "" : p[1]);
        }
        return builder.url(url.build()).get().build();
    }
}
