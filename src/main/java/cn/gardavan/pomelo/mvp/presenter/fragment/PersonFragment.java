/*
 * Drives the current user's profile screen. It loads the user's info and signal labels through
 * PersonModel, shows them in the view and in PersonSignalAdapter, and routes taps on profile
 * entries to other screens. A broadcast receiver is registered on attach and unregistered on
 * destroy; label items use it to ask for the hide/show bottom sheet or for a label reload. The
 * receiver stores the tapped item's index and position in fields that the sheet's action button
 * reads later, so a "hide_label" broadcast must come before each use of that button. Network
 * callbacks are bound to the fragment's DESTROY event, so none run after it is torn down.
 */
package cn.gardavan.pomelo.mvp.presenter.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.OnClick;

import cn.gardavan.pomelo.R;
import cn.gardavan.pomelo.adapter.PersonSignalAdapter;
import cn.gardavan.pomelo.base.http.CustomSubscriber;
import cn.gardavan.pomelo.base.ui.PresenterFragment;
import cn.gardavan.pomelo.bean.Label;
import cn.gardavan.pomelo.bean.UserBean;
import cn.gardavan.pomelo.bean.UserLabel;
import cn.gardavan.pomelo.bean.Visitor;
import cn.gardavan.pomelo.mvp.model.PersonModel;
import cn.gardavan.pomelo.mvp.presenter.activity.ChatRelationshipActivity;
import cn.gardavan.pomelo.mvp.presenter.activity.IntegralActivity;
import cn.gardavan.pomelo.mvp.presenter.activity.LevelActivity;
import cn.gardavan.pomelo.mvp.presenter.activity.MyCardActivity;
import cn.gardavan.pomelo.mvp.presenter.activity.PersonInfoDetailActivity;
import cn.gardavan.pomelo.mvp.presenter.activity.SettingsActivity;
import cn.gardavan.pomelo.mvp.presenter.activity.ShopActivity;
import cn.gardavan.pomelo.mvp.presenter.activity.VisitorActivity;
import cn.gardavan.pomelo.mvp.view.PersonView;
import cn.gardavan.pomelo.util.ListUtil;
import cn.gardavan.pomelo.util.PreferenceHelper;
import cn.gardavan.pomelo.util.ToastUtil;

import com.trello.rxlifecycle.FragmentEvent;

import java.util.List;

/**
 * 个人信息
 */
public class PersonFragment extends PresenterFragment<PersonView, PersonModel> {

    public static final String UPDATE_INTEGRAL = "update_integral";

