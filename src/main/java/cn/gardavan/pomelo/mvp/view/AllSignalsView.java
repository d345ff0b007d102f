/*
 * List screen whose single widget is a RecyclerView. It gets a vertical linear layout on attach,
 * and its adapter is supplied from outside.
 */
package cn.gardavan.pomelo.mvp.view;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.gardavan.pomelo.R;
import cn.gardavan.pomelo.base.adapter.RvAdapter;
import cn.gardavan.pomelo.base.view.BaseView;

public class AllSignalsView extends BaseView {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @Override
    public void onAttachView(@NonNull View view) {
        super.onAttachView(view);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
    }

    /**
     * Replaces whatever adapter the list shows; the layout manager set on attach stays in place.
     */
    public void setAdapter(RvAdapter adapter){
        recyclerView.setAdapter(adapter);
    }
}
