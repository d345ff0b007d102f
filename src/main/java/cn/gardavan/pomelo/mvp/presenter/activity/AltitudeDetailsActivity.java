/*
 * Detail screen for one vote: it shows the vote and its comments and lets the user vote on an
 * option, comment, like or dislike, follow the author or open the author's profile. The vote comes
 * from the "vote" intent extra, from a today's-topic request when "type" is 35, or both, with the
 * request replacing the first on success. Every action reads the shared vote field for ids, and
 * each server call is tied to the destroy event. Pull-to-refresh reloads comments and works only
 * while the app bar is fully expanded.
 */
package cn.gardavan.pomelo.mvp.presenter.activity;

import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.gardavan.pomelo.R;
import cn.gardavan.pomelo.adapter.CommentAdapter;
import cn.gardavan.pomelo.base.http.CustomSubscriber;
import cn.gardavan.pomelo.base.ui.PresenterActivity;
import cn.gardavan.pomelo.bean.Comment;
import cn.gardavan.pomelo.bean.Vote;
import cn.gardavan.pomelo.mvp.model.AltitudeModel;
import cn.gardavan.pomelo.mvp.view.AltitudeDetailsView;
import cn.gardavan.pomelo.util.PreferenceHelper;
import cn.gardavan.pomelo.util.ToastUtil;
import cn.gardavan.pomelo.widget.CustomSwipeRefreshLayout;

import com.trello.rxlifecycle.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

