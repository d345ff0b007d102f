/*
 * Builds the account and social requests. Each static method fills a fresh AjaxParams with a
 * Bearer Authorization header carrying the stored token, plus its own fields, and returns the
 * Observable from onPost or onGet. editUserInfo, bindPhone and updateLocation use onPost; every
 * other method uses onGet. Numbers go out as their decimal text. No state is shared between calls
 * apart from the token in PreferenceHelper, which each method reads again, so the methods can be
 * called in any order.
 */
package cn.gardavan.pomelo.api;

import android.text.TextUtils;

import cn.gardavan.pomelo.bean.LocationBean;
import cn.gardavan.pomelo.bean.UserBean;
import cn.gardavan.pomelo.util.PreferenceHelper;

import com.alibaba.fastjson.JSON;

import rx.Observable;

import ww.com.http.core.AjaxParams;

/**
 * 用户相关
 */

public class UserApi extends BaseApi {

    /**
     * 修改用户信息：空的字段不发送，服务端保持原值
     */
    public static Observable<String> editUserInfo(UserBean userBean) {
        String apiMethod = "http://api.app.example:80/me/editUserInfo";
        AjaxParams params = new AjaxParams();
        // The token is read from PreferenceHelper on every call rather than kept in a field, so a
        // token saved after login is used by the very next request. "" is the default passed in.
        // The other methods repeat these two lines.
        String token = PreferenceHelper.getString("token", "");
        // The header is added even when no token is stored, giving the bare text "Bearer ". Only
        // getUnloginFriend leaves the header out in that case.
        params.addHeaders("Authorization", "Bearer " + token);
        // userId is always added, unlike every field below, each of which is skipped when it has
        // no value.
        params.addParameters("userId", userBean._id);
        // TextUtils.isEmpty is true for both null and "", so a string field that was never set and
        // one set to "" are both left out of the request.
        if (!TextUtils.isEmpty(userBean.nickname))
            params.addParameters("nickname", userBean.nickname);
        if (!TextUtils.isEmpty(userBean.headPhoto))
            params.addParameters("headPhoto", userBean.headPhoto);
        if (!TextUtils.isEmpty(userBean.birthday))
            params.addParameters("birthday", userBean.birthday);
        // Numeric fields use > 0 instead of an emptiness check. For example, gender 2 is sent as
        // "2", while 0 or a negative value counts as unset and is not sent at all. emotionState
        // follows the same rule.
        if (userBean.gender > 0)
            params.addParameters("gender", userBean.gender + "");
        if (userBean.emotionState > 0)
            params.addParameters("emotionState", userBean.emotionState + "");
        // A nested bean is sent as a single parameter holding its fastjson JSON text, not as
        // separate fields. A null bean is left out.
        if (userBean.locationBean != null)
            params.addParameters("location", JSON.toJSONString(userBean.locationBean));
        if (userBean.homeTownBean != null)
            params.addParameters("homeTown", JSON.toJSONString(userBean.homeTownBean));
        if (!TextUtils.isEmpty(userBean.intro))
            params.addParameters("intro", userBean.intro);
        if (!TextUtils.isEmpty(userBean.job))
            params.addParameters("job", userBean.job);
        if (!TextUtils.isEmpty(userBean.school))
            params.addParameters("school", userBean.school);
        return onPost(apiMethod, params);
    }

    /**
     * phone and code are both added as given, with no emptiness check, unlike the optional fields
     * of editUserInfo.
     */
    public static Observable<String> bindPhone(String phone, String code) {
        String apiMethod = "http://api.app.example:80/me/bindPhone";
        AjaxParams params = new AjaxParams();
        String token = PreferenceHelper.getString("token", "");
        params.addHeaders("Authorization", "Bearer " + token);
        params.addParameters("phone", phone);
        params.addParameters("code", code);
        return onPost(apiMethod, params);
    }

    public static Observable<String> getUserInfo(String userId) {
        String apiMethod = "http://api.app.example:80/me/getUserInfo";
        AjaxParams params = new AjaxParams();
        String token = PreferenceHelper.getString("token", "");
        params.addHeaders("Authorization", "Bearer " + token);
        params.addParameters("userId", userId);
        return onGet(apiMethod, params);
    }

    /**
     * Same shape as getUserInfo: token header plus userId, sent with onGet. Only the endpoint
     * differs.
     */
    public static Observable<String> matchUserInfo(String userId) {
        String apiMethod = "http://api.app.example:80/me/matchUserInfo";
        AjaxParams params = new AjaxParams();
        String token = PreferenceHelper.getString("token", "");
        params.addHeaders("Authorization", "Bearer " + token);
        params.addParameters("userId", userId);
        return onGet(apiMethod, params);
    }

