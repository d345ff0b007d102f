/*
 * Collects match filters from the view: gender, same city, and a numeric start and end. It
 * validates them and, once the user confirms in a dialog, searches for users through PersonModel.
 * wish() copies the inputs into fields and search() reads those fields, so a search relies on
 * wish() having run first. The dialog's OK button slides the wish panel down and starts the
 * search. The result, the first user found or null, goes to WishResultActivity, and this activity
 * then finishes.
 */
package cn.gardavan.pomelo.mvp.presenter.activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.gardavan.pomelo.R;
import cn.gardavan.pomelo.base.http.CustomSubscriber;
import cn.gardavan.pomelo.base.ui.PresenterActivity;
import cn.gardavan.pomelo.bean.UserBean;
import cn.gardavan.pomelo.mvp.model.PersonModel;
import cn.gardavan.pomelo.mvp.view.WishView;
import cn.gardavan.pomelo.util.ListUtil;
import cn.gardavan.pomelo.util.ToastUtil;

import com.trello.rxlifecycle.ActivityEvent;

import java.util.List;

public class WishActivity extends PresenterActivity<WishView, PersonModel> {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.ll_wish)
    LinearLayout llWish;

    @BindView(R.id.iv_letter_3)
    ImageView ivletter3;

    @BindView(R.id.iv_letter_1)
    ImageView ivletter1;

    @BindView(R.id.rl_letter)
    RelativeLayout rlLetter;

    private AlertDialog dialog;

    /**
     * Filter values captured by wish() and sent by search(). In validation, a zero gender or
     * samecity counts as not chosen.
     */
    private int gender;
    private int samecity;
    private String start;
    private String end;
    private UserBean userBean;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_wish;
    }

    @Override
    protected void onAttach() {
        super.onAttach();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        initDialog();
    }

    /**
     * Builds the confirm dialog once, in onAttach. It is not cancelable, so the back key does not
     * close it; only its OK button and close icon do.
     */
    private void initDialog(){
        View textEntryView = LayoutInflater.from(mContext).inflate(R.layout.pop_restart_test, null);
        Button btn = (Button) textEntryView.findViewById(R.id.btn_ok);
        ImageView ivclose = (ImageView)textEntryView.findViewById(R.id.iv_close_dialog);
        TextView tvAlert = (TextView)textEntryView.findViewById(R.id.tv_alert);
        dialog = new AlertDialog.Builder(mContext).create();
        dialog.setCancelable(false);
        dialog.setView(textEntryView);
        dialog.setContentView(textEntryView);
        tvAlert.setText(getString(R.string.toast_wish));

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses, then slides llWish 700 pixels down over 2000 ms and starts the search
                // in the same step; the search does not wait for the animation.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                    ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(llWish,"translationY",0,700)
                            .setDuration(2000);
                    objectAnimator.start();
                    search();
                }
            }
        });

        ivclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The close icon only dismisses the dialog; no search is made.
                if (dialog.isShowing()){
                    dialog.dismiss();
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean val = false;
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                val = true;
                break;
            default:
                val = super.onOptionsItemSelected(item);
                break;
        }
        return val;
    }

    @OnClick(R.id.btn_wish)
    public void doClick(View v){
        switch (v.getId()){
            case R.id.btn_wish:
                wish();
                break;
        }
    }

    /**
     * Validates before asking for confirmation. At least one filter must be set, and when both
     * bounds are given the start must be below the end. Example: start 30 and end 25 is rejected
     * with a toast, while 20 to 30 opens the dialog. A single bound is not checked.
     */
    private void wish(){
        start = view.getEtStart();
        end = view.getEtEnd();
        gender = view.getGender();
        samecity = view.getIsSameCity();
        if(gender == 0 && samecity == 0 && TextUtils.isEmpty(start) && TextUtils.isEmpty(end)){
            ToastUtil.showToast(mContext,"请至少选择一项哦~");
        }else {
            if(!TextUtils.isEmpty(start) && !TextUtils.isEmpty(end)){
                int s = Integer.parseInt(start);
                int e = Integer.parseInt(end);
                if(s >= e){
                    ToastUtil.showToast(mContext,"请填写正确的区间");
                    return;
                }
            }
            dialog.show();
        }
    }

    private void search(){
        model.seachUser(gender, samecity, start, end, bindUntilEvent(ActivityEvent.DESTROY), new CustomSubscriber<List<UserBean>>(mContext,false){
            @Override
            public void onNext(List<UserBean> list) {
                super.onNext(list);
                // Only the first user in the list is used. An empty list sends a null extra, and
                // WishResultActivity then shows no user. Either way this screen finishes, so going
                // back skips the form.
                if(!ListUtil.isEmpty(list)){
                    userBean = list.get(0);
                    Intent intent = new Intent(mContext,WishResultActivity.class);
                    intent.putExtra("user",userBean);
                    startActivity(intent);
                    finish();
                }else {
                    userBean = null;
                    Intent intent = new Intent(mContext,WishResultActivity.class);
                    intent.putExtra("user",userBean);
                    startActivity(intent);
                    finish();
                }
            }
        });
    }

}
