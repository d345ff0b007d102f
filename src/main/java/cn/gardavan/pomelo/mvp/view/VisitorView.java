/*
 * Visitor screen view with a total-count label and a vertical list whose adapter is set after
 * attach.
 */
package cn.gardavan.pomelo.mvp.view;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.gardavan.pomelo.R;
import cn.gardavan.pomelo.base.adapter.RvAdapter;
import cn.gardavan.pomelo.base.view.BaseView;

public class VisitorView extends BaseView {

    @BindView(R.id.tv_total_num)
    TextView tvNum;
    @BindView(R.id.tv_today_num)
    TextView tvTodayNum;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @Override
    public void onAttachView(@NonNull View view) {
        super.onAttachView(view);

        // Set on attach, so setAdapter only needs to supply the items.
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
    }

    public void setAdapter(RvAdapter rvAdapter) {
        recyclerView.setAdapter(rvAdapter);
    }

    public void showData(int total) {
        // Joining with an empty string turns the int into text; for example, 42 becomes "42".
        tvNum.setText("" + total);
    }


}
