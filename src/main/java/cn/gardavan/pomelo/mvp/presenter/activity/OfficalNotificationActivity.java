/*
 * Shows the stored message history sent to the current user (userId) by the sender whose user
 * object arrives in the intent, and marks that conversation read. Data comes from the local
 * database, not the network: onAttach opens the DAO, sets the adapter, then getData loads the
 * first matching chat record into it. When the record had unread messages, they are zeroed,
 * RESULT_OK is set for the caller and the record is written back. Tapping a message opens the
 * profile of the user named in that message's info.
 */
package cn.gardavan.pomelo.mvp.presenter.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import cn.gardavan.pomelo.R;
import cn.gardavan.pomelo.adapter.NotificationAdapter;
import cn.gardavan.pomelo.base.model.VoidModel;
import cn.gardavan.pomelo.base.ui.PresenterActivity;
import cn.gardavan.pomelo.bean.ChatBean;
import cn.gardavan.pomelo.bean.InfoBean;
import cn.gardavan.pomelo.bean.MessageBean;
import cn.gardavan.pomelo.bean.UserBean;
import cn.gardavan.pomelo.db.GreenDaoHelper;
import cn.gardavan.pomelo.listener.ItemClickListener;
import cn.gardavan.pomelo.mvp.view.OfficalNotificationView;
import cn.gardavan.pomelo.util.ListUtil;
import cn.gardavan.pomelo.util.ToastUtil;

import greendao.ChatBeanDao;

import java.util.ArrayList;
import java.util.List;

public class OfficalNotificationActivity extends PresenterActivity<OfficalNotificationView, VoidModel> implements ItemClickListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Sender of the conversation; null when the intent carries no "user" extra.
     */
    private UserBean userBean;
    private NotificationAdapter adapter;
    private List<MessageBean> messages;
    private ChatBeanDao chatDao;
    /**
     * Sender's _id, used as FromUserId in the query; stays null without a user.
     */
    private String id;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_offical_notification;
    }

    @Override
    protected void onAttach() {
        super.onAttach();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);


        userBean = (UserBean) getIntent().getSerializableExtra("user");
        if (userBean != null) {
            id = userBean._id;
        }
        // Starts empty so the field is never null even when no record is found.
        messages = new ArrayList<MessageBean>();

        // The DAO is opened only when userId is non-empty, in the session for that userId. Without
        // it getData finds no record.
        if(!TextUtils.isEmpty(userId)){
            chatDao = GreenDaoHelper.getDaoSession(userId).getChatBeanDao();
        }

        // The adapter is attached before getData so addList has a list to fill.
        adapter = new NotificationAdapter(mContext);
        view.setAdapter(adapter);

        getData();

        adapter.setItemClickListener(this);
    }

    private void getData() {
        // Without a sender nothing is queried and the list stays empty.
        if (userBean == null) {
            ToastUtil.showToast(mContext, "当前用户已不存在");
        } else {
            //根据两个_id获取该条通信的历史纪录
            List<ChatBean> data = chatDao == null ? null : chatDao.queryBuilder().where(ChatBeanDao.Properties.ToUserId.eq(userId)
                    , ChatBeanDao.Properties.FromUserId.eq(id)).build().list();
            // data is null when no DAO was opened; of several matching records only the first is
            // used.
            ChatBean chatBean = null;
            if (!ListUtil.isEmpty(data)) {//取第一条纪录
                chatBean = data.get(0);
            }
            if (chatBean != null) {
                //获取该条纪录的消息
                messages = chatBean.getMessages();
                adapter.addList(messages);
                if (!ListUtil.isEmpty(messages)) {
                    // Scrolls to the newest message only when there is at least one.
                    view.toBottom();
                }
                // Example: notReadNum 3 or isRead false leads to 0 and true, RESULT_OK and a
                // write; a record already at 0 and read is left untouched with no result set.
                if (chatBean.getNotReadNum() != 0 || !chatBean.getIsRead()) {
                    chatBean.setNotReadNum(0);//将未读数设置为0，并标记为已读
                    chatBean.setIsRead(true);
                    // Set before the write, so RESULT_OK stays even when update throws and the
                    // error is only logged.
                    setResult(Activity.RESULT_OK);//回调Activity
                    try {
                        // chatDao is non-null here, since the record came from a query on it.
                        chatDao.update(chatBean);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemClick(View v, int pos) {
        // The tapped message's info bean names the user to open.
        InfoBean infoBean = adapter.getItem(pos).getInfoBean();
        if(infoBean != null && !TextUtils.isEmpty(infoBean.getUserId())){
            Intent intent = new Intent(mContext,PersonSelfActivity.class);
            // PersonSelfActivity receives the id under the "userId" key.
            intent.putExtra("userId",infoBean.getUserId());
            startActivity(intent);
        }else{
            // Shown when the message has no info bean or its user id is empty.
            ToastUtil.showToast(mContext,"当前用户不存在");
        }
    }
}
