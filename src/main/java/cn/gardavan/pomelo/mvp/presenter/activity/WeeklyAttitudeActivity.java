/*
 * Shows one weekly item fetched from AltitudeModel together with its comments, and lets the viewer
 * add a comment. onAttach sets the header photo, creates the CommentAdapter and then requests the
 * weekly data. The loaded WeeklyBean is kept in a field because posting a comment needs its id.
 * Posting first checks for text, then for a stored user id, and shows the login dialog when there
 * is none. On success the comment returned by the server is appended.
 */
package cn.gardavan.pomelo.mvp.presenter.activity;

import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.gardavan.pomelo.R;
import cn.gardavan.pomelo.adapter.CommentAdapter;
import cn.gardavan.pomelo.base.http.CustomSubscriber;
import cn.gardavan.pomelo.base.ui.PresenterActivity;
import cn.gardavan.pomelo.bean.Comment;
import cn.gardavan.pomelo.bean.WeeklyBean;
import cn.gardavan.pomelo.mvp.model.AltitudeModel;
import cn.gardavan.pomelo.mvp.view.WeeklyAttitudeView;
import cn.gardavan.pomelo.util.ListUtil;
import cn.gardavan.pomelo.util.PreferenceHelper;
import cn.gardavan.pomelo.util.ToastUtil;

import com.trello.rxlifecycle.ActivityEvent;

public class WeeklyAttitudeActivity extends PresenterActivity<WeeklyAttitudeView, AltitudeModel> {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Set from the load response. It stays null until that response arrives, and while it is null
     * a comment tap sends nothing.
     */
    private WeeklyBean weeklyBean;
    private CommentAdapter adapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_weekly_attitude;
    }

    @Override
    protected void onAttach() {
        super.onAttach();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        initView();
        adapter = new CommentAdapter(mContext);
        view.setAdapter(adapter);
        getData();
    }

    private void initView() {
        // photo is supplied by the base class; the header image is set only when it holds text.
        if (!TextUtils.isEmpty(photo)) {
            view.setHeadPhoto(photo);
        }
    }

    private void getData(){
        model.getWeekly(bindUntilEvent(ActivityEvent.DESTROY), new CustomSubscriber<WeeklyBean>(mContext,true){
            @Override
            public void onNext(WeeklyBean weekly) {
                super.onNext(weekly);
                // Stored before the null check, so a null response leaves weeklyBean null.
                weeklyBean = weekly;
                if (weekly != null){
                    view.showData(weekly);
                    if(!ListUtil.isEmpty(weeklyBean.getCommentList())){
                        adapter.addList(weeklyBean.getCommentList());
                    }
                }
            }
        });
    }

    @OnClick(R.id.btn_comment)
    public void doClick(View v){
        // Only btn_comment is wired to this handler, so the switch has a single case.
        switch (v.getId()){
            case R.id.btn_comment:
                comment();
                break;
        }
    }

    private void comment(){
        String content = view.getComment();
        if (TextUtils.isEmpty(content)){
            ToastUtil.showToast(mContext,getString(R.string.toast_empty_comment));
        }else {
            // An empty userId, the default when nothing was saved, is treated as not logged in.
            String userId = PreferenceHelper.getString("userId","");
            if(TextUtils.isEmpty(userId)){
                loginDialog.show();
            }else {
                if (weeklyBean != null){
                    model.commentWeekly(content, userId, weeklyBean._id, bindUntilEvent(ActivityEvent.DESTROY), new CustomSubscriber<Comment>(mContext,true){
                        @Override
                        public void onNext(Comment comment) {
                            super.onNext(comment);
                            // On success the input is cleared and the returned comment is added to
                            // the list.
                            view.clearCommentContent();
                            adapter.addItem(comment);
                        }});
                }
            }
        }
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

}
