/*
 * View that wraps one vertical list; its adapter is handed in after attach.
 */
package cn.gardavan.pomelo.mvp.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.gardavan.pomelo.R;
import cn.gardavan.pomelo.base.adapter.RvAdapter;
import cn.gardavan.pomelo.base.view.BaseView;

public class StartTestView extends BaseView {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @Override
    public void onAttachView(@NonNull View view) {
        super.onAttachView(view);
        // Turned off so the list does not take part in nested scrolling with an enclosing
        // scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
    }

    public void setAdapter(RvAdapter adapter, Context context) {
        recyclerView.setAdapter(adapter);
    }

}
