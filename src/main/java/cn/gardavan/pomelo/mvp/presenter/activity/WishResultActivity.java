/*
 * Shows the user chosen by WishActivity, received as a Serializable under the user extra. From
 * here the viewer can retry the wish, open that user's profile, or follow and unfollow the user
 * through PersonModel. isConcerned starts from the user's isAttention flag and flips only when the
 * server call succeeds, so the button state follows confirmed results. Unfollowing asks for
 * confirmation first; following does not.
 */
package cn.gardavan.pomelo.mvp.presenter.activity;

import android.content.DialogInterface;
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
import cn.gardavan.pomelo.mvp.view.WishResultView;
import cn.gardavan.pomelo.util.DialogUtil;
import cn.gardavan.pomelo.util.ToastUtil;

import com.trello.rxlifecycle.ActivityEvent;

public class WishResultActivity extends PresenterActivity<WishResultView,PersonModel> {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private UserBean userBean;
    /**
     * Follow state that decides whether the like button adds or removes; it stays false when no
     * user was passed.
     */
    private boolean isConcerned;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_wish_result;
    }

    @Override
    protected void onAttach() {
        super.onAttach();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        userBean = (UserBean)getIntent().getSerializableExtra("user");

        // A null extra, sent when the search found nobody, leaves the screen without a result and
        // isConcerned false.
        if(userBean != null){
            isConcerned = userBean.isAttention;
            view.showResult(userBean);
        }
    }

    @OnClick({R.id.btn_re_wish,R.id.rl_item,R.id.btn_like})
    public void doClick(View v){
        switch (v.getId()){
            case R.id.btn_re_wish:
                // Finishing here means the new WishActivity replaces this screen instead of
                // stacking on top of it.
                startActivity(new Intent(mContext,WishActivity.class));
                finish();
                break;
            case R.id.rl_item:
                if(userBean != null){
                    Intent intent = new Intent(mContext,PersonSelfActivity.class);
                    intent.putExtra("userId",userBean._id);
                    startActivity(intent);
                }
                break;
            case R.id.btn_like:
                // Captured as final so the dialog's listener can use it later.
                final String id = userBean == null ? null : userBean._id;
                // No user or an empty id stops the tap before any request is sent.
                if(TextUtils.isEmpty(id))return;
                if(!isConcerned){
                    //加关注
                    model.addAttention(id, bindUntilEvent(ActivityEvent.DESTROY), new CustomSubscriber<String>(mContext,true){
                        @Override
                        public void onNext(String s) {
                            super.onNext(s);
                            // The flag and the view change only after success; a failed request
                            // leaves both as they were.
                            isConcerned = true;
                            view.setConcerned(isConcerned);
                            ToastUtil.showToast(mContext,getString(R.string.toast_success_concern));
                        }});
                }else {
                    //取消关注
                    DialogUtil.showDialog(mContext,
                            "",
                            "确定取消关注当前用户？",
                            "确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // The removal request is sent only from the positive button;
                                    // the negative button has no listener.
                                    model.removeAttention(id,bindUntilEvent(ActivityEvent.DESTROY), new CustomSubscriber<String>(mContext,true){
                                        @Override
                                        public void onNext(String s) {
                                            super.onNext(s);
                                            isConcerned = false;
                                            view.setConcerned(isConcerned);
                                            ToastUtil.showToast(mContext,getString(R.string.toast_success_remove_concern));
                                        }});
                                }
                            },
                            "取消",
                            null);
                }
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean val = false;
        switch (item.getItemId()) {
            // The home arrow acts as back, and the event is reported as handled.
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
}
