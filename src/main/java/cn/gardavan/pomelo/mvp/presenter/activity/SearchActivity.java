/*
 * Searches for friends and keeps each user's past queries in the database through greenDAO.
 * onAttach loads the signed-in user's SearchHistory and shows its History entries. Pressing Enter
 * or tapping a history entry asks the model for matching users and hides the history; an Enter
 * query is also saved, or its time refreshed. Emptying the field shows the history again and
 * clears the results, while delete and clear remove entries from both the database and the
 * adapter. Without a userId nothing is loaded, and searching shows the login dialog instead.
 */
package cn.gardavan.pomelo.mvp.presenter.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.gardavan.pomelo.R;
import cn.gardavan.pomelo.adapter.FriendAdapter;
import cn.gardavan.pomelo.adapter.SearchHistoryAdapter;
import cn.gardavan.pomelo.base.http.CustomSubscriber;
import cn.gardavan.pomelo.base.ui.PresenterActivity;
import cn.gardavan.pomelo.bean.History;
import cn.gardavan.pomelo.bean.SearchHistory;
import cn.gardavan.pomelo.bean.UserBean;
import cn.gardavan.pomelo.db.GreenDaoHelper;
import cn.gardavan.pomelo.listener.ItemClickHistoryListener;
import cn.gardavan.pomelo.listener.ItemClickListener;
import cn.gardavan.pomelo.listener.ItemDeleteListener;
import cn.gardavan.pomelo.mvp.model.SearchModel;
import cn.gardavan.pomelo.mvp.view.SearchView;
import cn.gardavan.pomelo.util.DialogUtil;
import cn.gardavan.pomelo.util.ListUtil;
import cn.gardavan.pomelo.util.TimeUtil;
import cn.gardavan.pomelo.util.ToastUtil;

import com.trello.rxlifecycle.ActivityEvent;

