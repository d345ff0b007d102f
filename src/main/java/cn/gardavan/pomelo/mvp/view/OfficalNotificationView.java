/*
 * Shows a vertically scrolling list in a RecyclerView and can jump to its last item. setAdapter
 * both installs the adapter and keeps it, so that toBottom can read its item count.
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

public class OfficalNotificationView extends BaseView {


    @BindView(R.id.chat_content)
    RecyclerView recyclerView;

    /**
     * Null until setAdapter is called.
     */
    private RvAdapter adapter;

    @Override
    public void onAttachView(@NonNull View view) {
        super.onAttachView(view);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
    }

    public void setAdapter(RvAdapter friendAdapter) {
        adapter = friendAdapter;
        recyclerView.setAdapter(friendAdapter);
    }


    public void toBottom() {
        // Scrolls to the final index, so with 5 items that is position 4; setAdapter must have run
        // first.
        recyclerView.scrollToPosition(adapter.getItemCount() - 1);
    }
}
