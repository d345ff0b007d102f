/*
 * Lists the signed-in user's conversations from a per-user local database, filters them by sender
 * name as text is typed, and reloads them when a broadcast arrives or a chat screen returns OK.
 * onAttach opens the DAOs, attaches the adapter, loads the data, registers the receiver and wires
 * the listeners, in that order, because getData needs both the DAOs and the adapter. Entries that
 * lack a sender name or photo fetch the user's info remotely and write it back to the row and the
 * database. The receiver is registered in onAttach and unregistered in onDestroy.
 */
package cn.gardavan.pomelo.mvp.presenter.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.gardavan.pomelo.R;
import cn.gardavan.pomelo.adapter.ChatAdapter;
import cn.gardavan.pomelo.base.http.CustomSubscriber;
import cn.gardavan.pomelo.base.ui.PresenterFragment;
import cn.gardavan.pomelo.bean.ChatBean;
import cn.gardavan.pomelo.bean.MessageEvent;
import cn.gardavan.pomelo.bean.UserBean;
import cn.gardavan.pomelo.db.GreenDaoHelper;
import cn.gardavan.pomelo.listener.ItemClickListener;
import cn.gardavan.pomelo.listener.ItemDeleteListener;
import cn.gardavan.pomelo.mvp.model.ChatModel;
import cn.gardavan.pomelo.mvp.presenter.activity.ChatActivity;
import cn.gardavan.pomelo.mvp.presenter.activity.ChatRelationshipActivity;
import cn.gardavan.pomelo.mvp.presenter.activity.OfficalNotificationActivity;
import cn.gardavan.pomelo.mvp.view.ChatView;
import cn.gardavan.pomelo.util.DialogUtil;
import cn.gardavan.pomelo.util.ListUtil;

import com.trello.rxlifecycle.FragmentEvent;

