/*
 * Runs the login screen, where a user signs in with a name and password or through Weibo or QQ
 * authorization; a WeChat auth request is also sent from here. Clicks arrive in doClick: the
 * password path calls the model directly, while the Weibo and QQ paths wait for SDK callbacks,
 * post the results through handler as messages, fetch the user's profile and end in
 * loginByPlatform. When the server does not know the account, loginByPlatform falls back to
 * registerByThird. Each successful sign-in writes the token, userId and nickname (and a head
 * photo) to preferences before LoginUtil.jumpToMain. The QQ result reaches its listener only
 * because onActivityResult forwards it to mListener.
 */
package cn.gardavan.pomelo.mvp.presenter.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.OnClick;

import cn.gardavan.pomelo.R;
import cn.gardavan.pomelo.base.BaseApplication;
import cn.gardavan.pomelo.base.http.CustomSubscriber;
import cn.gardavan.pomelo.base.ui.PresenterActivity;
import cn.gardavan.pomelo.bean.UserBean;
import cn.gardavan.pomelo.bean.WeiboUser;
import cn.gardavan.pomelo.mvp.model.MainModel;
import cn.gardavan.pomelo.mvp.view.LoginView;
import cn.gardavan.pomelo.util.LoginUtil;
import cn.gardavan.pomelo.util.PreferenceHelper;
import cn.gardavan.pomelo.util.ToastUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.sina.weibo.sdk.auth.AccessTokenKeeper;
import com.sina.weibo.sdk.auth.BaseSsoHandler;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.connect.UserInfo;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.trello.rxlifecycle.ActivityEvent;
import com.umeng.analytics.MobclickAgent;

/**
 * View and model come from PresenterActivity through the generic arguments LoginView and
 * MainModel. The view supplies and fills the input fields, and the model runs the password,
 * third-party and Weibo profile requests.
 */
public class LoginActivity extends PresenterActivity<LoginView, MainModel> {

    /**
     * Set by LoginActivity_ViewBinding and cleared to null again when it unbinds.
     */
    @BindView(R.id.cb_remember_pwd)
    CheckBox cbPwd;
    /**
     * Mirrors the remember-password box, and login reads it after a successful sign-in to decide
     * whether to save or delete the stored name and password. It is reset to false on each init
     * and changes only when the box is toggled.
     */
    boolean isRemember;

    private BaseSsoHandler mSsoHandler;
    private Oauth2AccessToken mAccessToken;

    /**
     * Null until the QQ button is first pressed. onActivityResult uses it as the target for the
     * Tencent result and also as the sign that a QQ login may be in progress.
     */
    private QQLoginListener mListener;
    private IUiListener userInfoListener;
    /**
     * Third-party ids are kept here between the auth step and the later profile callback, which
     * passes them to loginByPlatform as thirdKey.
     */
    private String weiboUid;
    private String qqOpenId;
    /**
     * Distinct message codes for handler, one per platform; the SDK callbacks post with these so
     * the work that follows runs in handleMessage.
     */
    private static final int MSG_ACTION_CCALLBACK_WEIBO = 18;
    private static final int MSG_ACTION_CCALLBACK_QQ = 19;
    private static final int MSG_ACTION_CCALLBACK_Wechat = 20;

