/*
 * Resets a forgotten password in two steps on one screen. The code button asks the server for a
 * verification code for the entered phone, then starts a 60-second countdown that locks the
 * button. The login button sends the phone, the new password and the code. Both buttons first
 * require a non-empty phone that passes StringUtil.isMobilePhone. A successful change stores the
 * returned token, nickname, user id and head photo in preferences, opens the main screen and
 * finishes this one.
 */
package cn.gardavan.pomelo.mvp.presenter.activity;

import android.os.CountDownTimer;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.gardavan.pomelo.R;
import cn.gardavan.pomelo.base.http.CustomSubscriber;
import cn.gardavan.pomelo.base.ui.PresenterActivity;
import cn.gardavan.pomelo.bean.UserBean;
import cn.gardavan.pomelo.mvp.model.MainModel;
import cn.gardavan.pomelo.mvp.view.ForgetPasswordView;
import cn.gardavan.pomelo.util.LoginUtil;
import cn.gardavan.pomelo.util.PreferenceHelper;
import cn.gardavan.pomelo.util.StringUtil;
import cn.gardavan.pomelo.util.ToastUtil;

import com.trello.rxlifecycle.ActivityEvent;

public class ForgetPasswordActivity extends PresenterActivity<ForgetPasswordView, MainModel> {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private MyCountDownTimer timer;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_forget_password;
    }

    @Override
    protected void onAttach() {
        super.onAttach();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // 60000 ms in 1000 ms steps gives about one onTick per second, and each tick writes the
        // remaining whole seconds on the code button.
        timer = new MyCountDownTimer(60000, 1000);
    }

    @OnClick({R.id.btn_code, R.id.btn_login})
    public void doClick(View v) {
        // The phone is read and checked before the switch, so neither button acts on an empty or
        // malformed number.
        String phone = view.getPhone();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast(mContext, getString(R.string.toast_empty_phone));
        } else if (!StringUtil.isMobilePhone(phone)) {
            ToastUtil.showToast(mContext, getString(R.string.toast_wrong_phone));
        } else {
            switch (v.getId()) {
                case R.id.btn_code:
                    getCode(phone);
                    break;
                case R.id.btn_login:
                    String code = view.getCode();
                    String pwd = view.getPassword();
                    String pwd_again = view.getPasswordAgain();
                    // The checks run in order and only the first failure is shown. The two
                    // passwords must be equal strings, compared case-sensitively.
                    if (TextUtils.isEmpty(code)) {
                        ToastUtil.showToast(mContext, getString(R.string.toast_empty_code));
                    } else if (TextUtils.isEmpty(pwd)) {
                        ToastUtil.showToast(mContext, getString(R.string.toast_empty_pwd));
                    } else if (TextUtils.isEmpty(pwd_again)) {
                        ToastUtil.showToast(mContext, getString(R.string.toast_empty_pwd));
                    } else if (!pwd.equals(pwd_again)) {
                        ToastUtil.showToast(mContext, getString(R.string.toast_not_same_pwd));
                    } else {
                        model.changePassword(phone, pwd, code, bindUntilEvent(ActivityEvent.DESTROY), new CustomSubscriber<UserBean>(mContext, true) {
                            @Override
                            public void onNext(UserBean userBean) {
                                super.onNext(userBean);
                                // A null user from the server leaves the screen as it is, with no
                                // toast.
                                if (userBean != null) {
                                    ToastUtil.showToast(mContext, getString(R.string.toast_success_update));
                                    PreferenceHelper.commitString("token", userBean.token);
                                    PreferenceHelper.commitString("nickname", userBean.nickname);
                                    // The user's publicKey is saved under the userId key and is
                                    // also passed to the main screen.
                                    PreferenceHelper.commitString("userId", userBean.publicKey);
                                    PreferenceHelper.commitString("headPhoto", userBean.headPhoto);
                                    LoginUtil.jumpToMain(mContext, userBean.publicKey);
                                    finish();
                                }
                            }
                        });
                    }
                    break;
            }
        }
    }

    private void getCode(String phone) {
        model.getPasswordCode(phone, bindUntilEvent(ActivityEvent.DESTROY), new CustomSubscriber<String>(mContext, true) {
            @Override
            public void onNext(String response) {
                super.onNext(response);
                // The countdown starts only after the server accepts the request, so a failed
                // request leaves the button usable.
                timer.start();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks, which would otherwise keep calling the view after the
        // activity is gone.
        timer.cancel();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                this.onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private class MyCountDownTimer extends CountDownTimer{

        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The button is disabled on every tick and is re-enabled only in onFinish.
            view.setCodeBtnClickable(false);
            // Integer division truncates, so 45300 ms left shows as "45s".
            view.setCodeBtnText((millisUntilFinished / 1000) + "s");
        }

        @Override
        public void onFinish() {
            view.setCodeBtnText(getString(R.string.get_code));
            view.setCodeBtnClickable(true);
        }
    }
}
