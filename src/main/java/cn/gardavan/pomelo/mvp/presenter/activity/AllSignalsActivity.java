/*
 * Lists the labels of a user whose id arrives as the "userId" intent extra. The adapter is
 * attached first, then one request fetches the labels. On success an "update_integral" broadcast
 * goes out and the labels are appended.
 */
package cn.gardavan.pomelo.mvp.presenter.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.BindView;

import cn.gardavan.pomelo.R;
import cn.gardavan.pomelo.adapter.PersonSignalAdapter;
import cn.gardavan.pomelo.base.http.CustomSubscriber;
import cn.gardavan.pomelo.base.ui.PresenterActivity;
import cn.gardavan.pomelo.bean.UserLabel;
import cn.gardavan.pomelo.mvp.model.PersonModel;
import cn.gardavan.pomelo.mvp.view.AllSignalsView;

import com.trello.rxlifecycle.ActivityEvent;

import java.util.List;

public class AllSignalsActivity extends PresenterActivity<AllSignalsView,PersonModel> {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private String id;
    private PersonSignalAdapter adapter;
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_all_signals;
    }

    @Override
    protected void onAttach() {
        super.onAttach();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Null when the extra is absent; it is passed to the model unchanged.
        id = getIntent().getStringExtra("userId");
        adapter =new PersonSignalAdapter(mContext);
        // The adapter must be set before getAllLabels, since the request callback appends into it.
        view.setAdapter(adapter);
        getAllLabels();
    }

    private void getAllLabels() {
        // The subscription ends when the activity is destroyed; on success the broadcast is sent
        // before the list is filled.
        model.getLabelsOfFirend(id, bindUntilEvent(ActivityEvent.DESTROY), new CustomSubscriber<List<UserLabel>>(mContext,true){
            @Override
            public void onNext(List<UserLabel> userLabels) {
                super.onNext(userLabels);
                // Each successful load sends exactly one broadcast, whether or not the list is
                // empty.
                sendBroadcast(new Intent("update_integral"));
                adapter.addList(userLabels);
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
