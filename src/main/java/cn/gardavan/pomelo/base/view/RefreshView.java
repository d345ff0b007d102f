/*
 * Wraps a pull-to-refresh layout and its list. Every method reads csrLayout or crv, so both must
 * be set before any call.
 */
package cn.gardavan.pomelo.base.view;

import android.support.v7.widget.LinearLayoutManager;

import cn.gardavan.pomelo.base.adapter.RvAdapter;
import cn.gardavan.pomelo.widget.CustomRecyclerView;
import cn.gardavan.pomelo.widget.CustomSwipeRefreshLayout;

/**
 * A list that is pulled down to refresh and up to load more.
 */
public class RefreshView extends BaseView {
    public CustomSwipeRefreshLayout csrLayout;
    public CustomRecyclerView crv;

    public void setAdapter(RvAdapter adapter) {
        // Each call installs a new vertical LinearLayoutManager before setting the adapter.
        crv.setLayoutManager(new LinearLayoutManager(crv.getContext()));
        crv.setAdapter(adapter);
    }

    public void refreshFinished() {
        // Hides the refresh spinner. Callers invoke it once a load ends.
        csrLayout.setRefreshing(false);
    }

    public void setOnSwipeRefreshListener(CustomSwipeRefreshLayout.OnSwipeRefreshLayoutListener listener) {
        csrLayout.setOnSwipeRefreshLayoutListener(listener);
    }
}
