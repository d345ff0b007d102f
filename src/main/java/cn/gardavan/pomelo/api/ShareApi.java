/*
 * Posts a status to Weibo's share endpoint, using the access token kept by the Weibo SDK's
 * AccessTokenKeeper.
 */
package cn.gardavan.pomelo.api;

import android.content.Context;

import com.sina.weibo.sdk.auth.AccessTokenKeeper;

import java.net.URLEncoder;

import rx.Observable;

import ww.com.http.core.AjaxParams;

/**
 * Description:分享到新浪微博的API
 */

public class ShareApi extends BaseApi {

    /**
     * 分享到微博
     * @param context
     * @param message
     * @return
     */
    public static Observable<String> shareToWeibo(Context context,String message){
        String apiMethod = "https://api.weibo.com/2/statuses/share.json";
        AjaxParams params = new AjaxParams();
        String token = AccessTokenKeeper.readAccessToken(context).getToken();
        params.addParameters("access_token",token);
        // The text is cut to its first 140 chars before '#' is replaced and the text is encoded,
        // so a 150-char message loses its last 10. A null message throws here.
        if (message.length() > 140){
            message = message.substring(0,140);
        }
        if (message.contains("#")){
            message = message.replace("#"," ");
        }
        // The single-argument URLEncoder.encode uses the platform default charset.
        message = URLEncoder.encode(message);

        params.addParameters("status",message);

        return onPost(apiMethod,params);
    }

}
