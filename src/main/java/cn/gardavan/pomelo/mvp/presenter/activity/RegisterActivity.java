/*
 * Runs a two-step phone sign-up screen that also offers sign-in through Weibo, QQ and WeChat. For
 * phone sign-up, the model sends an SMS code, which starts a 60-second countdown on the code
 * button. The model then registers the user; on success the credentials are stored and a second
 * page asks for gender and birthday, which editUserInfo sends before the app jumps to the main
 * screen. Weibo sign-in goes from SelfWbAuthListener through handler and getWeiboUserInfo, and QQ
 * sign-in goes from onActivityResult through userInfoListener and handler; both end in
 * loginByPlatform. loginByPlatform either signs in with the returned token or, when the server
 * reports no bound account, calls registerByThird; both paths commit token, userId, nickname and
 * headPhoto to preferences and finish.
 */
package cn.gardavan.pomelo.mvp.presenter.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.IdRes;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.gardavan.pomelo.R;
import cn.gardavan.pomelo.base.BaseApplication;
import cn.gardavan.pomelo.base.http.CustomSubscriber;
import cn.gardavan.pomelo.base.ui.PresenterActivity;
import cn.gardavan.pomelo.bean.UserBean;
import cn.gardavan.pomelo.bean.WeiboUser;
import cn.gardavan.pomelo.mvp.model.MainModel;
import cn.gardavan.pomelo.mvp.view.RegisterView;
import cn.gardavan.pomelo.util.LoginUtil;
import cn.gardavan.pomelo.util.PreferenceHelper;
import cn.gardavan.pomelo.util.StringUtil;
import cn.gardavan.pomelo.util.TimeUtil;
import cn.gardavan.pomelo.util.ToastUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.TimePickerView;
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

import java.util.Calendar;
import java.util.Date;

