/*
 * View that wraps one vertical list. The layout manager is set on attach, and setAdapter later
 * supplies the items.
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

public class TabPersonView extends BaseView {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;


    @Override
    public void onAttachView(@NonNull View view) {
        super.onAttachView(view);
        // Set here, so setAdapter only has to supply the adapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
    }

    public void setAdapter(Context context, RvAdapter adapter) {
        recyclerView.setAdapter(adapter);
    }
}
