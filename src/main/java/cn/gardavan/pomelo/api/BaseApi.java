/*
 * Turns a filled AjaxParams into an OkHttp-backed Observable. get and post set the URL and HTTP
 * method, add an Accept: application/json header and call OkHttpRequest.newObservable. onGet and
 * onPost wrap those and map the ResponseBody to a String through StringFunc. Only the GET wrapper
 * also composes RxHelper.cutMain.
 */
package cn.gardavan.pomelo.api;

import cn.gardavan.pomelo.base.http.OkHttpRequest;

import okhttp3.ResponseBody;

import rx.Observable;

import ww.com.http.core.AjaxParams;
import ww.com.http.core.RequestMethod;
import ww.com.http.rx.RxHelper;
import ww.com.http.rx.StringFunc;

/**
 * API基类封装
 */

public class BaseApi {
    protected static final AjaxParams getAjaxParams(AjaxParams params) {
        return params;
    }

    public static Observable<String> onGet(String apiMethod, AjaxParams params) {
        return get(apiMethod,params).compose(RxHelper.<ResponseBody>cutMain())
                .map(new StringFunc());
    }

    public static final Observable<ResponseBody> get(String apiMethod, AjaxParams params) {
        AjaxParams newParams = params.setBaseUrl(apiMethod).setRequestMethod(RequestMethod.GET);
        // Accept is added to whatever params object the setters returned. As a result, every GET
        // and POST built through this class asks for JSON.
        newParams.addHeaders("Accept", "application/json");
        return OkHttpRequest.newObservable(newParams);
    }

    /**
     * HTTP POST请求
     * @param apiMethod
     * @param ajaxParams
     * @return
     */
    public static Observable<String> onPost(String apiMethod, AjaxParams ajaxParams) {

        return post(apiMethod, ajaxParams)
                .map(new StringFunc());
    }


    public static final Observable<ResponseBody> post(String apiMethod, AjaxParams ajaxParams) {
        AjaxParams newParams = ajaxParams.setBaseUrl(apiMethod).setRequestMethod(RequestMethod.POST);
        newParams.addHeaders("Accept", "application/json");
        return OkHttpRequest.newObservable(newParams);
    }
}
