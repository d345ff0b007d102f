/*
 * Shows the profile of the user whose id arrives in the "userId" intent extra, and offers the
 * actions that apply to that user. onAttach sets up the toolbar, adapter, report popup and
 * all-signals dialog, then getData fetches the user. The result is cached in user, concernNum,
 * fansNum and isAttention and passed to the view. Clicks arrive in doClick and branch to the popup
 * (black list or report), the dialog, the follow and fan lists, following or unfollowing, and
 * chat. Every network call is tied to the DESTROY lifecycle event, so results that come back after
 * the screen is destroyed are dropped. Each change in follow state sends an UPDAT_CONCERN
 * broadcast.
 */
package cn.gardavan.pomelo.mvp.presenter.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.gardavan.pomelo.R;
import cn.gardavan.pomelo.adapter.PersonItemSignalAdapter;
import cn.gardavan.pomelo.base.http.CustomSubscriber;
import cn.gardavan.pomelo.base.ui.PresenterActivity;
import cn.gardavan.pomelo.bean.UserBean;
import cn.gardavan.pomelo.mvp.model.PersonModel;
import cn.gardavan.pomelo.mvp.view.PersonSelfView;
import cn.gardavan.pomelo.util.DialogUtil;
import cn.gardavan.pomelo.util.ToastUtil;

import com.trello.rxlifecycle.ActivityEvent;

/*
* 个人信息页面
* */

