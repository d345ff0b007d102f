/*
 * Shows a paged list of users in an XRecyclerView, with pull to refresh, load more and a search
 * box that filters the loaded entries. If a "userId" argument is set, getList asks the model for
 * that id's fans. Otherwise it uses the model's own getFansList. showData merges each page into
 * list and into the adapter, and afterTextChanged filters list. A broadcast with the action
 * update_concern reloads from page one: the receiver is registered in onAttach and unregistered in
 * onDestroy. Tapping an entry opens PersonSelfActivity with that entry's publicKey.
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
import cn.gardavan.pomelo.mvp.view.FansView;
import cn.gardavan.pomelo.util.ListUtil;
import cn.gardavan.pomelo.util.ToastUtil;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.trello.rxlifecycle.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

public class FansFragment extends PresenterFragment<FansView, PersonModel> implements ItemClickListener {


    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.x_recyclerview)
    XRecyclerView xRecyclerView;

    private FriendAdapter adapter;
    /**
     * The 1-based page sent with each request. Refresh and the broadcast reset it to 1, and load
     * more increments it.
     */
    private int page;
    private List<UserBean> list;
    /**
     * Rebuilt on each non-empty search and holds only the matches, so it never mixes results from
     * earlier searches.
     */
    private List<UserBean> filterlist;
    private UpdateBroadCastReceiver updateBroadCastReceiver;
    /**
     * Id taken from the arguments. When it is null or empty, getList uses the getFansList path.
     */
    private String id;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_chat_fans;
    }

    /**
     * Puts the id under "userId", the key that setArguments reads back into id.
     */
    public static FansFragment newInstance(String id) {
        FansFragment f = new FansFragment();
        Bundle b = new Bundle();
        b.putString("userId", id);
        f.setArguments(b);
        return f;
    }
    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        if(args != null){
            id = args.getString("userId");
        }
    }

    @Override
    protected void onAttach() {
        // The order matters: initData creates list and sets page to 1 before getList runs, and
        // setAdapter creates adapter before addListener registers on it.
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
                page = 1;
                getList();
            }

            @Override
            public void onLoadMore() {
                // page is incremented before fetching, for example from 2 to 3, and showData then
                // appends that page rather than replacing the list.
                page++;
                getList();
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Filters what list holds, every page loaded so far, by case-sensitive substring
                // match on nickname.
                String str = editable.toString().trim();
                if(!TextUtils.isEmpty(str)){
                    filterlist = new ArrayList<>();

                    // If nothing has been loaded yet, a non-empty search leaves the adapter
                    // contents and the count as they are.
                    if(!ListUtil.isEmpty(list)){
                        for (int j = 0; j < list.size(); j++) {
                            if(list.get(j).nickname.contains(str)){
                                filterlist.add(list.get(j));
                            }
                        }
                        adapter.addList(filterlist);
                        view.setNum(filterlist.size());
                    }
                }else{
                    // Clearing the search restores the full loaded list and its size as the count.
                    adapter.addList(list);
                    view.setNum(list.size());
                }
            }
        });
    }


    /**
     * Registered on mContext, which must be the same context used for the unregister call in
     * onDestroy.
     */
    private void initBroadCast() {
        updateBroadCastReceiver = new UpdateBroadCastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("update_concern");
        mContext.registerReceiver(updateBroadCastReceiver, filter);
    }

    private void setAdapter() {
        adapter = new FriendAdapter(mContext);
        view.setAdapter(adapter);
    }

    private void initData() {
        list = new ArrayList<>();
        page = 1;
        if(!TextUtils.isEmpty(id)){
            // setTitle is called only when id is set and differs from the inherited userId.
            if(!id.equals(userId)){
                view.setTitle();
            }
        }
    }

    private void getList() {
        if(!TextUtils.isEmpty(id)){
            model.getFriendFansList(id,page,bindUntilEvent(FragmentEvent.DESTROY),
                    new CustomSubscriber<List<UserBean>>(mContext,false) {
                        @Override
                        public void onNext(List<UserBean> userBeen) {
                            super.onNext(userBeen);
                            showData(userBeen);
                            // This runs after showData, so the refresh or load-more indicator
                            // closes only once the page is displayed.
                            xRecyclerView.refreshComplete();
                        }
                    });
        }else{
            model.getFansList(page,bindUntilEvent(FragmentEvent.DESTROY),
                    new CustomSubscriber<List<UserBean>>(mContext,false) {
                        @Override
                        public void onNext(List<UserBean> list) {
                            super.onNext(list);
                            showData(list);
                            xRecyclerView.refreshComplete();
                        }
                    });
        }
    }

    private void showData(List<UserBean> list) {
        // this.list holds every page loaded so far. Page 1 replaces it and the adapter contents.
        // Later pages append to both, and an empty later page only shows a toast.
        if (page == 1) {
            this.list = list;
            adapter.addList(list);
        } else {
            if (ListUtil.isEmpty(list)) {
                ToastUtil.showToast(mContext, getString(R.string.no_data_bottom));
            } else {
                this.list.addAll(list);
                adapter.appendList(list);
            }
        }
        // The count shown is the number loaded so far. It stays unchanged when the latest page is
        // empty.
        if(!ListUtil.isEmpty(list)){
            view.setNum(this.list.size());
        }
    }
    @Override
    public void onItemClick(View v, int pos) {
        Intent intent = new Intent(mContext, PersonSelfActivity.class);
        // The item at the tapped adapter position supplies the publicKey, which is passed under
        // the same "userId" key this fragment reads.
        intent.putExtra("userId", adapter.getItem(pos).publicKey);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initBroadCast. Without it the receiver would stay
        // registered on mContext after the fragment is gone.
        mContext.unregisterReceiver(updateBroadCastReceiver);
    }


    private class UpdateBroadCastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Any matching broadcast reloads from the first page.
            if(intent.getAction().equals("update_concern")){
                page = 1;
                getList();
            }
        }
    }
}
