/*
 * View that wraps one vertical list. setAdapter sets both its layout manager and its adapter;
 * nothing is set on attach.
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

public class TabPersonSignalView extends BaseView {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @Override
    public void onAttachView(@NonNull View view) {
        super.onAttachView(view);

    }

    public void setAdapter(Context context, RvAdapter adapter) {
        // A fresh layout manager is set on every call. Until the first call the list has none and
        // lays out nothing.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
    }


}
