/*
 * Shows a one-to-one chat with the user passed in the "user" extra. It loads the stored
 * conversation from the greenDAO database, sends text and photos through ChatService by broadcast,
 * and appends incoming messages that arrive on an ACTIVITY_UPDATE_UI broadcast. Sending always
 * runs the same steps: output shows the message, saveToLocal stores it and sets chatBean and
 * messageBean, then a broadcast hands those two fields to the service. A popup menu offers
 * blacklisting and reporting. Either one ends by disabling the chat view and adding the peer to
 * MainActivity's blacklist.
 */
package cn.gardavan.pomelo.mvp.presenter.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;
import cn.gardavan.pomelo.R;
import cn.gardavan.pomelo.adapter.ChatMsgViewAdapter;
import cn.gardavan.pomelo.base.http.CustomSubscriber;
import cn.gardavan.pomelo.base.ui.PresenterActivity;
import cn.gardavan.pomelo.bean.ChatBean;
import cn.gardavan.pomelo.bean.MessageBean;
import cn.gardavan.pomelo.bean.UserBean;
import cn.gardavan.pomelo.db.GreenDaoHelper;
import cn.gardavan.pomelo.listener.ItemClickPhotoListener;
import cn.gardavan.pomelo.listener.ItemClickUserListener;
import cn.gardavan.pomelo.mvp.model.ChatModel;
import cn.gardavan.pomelo.mvp.view.DialogView;
import cn.gardavan.pomelo.service.ChatService;
import cn.gardavan.pomelo.util.ListUtil;
import cn.gardavan.pomelo.util.TimeUtil;
import cn.gardavan.pomelo.util.ToastUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.trello.rxlifecycle.ActivityEvent;