    /**
     * Latest profile returned by getUserInfo. It stays null until the first response arrives, so
     * intents built before then carry a null "user" extra.
     */
    private UserBean user;
    /**
     * Visitor prompt, built once in initVisitorDialog and shown from doClick only when the view
     * reports visitors.
     */
    private AlertDialog alert;
    private HideLabelBroadCastReceiver broadCastReceiver;
    /**
     * Row in the adapter whose label was tapped, paired with position (the label's place inside
     * that row). The receiver writes both on "hide_label", and the bottom sheet's action button
     * reads them when clicked.
     */
    private int index;
    private int position;
    /**
     * Bottom sheet whose first entry, tvHideLabel, toggles the tapped label. The receiver sets
     * that entry's text before each show.
     */
    private BottomSheetDialog hideLabelDialog;
    private TextView tvHideLabel;
    /**
     * Last list returned by getLabels, which is also handed to the adapter.
     */
    private List<UserLabel> labels;
    private PersonSignalAdapter adapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_person;
    }

    @Override
    protected void onAttach() {
        super.onAttach();
        // The guide state is applied first; the dialogs and receiver are then built so they exist
        // before any click or broadcast can reach them.
        initData();
        initBroadCast();
        initVisitorDialog();
        initHideLableDialog();
        initVisitorsDialog();
        // The adapter must exist before getUserLabels below, because its callback appends to it
        // and the receiver and hide sheet index into it. Labels are fetched only when userId is
        // non-empty; profile info is fetched in onResume instead.
        setAdapter();
        if (!TextUtils.isEmpty(userId))
            getUserLabels();
    }

    private void initData() {
        // The flag is set true only by the iv_close_guide click, which also calls
        // setGuideVisible(false); reading it here restores that closed state on later attaches.
        boolean isGuideClosed = PreferenceHelper.getBoolean("close_guide", false);
        // The guide shows unless it was closed earlier. The default of false means a fresh install
        // shows it.
        if (!isGuideClosed) {
            view.setGuideVisible(true);
        } else {
            view.setGuideVisible(false);
        }
    }

    /**
     * Registers four actions on mContext, and onDestroy must remove this receiver again. onReceive
     * handles only "hide_label" and "update_signal", so "update_signed" and "update_concern"
     * arrive but match no branch.
     */
    private void initBroadCast() {
        broadCastReceiver = new HideLabelBroadCastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("hide_label");
        intentFilter.addAction("update_signed");
        intentFilter.addAction("update_concern");
        intentFilter.addAction("update_signal");
        mContext.registerReceiver(broadCastReceiver, intentFilter);
    }

    private void initVisitorsDialog() {
    }

    /**
     * Builds the hide/show sheet once. Its action button reads the index and position fields at
     * click time, so it acts on whichever label the last "hide_label" broadcast named.
     */
    private void initHideLableDialog() {
        hideLabelDialog = new BottomSheetDialog(mContext);
        View pop = LayoutInflater.from(mContext).inflate(R.layout.pop_bottom, null);
        hideLabelDialog.setContentView(pop);

        tvHideLabel = (TextView) pop.findViewById(R.id.tv_1);
        TextView tvCancel = (TextView) pop.findViewById(R.id.tv_cancel);

        tvHideLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<Label> labels = adapter.getItem(index).getLabelList();
                // The label's current hide flag picks the request: a hidden label is shown again
                // and a visible one is hidden. The adapter changes only when that request
                // succeeds; the sheet is dismissed at once either way.
                if (labels.get(position).hide) {
                    showLabel(labels.get(position)._id, index, position);
                } else {
                    removeLabel(labels.get(position)._id, index, position);
                }
                hideLabelDialog.dismiss();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideLabelDialog.dismiss();
            }
        });
    }

    /**
     * Asks the server to show the label again. On success it clears the hide flag on the same
     * label and redraws only that row. index and position arrive as final parameters, so a later
     * broadcast that rewrites the fields does not redirect this callback.
     */
    private void showLabel(String labelId, final int index, final int position) {
        model.showLabel(labelId, this.<String>bindUntilEvent(FragmentEvent.DESTROY), new CustomSubscriber<String>(mContext, false) {
            @Override
            public void onNext(String s) {
                super.onNext(s);
                ToastUtil.showToast(mContext, getString(R.string.toast_success_show));
                adapter.getItem(index).getLabelList().get(position).hide = false;
                adapter.notifyItemChanged(index);
            }
        });
    }

    /**
     * Fetches the user's labels, keeps them in labels and appends them to the adapter. It runs on
     * attach and again on each "update_signal" broadcast.
     */
    private void getUserLabels() {
        model.getLabels(this.<List<UserLabel>>bindUntilEvent(FragmentEvent.DESTROY), new CustomSubscriber<List<UserLabel>>(mContext, false) {
            @Override
            public void onNext(List<UserLabel> s) {
                super.onNext(s);
                labels = s;
                adapter.addList(labels);
            }
        });
    }

    private void setAdapter() {
        adapter = new PersonSignalAdapter(mContext);
        view.setAdapter(adapter);
    }

    /**
     * Builds the non-cancelable visitor prompt, so back presses and outside taps do not close it.
     * Its OK button dismisses it and opens VisitorActivity with the current user; the close icon
     * only dismisses it.
     */
    private void initVisitorDialog() {
        View textEntryView = LayoutInflater.from(mContext).inflate(R.layout.pop_restart_test, null);
        Button btn = (Button) textEntryView.findViewById(R.id.btn_ok);
        ImageView ivClose = (ImageView) textEntryView.findViewById(R.id.iv_close_dialog);
        TextView tvAlert = (TextView) textEntryView.findViewById(R.id.tv_alert);
        alert = new AlertDialog.Builder(mContext).create();
        alert.setCancelable(false);
        alert.setView(textEntryView);
        alert.setContentView(textEntryView);
        tvAlert.setText(getString(R.string.toast_lookfor_visitor));
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alert.dismiss();
                Intent intent = new Intent(mContext, VisitorActivity.class);
                intent.putExtra("user", user);
                startActivity(intent);
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alert.dismiss();
            }
        });
    }

    /**
     * Fetches the profile for userId, stores it in user and pushes it to the view. A null response
     * changes nothing.
     */
    private void getPersonInfo() {
        model.getUserInfo(userId, this.<UserBean>bindUntilEvent(FragmentEvent.DESTROY), new CustomSubscriber<UserBean>(mContext, false) {
            @Override
            public void onNext(UserBean userBean) {
                super.onNext(userBean);
                if (userBean != null) {
                    user = userBean;
                    view.setUser(userBean);
                    // Writes the photo or nickname to preferences only when the server value is
                    // non-empty and differs from the cached headPhoto or nickName. For example,
                    // cached nickname "A" with server value "B" commits "B", while an empty server
                    // value leaves "A" stored.
                    if (!TextUtils.isEmpty(userBean.headPhoto) && !userBean.headPhoto.equals(headPhoto)) {
                        PreferenceHelper.commitString("headPhoto", user.headPhoto);
                    }
                    if (!TextUtils.isEmpty(userBean.nickname) && !userBean.nickname.equals(nickName)) {
                        PreferenceHelper.commitString("nickname", user.nickname);
                    }
                }
            }
        });
    }

    /**
     * Every bound view routes here. With an empty userId, any tap only opens loginDialog, whatever
     * was tapped.
     */
    @OnClick({R.id.iv_setting, R.id.btn_sign, R.id.ll_edit_info, R.id.ll_integral, R.id.ll_level, R.id.ll_concern, R.id.ll_fans, R.id.tv_shop, R.id.civ_head_photo, R.id.ll_visitors, R.id.rv_visitor, R.id.iv_close_guide})
    public void doClick(View v) {
        if (TextUtils.isEmpty(userId)) {
            loginDialog.show();
        } else {
            switch (v.getId()) {
                case R.id.iv_setting:
                    Intent intent = new Intent(mContext, SettingsActivity.class);
                    intent.putExtra("user", user);
                    startActivity(intent);
                    break;
                // The sign button and the integral row both open IntegralActivity and pass the
                // user.
                case R.id.btn_sign:
                    Intent integral = new Intent(mContext, IntegralActivity.class);
                    integral.putExtra("user", user);
                    startActivity(integral);
                    break;
                case R.id.ll_edit_info:
                    Intent edit_intent = new Intent(mContext, PersonInfoDetailActivity.class);
                    startActivity(edit_intent);
                    break;
                case R.id.ll_integral:
                    Intent integral_Intent = new Intent(mContext, IntegralActivity.class);
                    integral_Intent.putExtra("user", user);
                    startActivity(integral_Intent);
                    break;
                case R.id.ll_level:
                    startActivity(new Intent(mContext, LevelActivity.class));
                    break;
                // The concern and fans rows open the same activity and are told apart by
                // friend_state 1 or 2.
                case R.id.ll_concern:
                    Intent concern_intent = new Intent(mContext, ChatRelationshipActivity.class);
                    concern_intent.putExtra("friend_state", 1);
                    startActivity(concern_intent);
                    break;
                case R.id.ll_fans:
                    Intent fans_intent = new Intent(mContext, ChatRelationshipActivity.class);
                    fans_intent.putExtra("friend_state", 2);
                    startActivity(fans_intent);
                    break;
                case R.id.tv_shop:
                    Intent shopIntent = new Intent(mContext, ShopActivity.class);
                    startActivity(shopIntent);
                    break;
                case R.id.civ_head_photo:
                    Intent myIntent = new Intent(mContext, MyCardActivity.class);
                    myIntent.putExtra("user", user);
                    startActivity(myIntent);
                    break;
                // Visitor taps do nothing until user has loaded. After that, the prompt appears
                // only if the view reports at least one filtered visitor; otherwise a toast is
                // shown.
                case R.id.ll_visitors:
                case R.id.rv_visitor:
                    if (user != null) {
                        List<Visitor> visitors = view.getFiltervisitors();
                        if (!ListUtil.isEmpty(visitors))
                            alert.show();
                        else {
                            ToastUtil.showToast(mContext, "当前暂无来访者");
                        }
                    }
                    break;
                case R.id.iv_close_guide:
                    // Hides the guide and stores the flag that initData reads on later attaches.
                    view.setGuideVisible(false);
                    PreferenceHelper.commitBoolean("close_guide", true);
                    break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads profile info on every resume, so edits made in other screens show on return.
        // This is skipped while userId is empty.
        if (!TextUtils.isEmpty(userId))
            getPersonInfo();
    }

    /**
     * Mirrors showLabel: it asks the server to hide the label, and on success sets the flag and
     * redraws that row using the captured index and position.
     */
    private void removeLabel(String labelId, final int index, final int position) {
        model.removeLabel(labelId, bindUntilEvent(FragmentEvent.DESTROY), new CustomSubscriber<String>(mContext, false) {
            @Override
            public void onNext(String s) {
                super.onNext(s);
                ToastUtil.showToast(mContext, getString(R.string.toast_success_hide));
                adapter.getItem(index).getLabelList().get(position).hide = true;
                adapter.notifyItemChanged(index);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the receiver registered in onAttach. Without this, the context would keep
        // delivering broadcasts to a destroyed fragment.
        mContext.unregisterReceiver(broadCastReceiver);
    }

    /**
     * Handles two actions: "hide_label" opens the toggle sheet for the named label, and
     * "update_signal" reloads the labels.
     */
    private class HideLabelBroadCastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("hide_label")) {
                try {
                    // Missing extras default to -1, and then the sheet is skipped. The values are
                    // stored in the shared fields first, so the fields change even if a later step
                    // fails.
                    index = intent.getIntExtra("index", -1);
                    position = intent.getIntExtra("position", -1);
                    if (index != -1 && position != -1) {
                        List<Label> labels = adapter.getItem(index).getLabelList();
                        if (!ListUtil.isEmpty(labels)) {
                            // The sheet's text follows the label's current state, so one entry
                            // serves both hiding and unhiding.
                            if (labels.get(position).hide) {
                                tvHideLabel.setText("取消隐藏");
                            } else {
                                tvHideLabel.setText("隐藏");
                            }
                            hideLabelDialog.show();
                        }
                    }
                } catch (Exception e) {
                    // Any failure, such as an index outside the adapter or the label list, is
                    // printed and the sheet is not shown.
                    e.printStackTrace();
                }
            } else if (intent.getAction().equals("update_signal")) {
                getUserLabels();
            }
        }
    }
}