import greendao.HistoryDao;
import greendao.SearchHistoryDao;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends PresenterActivity<SearchView, SearchModel> implements ItemDeleteListener, ItemClickListener, ItemClickHistoryListener {

    private SearchHistoryAdapter adapter;
    private FriendAdapter friendAdapter;
    /**
     * The user's history header row. It is null until the first saved query creates it, and set
     * back to null by clear; addToLocal checks it to decide whether to insert a new header.
     */
    private SearchHistory seachHistory;
    private SearchHistoryDao searchHistoryDao;
    private HistoryDao historyDao;
    @BindView(R.id.et_search)
    EditText etSearch;
    /**
     * The history list handed to the adapter; addToLocal appends new entries to this same list.
     */
    private List<History> list;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_search;
    }

    @Override
    protected void onAttach() {
        super.onAttach();

        // The adapters must exist before history is loaded into them and before addListener
        // attaches callbacks to them.
        setAdapter();
        list = new ArrayList<>();
        searchHistoryDao = GreenDaoHelper.getDaoSession(userId).getSearchHistoryDao();
        historyDao = GreenDaoHelper.getDaoSession(userId).getHistoryDao();
        // Only a signed-in user has a history to load, although the DAOs above are created for an
        // empty id as well.
        if (!TextUtils.isEmpty(userId)) {
            seachHistory = searchHistoryDao.queryBuilder().where(SearchHistoryDao.Properties.UserId.eq(userId)).unique();
            if (seachHistory != null) {
                list = seachHistory.getHistories();
                adapter.addList(list);
            }
        }
        addListener();
    }

    private void addListener() {
        friendAdapter.setItemClickListener(this);
        adapter.setDeleteListener(this);
        adapter.setItemClickHistoryListener(this);
        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    // A press sends a key down and a key up. Only the down searches.
                    if (event.getAction() != KeyEvent.ACTION_DOWN) return true;
                    //隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    String searchText = view.getSearchText();
                    // An empty query only shows a toast. A valid query is saved before the request
                    // is made, so it enters history even if the search fails.
                    if (TextUtils.isEmpty(searchText)) {
                        ToastUtil.showToast(mContext, "搜索不能为空");
                    } else {
                        if (!TextUtils.isEmpty(userId)) {
                            addToLocal(searchText);
                            search(searchText);
                        } else {
                            loginDialog.show();
                        }
                    }
                    // Enter is consumed for both down and up, so the field never receives it as
                    // input.
                    return true;
                }

                // Every other key goes on to the EditText.
                return false;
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
                // Only an emptied field does anything here: it shows the history again, reloads it
                // from seachHistory and drops the friend results. Non-empty typing waits for
                // Enter.
                String text = s.toString();
                if (TextUtils.isEmpty(text)) {
                    view.setHistoryViewVisible(true);
                    if (seachHistory != null) {
                        list = seachHistory.getHistories();
                        adapter.addList(list);
                    }
                    friendAdapter.removeAll();
                }
            }
        });
    }

    private void addToLocal(String text) {
        // Each stored History carries the time of its latest use.
        String create = TimeUtil.getDate();
        History history = new History(null, text, create, userId);
        // First saved query for this user: the header row is inserted before the entry, then list
        // is taken from the header.
        if (seachHistory == null) {
            seachHistory = new SearchHistory(null, userId);
            try {
                searchHistoryDao.insert(seachHistory);
                historyDao.insert(history);
                list = seachHistory.getHistories();
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            // A query the same user already saved, matched on Content and ChatTag, only has its
            // time refreshed, so a repeated query adds no second entry.
            History existingHistory = historyDao.queryBuilder().where(HistoryDao.Properties.Content.eq(text), HistoryDao.Properties.ChatTag.eq(userId)).unique();
            if (existingHistory != null) {
                existingHistory.setCreated(create);
                try {
                    historyDao.update(existingHistory);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // A new query is inserted and appended to list; the asserts expect list to match
                // the header's histories at this point.
                historyDao.insert(history);
                List<History> list2 = seachHistory.getHistories();
                assert (list.size() == list2.size());
                assert (list.equals(list2));
                list.add(history);
            }
        }
    }

    private void setAdapter() {
        adapter = new SearchHistoryAdapter(mContext);
        view.setAdapter(mContext, adapter);
        friendAdapter = new FriendAdapter(mContext);
        view.setSearchAdapter(friendAdapter);
    }

    /**
     * Login is checked again because history taps call this directly. Results are added to
     * friendAdapter when they arrive, and the subscription ends on DESTROY.
     */
    private void search(String text) {
        if (!TextUtils.isEmpty(userId)) {
            view.setHistoryViewVisible(false);
            model.searchFriends(text, bindUntilEvent(ActivityEvent.DESTROY), new CustomSubscriber<List<UserBean>>(mContext, true) {
                @Override
                public void onNext(List<UserBean> users) {
                    super.onNext(users);
                    friendAdapter.addList(users);
                }
            });
        } else {
            loginDialog.show();
        }
    }

    /**
     * Bound to tv_cancel; it leaves the screen.
     */
    @OnClick(R.id.tv_cancel)
    public void doClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                onBackPressed();
                break;
        }
    }

    /**
     * The entry is removed from the adapter even when the database delete throws.
     */
    @Override
    public void delete(View v, int pos) {
        try {
            historyDao.delete(adapter.getItem(pos));
        } catch (Exception e) {
            e.printStackTrace();
        }
        adapter.removeItem(adapter.getItem(pos));
    }

    /**
     * Opens the tapped user's page, passing their _id as the "userId" extra.
     */
    @Override
    public void onItemClick(View v, int pos) {
        Intent intent = new Intent(mContext, PersonSelfActivity.class);
        intent.putExtra("userId", friendAdapter.getItem(pos)._id);
        startActivity(intent);
    }

    /**
     * The entry's time is refreshed in the database, then the search runs on the view's search
     * text after setText has put this entry's content in the field. No new History is added on
     * this path.
     */
    @Override
    public void onItemClickHistory(View v, int pos) {
        History history = adapter.getItem(pos);
        etSearch.setText(history.getContent());
        if (history != null) {
            history.setCreated(TimeUtil.getDate());
            try {
                historyDao.update(history);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        search(view.getSearchText());
    }

    /**
     * Bound to tv_clear. With history shown it asks first, then deletes every row of both tables,
     * resets seachHistory so the next saved query creates a new header, and empties the adapter;
     * with none it shows a toast.
     */
    @OnClick(R.id.tv_clear)
    public void doClick() {
        if (!ListUtil.isEmpty(adapter.getList())) {
            DialogUtil.showDialog(mContext, "", "你是否要清空当前所有记录", "确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    try {
                        searchHistoryDao.deleteAll();
                        historyDao.deleteAll();
                        seachHistory = null;
                        adapter.removeAll();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, "取消", null);
        } else {
            ToastUtil.showToast(mContext, "当前没有历史记录");
        }

    }
}