    /**
     * locationBean must not be null, because its fields are read directly. Only province and city
     * are sent, as two separate parameters, whereas editUserInfo sends a whole LocationBean as one
     * JSON parameter.
     */
    public static Observable<String> updateLocation(LocationBean locationBean) {
        String apiMethod = "http://api.app.example:80/me/updateLocation";
        AjaxParams params = new AjaxParams();
        String token = PreferenceHelper.getString("token", "");
        params.addHeaders("Authorization", "Bearer " + token);
        params.addParameters("province", locationBean.province);
        params.addParameters("city", locationBean.city);
        return onPost(apiMethod, params);
    }

    //我关注的人
    public static Observable<String> getConcernList(int page) {
        String apiMethod = "http://api.app.example:80/me/attentionList";
        AjaxParams params = new AjaxParams();
        String token = PreferenceHelper.getString("token", "");
        params.addHeaders("Authorization", "Bearer " + token);
        // The caller supplies the page number, and it is sent as text, so page 3 becomes "3". None
        // of the list methods here keeps any paging state of its own.
        params.addParameters("page", page + "");
        return onGet(apiMethod, params);
    }

    //TA关注的人
    public static Observable<String> getFriendConcernList(String userId, int page) {
        // Same endpoint as getConcernList. The only difference in the request is the added userId
        // parameter.
        String apiMethod = "http://api.app.example:80/me/attentionList";
        AjaxParams params = new AjaxParams();
        String token = PreferenceHelper.getString("token", "");
        params.addHeaders("Authorization", "Bearer " + token);
        params.addParameters("userId", userId);
        params.addParameters("page", page + "");
        return onGet(apiMethod, params);
    }

    public static Observable<String> getFansList(int page) {
        String apiMethod = "http://api.app.example:80/me/fansList";
        AjaxParams params = new AjaxParams();
        String token = PreferenceHelper.getString("token", "");
        params.addHeaders("Authorization", "Bearer " + token);
        params.addParameters("page", page + "");
        return onGet(apiMethod, params);
    }

    public static Observable<String> getFriendFansList(String userId, int page) {
        // Same endpoint as getFansList plus a userId parameter. This mirrors the split between the
        // two attention-list methods above.
        String apiMethod = "http://api.app.example:80/me/fansList";
        AjaxParams params = new AjaxParams();
        String token = PreferenceHelper.getString("token", "");
        params.addHeaders("Authorization", "Bearer " + token);
        params.addParameters("userId", userId);
        params.addParameters("page", page + "");
        return onGet(apiMethod, params);
    }

    public static Observable<String> getVisitorList(String userId, int page) {
        // Uses the visitors endpoint and sends a userId. visitorList below calls a different
        // endpoint and sends only the page.
        String apiMethod = "http://api.app.example:80/me/visitors";
        AjaxParams params = new AjaxParams();
        String token = PreferenceHelper.getString("token", "");
        params.addHeaders("Authorization", "Bearer " + token);
        params.addParameters("userId", userId);
        params.addParameters("page", page + "");
        return onGet(apiMethod, params);
    }

    public static Observable<String> visitorList(int page) {
        String apiMethod = "http://api.app.example:80/me/visitorList";
        AjaxParams params = new AjaxParams();
        String token = PreferenceHelper.getString("token", "");
        params.addHeaders("Authorization", "Bearer " + token);
        params.addParameters("page", page + "");
        return onGet(apiMethod, params);
    }

    //签到
    public static Observable<String> signToday() {
        // No parameters are added, so the token header is the request's only input.
        String apiMethod = "http://api.app.example:80/me/sign";
        AjaxParams params = new AjaxParams();
        String token = PreferenceHelper.getString("token", "");
        params.addHeaders("Authorization", "Bearer " + token);
        return onGet(apiMethod, params);
    }

    public static Observable<String> matchedFriends() {
        // Like signToday, this sends only the token header.
        String apiMethod = "http://api.app.example:80/me/matchedFriends";
        AjaxParams params = new AjaxParams();
        String token = PreferenceHelper.getString("token", "");
        params.addHeaders("Authorization", "Bearer " + token);
        return onGet(apiMethod, params);
    }

