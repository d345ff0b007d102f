/*
 * Hosts five tab fragments in one container and shows only the selected one, while keeping the
 * signed-in user's chat state current. onAttach builds the tabs and requests init data, which
 * yields the blacklist and banners, with the banners reposted on EventBus. When userId is set, it
 * also starts ChatService, subscribes to EventBus and the ChatActivity.ACTIVITY_UPDATE_UI
 * broadcast, and fetches offline messages. saveOffline writes each offline message to the greenDAO
 * session for userId and then sends that same broadcast. updateUnread writes the summed unread
 * count into the messages tab title on resume, on that broadcast and on an "update_count" event.
 */
package cn.gardavan.pomelo.mvp.presenter.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import com.trello.rxlifecycle.ActivityEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import cn.gardavan.pomelo.R;
import cn.gardavan.pomelo.base.http.CustomSubscriber;
import cn.gardavan.pomelo.base.ui.PresenterActivity;
import cn.gardavan.pomelo.bean.BannerEvent;
import cn.gardavan.pomelo.bean.ChatBean;
import cn.gardavan.pomelo.bean.InfoBean;
import cn.gardavan.pomelo.bean.InitData;
import cn.gardavan.pomelo.bean.MessageBean;
import cn.gardavan.pomelo.bean.MessageEvent;
import cn.gardavan.pomelo.bean.OfflineMessage;
import cn.gardavan.pomelo.bean.UserBean;
import cn.gardavan.pomelo.db.GreenDaoHelper;
import cn.gardavan.pomelo.mvp.model.MainModel;
import cn.gardavan.pomelo.mvp.presenter.fragment.ChatFragment;
import cn.gardavan.pomelo.mvp.presenter.fragment.ExamFragment;
import cn.gardavan.pomelo.mvp.presenter.fragment.IdeaFragment;
import cn.gardavan.pomelo.mvp.presenter.fragment.MeetFragment;
import cn.gardavan.pomelo.mvp.presenter.fragment.PersonFragment;
import cn.gardavan.pomelo.mvp.view.MainView;
import cn.gardavan.pomelo.service.ChatService;
import cn.gardavan.pomelo.util.ListUtil;
import cn.gardavan.pomelo.util.TimeUtil;

import greendao.ChatBeanDao;
import greendao.DaoSession;

/**
 * The main screen: a tab for each part of the app, the user's blacklist from /me/init.
 */
public class MainActivity extends PresenterActivity<MainView, MainModel> {
    /**
     * Set in onAttach. onDestroy clears it only while it still points at this activity, so an
     * older activity's teardown cannot wipe a newer one.
     */
    private static MainActivity instance;