import greendao.ChatBeanDao;
import greendao.MessageBeanDao;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ChatActivity extends PresenterActivity<DialogView, ChatModel> implements ItemClickPhotoListener, ItemClickUserListener {
    /**
     * Request codes. 18 and 19 go to GalleryFinal, 21 and 22 go to runtime permission requests,
     * and 23 goes to ReportActivity; onRequestPermissionsResult and onActivityResult branch on
     * them.
     */
    private static final int REQUEST_CODE_GALLERY = 18;
    private static final int REQUEST_CODE_CAMERA = 19;
    private static final int REQUSET_OPEN_CAMERA = 22;
    private static final int REQUSET_READ_EXTERNAL_STORAGE = 21;
    public static final int REQUEST_REPORT_SUCCESS = 23;

    /**
     * Set in onAttach and cleared in onDestroy only while it still points at this activity, so
     * destroying an older chat screen does not wipe the reference held by a newer one.
     */
    public static ChatActivity instance;

    /**
     * The conversation's message list taken from chatBean.getMessages(); saveToLocal appends
     * outgoing messages to it.
     */
    private List<MessageBean> messages;
    private ChatMsgViewAdapter adapter;
    /**
     * Stored conversation row whose ToUserId is the current user and whose FromUserId is the peer;
     * it stays null until getData finds one or saveToLocal creates one.
     */
    private ChatBean chatBean;
    /**
     * Last message built by output or saveToLocal; the send paths read it immediately afterwards
     * to fill the service broadcast.
     */
    private MessageBean messageBean;
    private UpdateReceiver updateReceiver;
    private ChatBeanDao chatDao;
    /**
     * Whether the photo chooser panel is shown; iv_pic toggles it and hideView resets it to false.
     */
    private boolean isBottomVisible;
    /**
     * Peer profile read from the intent; it is used to build messages and to query the
     * conversation.
     */
    private UserBean userBean;
    /**
     * Peer's _id, used for the profile fetch, blacklisting, reporting and the user-click target.
     */
    private String id;
    private PopupWindow popupWindow;
    private MessageBeanDao messageBeanDao;
    /**
     * Fresh peer profile from getPersonInfo; it stays null until that request returns and is what
     * gets added to MainActivity's blacklist.
     */
    private UserBean user;

    @BindView(R.id.chat_content)
    RecyclerView rvChat;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_sendmessage)
    EditText etSend;

    private String message;

    /**
     * Action UpdateReceiver listens for; the intent carries a "chat" ChatBean extra and a
     * "message" MessageBean extra.
     */
    public static final String ACTIVITY_UPDATE_UI = "action.update.ui";

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_chat;
    }

    /**
     * Setup order matters: the DAOs must exist before getData queries them, and the adapter must
     * exist before getData fills it and addListener attaches click listeners. If the "user" extra
     * is missing, id stays null and getData only shows a toast.
     */
    @Override
    protected void onAttach() {
        super.onAttach();
        instance = this;
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        isBottomVisible = false;
        userBean = (UserBean) getIntent().getSerializableExtra("user");
        if (userBean != null) {
            view.setTopicName(userBean.nickname);
            view.setIsOfficial(userBean.isOfficial);
            id = userBean._id;
        }
        initDb();
        initData();
        initBroadCastReceiver();
        initPop();
        getData();
        addListener();
    }

    /**
     * Fetches the peer's profile by id, with the request bound to the activity's destroy event,
     * and passes it to the view. When a stored conversation exists, it syncs the cached photo,
     * name and official flag. Photo and name are overwritten only when the stored value is
     * non-empty and differs; the flag is overwritten whenever it differs. For example, a stored
     * photo "a" and a server photo "b" set the photo to "b" and cause one DAO update. Nothing is
     * written when all three already match.
     */
    private void getPersonInfo(final ChatBean chatBean) {
        model.getUserInfo(id, bindUntilEvent(ActivityEvent.DESTROY), new CustomSubscriber<UserBean>(mContext, false) {
            @Override
            public void onNext(UserBean userBean) {
                super.onNext(userBean);
                user = userBean;
                view.setUserBean(userBean);
                if (userBean != null && chatBean != null) {
                    //更新头像的认证信息
                    view.setIsOfficial(userBean.isOfficial);
                    boolean isUpdate = false;
                    if (!TextUtils.isEmpty(chatBean.getFromUserPhoto()) && !chatBean.getFromUserPhoto().equals(userBean.headPhoto)) {
                        isUpdate = true;
                        chatBean.setFromUserPhoto(userBean.headPhoto);
                    }
                    if (!TextUtils.isEmpty(chatBean.getFromUserName()) && !chatBean.getFromUserName().equals(userBean.nickname)) {
                        isUpdate = true;
                        chatBean.setFromUserName(userBean.nickname);
                    }
                    if (userBean.isOfficial != chatBean.getIsFromOfficial()) {
                        isUpdate = true;
                        chatBean.setIsFromOfficial(userBean.isOfficial);
                    }
                    if (isUpdate) {
                        // Database errors are printed and swallowed, so a failed cache update
                        // leaves the screen working.
                        try {
                            chatDao.update(chatBean);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    private void addListener() {
        adapter.setItemClickPhotoListener(this);
        adapter.setItemClickUserListener(this);

        // Any scroll that starts, whether by dragging or settling, collapses the photo panel and
        // keyboard and takes focus off the input field.
        rvChat.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                //滚动聊天列表时,键盘收起
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    //滚动拍照界面时,拍照界面收起
                    if (isBottomVisible || isShowSoftKeyBord()) {
                        hideView(etSend);
                        etSend.clearFocus();
                    }
                }
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * Closes the photo panel if it is open, then hides the keyboard through the inherited
     * hideSoftKeyBord using the given view.
     */
    public void hideView(View v) {
        if (isBottomVisible) {
            isBottomVisible = !isBottomVisible;
            view.setChoosePicVisible(isBottomVisible);
        }
        if (isShowSoftKeyBord()) {
            hideSoftKeyBord(v);
        }
    }

    /**
     * Returns InputMethodManager.isActive(), which reports whether any view is active for the
     * input method rather than whether the keyboard is drawn.
     */
    public boolean isShowSoftKeyBord() {
        InputMethodManager im = (InputMethodManager) mContext.getSystemService(INPUT_METHOD_SERVICE);
        return im.isActive();
    }

    /**
     * Builds a focusable popup from pop_report whose two rows call defriend and report. A
     * background drawable is set so that touches outside the popup can dismiss it.
     */
    private void initPop() {
        LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(LAYOUT_INFLATER_SERVICE);
        View pop = layoutInflater.inflate(R.layout.pop_report, null);
        popupWindow = new PopupWindow(this);
        popupWindow.setWidth(ActionBar.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ActionBar.LayoutParams.WRAP_CONTENT);

        popupWindow.setContentView(pop);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        LinearLayout llBlackList = (LinearLayout) pop.findViewById(R.id.ll_black_list);
        LinearLayout llReport = (LinearLayout) pop.findViewById(R.id.ll_report);
        llBlackList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                defriend();
            }
        });
        llReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                report();
            }
        });
    }

    /**
     * Asks the server to blacklist the peer. On success it shows a toast, adds the fetched profile
     * to MainActivity's list when that instance exists, disables the chat view and closes the
     * popup.
     */
    private void defriend() {
        model.addBlackList(id, bindUntilEvent(ActivityEvent.DESTROY), new CustomSubscriber<String>(mContext, true) {
            @Override
            public void onNext(String s) {
                super.onNext(s);
                ToastUtil.showToast(mContext,getString(R.string.toast_success_black));
                if (MainActivity.getInstance(mContext) != null) {
                    MainActivity.getInstance(mContext).addBlackList(user);
                }
                view.enableView(false);
                popupWindow.dismiss();
            }
        });
    }

    /**
     * The outcome comes back through onActivityResult under REQUEST_REPORT_SUCCESS.
     */
    private void report() {
        Intent intent = new Intent(mContext, ReportActivity.class);
        intent.putExtra("id", id);
        startActivityForResult(intent, REQUEST_REPORT_SUCCESS);
    }

    /**
     * Both DAOs come from a session keyed by the inherited userId. With an empty userId they stay
     * null, and getData then skips its query.
     */
    private void initDb() {
        if (!TextUtils.isEmpty(userId)) {
            chatDao = GreenDaoHelper.getDaoSession(userId).getChatBeanDao();
            messageBeanDao = GreenDaoHelper.getDaoSession(userId).getMessageBeanDao();
        }
    }

    private void initData() {
        adapter = new ChatMsgViewAdapter(mContext, userBean);
        view.setAdapter(adapter);
    }

    /**
     * Takes the first matching conversation, shows its messages and scrolls to the bottom when
     * there are any. If the conversation is unread, it sets the unread count to 0, marks it read,
     * stores it, and sets RESULT_OK so the caller can refresh. The profile fetch runs even with no
     * stored conversation; it then receives null and only updates the view.
     */
    private void getData() {
        if (userBean == null) {
            ToastUtil.showToast(mContext, "当前用户已不存在");
        } else {
            List<ChatBean> data = chatDao == null ? null : chatDao.queryBuilder().where(ChatBeanDao.Properties.ToUserId.eq(userId),
                    ChatBeanDao.Properties.FromUserId.eq(userBean._id)).build().list();
            if (!ListUtil.isEmpty(data)) {
                chatBean = data.get(0);
            }
            if (chatBean != null) {
                messages = chatBean.getMessages();
                adapter.addList(messages);
                if (!ListUtil.isEmpty(messages)) {
                    view.toBottom();
                }
                //标为已读
                if (chatBean.getNotReadNum() != 0 || !chatBean.getIsRead()) {
                    chatBean.setNotReadNum(0);
                    chatBean.setIsRead(true);
                    setResult(RESULT_OK);
                    try {
                        chatDao.update(chatBean);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            //获取用户数据
            getPersonInfo(chatBean);
        }
    }

    /**
     * Single click handler for the five views bound by ChatActivity_ViewBinding.
     */
    @OnClick({R.id.iv_menu, R.id.btn_send, R.id.iv_pic, R.id.iv_choose_pic, R.id.iv_take_photo})
    public void doClick(View v) {
        switch (v.getId()) {
            case R.id.iv_menu:
                // The keyboard is hidden first when the input field holds it; the popup is then
                // anchored below the menu icon.
                InputMethodManager im = (InputMethodManager) mContext.getSystemService(INPUT_METHOD_SERVICE);
                if (im.isActive(etSend)) {
                    hideSoftKeyBord(etSend);
                }
                popupWindow.showAsDropDown(v);
                break;
            case R.id.btn_send:
                message = view.getEdittext();
                // Empty or whitespace-only text is rejected. For example, "  " has length 2 but
                // trims to "", so a toast is shown.
                if (message.length() > 0 && !message.trim().equals("")) {
                    // Without ChatService's socket nothing is shown or stored, so the text stays
                    // in the field. A "start_connect" broadcast asks for a reconnect and the user
                    // is told to retry.
                    if (ChatService.webSocket != null) {
                        // Order matters: saveToLocal sets chatBean and messageBean, and the
                        // broadcast below reads them. The broadcast is limited to receivers
                        // holding ChatService.PERMISSION.
                        output(0, message, false);
                        saveToLocal(0, message);
                        Intent intent = new Intent("action.notify.service");
                        intent.putExtra("chat", chatBean);
                        intent.putExtra("message", messageBean);
                        mContext.sendBroadcast(intent, ChatService.PERMISSION);
                    } else {
                        sendBroadcast(new Intent("start_connect"), ChatService.PERMISSION);
                        ToastUtil.showToast(mContext, "未连接到服务器,请重试");
                    }
                } else {
                    ToastUtil.showToast(mContext, "不能发送空消息");
                }
                break;
            case R.id.iv_pic:
                // Shows the photo panel if it is hidden and hides it if it is shown.
                isBottomVisible = !isBottomVisible;
                view.setChoosePicVisible(isBottomVisible);
                break;
            case R.id.iv_choose_pic:
                // From API 23 the read permission must be granted at runtime. If it is missing,
                // the gallery opens later from onRequestPermissionsResult instead of here.
                if (Build.VERSION.SDK_INT >= 23) {
                    if (checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, REQUSET_READ_EXTERNAL_STORAGE);
                    } else {
                        GalleryFinal.openGallerySingle(REQUEST_CODE_GALLERY, mOnHanlderResultCallback);
                    }
                } else {
                    GalleryFinal.openGallerySingle(REQUEST_CODE_GALLERY, mOnHanlderResultCallback);
                }
                break;
            case R.id.iv_take_photo:
                // Same pattern for the camera: from API 23 the permission is requested first, and
                // the camera opens here only if it is already granted.
                if (Build.VERSION.SDK_INT >= 23) {
                    if (checkSelfPermission("android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(new String[]{"android.permission.CAMERA"}, REQUSET_OPEN_CAMERA);
                    } else {
                        GalleryFinal.openCamera(REQUEST_CODE_CAMERA, mOnHanlderResultCallback);
                    }
                } else {
                    GalleryFinal.openCamera(REQUEST_CODE_CAMERA, mOnHanlderResultCallback);
                }
                break;
        }
    }

    /**
     * Builds an outgoing message (type 0 is text, type 1 is a photo URL) tagged with the peer's
     * id. It then either creates a conversation row holding both sides' names and photos, or
     * updates the existing row's date and preview. In both cases the preview is a fixed picture
     * label for type 1 and the content otherwise. Any exception is printed and swallowed.
     */
    private void saveToLocal(int type, String content) {
        try {
            // A separate object from the one output just added to the adapter; this one is
            // inserted and left in messageBean for the broadcast.
            messageBean = new MessageBean();
            messageBean.setDate(TimeUtil.getDate());
            messageBean.setIsComMeg(false);
            messageBean.setChatTag(userBean._id);
            messageBean.setType(type);
            messageBean.setText(content);
            messageBean.setIsLoading(false);

            // Re-querying uses whatever conversation row is stored now rather than only the one
            // cached by getData.
            List<ChatBean> data = chatDao.queryBuilder().where(ChatBeanDao.Properties.ToUserId.eq(userId),
                    ChatBeanDao.Properties.FromUserId.eq(userBean._id)).build().list();
            if (!ListUtil.isEmpty(data)) {
                chatBean = data.get(0);
            }
            if (chatBean == null) {
                messages = new ArrayList<>();
                chatBean = new ChatBean();
                chatBean.setFromUserId(userBean._id);
                chatBean.setFromUserName(userBean.nickname);
                chatBean.setFromUserPhoto(userBean.headPhoto);
                chatBean.setToUserId(userId);
                // nickName and photo are inherited fields describing the current user, who is the
                // receiving side of this row.
                chatBean.setToUserName(nickName);
                chatBean.setToUserPhoto(photo);
                chatBean.setUpdateDate(messageBean.getDate());
                if (messageBean.getType() == 1) {
                    chatBean.setMessage("图片");
                } else {
                    chatBean.setMessage(content);
                }
                messageBeanDao.insert(messageBean);
                chatDao.insert(chatBean);
            } else {
                chatBean.setUpdateDate(messageBean.getDate());
                messages = chatBean.getMessages();
                if (messageBean.getType() == 1) {
                    chatBean.setMessage("图片");
                } else {
                    chatBean.setMessage(content);
                }
                messageBeanDao.insert(messageBean);
                List<MessageBean> messages2 = chatBean.getMessages();
                assert messages.size() == messages2.size();
                assert messages.equals(messages2);
                // The new message is appended to the list the conversation returned, then the
                // conversation row is updated.
                messages.add(messageBean);
                chatDao.update(chatBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 上传图片
     */
    private void upPhoto(String photoPath) {
        // Files larger than 5 × 1024 × 1024 = 5,242,880 bytes are refused before upload. A path
        // with no file has length 0 and passes this check.
        File file = new File(photoPath);
        if (file.length() > 1024 * 1024 * 5) {
            ToastUtil.showToast(mContext, "图片不能超过5M");
        } else {
            // The response is parsed as JSON and its "url" field becomes the content of a type 1
            // message, sent through the same output, saveToLocal, broadcast steps as text. If the
            // field is missing or empty, nothing is shown.
            model.putFile(photoPath, bindUntilEvent(ActivityEvent.DESTROY), new CustomSubscriber<String>(mContext, true) {
                @Override
                public void onNext(String s) {
                    super.onNext(s);
                    JSONObject data = JSON.parseObject(s);
                    if (data != null) {
                        String photo = data.getString("url");
                        if (!TextUtils.isEmpty(photo)) {
                            output(1, photo, false);
                            saveToLocal(1, photo);
                            Intent intent = new Intent("action.notify.service");
                            intent.putExtra("chat", chatBean);
                            intent.putExtra("message", messageBean);
                            mContext.sendBroadcast(intent, ChatService.PERMISSION);
                        }
                    }
                }

                @Override
                public void onFailure(Throwable e) {
                    super.onFailure(e);
                }
            });
        }

    }

    /**
     * Registered here and unregistered in onDestroy; the two calls must stay paired.
     */
    private void initBroadCastReceiver() {
        updateReceiver = new UpdateReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTIVITY_UPDATE_UI);
        registerReceiver(updateReceiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(updateReceiver);
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * Adds the message to the adapter, scrolls to the bottom and sets RESULT_OK. Only type 0
     * clears the input field; photo messages leave the field untouched.
     */
    private void output(int type, String content, boolean isComing) {
        setResult(RESULT_OK);
        messageBean = new MessageBean();
        messageBean.setDate(TimeUtil.getDate());
        messageBean.setIsComMeg(isComing);
        messageBean.setChatTag(userBean._id);
        messageBean.setType(type);
        messageBean.setText(content);
        messageBean.setIsLoading(false);
        adapter.addItem(messageBean);
        view.toBottom();
        if (type == 0) {
            if (!TextUtils.isEmpty(view.getEdittext())) {
                view.clearEditText();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's home arrow acts as the back button.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Reacts only when the broadcast conversation's FromUserId matches this peer; broadcasts for
     * other peers are ignored. The message is shown as incoming, and the conversation is stored
     * with unread count 0 and marked read, because it is open on screen.
     */
    private class UpdateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d("Tomas", "chat-收到消息的广播");
            if (intent.getAction().equals(ACTIVITY_UPDATE_UI)) {
                ChatBean chatBean = (ChatBean) intent.getSerializableExtra("chat");
                if (chatBean.getFromUserId().equals(userBean._id)) {
                    MessageBean messageBean = (MessageBean) intent.getSerializableExtra("message");
                    if (messageBean != null) {
                        output(messageBean.getType(), messageBean.getText(), true);
                        chatBean.setNotReadNum(0);
                        chatBean.setIsRead(true);
                        try {
                            chatDao.update(chatBean);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void clickPhoto(View v, int pos, String photo) {
        Intent intent = new Intent(mContext, BigPhotoActivity.class);
        intent.putExtra("photo", photo);
        startActivity(intent);
    }

    @Override
    public void onItemClickUser(View v, int pos, boolean isLeft) {
        Intent intent = new Intent(mContext, PersonSelfActivity.class);
        if (isLeft) {
            intent.putExtra("userId", id);
        } else {
            intent.putExtra("userId", userId);
        }
        startActivity(intent);
    }

    public static ChatActivity getInstance() {
        return instance;
    }

    /**
     * Only the first picked or taken photo is uploaded. A failure is only logged.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            if (resultList != null && !ListUtil.isEmpty(resultList)) {
                PhotoInfo photoInfo = resultList.get(0);
                upPhoto(photoInfo.getPhotoPath());
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            Log.d("tomas", "拍照选择图片失败-" + requestCode + errorMsg);
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        if (requestCode == REQUSET_READ_EXTERNAL_STORAGE) {
            //选择本地图片
            GalleryFinal.openGallerySingle(REQUEST_CODE_GALLERY, mOnHanlderResultCallback);
        } else if (requestCode == REQUSET_OPEN_CAMERA) {
            //相机拍照
            GalleryFinal.openCamera(REQUEST_CODE_CAMERA, mOnHanlderResultCallback);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_REPORT_SUCCESS) {
            view.enableView(false);
            if (MainActivity.getInstance(mContext) != null) {
                MainActivity.getInstance(mContext).addBlackList(user);
            }
        }
    }




}
