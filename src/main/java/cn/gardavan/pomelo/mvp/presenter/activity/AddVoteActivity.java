/*
 * Screen for posting a new vote: the send button reads the vote from the view and rejects it
 * unless it has at least two options. A valid vote is sent through the model, and on success the
 * screen toasts and goes back.
 */
package cn.gardavan.pomelo.mvp.presenter.activity;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.OnClick;

import cn.gardavan.pomelo.R;
import cn.gardavan.pomelo.base.http.CustomSubscriber;
import cn.gardavan.pomelo.base.ui.PresenterActivity;
import cn.gardavan.pomelo.bean.Vote;
import cn.gardavan.pomelo.mvp.model.AltitudeModel;
import cn.gardavan.pomelo.mvp.view.AddVoteView;
import cn.gardavan.pomelo.util.ListUtil;
import cn.gardavan.pomelo.util.ToastUtil;

import com.trello.rxlifecycle.ActivityEvent;

public class AddVoteActivity extends PresenterActivity<AddVoteView,AltitudeModel>  {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_add_vote;
    }

    @Override
    protected void onAttach() {
        super.onAttach();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }
    @OnClick({R.id.tv_send})
    public void doClick(){
        //获取数据-发送数据
        commit();
    }

    private void commit(){
        Vote vote = view.getVote();
        // Example: a vote with one option fails size()<2, so the toast shows and no request is
        // made.
        if (ListUtil.isEmpty(vote.getOptionList())||vote.getOptionList().size()<2){
            ToastUtil.showToast(mContext,getString(R.string.toast_empty_option));
            return;
        }
        // bindUntilEvent(DESTROY) unsubscribes when the activity is destroyed, so a late reply
        // does not reach a destroyed screen.
        model.addVote(vote, bindUntilEvent(ActivityEvent.DESTROY), new CustomSubscriber<String>(mContext,true){
            @Override
            public void onNext(String s) {
                super.onNext(s);
                ToastUtil.showToast(mContext,getString(R.string.toast_send_success));
                // Going back happens only after the server accepted the vote.
                onBackPressed();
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
}