    /**
     * Created without a Looper argument, so it binds to the thread that builds the activity, the
     * main thread, and handleMessage runs there. Weibo messages carry an Oauth2AccessToken and QQ
     * messages carry a parsed JSONObject of profile data.
     */
    Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_ACTION_CCALLBACK_WEIBO) {
                mAccessToken = (Oauth2AccessToken) msg.obj;
                // Only a valid session is saved and sent on to the Weibo profile lookup, which
                // then calls loginByPlatform with platform 3.
                if (mAccessToken.isSessionValid()) {
                    Log.d("Kestrel", "weibo session valid");
                    // 保存 Token 到 SharedPreferences
                    AccessTokenKeeper.writeAccessToken(mContext, mAccessToken);

                    getWeiboUserInfo(mAccessToken);
                }
            } else if (msg.what == MSG_ACTION_CCALLBACK_QQ) {
                JSONObject jsonObject = (JSONObject) msg.obj;
                // The object is null when JSON.parseObject returned null, and then no login
                // request is made.
                if (jsonObject != null) {
                    String nickName = jsonObject.getString("nickname");
                    String gender = jsonObject.getString("gender");
                    String pictureUrl = jsonObject.getString("figureurl");
                    String province = "";
                    // Platform 2 marks QQ. qqOpenId was set either by QQLoginListener or from the
                    // cached token in doClick, and the empty province is passed as the address.
                    loginByPlatform(2, qqOpenId, nickName, pictureUrl, province);
                }
            } else if (msg.what == MSG_ACTION_CCALLBACK_Wechat) {
            }
        }
    };


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_login;
    }

    @Override
    protected void onAttach() {
        // super.onAttach runs first. init then prefills saved credentials into view, and
        // addListener attaches only after init has reset isRemember to false.
        super.onAttach();
        init();
        addListener();
    }

    private void addListener() {
        cbPwd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                if(checked){
                    isRemember=true;
                }else{
                    isRemember=false;
                }
            }
        });
    }

    public void init() {
        isRemember=false;
        mSsoHandler = new SsoHandler(this);
        // Shared by both QQ paths: the already-valid session in doClick and the fresh login in
        // onActivityResult. onComplete parses the profile result with fastjson and posts it as a
        // QQ message, so the login request starts from handleMessage.
        userInfoListener = new IUiListener() {
            @Override
            public void onComplete(Object o) {
                Log.d("kestrel", o.toString());
                JSONObject jsonObject = JSON.parseObject(o.toString());
                Message message = new Message();
                message.what = MSG_ACTION_CCALLBACK_QQ;
                message.obj = jsonObject;
                handler.sendMessage(message);
            }

            @Override
            public void onError(UiError uiError) {

            }

            @Override
            public void onCancel() {

            }
        };

        // An empty default means no saved value. The fields are filled only when both a name and a
        // password were saved, which login does only while the remember box is checked.
        String recentName = PreferenceHelper.getString("login_name","");
        String recentPwd = PreferenceHelper.getString("login_password","");
        if(!TextUtils.isEmpty(recentName) && !TextUtils.isEmpty(recentPwd)){
            view.setUser(recentName);
            view.setPwd(recentPwd);
        }
    }

    @OnClick({R.id.iv_back, R.id.btn_login, R.id.tv_register, R.id.tv_forget_pwd, R.id.ll_weibo, R.id.ll_qq, R.id.ll_wechat})
    public void doClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back: {
                onBackPressed();
            }
            break;
            case R.id.btn_login: {
                String user = this.view.getUser();
                String password = this.view.getPassword();
                // An empty name or password shows a toast and returns before any request is made;
                // the name is checked first.
                if (TextUtils.isEmpty(user)) {
                    ToastUtil.showToast(mContext, getString(R.string.toast_empty_user));
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    ToastUtil.showToast(mContext, getString(R.string.toast_empty_pwd));
                    return;
                }
                login(user, password);
            }
            break;
            case R.id.tv_forget_pwd: {
                startActivity(new Intent(mContext, ForgetPasswordActivity.class));
            }
            break;
            case R.id.tv_register: {
                startActivity(new Intent(mContext, RegisterActivity.class));
            }
            break;
            case R.id.ll_wechat: {
                wxLogin();
            }
            break;
            case R.id.ll_weibo: {
                // The authorization result comes back through SelfWbAuthListener.
                mSsoHandler.authorize(new SelfWbAuthListener());
            }
            break;
            case R.id.ll_qq: {
                mListener = new QQLoginListener();
                // With a still-valid session, the QQ login screen is skipped: the open id comes
                // from the cached token and the profile is fetched at once. Otherwise login opens
                // QQ authorization, and its result comes back through onActivityResult to
                // mListener.
                if (!BaseApplication.MyApp.mTencent.isSessionValid()) {
                    BaseApplication.MyApp.mTencent.login(this, "all", mListener);
                } else {
                    qqOpenId = BaseApplication.MyApp.mTencent.getQQToken().getOpenId();
                    UserInfo userInfo = new UserInfo(mContext, BaseApplication.MyApp.mTencent.getQQToken());
                    userInfo.getUserInfo(userInfoListener);
                }
            }
            break;
            default:
                break;
        }
    }

    private void wxLogin() {
        // Builds a WeChat authorization request and sends it through the app-wide API object. This
        // method gets no reply, so nothing follows the send here.
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "diandi_wx_login";
        BaseApplication.MyApp.mWxApi.sendReq(req);
    }

    /**
     * 登录
     *
     * @param user
     * @param password
     */
    private void login(final String user, final String password) {
        // bindUntilEvent(DESTROY) ties the request to the activity, so the subscriber is dropped
        // once the activity is destroyed. On a non-null UserBean it saves the session, updates or
        // clears the remembered credentials, opens the main screen and leaves this one with
        // onBackPressed.
        model.loginByPassword(user, password,
                bindUntilEvent(ActivityEvent.DESTROY),
                new CustomSubscriber<UserBean>(LoginActivity.this,true) {
                    @Override
                    public void onNext(UserBean data) {
                        super.onNext(data);
                        if (data != null) {
                            ToastUtil.showToast(mContext, getString(R.string.toast_success_login));
                            // publicKey serves as the user id for the analytics sign-in, for
                            // preferences and for the main screen.
                            userId = data.publicKey;
                            MobclickAgent.onProfileSignIn(userId);
                            PreferenceHelper.commitString("token",data.token);
                            PreferenceHelper.commitString("nickname",data.nickname);
                            PreferenceHelper.commitString("userId",data.publicKey);
                            PreferenceHelper.commitString("headPhoto",data.headPhoto);

                            // The saved credentials follow the box at this moment. Leaving it
                            // unchecked removes any pair saved earlier, so init will not prefill
                            // the fields next time.
                            if(isRemember){
                                PreferenceHelper.commitString("login_name",user);
                                PreferenceHelper.commitString("login_password",password);
                            }else{
                                PreferenceHelper.removeKey("login_name");
                                PreferenceHelper.removeKey("login_password");
                            }
                            LoginUtil.jumpToMain(mContext, userId);
                            onBackPressed();
                        }
                    }
                });
    }

    /**
     * 第三方登录注册
     *
     * @param loginType
     * @param thirdKey
     * @param nickname
     * @param headPhoto
     * @param address
     * @param inviteCode
     */
    public void registerByThird(int loginType, String thirdKey, String nickname, String headPhoto, String address, String inviteCode) {
        // Called from loginByPlatform when the server reports the account as unknown. The reply is
        // a JSON string holding token, publicKey, nickname and headPhoto. These are saved the same
        // way as for a password login, then the main screen opens and this activity finishes.
        model.registerByThird(loginType, thirdKey, nickname, headPhoto, address, inviteCode,
                bindUntilEvent(ActivityEvent.DESTROY),
                new CustomSubscriber<String>(LoginActivity.this,true) {
                    @Override
                    public void onNext(String data) {
                        super.onNext(data);
                        ToastUtil.showToast(mContext, getString(R.string.toast_success_login));
                        JSONObject jsonObject = JSON.parseObject(data);
                        String token = jsonObject.getString("token");
                        userId = jsonObject.getString("publicKey");
                        String userName = jsonObject.getString("nickname");
                        String userHead = jsonObject.getString("headPhoto");
                        MobclickAgent.onProfileSignIn("third", userId);
                        PreferenceHelper.commitString("token",token);
                        PreferenceHelper.commitString("userId",userId);
                        PreferenceHelper.commitString("nickname",userName);
                        PreferenceHelper.commitString("headPhoto",userHead);


                        LoginUtil.jumpToMain(mContext, userId);
                        finish();
                    }
                });
    }

    /**
     * 第三方登录
     */
    private void loginByPlatform(int platform, String thirdKey, String nickname, String headPhoto, String address) {
        // Sends the platform id (2 for QQ, 3 for Weibo in this class), the third-party key and the
        // profile data. The reply's ok field picks the branch: 0 means the account is unknown, and
        // the same data goes on to registerByThird with an empty invite code. Any other value
        // means a known account, whose session is saved at once.
        model.loginByPlatform(platform, thirdKey, nickname, headPhoto, address, bindUntilEvent(ActivityEvent.DESTROY),
                new CustomSubscriber<String>(LoginActivity.this,true) {
                    @Override
                    public void onNext(String s) {
                        super.onNext(s);

                        //unknown user
                        JSONObject jsonObject = JSON.parseObject(s);
                        if (jsonObject != null) {
                            // fastjson's getIntValue gives 0 when ok is missing, so a reply
                            // without it is treated as an unknown account and goes to
                            // registration.
                            int ok = jsonObject.getIntValue("ok");
                            // ok==0, 未知的第三方
                            if (ok == 0) { //login by register
                                registerByThird(platform, thirdKey, nickname, headPhoto, address, "");
                            } else {
                                //存在的第三方
                                ToastUtil.showToast(mContext, getString(R.string.toast_success_login));
                                String token = jsonObject.getString("token");
                                userId = jsonObject.getString("publicKey");
                                MobclickAgent.onProfileSignIn("third", userId);
                                String userName = jsonObject.getString("nickname");
                                String userHead = jsonObject.getString("headPhoto");
                                PreferenceHelper.commitString("token",token);
                                PreferenceHelper.commitString("userId",userId);
                                PreferenceHelper.commitString("nickname",userName);
                                // An empty headPhoto leaves any photo saved earlier in place
                                // instead of overwriting it.
                                if(!TextUtils.isEmpty(userHead)) {
                                    PreferenceHelper.commitString("headPhoto", userHead);
                                }
                                LoginUtil.jumpToMain(mContext, userId);
                                finish();
                            }
                        }

                    }
                });
    }

    /**
     * Stores the uid in weiboUid so the callback can pass it on, then asks the model for the Weibo
     * profile using the token and uid. A non-null user leads to loginByPlatform with platform 3,
     * the user's name and the profile image.
     */
    private void getWeiboUserInfo(Oauth2AccessToken mAccessToken) {
        String token = mAccessToken.getToken();
        weiboUid = mAccessToken.getUid();
        model.getWeiboUserInfo(token, mAccessToken.getUid(), bindUntilEvent(ActivityEvent.DESTROY),
                new CustomSubscriber<WeiboUser>(LoginActivity.this,true) {
                    @Override
                    public void onNext(WeiboUser user) {
                        super.onNext(user);
                        if (user != null) {
                            // 获取用户信息
                            loginByPlatform(3, weiboUid, user.name, user.profile_image_url, "");
                        }
                    }
                });
    }

    /**
     * 当 SSO 授权 Activity 退出时，需要调用 SsoHandler 的 authorizeCallBack 方法
     * 该回调才会被执行。
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both SDKs get every result, whatever the request code; the null check guards a result
        // that arrives while the Weibo handler is unset.
        if (mSsoHandler != null) {
            mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
        // Runs only after the QQ button was pressed. Tencent.onActivityResultData first hands the
        // result to mListener, whose onComplete stores the open id and token. Only then can the
        // session check below pass and the profile request go out.
        if (mListener != null) {
            Tencent.onActivityResultData(requestCode, resultCode, data, mListener);
            Tencent.handleResultData(data, mListener);
            if (BaseApplication.MyApp.mTencent.isSessionValid()) {
                UserInfo userInfo = new UserInfo(mContext, BaseApplication.MyApp.mTencent.getQQToken());
                userInfo.getUserInfo(userInfoListener);
            }
        }
    }

    /**
     * 微博认证授权回调类。
     * 1. SSO 授权时，需要在 {@link #onActivityResult(int, int, Intent)} 中调用
     * {@link SsoHandler #authorizeCallBack} 后，该回调才会被执行。
     * 2. 非 SSO 授权时，当授权结束后，该回调就会被执行。
     * 当授权成功后，请保存该 access_token、expires_in、uid 等信息到 SharedPreferences 中。
     */
    private class SelfWbAuthListener implements WbAuthListener {
        /**
         * The token is posted to handler rather than used here, so saving it and starting the
         * profile request both happen in handleMessage.
         */
        @Override
        public void onSuccess(final Oauth2AccessToken token) {
            Message msg = new Message();
            msg.what = MSG_ACTION_CCALLBACK_WEIBO;
            msg.arg1 = 1;
            msg.obj = token;
            handler.sendMessage(msg);
        }

        @Override
        public void onFailure(WbConnectErrorMessage errorMessage) {
            ToastUtil.showToast(mContext, "登录失败");
        }

        @Override
        public void cancel() {
        }
    }


    /**
     * 自定义IUiListener监听器接口
     */
    private class QQLoginListener implements IUiListener {
        /**
         * Parses the login reply and copies openid, access_token and expires_in onto the shared
         * Tencent object, so isSessionValid in onActivityResult can succeed. A JSONException
         * thrown while reading these fields is only printed.
         */
        @Override
        public void onComplete(Object o) {
            String response = o.toString();
            JSONObject json = JSON.parseObject(response);
            try {
                qqOpenId = json.getString("openid");
                String token = json.getString("access_token");
                String expires = json.getString("expires_in");
                BaseApplication.MyApp.mTencent.setOpenId(qqOpenId);
                BaseApplication.MyApp.mTencent.setAccessToken(token, expires);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(UiError uiError) {
            ToastUtil.showToast(mContext, "授权出错！" );
        }

        @Override
        public void onCancel() {
            ToastUtil.showToast(mContext, "授权取消！");
        }
    }

}