public class RegisterActivity extends PresenterActivity<RegisterView, MainModel>
        implements TimePickerView.OnTimeSelectListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.rg_gender)
    RadioGroup rgGender;
    /**
     * Gender code sent to editUserInfo: 0 until a radio button is picked, 1 for male, 2 for
     * female; btn_start refuses 0.
     */
    private int gender;
    /**
     * Password visibility state, flipped by rl_eye and handed to the view.
     */
    private boolean isVisible;
    /**
     * Must be true for btn_register to go on; init sets it to true.
     */
    private boolean isAgree;
    private BaseSsoHandler mSsoHandler;
    private Oauth2AccessToken mAccessToken;
    /**
     * Created anew on each QQ button press; its being non-null is what makes onActivityResult
     * forward results to the Tencent SDK.
     */
    private QQLoginListener mListener;
    /**
     * Receives the QQ profile JSON and posts it to handler; built once in init.
     */
    private IUiListener userInfoListener;
    private TimePickerView pvTime;
    /**
     * Filled by register's success and read by btn_start for publicKey, so the second page depends
     * on a completed registration.
     */
    private UserBean user;
    private MyCountDownTimer timer;
    /**
     * Kept in a field because the WeiboUser callback needs the uid after the request returns.
     */
    private String weiboUid;
    /**
     * These three values only need to be distinct message codes; handler dispatches on them.
     */
    private int MSG_ACTION_CCALLBACK_WEIBO = 18;
    private int MSG_ACTION_CCALLBACK_QQ = 19;
    private int MSG_ACTION_CCALLBACK_Wechat = 20;
    /**
     * Set either by QQLoginListener from the login response or from an already valid session, and
     * read by handler when it sends the QQ profile to loginByPlatform.
     */
    private String qqOpenId;
    /**
     * Created during construction on the main thread, so the no-argument Handler uses the main
     * looper and handleMessage runs there; this lets SDK callbacks reach the UI and start model
     * calls.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_ACTION_CCALLBACK_WEIBO) {
                //显示微博授权返回的信息
                mAccessToken = (Oauth2AccessToken) msg.obj;
                // An invalid or expired token is dropped quietly: nothing is saved and no profile
                // is fetched.
                if (mAccessToken.isSessionValid()) {
                    AccessTokenKeeper.writeAccessToken(mContext, mAccessToken);
                    getWeiboUserInfo(mAccessToken);
                }
            } else if (msg.what == MSG_ACTION_CCALLBACK_QQ) {
                JSONObject data = (JSONObject) msg.obj;
                // A null profile sends nothing to the server.
                if (data != null) {
                    String nickname = data.getString("nickname");
                    String gender = data.getString("gender");
                    String figureurl = data.getString("figureurl");
                    // The QQ profile's city is not read; an empty city is sent.
                    String city = "";
                    // Platform 2 is the value this file sends for QQ and 3 for Weibo. The openid
                    // comes from QQLoginListener, which must have completed before this message
                    // arrives, or from the session that was already valid.
                    loginByPlatform(2, qqOpenId, nickname, figureurl, city);
                }
            } else if (msg.what == MSG_ACTION_CCALLBACK_Wechat) {
            }
        }
    };

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_register;
    }

    @Override
    protected void onAttach() {
        // toolbar, tvAgreement and rgGender are used by the following calls, so they must already
        // be bound when onAttach runs.
        super.onAttach();
        setSupportActionBar(toolbar);
        // Hides the default title text; the home button is handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        init();
        initTimerPicker();
        addListener();
    }

    private void addListener() {
        // Keeps gender in step with the radio group even when the check changes without a tap on
        // rb_male or rb_female; any other id leaves gender unchanged.
        rgGender.setOnCheckedChangeListener(new RadioGroup
                .OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup radioGroup,
                                         @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.rb_male:
                        gender = 1;
                        break;
                    case R.id.rb_female:
                        gender = 2;
                        break;
                }
            }
        });
    }

    public void init() {
        // 60 000 ms in total with 1 000 ms ticks gives about sixty countdown steps on the code
        // button.
        timer = new MyCountDownTimer(60 * 1000, 1000);
        isVisible = false;
        isAgree = true;
        mSsoHandler = new SsoHandler(RegisterActivity.this);
        // The QQ profile arrives on an SDK callback and is parsed and handed to handler rather
        // than handled here. onError and onCancel do nothing, so a failed profile request ends the
        // flow without a message.
        userInfoListener = new IUiListener() {
            @Override
            public void onComplete(Object response) {
                Log.d("vera", response.toString());
                JSONObject data = JSON.parseObject(response.toString());
                Message message = new Message();
                message.what = MSG_ACTION_CCALLBACK_QQ;
                message.obj = data;
                handler.sendMessage(message);
            }

            @Override
            public void onError(UiError uiError) {

            }

            @Override
            public void onCancel() {

            }
        };
        // Only the last four characters of the agreement text become a link: for a 20-character
        // string the span covers indexes 16 to 20.
        SpannableString spanText = new SpannableString(getString(R.string.agreement));
        spanText.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Link color and underline replace the default link style.
                ds.setColor(Color.parseColor("#367785"));
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, AgreementActivity.class);
                startActivity(intent);
            }
        }, spanText.length() - 4, spanText.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A transparent highlight avoids a colored box on tap, and LinkMovementMethod is what lets
        // the ClickableSpan receive clicks.
        tvAgreement.setHighlightColor(Color.TRANSPARENT);
        tvAgreement.setText(spanText);
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 获取微博用户资料
     */
    private void getWeiboUserInfo(Oauth2AccessToken mAccessToken) {
        // bindUntilEvent(DESTROY) unsubscribes the profile request when this activity is
        // destroyed, so the callback never runs on a dead screen.
        String token = mAccessToken.getToken();
        weiboUid = mAccessToken.getUid();
        model.getWeiboUserInfo(token,
                mAccessToken.getUid(),
                this.<ActivityEvent>bindUntilEvent(ActivityEvent.DESTROY),
                new CustomSubscriber<WeiboUser>(mContext, true) {

                    @Override
                    public void onNext(WeiboUser user) {
                        super.onNext(user);
                        // Only a non-null profile goes on; its name and avatar URL become the
                        // nickname and head photo, with an empty city.
                        if (user != null) {
                            loginByPlatform(3, weiboUid, user.name, user.profile_image_url, "");
                        }
                    }
                });
    }

    /**
     * 判断第三方平台是否已经绑定用户
     */
    private void loginByPlatform(int platform, String thirdKey, String nickname, String headPhoto, String city) {
        // The response is JSON text whose ok field decides between signing in and registering.
        model.loginByPlatform(platform,
                thirdKey,
                nickname,
                headPhoto,
                city,
                this.<ActivityEvent>bindUntilEvent(ActivityEvent.DESTROY),
                new CustomSubscriber<String>(mContext, true) {

                    @Override
                    public void onNext(String result) {
                        super.onNext(result);
                        JSONObject data = JSON.parseObject(result);
                        if (data != null) {
                            int ok = data.getIntValue("ok");
                            // ok == 0 means no account is bound yet, so the same profile goes to
                            // registerByThird with an empty invite code; any other value counts as
                            // a sign-in.
                            if (ok == 0) {
                                registerByThird(platform, thirdKey, nickname, headPhoto, city, "");
                            } else {
                                String token = data.getString("token");
                                userId = data.getString("publicKey");
                                MobclickAgent.onProfileSignIn("third",userId);
                                // The server's nickname replaces the platform nickname in
                                // preferences.
                                String nickname = data.getString("nickname");
                                PreferenceHelper.commitString("token", token);
                                PreferenceHelper.commitString("userId", userId);
                                PreferenceHelper.commitString("nickname", nickname);
                                // The head photo saved is the platform one and only when
                                // non-empty, so an empty avatar keeps whatever headPhoto was
                                // stored before.
                                if (!TextUtils.isEmpty(headPhoto)) {
                                    PreferenceHelper.commitString("headPhoto", headPhoto);
                                }
                                // Finishing right after the jump takes this screen off the back
                                // stack.
                                LoginUtil.jumpToMain(mContext, userId);
                                finish();
                            }
                        }
                    }
                });
    }

    /**
     * 第三方注册并登陆
     */
    public void registerByThird(int platform, String thirdKey, String nickname, String headPhoto, String city, String inviteCode) {
        // thirdKey carries whatever platform key is passed in, including the QQ openid.
        model.registerByThird(platform,
                thirdKey,
                nickname,
                headPhoto,
                city,
                inviteCode,
                this.<ActivityEvent>bindUntilEvent(ActivityEvent.DESTROY),
                new CustomSubscriber<String>(mContext, true) {

                    @Override
                    public void onNext(String result) {
                        super.onNext(result);
                        JSONObject data = JSON.parseObject(result);
                        // Unlike the sign-in path, headPhoto here comes from the server's
                        // response, not from the platform argument, and all four values are
                        // committed.
                        String token = data.getString("token");
                        userId = data.getString("publicKey");
                        MobclickAgent.onProfileSignIn("third",userId);
                        String nickname = data.getString("nickname");
                        String headPhoto = data.getString("headPhoto");
                        PreferenceHelper.commitString("token", token);
                        PreferenceHelper.commitString("userId", userId);
                        PreferenceHelper.commitString("nickname", nickname);
                        PreferenceHelper.commitString("headPhoto", headPhoto);
                        LoginUtil.jumpToMain(mContext, userId);
                        finish();
                    }
                });
    }

    private void initTimerPicker() {
        //时间选择器
        Calendar endDate = Calendar.getInstance();
        // The start date is set in 1900 and the end date is now, so the picker opens at today and
        // can't go past it.
        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, 1, 1);

        pvTime = new TimePickerView.Builder(this, this)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentSize(18)
                .setTitleSize(20)
                .setOutSideCancelable(false)//是否可以点击背景取消
                .isCyclic(true)//是否循环滚动
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(Color.BLACK)//确定按钮文字颜色
                .setCancelColor(Color.BLACK)//取消按钮文字颜色
                .setTitleBgColor(Color.WHITE)//标题背景颜色
                .setBgColor(Color.WHITE)//滚轮背景颜色
                .setDate(endDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)//是否只显示中间选中项的label文字，false则每项item全部都带有label
                .isDialog(false)//是否显示为对话框样式
                .build();
    }

    @OnClick({R.id.btn_code, R.id.iv_birth, R.id.btn_start, R.id.rl_eye, R.id.btn_register, R.id.rb_male,
            R.id.rb_female, R.id.ll_wechat, R.id.ll_weibo, R.id.ll_qq})
    public void doClick(View v) {
        // The phone is read on every click although only btn_code and btn_register use it.
        String phone = view.getPhone();
        String code;
        String pwd;
        String nickname;
        String inviteCode;
        switch (v.getId()) {
            case R.id.rb_male:
                gender = 1;
                // view.check mirrors the chosen value in the view; the change listener then sets
                // the same value again.
                view.check(gender);
                break;
            case R.id.rb_female:
                gender = 2;
                view.check(gender);
                break;
            case R.id.rl_eye:
                // Each tap flips visibility.
                isVisible = !isVisible;
                view.setPasswordVisibel(isVisible);
                break;
            case R.id.iv_birth:
                pvTime.show();
                break;
            // Validation runs before any request: empty phone first, then format. The countdown
            // starts only once the server accepts the request, in getCode.
            case R.id.btn_code:
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showToast(mContext, getString(R.string.toast_empty_phone));
                    return;
                }
                if (!StringUtil.isMobilePhone(phone)) {
                    ToastUtil.showToast(mContext, getString(R.string.toast_wrong_phone));
                    return;
                }
                getCode(phone);
                break;
            // Checks run in order: empty phone, phone format, code, password, agreement. The first
            // failure shows its toast and returns, so register runs only when all pass; nickname
            // and invite code are not checked.
            case R.id.btn_register:
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showToast(mContext, getString(R.string.toast_empty_phone));
                    return;
                }
                if (!StringUtil.isMobilePhone(phone)) {
                    ToastUtil.showToast(mContext, getString(R.string.toast_wrong_phone));
                    return;
                }
                code = view.getCode();
                pwd = view.getPassword();
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.showToast(mContext, getString(R.string.toast_empty_code));
                    return;
                }
                if (TextUtils.isEmpty(pwd)) {
                    ToastUtil.showToast(mContext, getString(R.string.toast_empty_pwd));
                    return;
                }
                if (!isAgree) {
                    ToastUtil.showToast(mContext, getString(R.string.toast_agree));
                    return;
                }
                inviteCode = view.getInviteCode();
                nickname = view.getNickname();
                register(phone, code, pwd, nickname, inviteCode);
                break;
            case R.id.btn_start:
                //选择完性别和生日
                String birthday = view.getBirth();
                if (TextUtils.isEmpty(birthday)) {
                    ToastUtil.showToast(mContext, getString(R.string.toast_empty_birthday));
                    return;
                }
                if (gender == 0) {
                    ToastUtil.showToast(mContext, getString(R.string.toast_empty_gender));
                    return;
                }
                // user is set by register's success, which is also what shows the page holding
                // btn_start.
                userId = user.publicKey;
                model.editUserInfo(birthday, userId, gender,
                        this.<ActivityEvent>bindUntilEvent(ActivityEvent.DESTROY),
                        new CustomSubscriber<String>(mContext, true) {

                            @Override
                            public void onNext(String result) {
                                super.onNext(result);
                                // A successful edit goes to the main screen; a failure is left to
                                // CustomSubscriber.
                                LoginUtil.jumpToMain(mContext, userId);
                                finish();
                            }
                        });
                break;
            case R.id.ll_wechat:
                wxLogin();
                break;
            case R.id.ll_weibo:
                // The Weibo result reaches SelfWbAuthListener through
                // mSsoHandler.authorizeCallBack in onActivityResult.
                mSsoHandler.authorize(new SelfWbAuthListener());
                break;
            case R.id.ll_qq:
                //用QQ登录，会话无效时才发起登录
                mListener = new QQLoginListener();
                // Login starts only when there is no valid session; a valid one goes straight to
                // the profile with its openid. mListener is still replaced, so onActivityResult
                // forwards results to the new one.
                if (!BaseApplication.MyApp.mTencent.isSessionValid()) {
                    BaseApplication.MyApp.mTencent.login(this, "all", mListener);
                } else {
                    qqOpenId = BaseApplication.MyApp.mTencent.getQQToken().getOpenId();
                    UserInfo mUserInfo = new UserInfo(mContext, BaseApplication.MyApp.mTencent.getQQToken());
                    mUserInfo.getUserInfo(userInfoListener);
                }
                break;
        }
    }

    /**
     * 微信登录
     */
    private void wxLogin() {
        // Asks for the user-info scope with a fixed state string; the handler's WeChat branch does
        // nothing with any reply.
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "diandi_wx_login";
        BaseApplication.MyApp.mWxApi.sendReq(req);

    }

    private class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Disabled on every tick and re-enabled in onFinish. Integer division rounds down, so
            // 59 400 ms left shows "59s".
            view.setCodeBtnClickable(false);
            view.setCodeBtnText(millisUntilFinished / 1000 + "s");
        }

        @Override
        public void onFinish() {
            // Restores the label and the click so a new code can be requested.
            view.setCodeBtnText(getString(R.string.get_code));
            view.setCodeBtnClickable(true);
        }
    }

    private void register(String phone, String code, String pwd, String nickname, String inviteCode) {
        model.register(phone, code, pwd, nickname, inviteCode,
                this.<ActivityEvent>bindUntilEvent(ActivityEvent.DESTROY),
                new CustomSubscriber<UserBean>(mContext, true) {
                    @Override
                    public void onNext(UserBean userBean) {
                        super.onNext(userBean);
                        if (userBean != null) {
                            // The bean is kept for btn_start, the credentials are committed at
                            // once, and the second page appears; a null bean leaves the form as it
                            // was.
                            user = userBean;
                            userId = user.publicKey;
                            PreferenceHelper.commitString("token", userBean.token);
                            PreferenceHelper.commitString("nickname", userBean.nickname);
                            PreferenceHelper.commitString("userId", userBean.publicKey);
                            PreferenceHelper.commitString("headPhoto", userBean.headPhoto);
                            view.setPage2Visible();
                        }
                    }
                });

    }

    private void getCode(String phone) {
        model.getRegisterCode(phone,
                this.<ActivityEvent>bindUntilEvent(ActivityEvent.DESTROY),
                new CustomSubscriber<String>(mContext, true) {

                    @Override
                    public void onNext(String s) {
                        super.onNext(s);
                        // The timer starts only on success, so a failed request leaves the button
                        // enabled.
                        timer.start();
                    }
                });

    }

    @Override
    public void onTimeSelect(Date date, View v) {
        // TimeUtil formats the picked date into the birth field that btn_start reads back.
        view.setBirth(TimeUtil.getTime(date));
    }

    /**
     * QQ登录、微博的回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // SSO 授权回调
        // 重要：发起 SSO 登陆的 Activity 必须重写 onActivityResult
        if (mSsoHandler != null) {
            // Every result is passed to the Weibo handler first, whatever its request code.
            mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
        // mListener exists only after the QQ button was pressed. After the result is handed over,
        // the QQ profile is requested only if the QQ session is now valid, so a cancelled or failed
        // sign-in or a Weibo result requests nothing. userInfoListener posts the profile to the
        // handler, which calls loginByPlatform.
        if (mListener != null) {
            Tencent.onActivityResultData(requestCode, resultCode, data, mListener);
            Tencent.handleResultData(data, mListener);

            if (BaseApplication.MyApp.mTencent.isSessionValid()) {
                UserInfo mUserInfo = new UserInfo(mContext, BaseApplication.MyApp.mTencent.getQQToken());
                mUserInfo.getUserInfo(userInfoListener);
            }
        }
    }

    private class SelfWbAuthListener implements WbAuthListener {
        @Override
        public void onSuccess(final Oauth2AccessToken token) {
            // The token is posted to handler so that saving it and the profile request run on the
            // main thread.
            Message msg = new Message();
            msg.what = MSG_ACTION_CCALLBACK_WEIBO;
            msg.arg1 = 1;
            msg.obj = token;
            handler.sendMessage(msg);
        }

        @Override
        public void cancel() {

        }

        @Override
        public void onFailure(WbConnectErrorMessage errorMessage) {
            ToastUtil.showToast(mContext, "登录失败");
            Log.d("vera", errorMessage.getErrorMessage());
        }
    }

    // QQ登录
    private class QQLoginListener implements IUiListener {

        @Override
        public void onComplete(Object response) {
            // Pulls openid, access_token and expires_in and stores them on the shared Tencent
            // instance; onActivityResult relies on these values when it checks the session before
            // requesting the profile.
            String result = response.toString();
            JSONObject json = JSON.parseObject(result);
            try {
                qqOpenId = json.getString("openid");
                String accessToken = json.getString("access_token");
                String expires = json.getString("expires_in");
                BaseApplication.MyApp.mTencent.setOpenId(qqOpenId);
                BaseApplication.MyApp.mTencent.setAccessToken(accessToken, expires);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(UiError uiError) {
            ToastUtil.showToast(mContext, "授权出错！");
        }

        @Override
        public void onCancel() {
            ToastUtil.showToast(mContext, "授权取消！");
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so that no tick calls the view after destroy.
        timer.cancel();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        switch (item.getItemId()) {
            // The toolbar home arrow acts like back; other items go to the superclass.
            case android.R.id.home:
                onBackPressed();
                handled = true;
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }
}