public class AltitudeDetailsActivity extends PresenterActivity<AltitudeDetailsView,AltitudeModel> implements AppBarLayout.OnOffsetChangedListener{

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appbar_layout)
    AppBarLayout appBarLayout;
    /**
     * Null until the intent or the today's-topic request supplies one; getComments skips its
     * request while it is null.
     */
    private Vote vote;
    private CommentAdapter adapter;
    /**
     * Starts as an empty list and is replaced by the vote's own comment list once a vote is known.
     */
    private List comments;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_altitude_details;
    }

    @Override
    protected void onAttach() {
        super.onAttach();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        comments =new ArrayList();
        view.initUserHeadPhoto();
        // The adapter is attached before any data, so every later addList lands in it.
        adapter =new CommentAdapter(mContext);
        view.setAdapter(adapter);
        Intent intent = getIntent();
        vote=(Vote) intent.getSerializableExtra("vote");
        // Without a vote extra the screen stays empty unless the today's-topic request below fills
        // it.
        if (vote!=null){
            view.display(vote);
            comments = vote.getCommentList();
            adapter.addList(comments);
        }
        // 35: opened for today's topic
        if (intent.getIntExtra("type",0)==35){
            getTodayTopic();
        }
        addListener();
    }

    private void addListener() {
        view.setOnSwipeRefreshListener(new CustomSwipeRefreshLayout.OnSwipeRefreshLayoutListener() {
            @Override
            public void onHeaderRefreshing() {
                Log.d("vera","下拉刷新");
                getComments();
            }

            @Override
            public void onFooterRefreshing() {
            }
        });
        appBarLayout.addOnOffsetChangedListener(this);
    }

    private void getComments() {
        // Refresh does nothing while no vote is loaded, since the comment request needs its _id.
        if (vote!=null){
            model.getCommentList(vote._id,bindUntilEvent(ActivityEvent.DESTROY),new CustomSubscriber<List<Comment>>(mContext,false){
                @Override
                public void onNext(List<Comment> commentList) {
                    super.onNext(commentList);
                    // Fetched comments are appended to what the adapter already holds; the view is
                    // then told the refresh is done.
                    adapter.addList(commentList);
                    view.refreshFinished();
                }
            });
        }
    }

    /**
     * 获取今日话题
     */
    private void getTodayTopic() {
        model.getTodayTopic(bindUntilEvent(ActivityEvent.DESTROY), new CustomSubscriber<Vote>(mContext,true){
            @Override
            public void onNext(Vote v) {
                super.onNext(v);
                // A null topic means there is none today: a toast says so and the screen is left
                // via onBackPressed.
                if (v!=null){
                    vote=v;
                    view.display(vote);
                    comments =vote.getCommentList();
                    adapter.addList(comments);
                }else {
                    ToastUtil.showToast(mContext,"当前无今日话题");
                    onBackPressed();
                }
            }
        });
    }

    @OnClick({R.id.btn_commit,R.id.btn_comment,R.id.rl_favorite,R.id.rl_dis_favorite,R.id.civ_head_photo,R.id.btn_concern})
    public void doClick(View v){
        switch (v.getId()){
            case R.id.btn_commit://提交投票结果
                commit(view.getOptionId());
                break;
            case R.id.btn_comment://提交评论
                comment();
                break;
            case R.id.rl_favorite://喜欢
                like();
                break;
            case R.id.rl_dis_favorite://不喜欢
                dislike();
                break;
            case R.id.civ_head_photo:
                // Login guard: with no user id the login dialog is shown and the action stops. The
                // same check guards concern, like, dislike, commit and comment.
                if (TextUtils.isEmpty(userId)&&!loginDialog.isShowing()) {
                    loginDialog.show();
                    return;
                }
                Intent intent =new Intent(mContext,PersonSelfActivity.class);
                // The profile screen receives the author's id as the "userId" extra.
                intent.putExtra("userId",vote.getUserBean()._id);
                startActivity(intent);
                break;
            case R.id.btn_concern://关注
                concern();
                break;
        }
    }

    private void concern() {
        if (TextUtils.isEmpty(userId)&&!loginDialog.isShowing()) {
            loginDialog.show();
            return;
        }
        // Follows the vote's author; on success the local flag and the button are updated without
        // reloading the vote.
        model.addAttention(vote.getUserBean()._id, bindUntilEvent(ActivityEvent.DESTROY), new CustomSubscriber<String>(mContext,true){
            @Override
            public void onNext(String responseBean) {
                super.onNext(responseBean);
                if (vote.getUserBean()!=null){
                    vote.getUserBean().isAttention = true;
                    view.setisConcerned(true);
                }
            }
        });
    }

    private void like() {
        if (TextUtils.isEmpty(userId)&&!loginDialog.isShowing()) {
            loginDialog.show();
            return;
        }
        //判断是否已点过赞/踩
        if (vote.isDisliked) {
            ToastUtil.showToast(mContext, getString(R.string.already_atitude));
            return;
        }
        if (vote.isLiked) return;
        model.upVote(userId, vote._id, bindUntilEvent(ActivityEvent.DESTROY), new CustomSubscriber<Vote>(mContext,false){
            @Override
            public void onNext(Vote returnedVote) {
                super.onNext(returnedVote);
                // The flag is set only after the server confirms, so a failed request leaves the
                // button unchanged.
                vote.isLiked = true;
                view.setIsLiked(true);
            }
        });
    }



    private void dislike() {
        if (TextUtils.isEmpty(userId)&&!loginDialog.isShowing()) {
            loginDialog.show();
            return;
        }
        //判断是否已点过赞/踩
        if (vote.isLiked){
            ToastUtil.showToast(mContext,getString(R.string.already_atitude));
            return;
        }
        if (vote.isDisliked) return;
        model.downVote(userId, vote._id, bindUntilEvent(ActivityEvent.DESTROY), new CustomSubscriber<Vote>(mContext,false){
            @Override
            public void onNext(Vote returnedVote) {
                super.onNext(returnedVote);
                vote.isDisliked =true;
                view.setIsDisliked(true);
            }
        });

    }

    private void commit(String optionId) {
        // An empty option id is rejected before the login check, so a user who has chosen nothing
        // gets this toast even when logged out.
        if (TextUtils.isEmpty(optionId)){
            ToastUtil.showToast(mContext,getString(R.string.toast_empty_choice));
            return;
        }
        if (TextUtils.isEmpty(userId)&&!loginDialog.isShowing()) {
            loginDialog.show();
            return;
        }
        model.commitVote(userId, vote._id, optionId, bindUntilEvent(ActivityEvent.DESTROY), new CustomSubscriber<Vote>(mContext,true){
            @Override
            public void onNext(Vote returnedVote) {
                super.onNext(returnedVote);
                // The returned vote is only displayed; the vote field keeps the earlier object,
                // whose flags like and dislike keep reading.
                view.display(returnedVote);
            }
        });
    }

    /**
     * 提交评论
     */
    private void comment(){
        String content = view.getComment();
        if (TextUtils.isEmpty(content)){
            ToastUtil.showToast(mContext,getString(R.string.toast_empty_comment));
            return;
        }
        // Reads the stored user id into a local that hides the inherited userId field for the rest
        // of this method.
        String userId = PreferenceHelper.getString("userId", "");
        // Checked after the content, so an empty comment shows a toast without opening the login
        // dialog.
        if (TextUtils.isEmpty(userId)&&!loginDialog.isShowing()) {
            loginDialog.show();
            return;
        }
        model.addComment(content,userId,vote._id,bindUntilEvent(ActivityEvent.DESTROY), new CustomSubscriber<Comment>(mContext,true){
            @Override
            public void onNext(Comment comment) {
                super.onNext(comment);
                // On success the input is cleared and the server's comment is appended, with no
                // full reload.
                view.clearCommentContent();
                adapter.addItem(comment);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // verticalOffset is 0 only when the app bar is fully expanded; any collapse, e.g. -120,
        // turns pull-to-refresh off, so a refresh can start only from the top.
        view.csrLayout.setEnableRefresh(verticalOffset == 0);
    }
}
