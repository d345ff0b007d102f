/*
 * Covers sign-up, sign-in and session requests. These include phone verification codes,
 * registering by code or through a third-party platform, password login and change, profile edits,
 * init, the version check, sign-out, offline messages and a direct call to Weibo's users/show
 * endpoint. Each method fills an AjaxParams and returns the Observable of response text from
 * BaseApi's onGet or onPost. Calls made before login send no token. The others read the Bearer
 * token from PreferenceHelper, and init adds it only when one is stored.
 */
package cn.gardavan.pomelo.api;

import android.text.TextUtils;

import cn.gardavan.pomelo.util.PreferenceHelper;

import rx.Observable;

import ww.com.http.core.AjaxParams;

/**
 * 首页API
 */

public class HomeApi extends BaseApi {

    /**
     * 获取手机验证码
     *
     * @param phoneNum
     * @return
     */
    public static Observable<String> getRegisterCode(String phoneNum) {
        String apiMethod = "http://api.app.example:80/validate/sendRegisterCode";
        AjaxParams params = new AjaxParams();
        params.addParameters("phone", phoneNum);
        return onGet(apiMethod, params);
    }

    /**
     * 注册
     *
     * @param phoneNum
     * @param code
     * @param password
     * @param niceName
     * @return
     */
    public static Observable<String> register(String phoneNum, String code, String password, String niceName, String inviteCodeStr) {
        // No token is sent. niceName goes out under the key "nickname", and inviteCode is added
        // only when it is non-empty.
        String apiMethod = "http://api.app.example:80/validate/registerByCode";
        AjaxParams params = new AjaxParams();
        params.addParameters("phone", phoneNum);
        params.addParameters("code", code);
        params.addParameters("password", password);
        params.addParameters("nickname", niceName);
        if (!TextUtils.isEmpty(inviteCodeStr)) {
            params.addParameters("inviteCode", inviteCodeStr);
        }
        return onPost(apiMethod, params);
    }

    //更改信息
    public static Observable<String> editBirthInfo(String birthInfo, String userId, int sexSign) {
        // userId, birthday and gender are posted together. sexSign is sent as decimal text, so 1
        // becomes "1".
        String apiMethod = "http://api.app.example:80/me/editUserInfo";
        AjaxParams params = new AjaxParams();
        String token = PreferenceHelper.getString("token", "");
        params.addHeaders("Authorization", "Bearer " + token);
        params.addParameters("userId", userId);
        params.addParameters("birthday", birthInfo);
        params.addParameters("gender", sexSign + "");
        return onPost(apiMethod, params);
    }

    public static Observable<String> loginByPassword(String phoneNum, String password) {
        String apiMethod = "http://api.app.example:80/validate/loginByPassword";
        AjaxParams params = new AjaxParams();
        params.addParameters("phone", phoneNum);
        params.addParameters("password", password);
        return onPost(apiMethod, params);
    }

    /**
     * Third-party login is a GET. platformCode is sent as decimal text, the account key goes under
     * "thirdKey", and the profile fields are sent as given.
     */
    public static Observable<String> loginByPlatform(int platformCode, String thridKey, String nickName, String photoUrl,
                                                     String city) {
        String apiMethod = "http://api.app.example:80/validate/loginByPlatform";
        AjaxParams params = new AjaxParams();
        params.addParameters("platform", platformCode + "");
        params.addParameters("thirdKey", thridKey);
        params.addParameters("nickname", nickName);
        params.addParameters("headPhoto", photoUrl);
        params.addParameters("city", city);
        return onGet(apiMethod, params);
    }

    /**
     * Sends the same fields as loginByPlatform plus an optional inviteCode, added only when
     * non-empty. This is also a GET.
     */
    public static Observable<String> registerByThird(int platformType, String key, String nick, String photo, String cityStr,
                                                      String inviteCodeStr) {
        String apiMethod = "http://api.app.example:80/validate/registerByThird";
        AjaxParams params = new AjaxParams();
        params.addParameters("platform", "" + platformType);
        params.addParameters("thirdKey", key);
        params.addParameters("nickname", nick);
        params.addParameters("headPhoto", photo);
        params.addParameters("city", cityStr);
        if (!TextUtils.isEmpty(inviteCodeStr)) {
            params.addParameters("inviteCode", inviteCodeStr);
        }
        return onGet(apiMethod, params);
    }

    public static Observable<String> changePassword(String phoneNum, String password, String code) {
        // Posts the phone, the new password and the verification code, and attaches no token.
        String apiMethod = "http://api.app.example:80/validate/changePassByCode";
        AjaxParams params = new AjaxParams();
        params.addParameters("phone", phoneNum);
        params.addParameters("password", password);
        params.addParameters("code", code);
        return onPost(apiMethod, params);
    }

    /**
     * Calls the Weibo API directly instead of the app server. token here is the Weibo access token
     * passed in, sent as "access_token", not the app's stored Bearer token.
     */
    public static Observable<String> getWeiboUserInfo(String token, String uid) {
        String apiMethod = "https://api.weibo.com/2/users/show.json";
        AjaxParams params = new AjaxParams();
        params.addParameters("access_token", token);
        params.addParameters("uid", uid);
        return onGet(apiMethod, params);
    }

    public static Observable<String> init() {
        String apiMethod = "http://api.app.example:80/me/init";
        AjaxParams params = new AjaxParams();
        String token = PreferenceHelper.getString("token", "");
        // When no token is stored, the request goes out without an Authorization header.
        if (!TextUtils.isEmpty(token))
            params.addHeaders("Authorization", "Bearer " + token);

        return onGet(apiMethod, params);
    }

    public static Observable<String> checkUpdate() {
        // The version check carries no parameters and no token.
        String apiMethod = "http://api.app.example:80/version";
        AjaxParams params = new AjaxParams();

        return onGet(apiMethod, params);
    }

    public static Observable<String> signOut() {
        String apiMethod = "http://api.app.example:80/validate/signOut";
        AjaxParams params = new AjaxParams();
        String token = PreferenceHelper.getString("token", "");
        // Sends the currently stored token. This method does not clear it locally.
        params.addHeaders("Authorization", "Bearer " + token);

        return onGet(apiMethod, params);
    }

    public static Observable<String> getPasswordCode(String phone) {
        // Works like getRegisterCode but calls the sendValidateCode endpoint; only the phone is
        // passed.
        String apiMethod = "http://api.app.example:80/validate/sendValidateCode";
        AjaxParams params = new AjaxParams();
        params.addParameters("phone", phone);
        return onGet(apiMethod, params);
    }

    public static Observable<String> getOfflineMessage() {
        // Offline messages are fetched with the Bearer token and no other parameters.
        String apiMethod = "http://api.app.example:80/chat/getOfflineMessage";
        AjaxParams params = new AjaxParams();
        String token = PreferenceHelper.getString("token", "");
        params.addHeaders("Authorization", "Bearer " + token);

        return onGet(apiMethod, params);
    }
}
