/*
 * Uploads a local image file by HTTP PUT as multipart form data, bypassing the AjaxParams path
 * used by the other API classes. Each method builds its own OkHttpClient with a LoggingInterceptor
 * and wraps the file in a single part named "image". It returns an Observable that runs the
 * request synchronously on subscribe and then maps the body to a String. putFile targets the chat
 * upload endpoint and putHeadPhoto the plain one; the code is otherwise identical, so a change to
 * one usually belongs in both.
 */
package cn.gardavan.pomelo.api;

import cn.gardavan.pomelo.base.log.LoggingInterceptor;
import cn.gardavan.pomelo.util.PreferenceHelper;

import java.io.File;
import java.io.IOException;
import java.net.SocketTimeoutException;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import rx.Observable;
import rx.Subscriber;

import ww.com.http.exception.NetworkException;
import ww.com.http.rx.RxHelper;
import ww.com.http.rx.StringFunc;

/**
 * 文件相关
 */

public class FileApi {

    public static Observable<String> putFile(String url){
        String apiMethod = "http://api.app.example:80/file/put/chat";
        String token = PreferenceHelper.getString("token","");
        // A new client is built on every upload, so no connection state is shared between calls.
        // The interceptor is registered as a network interceptor.
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder().addNetworkInterceptor(new LoggingInterceptor());
        OkHttpClient okHttpClient = builder.build();
        okHttpClient.newBuilder().addInterceptor(new LoggingInterceptor());
        File file = new File(url);
        MediaType mediaType = null;
        // The media type follows the path suffix, case-sensitively: "a.png" gets image/png, and
        // "a.jpg" or "a.jpeg" get image/jpeg. Any other suffix, ".PNG" included, leaves mediaType
        // null.
        if (url.endsWith(".png")) {
            mediaType = MediaType.parse("image/png; charset=utf-8");
        } else if (url.endsWith(".jpeg") || url.endsWith(".jpg")) {
            mediaType = MediaType.parse("image/jpeg; charset=utf-8");
        }
        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);

        // 读取文件
        multipartBuilder.addPart(
                Headers.of("Content-Disposition", "form-data; name=\"image\"; filename=\"" + url + "\""),
                RequestBody.create(mediaType, file)
        ).build();
        // The part's filename is the full path passed in. OkHttp reads the file only when it
        // writes the body, so a missing file shows up as an IOException during execute.
        RequestBody requestBody = multipartBuilder.build();



        // The Request is built once and captured by the callback below. Each subscription
        // therefore re-sends it with the token read at call time.
        final Request request = new Request.Builder()
                .url(apiMethod)
                .put(requestBody)
                .addHeader("content-type", "multipart/form-data; boundary=----WebKitFormBoundary7MA4YWxkTrZu0gW")
                .addHeader("Authorization","Bearer "+token)
                .build();

        Observable<ResponseBody> responseObservable = Observable.create(new Observable.OnSubscribe<ResponseBody>() {
            @Override
            public void call(Subscriber<? super ResponseBody> subscriber) {
                // Nothing is sent until subscription, and nothing is sent or emitted if the
                // subscriber has already unsubscribed.
                if (subscriber.isUnsubscribed()) return;
                Response response;
                try {
                    // execute() blocks the subscribing thread until the response arrives.
                    okhttp3.Call call = okHttpClient.newCall(request);
                    response = call.execute();
                    // On a successful response, the open body is emitted for StringFunc to read.
                    // Otherwise the response is closed and NetworkException(102) is emitted.
                    if (response != null && response.isSuccessful()) {
                        subscriber.onNext(response.body());
                    } else {
                        if (response != null) response.close();
                        subscriber.onError(new NetworkException(102));
                    }
                } catch (IOException e) {
                    // A timeout becomes NetworkException(103). Any other IOException, such as a
                    // missing file, is passed on unchanged.
                    if(e instanceof SocketTimeoutException){
                        subscriber.onError(new NetworkException(103));
                    }else{
                        subscriber.onError(e);
                    }
                }
                subscriber.onCompleted();
            }
        });



        // cutMain is composed before the String mapping, the same order BaseApi.onGet uses.
        return responseObservable.compose(RxHelper.<ResponseBody>cutMain())
                .map(new StringFunc());
    }

    /**
     * Same upload flow as putFile, aimed at the plain put endpoint.
     */
    public static Observable<String> putHeadPhoto(String url){
        String apiMethod = "http://api.app.example:80/file/put";
        String token = PreferenceHelper.getString("token","");
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder().addNetworkInterceptor(new LoggingInterceptor());
        OkHttpClient okHttpClient = builder.build();
        okHttpClient.newBuilder().addInterceptor(new LoggingInterceptor());
        File file = new File(url);
        MediaType mediaType = null;
        if (url.endsWith(".png")) {
            mediaType = MediaType.parse("image/png; charset=utf-8");
        } else if (url.endsWith(".jpeg") || url.endsWith(".jpg")) {
            mediaType = MediaType.parse("image/jpeg; charset=utf-8");
        }
        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);

        // 读取文件
        multipartBuilder.addPart(
                Headers.of("Content-Disposition", "form-data; name=\"image\"; filename=\"" + url + "\""),
                RequestBody.create(mediaType, file)
        ).build();
        RequestBody requestBody = multipartBuilder.build();



        final Request request = new Request.Builder()
                .url(apiMethod)
                .put(requestBody)
                .addHeader("content-type", "multipart/form-data; boundary=----WebKitFormBoundary7MA4YWxkTrZu0gW")
                .addHeader("Authorization","Bearer "+token)
                .build();

        Observable<ResponseBody> responseObservable = Observable.create(new Observable.OnSubscribe<ResponseBody>() {
            @Override
            public void call(Subscriber<? super ResponseBody> subscriber) {
                if (subscriber.isUnsubscribed()) return;
                Response response;
                try {
                    okhttp3.Call call = okHttpClient.newCall(request);
                    response = call.execute();

                    if (response != null && response.isSuccessful()) {
                        subscriber.onNext(response.body());
                    } else {
                        if (response != null) response.close();
                        subscriber.onError(new NetworkException(102));
                    }
                } catch (IOException e) {
                    if(e instanceof SocketTimeoutException){
                        subscriber.onError(new NetworkException(103));
                    }else{
                        subscriber.onError(e);
                    }
                }
                subscriber.onCompleted();
            }
        });



        return responseObservable.compose(RxHelper.<ResponseBody>cutMain())
                .map(new StringFunc());
    }


}