public class PersonSelfActivity extends PresenterActivity<PersonSelfView, PersonModel> {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Built once in initDialog and only shown from the tv_all_signal click.
     */
    private AlertDialog dialog;
    private PersonItemSignalAdapter adapter;
    /**
     * Read from the intent in onAttach and used as the target of every request and as the "userId"
     * extra of every screen this one opens.
     */
    private String profileUserId;
    /**
     * Copied from the fetched user; until that response arrives both stay 0, so tapping the follow
     * or fan lists only shows the "empty" toast.
     */
    private int concernNum;
    private int fansNum;
    /**
     * Decides in concern whether a tap follows or asks to unfollow, and is flipped only after the
     * server confirms the change.
     */
    private boolean isAttention;
    private PopupWindow popupWindow;
    /**
     * Stays null until getData's response arrives, and remains null if the request fails.
     */
    private UserBean user;
    /**
     * Action of the broadcast sent after every successful follow or unfollow.
     */
    public static final String UPDAT_CONCERN = "update_concern";

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_person_self;
    }

    @Override
    protected void onAttach() {
        super.onAttach();
        // The toolbar must be installed as the action bar before getSupportActionBar is called, or
        // that call returns null.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // getData calls equals on this value, so the extra must be present.
        profileUserId = getIntent().getStringExtra("userId");
        adapter = new PersonItemSignalAdapter(mContext);
        view.setAdapter(adapter);
        // The popup and dialog are built before any data is requested, so doClick can show them
        // whether or not the profile has loaded.
        initPop();
        initDialog();
        getData();
    }

    /**
     * Builds the drop-down menu opened from iv_menu, which has two entries: black list and report.
     */
    private void initPop() {
        LayoutInflater mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View pop = mLayoutInflater.inflate(R.layout.pop_report, null);
        popupWindow = new PopupWindow(this);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(pop);
        // The popup gets a background drawable, fully transparent here; together with
        // outside-touchable and focusable, a tap outside or Back closes it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        LinearLayout llBlackList = (LinearLayout) pop.findViewById(R.id.ll_black_list);
        LinearLayout llReport = (LinearLayout) pop.findViewById(R.id.ll_report);
        llBlackList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                defriend();
            }
        });
        llReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                report();
            }
        });
    }

    /**
     * On success it shows a toast, adds the cached user to MainActivity's black list if that
     * screen's instance is available, and closes the popup.
     */
    private void defriend() {
        model.addBlackList(profileUserId, bindUntilEvent(ActivityEvent.DESTROY), new CustomSubscriber<String>(mContext, true) {
            @Override
            public void onNext(String s) {
                super.onNext(s);
                ToastUtil.showToast(mContext, getString(R.string.toast_success_black));
                if (MainActivity.getInstance(mContext) != null) {
                    MainActivity.getInstance(mContext).addBlackList(user);
                }
                popupWindow.dismiss();
            }
        });
    }

    /**
     * The request code 23 is what onActivityResult checks for.
     */
    private void report() {
        Intent intent = new Intent(mContext, ReportActivity.class);
        intent.putExtra("id", profileUserId);
        startActivityForResult(intent, 23);
    }

    /**
     * Because the dialog is not cancelable, only the OK button or the close icon dismisses it; OK
     * also opens AllSignalsActivity for the profiled user.
     */
    private void initDialog() {
        View textEntryView = LayoutInflater.from(mContext).inflate(R.layout.pop_restart_test, null);
        Button btnOk = (Button) textEntryView.findViewById(R.id.btn_ok);
        ImageView ivClose = (ImageView) textEntryView.findViewById(R.id.iv_close_dialog);
        TextView tvAlert = (TextView) textEntryView.findViewById(R.id.tv_alert);
        tvAlert.setText(getString(R.string.toast_all_labels));

        dialog = new AlertDialog.Builder(mContext).create();
        dialog.setCancelable(false);
        dialog.setView(textEntryView);
        dialog.setContentView(textEntryView);

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(mContext, AllSignalsActivity.class);
                intent.putExtra("userId", profileUserId);
                startActivity(intent);
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * The request is asynchronous, so the check below runs at once with only the two ids. For
     * example, when profileUserId equals the signed-in userId, the screen shows the user's own
     * profile and the bottom actions are hidden before any data returns.
     */
    private void getData() {
        model.matchUserInfo(profileUserId, bindUntilEvent(ActivityEvent.DESTROY), new CustomSubscriber<UserBean>(mContext, true) {
            @Override
            public void onNext(UserBean userBean) {
                super.onNext(userBean);
                user = userBean;
                concernNum = userBean.concernNum;
                fansNum = userBean.fansNum;
                isAttention = userBean.isAttention;
                view.setInfo(userBean);
            }
        });
        if (profileUserId.equals(userId)) {
            view.setBottomVisible(false);
        }
    }

    /**
     * The toolbar's home arrow behaves like the Back key; every other item goes to the default
     * handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    @OnClick({R.id.btn_chat, R.id.btn_concern, R.id.tv_all_signal, R.id.ll_concerns, R.id.ll_fans, R.id.iv_menu})
    public void doClick(View view) {
        switch (view.getId()) {
            case R.id.iv_menu:
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(INPUT_METHOD_SERVICE);
                popupWindow.showAsDropDown(view);
                break;
            case R.id.ll_concerns:
                // concernNum of 0 shows a toast; for example, with concernNum 5 the relationship
                // screen opens with friend_state 1 (follows), while the fans branch below uses
                // friend_state 2.
                if (concernNum != 0) {
                    Intent intent = new Intent(mContext, ChatRelationshipActivity.class);
                    intent.putExtra("userId", profileUserId);
                    intent.putExtra("friend_state", 1);
                    startActivity(intent);
                } else {
                    ToastUtil.showToast(mContext, getString(R.string.toast_empty_concern));
                }
                break;
            case R.id.ll_fans:
                if (fansNum != 0) {
                    Intent intent = new Intent(mContext, ChatRelationshipActivity.class);
                    intent.putExtra("userId", profileUserId);
                    intent.putExtra("friend_state", 2);
                    startActivity(intent);
                } else {
                    ToastUtil.showToast(mContext, getString(R.string.toast_empty_fans));
                }
                break;
            case R.id.tv_all_signal:
                dialog.show();
                break;
            case R.id.btn_concern:
                concern();
                break;
            case R.id.btn_chat:
                // user is passed as it stands, so it is null if the profile has not loaded yet.
                Intent intent = new Intent(mContext, ChatActivity.class);
                intent.putExtra("userId", profileUserId);
                intent.putExtra("user", user);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Following happens at once, while unfollowing needs confirmation. This reads user._id, so a
     * tap before getData's result has arrived, or after it failed, does nothing; id is final so the
     * listener can capture it.
     */
    private void concern() {
        // An empty userId stands for no signed-in account, so a login prompt is shown and no
        // request is made.
        if (TextUtils.isEmpty(userId)) {
            loginDialog.show();
        } else if (user != null) {
            final String id = user._id;
            if (!isAttention) {
                addAttention(id);
            } else {
                DialogUtil.showDialog(mContext, "", "你确定要取消关注该用户？", "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        removeAttention(id);
                    }
                }, "取消", null);
            }
        }
    }

    private void removeAttention(String id) {
        // On success the cached flag and the button state are set to "not following", and other
        // screens are told through the broadcast; the counts are left as they are.
        model.removeAttention(id, bindUntilEvent(ActivityEvent.DESTROY), new CustomSubscriber<String>(mContext, true) {
            @Override
            public void onNext(String responseBean) {
                super.onNext(responseBean);
                isAttention = false;
                view.setIsConcerned(isAttention);
                ToastUtil.showToast(mContext, getString(R.string.toast_success_remove_concern));
                sendBroadcast(new Intent(UPDAT_CONCERN));
            }
        });
    }

    private void addAttention(String id) {
        // Mirrors removeAttention: the flag turns true only after the server confirms, then the
        // view and the broadcast follow.
        model.addAttention(id, bindUntilEvent(ActivityEvent.DESTROY), new CustomSubscriber<String>(mContext, true) {
            @Override
            public void onNext(String responseBean) {
                super.onNext(responseBean);
                isAttention = true;
                view.setIsConcerned(isAttention);
                ToastUtil.showToast(mContext, getString(R.string.toast_success_concern));
                sendBroadcast(new Intent(UPDAT_CONCERN));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful report also puts the user on the black list
        if (resultCode == RESULT_OK && requestCode == 23) {
            if (MainActivity.getInstance(mContext) != null) {
                MainActivity.getInstance(mContext).addBlackList(user);
            }
        }
    }
}
