/*
 * Sends the chat and account-safety requests: fetching another user's info, reporting a user with
 * optional evidence, posting feedback, and adding or removing a user on the blacklist. Every
 * method attaches a Bearer token read from PreferenceHelper. Each returns the Observable of
 * response text from BaseApi's onGet or onPost.
 */
package cn.gardavan.pomelo.api;

import cn.gardavan.pomelo.util.ListUtil;
import cn.gardavan.pomelo.util.PreferenceHelper;

import com.alibaba.fastjson.JSON;

import java.util.List;

import rx.Observable;

import ww.com.http.core.AjaxParams;

/**
 * 即时聊天
 */

public class ChatApi extends BaseApi {

    public static Observable<String> getUserInfo(String userId){
        String apiMethod = "http://api.app.example:80/chat/getUserInfo";
        AjaxParams params = new AjaxParams();
        String token = PreferenceHelper.getString("token", "");
        params.addHeaders("Authorization", "Bearer " + token);
        params.addParameters("userId",userId);
        return onGet(apiMethod, params);
    }

    public static Observable<String> expose(int type,String note,String defendantId,List<String> evidences,boolean isDefriend){
        String apiMethod = "http://api.app.example:80/chat/expose";
        AjaxParams params = new AjaxParams();
        String token = PreferenceHelper.getString("token", "");
        params.addHeaders("Authorization", "Bearer " + token);
        // type is sent as decimal text (2 becomes "2"). isDefriend is sent as "true" or "false".
        params.addParameters("type",String.valueOf(type));
        params.addParameters("defendant",defendantId);
        params.addParameters("note",note);
        // Evidence entries are serialised into one JSON array string, such as ["a.jpg","b.jpg"].
        // The field is left out when ListUtil.isEmpty reports the list empty.
        if (!ListUtil.isEmpty(evidences)){
            params.addParameters("evidences", JSON.toJSONString(evidences));
        }
        params.addParameters("isDefriend",String.valueOf(isDefriend));
        return onPost(apiMethod, params);
    }

    public static Observable<String> feedback(int type,String content,List<String> images){
        String apiMethod = "http://api.app.example:80/me/feedback";
        AjaxParams params = new AjaxParams();
        String token = PreferenceHelper.getString("token", "");
        params.addHeaders("Authorization", "Bearer " + token);
        params.addParameters("type",String.valueOf(type));
        params.addParameters("content",content);
        // Images follow the same rule as the report evidence: one JSON array field, omitted when
        // the list is empty.
        if (!ListUtil.isEmpty(images))
            params.addParameters("images", JSON.toJSONString(images));
        return onPost(apiMethod, params);
    }

    /**
     * Blacklist changes are GET requests keyed by "userId". The id argument is the user being
     * added or removed.
     */
    public static Observable<String> addBlackList(String id){
        String apiMethod = "http://api.app.example:80/chat/addBlacklist";
        AjaxParams params = new AjaxParams();
        String token = PreferenceHelper.getString("token", "");
        params.addHeaders("Authorization", "Bearer " + token);
        params.addParameters("userId",id);
        return onGet(apiMethod, params);
    }

    public static Observable<String> removeBlacklist(String id){
        String apiMethod = "http://api.app.example:80/chat/removeBlacklist";
        AjaxParams params = new AjaxParams();
        String token = PreferenceHelper.getString("token", "");
        params.addHeaders("Authorization", "Bearer " + token);
        params.addParameters("userId",id);
        return onGet(apiMethod, params);
    }

}