    //未登录时的推荐
    public static Observable<String> getUnloginFriend() {
        String apiMethod = "http://api.app.example:80/me/unloginFriends";
        AjaxParams params = new AjaxParams();
        String token = PreferenceHelper.getString("token", "");
        // This is the only method that checks the token first. With no token stored, the request
        // goes out with no Authorization header at all instead of a bare "Bearer ".
        if (!TextUtils.isEmpty(token))
            params.addHeaders("Authorization", "Bearer " + token);
        return onGet(apiMethod, params);
    }

    public static Observable<String> getLabels() {
        String apiMethod = "http://api.app.example:80/me/labels";
        AjaxParams params = new AjaxParams();
        String token = PreferenceHelper.getString("token", "");
        params.addHeaders("Authorization", "Bearer " + token);
        return onGet(apiMethod, params);
    }

    //隐藏标签
    public static Observable<String> removeLabel(String labelId) {
        // Calls the hideLabel endpoint, the counterpart of showLabel below. Both send just the
        // labelId, and both go through onGet.
        String apiMethod = "http://api.app.example:80/me/hideLabel";
        AjaxParams params = new AjaxParams();
        String token = PreferenceHelper.getString("token", "");
        params.addHeaders("Authorization", "Bearer " + token);
        params.addParameters("labelId", labelId);
        return onGet(apiMethod, params);
    }

    //取消隐藏
    public static Observable<String> showLabel(String labelId) {
        String apiMethod = "http://api.app.example:80/me/showLabel";
        AjaxParams params = new AjaxParams();
        String token = PreferenceHelper.getString("token", "");
        params.addHeaders("Authorization", "Bearer " + token);
        params.addParameters("labelId", labelId);
        return onGet(apiMethod, params);
    }

    public static Observable<String> getMycard() {
        String apiMethod = "http://api.app.example:80/me/myCard";
        AjaxParams params = new AjaxParams();
        String token = PreferenceHelper.getString("token", "");
        params.addHeaders("Authorization", "Bearer " + token);
        return onGet(apiMethod, params);
    }

    public static Observable<String> getIntegral() {
        String apiMethod = "http://api.app.example:80/me/integral";
        AjaxParams params = new AjaxParams();
        String token = PreferenceHelper.getString("token", "");
        params.addHeaders("Authorization", "Bearer " + token);
        return onGet(apiMethod, params);
    }

    public static Observable<String> getLabelsOfFirend(String userId) {
        // Like getLabels, but with its own endpoint and a userId parameter.
        String apiMethod = "http://api.app.example:80/me/labelsOfFriend";
        AjaxParams params = new AjaxParams();
        String token = PreferenceHelper.getString("token", "");
        params.addHeaders("Authorization", "Bearer " + token);
        params.addParameters("userId", userId);
        return onGet(apiMethod, params);
    }

    public static Observable<String> getLevel() {
        String apiMethod = "http://api.app.example:80/me/level";
        AjaxParams params = new AjaxParams();
        String token = PreferenceHelper.getString("token", "");
        params.addHeaders("Authorization", "Bearer " + token);
        return onGet(apiMethod, params);
    }

    //许愿：性别、是否同城、年龄范围
    public static Observable<String> searchUser(int gender, int sameCity, String start, String end) {
        String apiMethod = "http://api.app.example:80/me/wish";
        AjaxParams params = new AjaxParams();
        String token = PreferenceHelper.getString("token", "");
        params.addHeaders("Authorization", "Bearer " + token);
        // Unlike editUserInfo, gender and sameCity are always sent, 0 included. For example,
        // gender 0 and sameCity 1 go out as "0" and "1".
        params.addParameters("gender", gender + "");
        params.addParameters("sameCity", sameCity + "");
        // start and end are passed on as the caller's strings. They are not parsed here or
        // compared with each other.
        params.addParameters("start", start);
        params.addParameters("end", end);
        return onGet(apiMethod, params);
    }

    public static Observable<String> shareApp() {
        String apiMethod = "http://api.app.example:80/me/shareApp";
        AjaxParams params = new AjaxParams();
        String token = PreferenceHelper.getString("token", "");
        params.addHeaders("Authorization", "Bearer " + token);
        return onGet(apiMethod, params);
    }

    public static Observable<String> search(String key) {
        String apiMethod = "http://api.app.example:80/me/search";
        AjaxParams params = new AjaxParams();
        String token = PreferenceHelper.getString("token", "");
        params.addHeaders("Authorization", "Bearer " + token);
        // key is sent exactly as given, with no trimming or emptiness check.
        params.addParameters("key", key);
        return onGet(apiMethod, params);
    }
}
