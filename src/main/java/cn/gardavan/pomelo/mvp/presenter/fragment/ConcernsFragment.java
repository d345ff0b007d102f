/*
 * Shows a paged list of followed users, with a name filter, pull-to-refresh and load-more. Without
 * an id argument it shows the current user's list; with one it shows that user's list.
 * setArguments captures the id before onAttach runs; onAttach then sets up state, registers the
 * "update_concern" receiver, attaches the adapter, loads the current page and wires the listeners.
 * getList chooses a model call based on id, and showData replaces the adapter's contents on page 1
 * and appends on later pages.
 */
package cn.gardavan.pomelo.mvp.presenter.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import cn.gardavan.pomelo.R;
import cn.gardavan.pomelo.adapter.FriendAdapter;
import cn.gardavan.pomelo.base.http.CustomSubscriber;
import cn.gardavan.pomelo.base.ui.PresenterFragment;
import cn.gardavan.pomelo.bean.UserBean;
import cn.gardavan.pomelo.listener.ItemClickListener;
import cn.gardavan.pomelo.mvp.model.PersonModel;
import cn.gardavan.pomelo.mvp.presenter.activity.PersonSelfActivity;
import cn.gardavan.pomelo.mvp.view.ConcernsView;
import cn.gardavan.pomelo.util.ListUtil;
import cn.gardavan.pomelo.util.ToastUtil;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.trello.rxlifecycle.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

public class ConcernsFragment extends PresenterFragment<ConcernsView, PersonModel> implements ItemClickListener {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.x_recyclerview)
    XRecyclerView xRecyclerView;
    private FriendAdapter adapter;
    private List<UserBean> list;
    private List<UserBean> filterlist;
    private UpdateBroadCastReceiver updateBroadCastReceiver;
    private int page;
    /**
     * An empty or missing id selects the current user's own list in getList.
     */
    private String id;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_chat_concerns;
    }

    /**
     * Stores the id under "userId", which setArguments reads back.
     */
    public static ConcernsFragment newInstance(String id) {
        ConcernsFragment f = new ConcernsFragment();
        Bundle b = new Bundle();
        b.putString("userId", id);
        f.setArguments(b);
        return f;
    }

    @Override
    public void setArguments(Bundle args) {
        // Reading the id here sets it as soon as the arguments are attached, before onAttach uses
        // it.
        super.setArguments(args);
        if (args != null) {
            id = args.getString("userId");
        }
    }

    @Override
    protected void onAttach() {
        super.onAttach();
        initData();
        initBroadCast();
        setAdapter();
        getList();
        addListener();
    }

    private void addListener() {
        adapter.setItemClickListener(this);
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resetting page to 1 makes showData replace the list instead of appending to it.
                page = 1;
                getList();
            }

            @Override
            public void onLoadMore() {
                // page is raised before the request. If that page comes back empty, a toast is
                // shown and page keeps its raised value.
                page++;
                getList();
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filters list, which holds every page loaded so far.
                String text = s.toString().trim();
                if (!TextUtils.isEmpty(text)) {
                    filterlist = new ArrayList<>();
                    // When list is empty, the adapter and the count are left as they were.
                    if (!ListUtil.isEmpty(list)) {
                        for (int i = 0; i < list.size(); i++) {
                            String name = list.get(i).nickname;
                            // A case-sensitive substring match on the nickname.
                            if (name.contains(text)) {//有结果的
                                filterlist.add(list.get(i));
                            }
                        }
                        adapter.addList(filterlist);
                        view.setNum(filterlist.size());
                    }

                } else {
                    adapter.addList(list);
                    view.setNum(list.size());
                }
            }
        });
    }

    private void initBroadCast() {
        updateBroadCastReceiver = new UpdateBroadCastReceiver();
        IntentFilter filter = new IntentFilter();
        //更新关注列表的广播Action
        filter.addAction("update_concern");
        mContext.registerReceiver(updateBroadCastReceiver, filter);
    }

    private class UpdateBroadCastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("update_concern")) {
                // Reloads from the first page, which replaces the list.
                page = 1;
                getList();
            }
        }
    }

    private void setAdapter() {
        adapter = new FriendAdapter(mContext);
        view.setAdapter(adapter);
    }

    private void initData() {
        list = new ArrayList<>();
        page = 1;
        // The title changes only when the id belongs to someone other than the signed-in user.
        if (!TextUtils.isEmpty(id)) {
            if (!id.equals(userId))
                view.setTitle();
        }
    }

    private void getList() {
        if (!TextUtils.isEmpty(id)) {
            // Both requests are bound to DESTROY, so their callbacks never run on a destroyed
            // fragment.
            model.getFriendConcernList(id, page, bindUntilEvent(FragmentEvent.DESTROY), new CustomSubscriber<List<UserBean>>(getActivity(), false) {
                @Override
                public void onNext(List<UserBean> userBeen) {
                    super.onNext(userBeen);
                    showData(userBeen);
                    // Ends the XRecyclerView loading indicator once the data is shown.
                    xRecyclerView.refreshComplete();
                }
            });
        } else {
            model.getConcernList(page, bindUntilEvent(FragmentEvent.DESTROY), new CustomSubscriber<List<UserBean>>(getActivity(), false) {
                @Override
                public void onNext(List<UserBean> concerns) {
                    super.onNext(concerns);
                    showData(concerns);
                    xRecyclerView.refreshComplete();
                }
            });
        }
    }

    private void showData(List<UserBean> list) {
        // On page 1 the held list and the adapter are replaced even by an empty result, which
        // clears them. A later page is added to both.
        if (page == 1) {
            this.list = list;
            adapter.addList(list);
        } else {
            if (!ListUtil.isEmpty(list)) {
                this.list.addAll(list);
                adapter.appendList(list);
            } else {
                ToastUtil.showToast(mContext, getString(R.string.no_data_bottom));
            }
        }
        if (!ListUtil.isEmpty(list)) {
            // The count is the number loaded so far: for example, a page 2 with 5 users after a
            // page 1 with 20 sets it to 25.
            view.setNum(this.list.size());
        }
    }

    @Override
    public void onItemClick(View v, int pos) {
        Intent intent = new Intent(mContext, PersonSelfActivity.class);
        // The clicked user's publicKey is passed as the "userId" extra.
        intent.putExtra("userId", adapter.getItem(pos).publicKey);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initBroadCast.
        mContext.unregisterReceiver(updateBroadCastReceiver);

    }
}
