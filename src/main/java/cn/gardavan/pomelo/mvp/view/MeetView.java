package cn.gardavan.pomelo.mvp.view;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import cn.gardavan.pomelo.R;
import cn.gardavan.pomelo.base.adapter.RvAdapter;
import cn.gardavan.pomelo.base.view.BaseView;

/**
 * The list of suggested users. The activities tab shares this view and has no list.
 */
public class MeetView extends BaseView {

    @Nullable
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    public void setAdapter(RvAdapter adapter) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
    }
}
