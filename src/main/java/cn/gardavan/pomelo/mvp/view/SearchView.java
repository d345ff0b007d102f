/*
 * Screen view for searching. It exposes the typed query, shows results in two lists, and swaps
 * between a search-history panel and the user list. The user list gets its layout manager on
 * attach; the other list gets one only when setAdapter runs.
 */
package cn.gardavan.pomelo.mvp.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.gardavan.pomelo.R;
import cn.gardavan.pomelo.adapter.FriendAdapter;
import cn.gardavan.pomelo.base.adapter.RvAdapter;
import cn.gardavan.pomelo.base.view.BaseView;

public class SearchView extends BaseView {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.rv_users)
    RecyclerView rvUsers;
    @BindView(R.id.ll_search_history)
    LinearLayout llSearchHistory;


    @Override
    public void onAttachView(@NonNull View view) {
        super.onAttachView(view);

        // Set here so rvUsers can lay out items as soon as setSearchAdapter hands it an adapter.
        rvUsers.setLayoutManager(new LinearLayoutManager(view.getContext()));
    }

    public void setAdapter(Context context, RvAdapter adapter) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
    }

    public String getSearchText() {
        return etSearch.getText().toString();
    }

    /**
     * Shows exactly one of the history panel and the user list. GONE also takes the hidden one out
     * of layout.
     */
    public void setHistoryViewVisible(boolean show) {
        if (show) {
            llSearchHistory.setVisibility(View.VISIBLE);
            rvUsers.setVisibility(View.GONE);
        } else {
            llSearchHistory.setVisibility(View.GONE);
            rvUsers.setVisibility(View.VISIBLE);
        }
    }

    public void setSearchAdapter(FriendAdapter friendAdapter) {
        rvUsers.setAdapter(friendAdapter);
    }
}