import greendao.ChatBeanDao;
import greendao.MessageBeanDao;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChatFragment extends PresenterFragment<ChatView, ChatModel> implements ItemClickListener, ItemDeleteListener {
    @BindView(R.id.et_search)
    EditText etSearch;
    private ChatAdapter adapter;
    private UpdateReceiver updateReceiver;//更新UI的广播接收者
    private ChatBeanDao chatDao;
    private MessageBeanDao messageDao;
    private List<ChatBean> chats;
    /**
     * Request code for the chat screens; onActivityResult reloads only when it sees this code with
     * an OK result.
     */
    private static final int CHAT_FINISH = 27;


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_chat;
    }

    @Override
    protected void onAttach() {
        super.onAttach();
        // Starts as an empty list, so the search filter has something to read even when no user is
        // signed in and nothing is loaded.
        chats = new ArrayList<>();
        // An empty userId means no one is signed in: both DAOs stay null, getData skips its query
        // and delete checks chatDao before it uses it.
        if (!TextUtils.isEmpty(userId)) {
            chatDao = GreenDaoHelper.getDaoSession(userId).getChatBeanDao();
            messageDao = GreenDaoHelper.getDaoSession(userId).getMessageBeanDao();
        }
        adapter = new ChatAdapter(mContext);
        view.setAdapter(adapter);
        getData();
        initBroadCastReceiver();
        addListener();
    }

    private void addListener() {
        adapter.setItemClickListener(this);
        adapter.setItemDeleteListener(this);
        etSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // Built fresh on every edit. Trimming turns whitespace-only input into an empty
                // string, which shows the full list again.
                List<ChatBean> queryList = new ArrayList<>();
                String text = s.toString().trim();
                if (!TextUtils.isEmpty(text)) {
                    if (!ListUtil.isEmpty(chats)) {
                        for (int i = 0; i < chats.size(); i++) {
                            String name = chats.get(i).getFromUserName();
                            // A case-sensitive substring match on the sender name: for example,
                            // "an" matches "Dan" but not "AN". Entries with a null name are
                            // skipped.
                            if (name != null && name.contains(text)) {//有结果的
                                queryList.add(chats.get(i));
                            }
                        }
                    }
                    // When nothing matches, the adapter is given an empty list, so the screen
                    // shows no rows.
                    adapter.addList(queryList);
                } else {
                    adapter.addList(chats);
                }
            }
        });
    }

    private void initBroadCastReceiver() {
        updateReceiver = new UpdateReceiver();
        IntentFilter filter = new IntentFilter();
        //更新UI的广播Action
        filter.addAction("action.notify.service");
        filter.addAction("action.update.ui");
        // Registered on mContext, so it stays active until onDestroy unregisters it.
        mContext.registerReceiver(updateReceiver, filter);
    }


    private void getData() {
        if (!TextUtils.isEmpty(userId)) {
            // Replaces chats with a fresh query covering only conversations addressed to the
            // current user. The search filter then works on this newest list.
            chats = chatDao.queryBuilder().where(ChatBeanDao.Properties.ToUserId.eq(userId)).build().list();
            if (!ListUtil.isEmpty(chats)) {
                // The no-data view is hidden when results exist, and shown with an emptied list
                // when there are none.
                view.setNodataView(false);
                adapter.addList(chats);
                for (int i = 0; i < chats.size(); i++) {
                    final ChatBean chat = chats.get(i);
                    // Only entries missing a name or a photo trigger a network request, one
                    // request for each such entry.
                    if (TextUtils.isEmpty(chat.getFromUserName()) || TextUtils.isEmpty(chat.getFromUserPhoto())) {
                        //获取用户信息
                        model.getUserInfo(chats.get(i).getFromUserId(), bindUntilEvent(FragmentEvent.DESTROY), new CustomSubscriber<UserBean>(mContext, false) {
                            @Override
                            public void onNext(UserBean userBean) {
                                super.onNext(userBean);
                                // Tracks whether any displayed field changed. The row is refreshed
                                // and saved only if one did.
                                boolean isUpdate = false;
                                if (userBean != null) {
                                    // The sender id is always overwritten from the response, but
                                    // it does not count as a change.
                                    chat.setFromUserId(userBean._id);
                                    if (!TextUtils.isEmpty(userBean.nickname) && !userBean.nickname.equals(chat.getFromUserName())) {
                                        isUpdate = true;
                                        chat.setFromUserName(userBean.nickname);
                                    }
                                    if (!TextUtils.isEmpty(userBean.headPhoto) && !userBean.headPhoto.equals(chat.getFromUserPhoto())) {
                                        isUpdate = true;
                                        chat.setFromUserPhoto(userBean.headPhoto);
                                    }
                                    if (userBean.isOfficial!=chat.getIsFromOfficial()) {
                                        isUpdate = true;
                                        chat.setIsFromOfficial(userBean.isOfficial);
                                    }
                                    if (isUpdate) {
                                        // The row is found by its entry when the answer arrives, as
                                        // a search or a reload may have moved or dropped it.
                                        int index = adapter.getList().indexOf(chat);
                                        if (index >= 0) {
                                            adapter.setItem(index, chat);
                                            adapter.notifyItemChanged(index);
                                        }
                                        // A failed database update is only logged; the row on
                                        // screen stays updated.
                                        try {
                                            chatDao.update(chat);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                    }
                                }
                            }
                        });
                    }
                }
            } else {
                view.setNodataView(true);
                adapter.addList(chats);
            }
        }
    }

    @OnClick({R.id.tv_relation})
    public void doClicke(View v) {
        // Signed-out users get the login dialog instead of the relationship screen.
        if (TextUtils.isEmpty(userId)) {
            loginDialog.show();
        } else {
            Intent intent;
            switch (v.getId()) {
                case R.id.tv_relation:
                    intent = new Intent(mContext, ChatRelationshipActivity.class);
                    startActivity(intent);
                    break;
            }
        }

    }


    @Override
    public void onItemClick(View v, int pos) {
        Intent intent;
        UserBean user;
        // The position is resolved through the adapter, so while a search is active it refers to
        // the filtered list.
        ChatBean bean = adapter.getItem(pos);
        if (bean != null) {
            String topic = bean.getTopic();
            // Topic "100" opens the notification screen and any other topic opens a regular chat.
            // Both pass the same UserBean built from the entry, and both expect a result so the
            // list can reload.
            if (!TextUtils.isEmpty(topic) && topic.equals("100")) {
                intent = new Intent(mContext, OfficalNotificationActivity.class);
                user = new UserBean();
                user._id = bean.getFromUserId();
                user.nickname = bean.getFromUserName();
                user.headPhoto = bean.getFromUserPhoto();
                intent.putExtra("user", user);
                startActivityForResult(intent, CHAT_FINISH);//返回刷新数据
            } else {
                intent = new Intent(mContext, ChatActivity.class);
                user = new UserBean();
                user._id = bean.getFromUserId();
                user.nickname = bean.getFromUserName();
                user.headPhoto = bean.getFromUserPhoto();
                intent.putExtra("user", user);
                startActivityForResult(intent, CHAT_FINISH);//返回刷新数据
            }
        }
    }

    @Override
    public void delete(View v, final int pos) {
        final ChatBean chatBean = adapter.getItem(pos);
        if (chatBean != null) {
            // Deletion happens only after confirmation; the cancel button has a null listener and
            // simply closes the dialog.
            DialogUtil.showDialog(mContext, "", "你确定要删除与" + chatBean.getFromUserName() + "的聊天记录？", "确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (chatDao != null) {
                        try {
                            if (chatBean.getNotReadNum() != 0) {//未读数不为0，清零并通知更新未读数
                                chatBean.setNotReadNum(0);
                                chatBean.setIsRead(true);
                                chatDao.update(chatBean);
                                MessageEvent messageEvent = new MessageEvent("update_count");
                                EventBus.getDefault().post(messageEvent);
                            }
                            // The conversation is deleted first, then its messages, then the row.
                            // If any step throws, the steps after it are skipped and the error is
                            // only logged.
                            chatDao.delete(chatBean);
                            messageDao.deleteInTx(chatBean.getMessages());
                            adapter.removeItem(chatBean);
                            chats.remove(chatBean);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }, "取消", null);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and canceled results leave the list unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == CHAT_FINISH) {
            getData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initBroadCastReceiver; without it the receiver would
        // outlive the fragment.
        mContext.unregisterReceiver(updateReceiver);
    }

    private class UpdateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Both registered actions trigger the same full reload from the database.
            if (intent.getAction().equals("action.update.ui")) {
                ChatFragment.this.getData();
            } else if (intent.getAction().equals("action.notify.service")) {
                ChatFragment.this.getData();
            }
        }
    }

}
