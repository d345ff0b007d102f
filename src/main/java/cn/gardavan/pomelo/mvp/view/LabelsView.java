/*
 * Shows a vertical list in a RecyclerView: onAttachView installs a linear layout manager, and
 * setAdapter supplies the PersonSignalAdapter that fills the list.
 */
package cn.gardavan.pomelo.mvp.view;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.gardavan.pomelo.R;
import cn.gardavan.pomelo.adapter.PersonSignalAdapter;
import cn.gardavan.pomelo.base.view.BaseView;

public class LabelsView extends BaseView {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @Override
    public void onAttachView(@NonNull View view) {
        super.onAttachView(view);
        // super.onAttachView runs first, and only then is recyclerView used.
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
    }

    public void setAdapter(PersonSignalAdapter adapter) {
        recyclerView.setAdapter(adapter);
    }
}
