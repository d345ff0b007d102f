/*
 * Shows the user's points page. getData fetches a JSON summary and pushes total points, today's
 * points, the sign-in count and state, phone binding, and the share and fans flags into the view.
 * The isSign field mirrors the server's isSignToday and gates the sign button. That button calls
 * signToday only when the user has not yet signed, then updates the view, broadcasts
 * UPDATE_IS_SIGN and refetches. The phone, invite and share rows open other screens with the user
 * passed in, and leaving through the toolbar home button reports RESULT_OK when signed.
 */
package cn.gardavan.pomelo.mvp.presenter.activity;

import android.content.Intent;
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
import cn.gardavan.pomelo.mvp.model.PersonModel;
import cn.gardavan.pomelo.mvp.view.IntegralView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.trello.rxlifecycle.ActivityEvent;

/**
 * 我的积分
 */

public class IntegralActivity extends PresenterActivity<IntegralView, PersonModel> {

    /**
     * Action of the broadcast sent after a successful sign-in, for receivers elsewhere that show
     * the signed state.
     */
    public static final String UPDATE_IS_SIGN = "update_signed";

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Read from the "user" intent extra and passed on unchanged to the bind-phone and card
     * screens. It is null if the extra is absent.
     */
    private UserBean user;

    private boolean isSign;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_integral;
    }

    @Override
    protected void onAttach() {
        super.onAttach();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        user = (UserBean) getIntent().getSerializableExtra("user");
        getData();
    }

    public void getData() {
        model.getIntegral(bindUntilEvent(ActivityEvent.DESTROY), new CustomSubscriber<String>(this, false) {
            @Override
            public void onNext(String response) {
                super.onNext(response);
                // Empty responses are skipped. fastjson's getIntValue and getBooleanValue return 0
                // and false for missing keys, so absent fields show as zero or unset.
                if (!TextUtils.isEmpty(response)) {
                    JSONObject data = JSON.parseObject(response);
                    if (data != null) {
                        int integral = data.getIntValue("integral");
                        int signNum = data.getIntValue("signNum");
                        int integralOfToday = data.getIntValue("integralOfToday");
                        boolean isSignToday = data.getBooleanValue("isSignToday");
                        String phone = data.getString("phone");
                        // A non-empty phone string counts as a bound phone.
                        if (!TextUtils.isEmpty(phone)) {
                            view.setBindPhone(true);
                        } else {
                            view.setBindPhone(false);
                        }
                        // isSign follows the server on every refresh, so the sign button's state
                        // stays in step after signing.
                        isSign = isSignToday;
                        view.setSign(isSignToday);
                        view.setIntegeral(integral);
                        view.setIntegralOfToday(integralOfToday);
                        view.setSignNum(signNum);

                        boolean shareApp = data.getBooleanValue("shareApp");
                        view.setShareApp(shareApp);

                        boolean shareExam = data.getBooleanValue("shareExam");
                        view.setShareExam(shareExam);

                        boolean fansLevel = data.getBooleanValue("fansLevel");
                        view.setHaveFans(fansLevel);
                    }
                }
            }
        });
    }

    @OnClick({R.id.btn_sign, R.id.ll_bind_phone, R.id.ll_invite_friends, R.id.ll_share_app})
    public void doClick(View v) {
        switch (v.getId()) {
            case R.id.btn_sign:
                // A tap when already signed does nothing and makes no request.
                if (!isSign) {//当前是未签到状态
                    model.signToday(bindUntilEvent(ActivityEvent.DESTROY), new CustomSubscriber<String>(this, false) {
                        @Override
                        public void onNext(String response) {
                            super.onNext(response);
                            isSign = true;
                            view.setSign(true);
                            // Bumps the shown count at once, for example from 6 to 7. The getData
                            // call below then overwrites it with the server's value.
                            view.setSignNum(view.getSignNum() + 1);
                            sendBroadcast(new Intent(UPDATE_IS_SIGN));
                            getData();
                        }
                    });
                }
                break;
            case R.id.ll_bind_phone:
                Intent intent = new Intent(mContext, BindPhoneActivity.class);
                intent.putExtra("user", user);
                startActivity(intent);
                //跳转到绑定手机页面
                break;
            //邀请朋友
            case R.id.ll_invite_friends:
                // Inviting friends and sharing the app both open MyCardActivity with the same user
                // extra.
                Intent intentInvite = new Intent(mContext, MyCardActivity.class);
                intentInvite.putExtra("user", user);
                startActivity(intentInvite);
                break;
            //分享App
            case R.id.ll_share_app:
                Intent intentShare = new Intent(mContext, MyCardActivity.class);
                intentShare.putExtra("user", user);
                startActivity(intentShare);
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                //当前是签到状态
                if (isSign) {
                    // RESULT_OK is set whenever the page shows today as signed, including a
                    // sign-in recorded before this visit.
                    setResult(RESULT_OK);
                }
                this.onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

}
