/*
 * View that holds one list laid out as a grid; setAdapter supplies the adapter separately.
 */
package cn.gardavan.pomelo.mvp.view;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.gardavan.pomelo.R;
import cn.gardavan.pomelo.base.adapter.RvAdapter;
import cn.gardavan.pomelo.base.view.BaseView;

public class SignView extends BaseView {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @Override
    public void onAttachView(@NonNull View view) {
        super.onAttachView(view);
        // Seven columns per row, so item n sits in row n / 7 and column n % 7; for example, item 9
        // goes in row 1, column 2.
        recyclerView.setLayoutManager(new GridLayoutManager(view.getContext(), 7));
    }

    public void setAdapter(RvAdapter adapter) {
        recyclerView.setAdapter(adapter);
    }
}