    /**
     * List index equals tab position, because addTab appends to this list and to the TabLayout in
     * the same call; showTab depends on that.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<UserBean> blackList = new ArrayList<>();
    private TabLayout tabLayout;
    /**
     * The messages tab whose text updateUnread rewrites; it is null until onAttach runs, which
     * updateUnread checks.
     */
    private TabLayout.Tab chatTab;
    /**
     * Registered in onAttach only for a signed-in user, and also fired by the broadcasts
     * saveOffline sends.
     */
    private final BroadcastReceiver unreadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateUnread();
        }
    };

    /**
     * The context argument is not used; the result is null before the first onAttach and after the
     * current activity is destroyed.
     */
    public static MainActivity getInstance(Context context) {
        return instance;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onAttach() {
        super.onAttach();
        instance = this;
        tabLayout = (TabLayout) findViewById(R.id.tab_main);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        addTab("观点", new IdeaFragment());
        addTab("测试", new ExamFragment());
        addTab("遇见", new MeetFragment());
        addTab("消息", new ChatFragment());
        // Taken right after the fourth addTab, so it is tab index 3, the messages tab; moving this
        // below the next addTab would pick the wrong tab.
        chatTab = tabLayout.getTabAt(fragments.size() - 1);
        addTab("我", new PersonFragment());
        // The subscription ends on DESTROY. The blacklist is appended to rather than replaced, and
        // banners are posted even when the blacklist is absent.
        model.init(bindUntilEvent(ActivityEvent.DESTROY), new CustomSubscriber<InitData>(mContext, false) {
            @Override
            public void onNext(InitData initData) {
                if (initData != null && initData.getBlackUsers() != null) {
                    blackList.addAll(initData.getBlackUsers());
                }
                if (initData != null) {
                    EventBus.getDefault().post(new BannerEvent(initData.getBannerlist()));
                }
            }
        });
        // Chat setup needs a user id. With an empty userId, the service, EventBus, receiver and
        // offline fetch are all skipped, and onDestroy's isRegistered check skips their teardown.
        if (!TextUtils.isEmpty(userId)) {
            startService(new Intent(this, ChatService.class));
            EventBus.getDefault().register(this);
            registerReceiver(unreadReceiver, new IntentFilter(ChatActivity.ACTIVITY_UPDATE_UI));
            model.getOfflineMessage(bindUntilEvent(ActivityEvent.DESTROY), new CustomSubscriber<List<OfflineMessage>>(mContext, false) {
                @Override
                public void onNext(List<OfflineMessage> messages) {
                    if (messages != null) {
                        for (OfflineMessage message : messages) {
                            saveOffline(message);
                        }
                    }
                }
            });
        }
    }

    /**
     * Each fragment is added hidden to fl_content. Only the first tab is added as selected
     * (fragments.size() == 1), and the listener, registered before any tab exists, then shows that
     * fragment.
     */
    private void addTab(String title, Fragment fragment) {
        fragments.add(fragment);
        getSupportFragmentManager().beginTransaction().add(R.id.fl_content, fragment).hide(fragment).commit();
        tabLayout.addTab(tabLayout.newTab().setText(title), fragments.size() == 1);
    }

    /**
     * Shows the fragment at position and hides all others in one transaction; a position with no
     * fragment leaves every fragment hidden.
     */
    private void showTab(int position) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            if (i == position) {
                transaction.show(fragments.get(i));
            } else {
                transaction.hide(fragments.get(i));
            }
        }
        transaction.commit();
    }

    /**
     * Stores a message that came while the user was offline, as ChatService stores one.
     */
    private void saveOffline(OfflineMessage m) {
        // Topic "200" messages are dropped with no store, broadcast or unread change.
        if ("200".equals(m.topic)) {
            return;
        }
        DaoSession session = GreenDaoHelper.getDaoSession(userId);
        ChatBeanDao chatDao = session.getChatBeanDao();
        // Finds the stored conversation from m.from to this user and reuses the first match; with
        // none, a new ChatBean is built and inserted at the end.
        List<ChatBean> data = chatDao.queryBuilder().where(ChatBeanDao.Properties.ToUserId.eq(userId),
                ChatBeanDao.Properties.FromUserId.eq(m.from)).build().list();
        ChatBean chat = ListUtil.isEmpty(data) ? new ChatBean() : data.get(0);
        MessageBean message = new MessageBean();
        message.setIsComMeg(true);
        message.setType(m.type);
        message.setText(m.text);
        message.setChatTag(m.from);
        // For type 1 the chat preview is a fixed label instead of the message text.
        String text = m.type == 1 ? "图片" : m.text;
        // Only topic "100" takes an InfoBean. Its nickname prefixes the preview, and its time
        // replaces the created time.
        InfoBean info = "100".equals(m.topic) ? m.getInfoBean() : null;
        long time = TimeUtil.getLong(m.created);
        if (info != null) {
            // A copy with a null id is inserted, so the database assigns the id.
            InfoBean ib = new InfoBean(null, info.getNickname(), info.getHeadPhoto(), info.getUserId(), info.getTime());
            session.getInfoBeanDao().insert(ib);
            message.setInfoBean(ib);
            text = info.getNickname() + m.text;
            time = info.getTime();
        }
        // Falls back to the current date when the chosen time is 0 or less.
        message.setDate(time > 0 ? TimeUtil.getTime(time, "yyyy-MM-dd HH:mm:ss") : TimeUtil.getDate());
        // Only a chat already in the database gets the message added to its loaded message list.
        if (chat.getId() != null) {
            chat.getMessages().add(message);
        }
        session.getMessageBeanDao().insert(message);
        chat.setUpdateDate(message.getDate());
        chat.setMessage(text);
        if ("300".equals(m.topic)) {
            chat.setIsFromOfficial(true);
        }
        chat.setTopic(m.topic);
        chat.setIsRead(false);
        // Each saved message adds one unread; updateUnread sums these per-chat counts.
        chat.setNotReadNum(chat.getNotReadNum() + 1);
        chat.setFromUserId(m.from);
        chat.setToUserId(userId);
        // A null id marks the ChatBean built above, so it is inserted; a reused chat is updated
        // instead.
        if (chat.getId() == null) {
            chatDao.insert(chat);
        } else {
            chatDao.update(chat);
        }
        // Carries the chat and message, and also reaches this activity's own unreadReceiver when
        // it is registered.
        Intent intent = new Intent(ChatActivity.ACTIVITY_UPDATE_UI);
        intent.putExtra("chat", chat);
        intent.putExtra("message", message);
        sendBroadcast(intent);
    }

    /**
     * Shows the number of unread messages on the messages tab.
     */
    private void updateUnread() {
        // Skipped before onAttach has set chatTab, or when there is no user id.
        if (chatTab == null || TextUtils.isEmpty(userId)) {
            return;
        }
        int count = 0;
        // Sums notReadNum over every chat addressed to this user. For example, chats with 2 and 3
        // unread give a title of 消息(5), and a total of 0 leaves the plain title.
        for (ChatBean chat : GreenDaoHelper.getDaoSession(userId).getChatBeanDao().queryBuilder()
                .where(ChatBeanDao.Properties.ToUserId.eq(userId)).list()) {
            count += chat.getNotReadNum();
        }
        chatTab.setText(count > 0 ? "消息(" + count + ")" : "消息");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Events with any other message are ignored.
        if ("update_count".equals(event.message)) {
            updateUnread();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the count so changes made while the activity was paused show up.
        updateUnread();
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        // EventBus and the receiver are registered together in onAttach, so this one check guards
        // both; unregistering a receiver that was never registered would throw.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
            unregisterReceiver(unreadReceiver);
        }
        super.onDestroy();
    }

    /**
     * Returns the field itself, so changes made by callers change this list.
     */
    public List<UserBean> getBlackList() {
        return blackList;
    }

    public void addBlackList(UserBean user) {
        blackList.add(user);
    }

    /**
     * position must be a valid index, or List.remove throws IndexOutOfBoundsException.
     */
    public void removeBlackList(int position) {
        blackList.remove(position);
    }
}
