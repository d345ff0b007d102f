/*
 * Points and tasks screen with a seven-cell sign-in strip, a sign button, total and today's point
 * counts, and five task rows, each with an icon, a label and a status button. Callers push state
 * in through the setters. Each task setter switches its row between a done look (the _gray icon,
 * gray button background and "已完成" text) and a pending look (the plain icon, orange background and
 * reward text). signNum is the only state kept here; everything else lives in the widgets. Every
 * setter touches bound views, so it must run after binding and before unbind.
 */
package cn.gardavan.pomelo.mvp.view;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.gardavan.pomelo.R;
import cn.gardavan.pomelo.base.view.BaseView;

public class IntegralView extends BaseView {

    /**
     * rl1..rl7 with tv1..tv7 form the sign-in strip: cell n is a background layout plus its day
     * text, and setSignNum highlights the cells by index.
     */
    @BindView(R.id.rl_1)
    RelativeLayout rl1;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.rl_2)
    RelativeLayout rl2;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.rl_3)
    RelativeLayout rl3;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.rl_4)
    RelativeLayout rl4;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.rl_5)
    RelativeLayout rl5;
    @BindView(R.id.tv_5)
    TextView tv5;
    @BindView(R.id.rl_6)
    RelativeLayout rl6;
    @BindView(R.id.tv_6)
    TextView tv6;
    @BindView(R.id.rl_7)
    RelativeLayout rl7;
    @BindView(R.id.tv_7)
    TextView tv7;
    /**
     * Each task row has an icon, a label and a button; the task setters restyle all three
     * together.
     */
    @BindView(R.id.iv_invite_friends)
    ImageView ivInviteFriends;
    @BindView(R.id.tv_invite_friends)
    TextView tvInviteFriends;
    @BindView(R.id.btn_invite_friends)
    Button btnInviteFriends;
    @BindView(R.id.iv_bind_phone)
    ImageView ivBindPhone;
    @BindView(R.id.tv_bind_phone)
    TextView tvBindPhone;
    @BindView(R.id.btn_bind_phone)
    Button btnBindPhone;
    @BindView(R.id.iv_share_app)
    ImageView ivShareApp;
    @BindView(R.id.tv_share_app)
    TextView tvShareApp;
    @BindView(R.id.btn_share_app)
    Button btnShareApp;
    @BindView(R.id.iv_share_exam)
    ImageView ivShareExam;
    @BindView(R.id.tv_share_exam)
    TextView tvShareExam;
    @BindView(R.id.btn_share_exam)
    Button btnShareExam;
    @BindView(R.id.iv_fans)
    ImageView ivFans;
    @BindView(R.id.tv_fans)
    TextView tvFans;
    @BindView(R.id.btn_fans)
    Button btnFans;
    @BindView(R.id.tv_total_integral)
    TextView tvTotalIntegral;
    @BindView(R.id.tv_integralOfToday)
    TextView tvTodayIntegral;
    @BindView(R.id.btn_sign)
    Button btnSign;
    /**
     * Row containers for two tasks. Unlike the other rows, these are enabled or disabled along
     * with their done state.
     */
    @BindView(R.id.ll_share_app)
    LinearLayout llShareApp;
    @BindView(R.id.ll_bind_phone)
    LinearLayout llBindPhone;
    /**
     * Holds the last value passed to setSignNum, even when that value falls outside 1 to 7 and
     * changes no views.
     */
    private int signNum;

    public IntegralView() {

    }

    @Override
    public void onAttachView(@NonNull View view) {
        super.onAttachView(view);

    }

    /**
     * true shows the signed-in text, the gray background and "#999999" text, and disables the
     * button so it cannot be tapped again. false restores the sign label, sign background, white
     * text and enabled state. Both branches set all four properties, so the call can be repeated
     * in either direction.
     */
    public void setSign(boolean signed) {
        if (signed) {
            btnSign.setText("今日已签到");
            btnSign.setBackgroundResource(R.drawable.shape_gray_btn);
            btnSign.setTextColor(Color.parseColor("#999999"));
            btnSign.setEnabled(false);
        } else {
            btnSign.setText("签到");
            btnSign.setBackgroundResource(R.drawable.shape_btn_sign);
            btnSign.setTextColor(Color.WHITE);
            btnSign.setEnabled(true);
        }
    }

    /**
     * Invite task: done shows the gray icon, gray button background and completed label, while
     * pending shows the plain icon, orange background and a +30 reward. The row's enabled state is
     * left as it is, unlike in setBindPhone and setShareApp.
     */
    public void setInvited(boolean done) {
        if (done) {
            ivInviteFriends.setImageResource(R.mipmap.ic_intergral_friend_gray);
            tvInviteFriends.setTextColor(Color.parseColor("#757575"));
            btnInviteFriends.setBackgroundResource(R.mipmap.ic_level_gray_bg);
            btnInviteFriends.setText("已完成");
        } else {
            ivInviteFriends.setImageResource(R.mipmap.ic_intergral_friend);
            tvInviteFriends.setTextColor(Color.parseColor("#367785"));
            btnInviteFriends.setBackgroundResource(R.mipmap.ic_level_orange_bg);
            btnInviteFriends.setText("+30社交力");
        }
    }

    /**
     * Bind-phone task with a +20 reward. Besides restyling, it disables llBindPhone when done and
     * re-enables it when pending, so the row's enabled flag follows the task state.
     */
    public void setBindPhone(boolean done) {
        if (done) {
            ivBindPhone.setImageResource(R.mipmap.ic_integral_phone_gray);
            tvBindPhone.setTextColor(Color.parseColor("#757575"));
            btnBindPhone.setBackgroundResource(R.mipmap.ic_level_gray_bg);
            btnBindPhone.setText("已完成");
            llBindPhone.setEnabled(false);
        } else {
            ivBindPhone.setImageResource(R.mipmap.ic_integral_phone);
            tvBindPhone.setTextColor(Color.parseColor("#367785"));
            btnBindPhone.setBackgroundResource(R.mipmap.ic_level_orange_bg);
            btnBindPhone.setText("+20社交力");
            llBindPhone.setEnabled(true);
        }
    }

    /**
     * Share-app task with a +5 reward; like setBindPhone, it also toggles its row llShareApp,
     * which is disabled when the task is done.
     */
    public void setShareApp(boolean done) {
        if (done) {
            ivShareApp.setImageResource(R.mipmap.ic_intergral_share_gray);
            tvShareApp.setTextColor(Color.parseColor("#757575"));
            btnShareApp.setBackgroundResource(R.mipmap.ic_level_gray_bg);
            btnShareApp.setText("已完成");
            llShareApp.setEnabled(false);
        } else {
            ivShareApp.setImageResource(R.mipmap.ic_intergral_share);
            tvShareApp.setTextColor(Color.parseColor("#367785"));
            btnShareApp.setBackgroundResource(R.mipmap.ic_level_orange_bg);
            btnShareApp.setText("+5社交力");
            llShareApp.setEnabled(true);
        }
    }

    /**
     * Share task with a +5 reward; only the icon, label colour and button change, and the row
     * keeps its enabled state.
     */
    public void setShareExam(boolean done) {
        if (done) {
            ivShareExam.setImageResource(R.mipmap.ic_level_artical_gray);
            tvShareExam.setTextColor(Color.parseColor("#757575"));
            btnShareExam.setBackgroundResource(R.mipmap.ic_level_gray_bg);
            btnShareExam.setText("已完成");
        } else {
            ivShareExam.setImageResource(R.mipmap.ic_level_artical);
            tvShareExam.setTextColor(Color.parseColor("#367785"));
            btnShareExam.setBackgroundResource(R.mipmap.ic_level_orange_bg);
            btnShareExam.setText("+5社交力");
        }
    }

    /**
     * Fans task with a +20 reward; it restyles only the icon, label and button.
     */
    public void setHaveFans(boolean done) {
        if (done) {
            ivFans.setImageResource(R.mipmap.ic_level_fans_gray);
            tvFans.setTextColor(Color.parseColor("#757575"));
            btnFans.setBackgroundResource(R.mipmap.ic_level_gray_bg);
            btnFans.setText("已完成");
        } else {
            ivFans.setImageResource(R.mipmap.ic_level_fans);
            tvFans.setTextColor(Color.parseColor("#367785"));
            btnFans.setBackgroundResource(R.mipmap.ic_level_orange_bg);
            btnFans.setText("+20社交力");
        }
    }

    public int getSignNum() {
        return signNum;
    }

    /**
     * Writes the total in decimal with String.valueOf, so 1250 shows "1250" and negative numbers
     * keep their minus sign.
     */
    public void setIntegeral(int num) {
        tvTotalIntegral.setText(String.valueOf(num));
    }

    /**
     * Uses the same formatting as setIntegeral, for tvTodayIntegral.
     */
    public void setIntegralOfToday(int num) {
        tvTodayIntegral.setText(String.valueOf(num));
    }

    public void setSignNum(int signNum) {
        // Stored before the range check, so getSignNum returns whatever was passed, even 0 or 9.
        this.signNum = signNum;
        // Branch n colours cells 1 through n with white day text and the ic_sign_sel background.
        // For example, 3 highlights rl1..rl3 and tv1..tv3 and leaves cells 4 to 7 untouched.
        // Values below 1 or above 7 match no branch and change nothing.
        if (signNum == 1) {
            tv1.setTextColor(Color.WHITE);
            rl1.setBackgroundResource(R.mipmap.ic_sign_sel);
        } else if (signNum == 2) {
            tv1.setTextColor(Color.WHITE);
            tv2.setTextColor(Color.WHITE);
            rl1.setBackgroundResource(R.mipmap.ic_sign_sel);
            rl2.setBackgroundResource(R.mipmap.ic_sign_sel);
        } else if (signNum == 3) {
            tv1.setTextColor(Color.WHITE);
            tv2.setTextColor(Color.WHITE);
            tv3.setTextColor(Color.WHITE);
            rl1.setBackgroundResource(R.mipmap.ic_sign_sel);
            rl2.setBackgroundResource(R.mipmap.ic_sign_sel);
            rl3.setBackgroundResource(R.mipmap.ic_sign_sel);
        } else if (signNum == 4) {
            tv1.setTextColor(Color.WHITE);
            tv2.setTextColor(Color.WHITE);
            tv3.setTextColor(Color.WHITE);
            tv4.setTextColor(Color.WHITE);
            rl1.setBackgroundResource(R.mipmap.ic_sign_sel);
            rl2.setBackgroundResource(R.mipmap.ic_sign_sel);
            rl3.setBackgroundResource(R.mipmap.ic_sign_sel);
            rl4.setBackgroundResource(R.mipmap.ic_sign_sel);
        } else if (signNum == 5) {
            tv1.setTextColor(Color.WHITE);
            tv2.setTextColor(Color.WHITE);
            tv3.setTextColor(Color.WHITE);
            tv4.setTextColor(Color.WHITE);
            tv5.setTextColor(Color.WHITE);
            rl1.setBackgroundResource(R.mipmap.ic_sign_sel);
            rl2.setBackgroundResource(R.mipmap.ic_sign_sel);
            rl3.setBackgroundResource(R.mipmap.ic_sign_sel);
            rl4.setBackgroundResource(R.mipmap.ic_sign_sel);
            rl5.setBackgroundResource(R.mipmap.ic_sign_sel);
        } else if (signNum == 6) {
            tv1.setTextColor(Color.WHITE);
            tv2.setTextColor(Color.WHITE);
            tv3.setTextColor(Color.WHITE);
            tv4.setTextColor(Color.WHITE);
            tv5.setTextColor(Color.WHITE);
            tv6.setTextColor(Color.WHITE);
            rl1.setBackgroundResource(R.mipmap.ic_sign_sel);
            rl2.setBackgroundResource(R.mipmap.ic_sign_sel);
            rl3.setBackgroundResource(R.mipmap.ic_sign_sel);
            rl4.setBackgroundResource(R.mipmap.ic_sign_sel);
            rl5.setBackgroundResource(R.mipmap.ic_sign_sel);
            rl6.setBackgroundResource(R.mipmap.ic_sign_sel);
        } else if (signNum == 7) {
            tv1.setTextColor(Color.WHITE);
            tv2.setTextColor(Color.WHITE);
            tv3.setTextColor(Color.WHITE);
            tv4.setTextColor(Color.WHITE);
            tv5.setTextColor(Color.WHITE);
            tv6.setTextColor(Color.WHITE);
            tv7.setTextColor(Color.WHITE);
            rl1.setBackgroundResource(R.mipmap.ic_sign_sel);
            rl2.setBackgroundResource(R.mipmap.ic_sign_sel);
            rl3.setBackgroundResource(R.mipmap.ic_sign_sel);
            rl4.setBackgroundResource(R.mipmap.ic_sign_sel);
            rl5.setBackgroundResource(R.mipmap.ic_sign_sel);
            rl6.setBackgroundResource(R.mipmap.ic_sign_sel);
            rl7.setBackgroundResource(R.mipmap.ic_sign_sel);
        }
    }
}
