/*
 * Runs an Android service that keeps one OkHttp websocket open to the chat server and exchanges
 * protobuf Chat messages over it. Broadcasts with NOTIFY_SERVICE_SEND_REQUEST turn a MessageBean
 * into a SendMessageRequest and send it on the static webSocket, and "start_connect" reloads the
 * user id and connects. Each incoming binary frame is parsed as a SendMessageResponse and stored
 * with greenDAO in the per-user chat, message and info tables, chosen by topic. The stored chat
 * and message are then rebroadcast to the UI, and a notification is posted when the app is not in
 * the foreground. The static webSocket is set only in onOpen and cleared on closing, closed or
 * failure, and startLongConnect opens a connection only while it is null.
 */
package cn.gardavan.pomelo.service;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v7.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;

import cn.gardavan.pomelo.R;
import cn.gardavan.pomelo.bean.ChatBean;
import cn.gardavan.pomelo.bean.InfoBean;
import cn.gardavan.pomelo.bean.MessageBean;
import cn.gardavan.pomelo.db.GreenDaoHelper;
import cn.gardavan.pomelo.mvp.presenter.activity.ChatActivity;
import cn.gardavan.pomelo.mvp.presenter.activity.MainActivity;
import cn.gardavan.pomelo.proto.Chat;
import cn.gardavan.pomelo.util.ListUtil;
import cn.gardavan.pomelo.util.PreferenceHelper;
import cn.gardavan.pomelo.util.SoundAndVibrateUtil;
import cn.gardavan.pomelo.util.TimeUtil;

import com.alibaba.fastjson.JSON;
import com.google.protobuf.InvalidProtocolBufferException;

import greendao.ChatBeanDao;
import greendao.InfoBeanDao;
import greendao.MessageBeanDao;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

public class ChatService extends Service {

    public static final String ACTION = "action.chat.service";
    public static final String NOTIFY_SERVICE_SEND_REQUEST = "action.notify.service";
    /**
     * Passed to registerReceiver as the broadcast permission, so only senders holding it reach
     * RequestReceiver.
     */
    public static final String PERMISSION = "cn.gardavan.pomelo.permission.CHAT";
    private RequestReceiver requestReceiver;
    private class RequestReceiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent){
            if(intent.getAction().equals(NOTIFY_SERVICE_SEND_REQUEST)){
                Log.d("Tova", "server-收到发送请求的广播");
                // The chat row stores the other party as FromUserId (saveInfo and saveNotify set
                // it to the sender), which is why that field becomes the "to" of the request
                // below.
                ChatBean chatBean = (ChatBean) intent.getSerializableExtra("chat");
                // Assigns the service field, not a local, so it keeps the last outgoing message
                // between broadcasts.
                messageBean = (MessageBean)intent.getSerializableExtra("message");
                Chat.SendMessageRequest.Builder msg = Chat.SendMessageRequest.newBuilder();
                if(messageBean != null){
                    // Type 0 maps to TEXT and 1 to IMAGE, both carrying getText(); any other type,
                    // or a null message, leaves type and text unset and sends only from and to.
                    if(messageBean.getType() == 0){
                        msg.setType(Chat.MessageType.TEXT);
                        msg.setText(messageBean.getText());
                    }else if(messageBean.getType() == 1){
                        msg.setType(Chat.MessageType.IMAGE);
                        msg.setText(messageBean.getText());
                    }
                }
                msg.setFrom(userId);
                msg.setTo(chatBean.getFromUserId());
                // Overwrites the request onOpen would send, but startLongConnect rebuilds it
                // before any new connection is made.
                lastRequest = msg.build();
                // the socket is null while disconnected
                if(webSocket != null){
                    // With no open socket the message is not queued or retried; it is simply not
                    // sent.
                    webSocket.send(ByteString.of(lastRequest.toByteArray(),0,lastRequest.toByteArray().length));
                }
            }else if(intent.getAction().equals("start_connect")){
                // Re-read here because userId may have been empty when onCreate ran, and
                // startLongConnect does nothing while it is empty.
                userId = PreferenceHelper.getString("userId","");
                startLongConnect();
            }
        }

    }

    /**
     * Static so onDestroy can call its onClosing; it is assigned before every connection attempt,
     * so it is non-null whenever webSocket is.
     */
    public static ChatWebSocketListener listener;
    private Chat.SendMessageRequest lastRequest;
    /**
     * Shared static socket, non-null only from onOpen until closing, closed or failure, and used
     * both for sending and as the "already connected" check.
     */
    public static WebSocket webSocket;
    private MessageBeanDao messageDao;
    private ChatBeanDao chatDao;
    private InfoBeanDao infoBeanDao;
    private String token;
    Chat.SendMessageRequest.Builder msg;
    private String userId;
    /**
     * Holds the last outgoing message from a broadcast; saveNotify and saveInfo declare locals
     * with the same name that shadow it.
     */
    private MessageBean messageBean;
    @Override
    public void onCreate() {
        super.onCreate();
        Log.d("Tova", "service-oncreate");
        token = PreferenceHelper.getString("token","");
        userId = PreferenceHelper.getString("userId","");
        requestReceiver = new RequestReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(NOTIFY_SERVICE_SEND_REQUEST);
        filter.addAction("start_connect");
        // The null scheduler means onReceive runs on the main thread.
        registerReceiver(requestReceiver, filter, PERMISSION, null);
    }

    public int onStartCommand(Intent intent, int flags, int startId) {
        if(TextUtils.isEmpty(userId)){
            Log.d("Tova", "未登录");
        }else{
            Log.d("Tova","service-onstartcommand");
            startLongConnect();
        }
        // START_STICKY lets the system recreate the service after it is killed; the intent is not
        // read, so a null one on restart is handled.
        return START_STICKY;
    }

    private void startLongConnect() {
        Log.d("tova","service开启长连接");
        if(TextUtils.isEmpty(userId)){
            Log.d("Tova", "未登录");
        }else if(webSocket == null){
            token = PreferenceHelper.getString("token", "");
            userId = PreferenceHelper.getString("userId", "");
            // Each user id has its own greenDAO session, so the DAOs are fetched again for the
            // current user.
            if(!TextUtils.isEmpty(userId)){
                chatDao = GreenDaoHelper.getDaoSession(userId).getChatBeanDao();
                messageDao = GreenDaoHelper.getDaoSession(userId).getMessageBeanDao();
                infoBeanDao =  GreenDaoHelper.getDaoSession(userId).getInfoBeanDao();
            }

            // A request holding only the sender id; onOpen sends it as the first frame of every
            // new connection.
            msg = Chat.SendMessageRequest.newBuilder();
            msg.setFrom(userId);
            lastRequest = msg.build();

            listener = new ChatWebSocketListener();
            // The access token and user id also travel as request headers when the socket is
            // opened.
            Request request = new Request.Builder().url("ws://203.0.113.10:81")
                    .addHeader("Access-Token", token)
                    .addHeader("from", userId)
                    .build();
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            // keep the websocket alive with periodic pings
            clientBuilder.pingInterval(30, TimeUnit.SECONDS);

            OkHttpClient client = clientBuilder.build();
            client.newWebSocket(request, listener);
            // Stops the client's dispatcher executor so its idle threads can end; the started
            // websocket keeps running, but this client accepts no new calls afterwards.
            client.dispatcher().executorService().shutdown();
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private class ChatWebSocketListener extends WebSocketListener {

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            Log.d("tova", "open");
            // Sends before publishing the socket, so the from-only request goes out before any
            // broadcast can send on this connection.
            webSocket.send(ByteString.of(lastRequest.toByteArray(),0,lastRequest.toByteArray().length));
            ChatService.webSocket = webSocket;
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            Log.d("Tova", "收到：" + text);
        }

        @Override
        public void onMessage(WebSocket webSocket, ByteString bytes) {
            Log.d("Tova", "收到消息-----------");
            try {
                // A frame that is not a valid SendMessageResponse is logged and dropped; nothing
                // is saved or notified.
                Chat.SendMessageResponse response = Chat.SendMessageResponse.parseFrom(bytes.toByteArray());
                Log.d("Tova",response.toString());
                save(response);
                // Saving and the UI broadcast happen for every message; the system notification
                // only when the app process is not foreground.
                if(!isRunningForeground(getApplicationContext())){
                    notifyMessage(response.getText());
                }
            } catch (InvalidProtocolBufferException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            // Answers the server's close with normal code 1000, and clears the static socket now
            // so later sends are skipped instead of going to a closing socket.
            webSocket.close(1000, null);
            ChatService.webSocket = null;
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            Log.d("Tova", "断开连接：" + code + "/" + reason);
            ChatService.webSocket = null;
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            Log.d("Tova", "连接失败: " + t.getMessage());
            // No reconnect happens here; the next onStartCommand or "start_connect" broadcast
            // opens a new socket.
            ChatService.webSocket = null;
        }
    }

    /**
     * DAOs are refreshed from the current userId on every message, so a user change after the
     * connection opened still writes to that user's session.
     */
    private void save(Chat.SendMessageResponse msg) {
        if(!TextUtils.isEmpty(userId)){
            chatDao = GreenDaoHelper.getDaoSession(userId).getChatBeanDao();
            messageDao = GreenDaoHelper.getDaoSession(userId).getMessageBeanDao();
            infoBeanDao =  GreenDaoHelper.getDaoSession(userId).getInfoBeanDao();
        }
        // Routing by topic: "100" goes to saveNotify, "200" saves nothing, and every other value,
        // empty, "0" and "300" included, goes to saveInfo.
        String topic = msg.getTopic();
        if(!TextUtils.isEmpty(topic)){
            if(topic.equals("100")){
                saveNotify(msg);
            }else if(topic.equals("300")){
                saveInfo(msg);
            }else if(topic.equals("200")){
            }else if(topic.equals("0")){
                saveInfo(msg);
            }else{
                saveInfo(msg);
            }
        }else{
            saveInfo(msg);
        }
    }

    private void saveNotify(Chat.SendMessageResponse msg) {
        String infoString = msg.getInfo();
        // The info field is JSON mapped with fastjson onto InfoBean; if parsing gives null,
        // nothing is saved or broadcast.
        InfoBean infoBean = JSON.parseObject(infoString,InfoBean.class);
        if(infoBean != null){
        InfoBean savedInfo = new InfoBean(null,infoBean.getNickname(),
                infoBean.getHeadPhoto(),
                infoBean.getUserId(),
                infoBean.getTime());
        // The sender's info row is stored first and attached to the message below.
        infoBeanDao.insert(savedInfo);
        try {
            // A conversation is keyed by (ToUserId = this user, FromUserId = sender); only the
            // first match is used.
            List<ChatBean> data = chatDao.queryBuilder().where(ChatBeanDao.Properties.ToUserId.eq(userId),ChatBeanDao.Properties.FromUserId.eq(msg.getFrom())).build().list();
            ChatBean chatBean;
            if(ListUtil.isEmpty(data)){
                chatBean = null;
            }else{
                chatBean = data.get(0);
            }
            boolean iscreated = false;
            MessageBean messageBean = new MessageBean();
            // Unlike saveInfo, the message date comes from the info's own time, not the current
            // time.
            String date = TimeUtil.getTime(infoBean.getTime(),"yyyy-MM-dd HH:mm:ss");
            messageBean.setDate(date);
            messageBean.setIsComMeg(true);
            messageBean.setType(msg.getTypeValue());
            messageBean.setText(msg.getText());
            messageBean.setChatTag(msg.getFrom());
            messageBean.setInfoBean(savedInfo);
            List<MessageBean> messages;
	if(chatBean == null){
                chatBean = new ChatBean();
                iscreated = true;
                messageDao.insert(messageBean);
            }else{
                messages = chatBean.getMessages();
                messageDao.insert(messageBean);
                List<MessageBean> messagesAfterInsert = chatBean.getMessages();
                // These asserts check that inserting did not change the chat's cached message
                // list, so appending below keeps it in step with the database without a reload.
                assert messages.size() == messagesAfterInsert.size();
                assert messages.equals(messagesAfterInsert);
                messages.add(messageBean);
            }
            chatBean.setUpdateDate(messageBean.getDate());
            // The preview is nickname and text joined with no separator, for example "Bob" and
            // "hi" give "Bobhi".
            chatBean.setMessage(infoBean.getNickname()+msg.getText());
            chatBean.setTopic(msg.getTopic());
            chatBean.setIsRead(false);
            // Each saved message raises the unread count by one; the new count is then inserted or
            // updated below.
            chatBean.setNotReadNum(chatBean.getNotReadNum()+1);
            chatBean.setFromUserId(msg.getFrom());
            chatBean.setToUserId(userId);
            if(iscreated){
                chatDao.insert(chatBean);
            }else{
                chatDao.update(chatBean);
            }
            // The UI receiver gets the saved chat and message as extras.
            Intent intent = new Intent(ChatActivity.ACTIVITY_UPDATE_UI);
            intent.putExtra("chat",chatBean);
            intent.putExtra("message", messageBean);
            sendBroadcast(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        }
    }

    private void saveInfo(Chat.SendMessageResponse msg) {
        try {
            List<ChatBean> data = chatDao.queryBuilder().where(ChatBeanDao.Properties.ToUserId.eq(userId),ChatBeanDao.Properties.FromUserId.eq(msg.getFrom())).build().list();
            ChatBean chatBean;
            if(ListUtil.isEmpty(data)){
                chatBean = null;
            }else{
                chatBean = data.get(0);
            }
            boolean iscreated = false;
            MessageBean messageBean = new MessageBean();
            // Stamped with the current date at receipt.
            messageBean.setDate(TimeUtil.getDate());
            messageBean.setIsComMeg(true);
            messageBean.setType(msg.getTypeValue());
            messageBean.setText(msg.getText());
            messageBean.setChatTag(msg.getFrom());
            List<MessageBean> messages;
            if(chatBean == null){
                chatBean = new ChatBean();
                iscreated = true;
                messageDao.insert(messageBean);
            }else{
                messages = chatBean.getMessages();
                messageDao.insert(messageBean);
                List<MessageBean> messagesAfterInsert = chatBean.getMessages();
                assert messages.size() == messagesAfterInsert.size();
                assert messages.equals(messagesAfterInsert);
                messages.add(messageBean);
            }
            chatBean.setUpdateDate(messageBean.getDate());
            // Image messages show the fixed label "图片" in the chat list instead of their text.
            if(msg.getType()== Chat.MessageType.IMAGE){
                chatBean.setMessage("图片");
            }else{
                chatBean.setMessage(msg.getText());
            }
            // Only topic "300" sets the official flag; other topics leave whatever value an
            // existing chat already has.
            if("300".equals(msg.getTopic())){
                chatBean.setIsFromOfficial(true);
            }
            chatBean.setTopic(msg.getTopic());
            chatBean.setIsRead(false);
            chatBean.setNotReadNum(chatBean.getNotReadNum()+1);
            chatBean.setFromUserId(msg.getFrom());
            chatBean.setToUserId(userId);
            if(iscreated){
                chatDao.insert(chatBean);
            }else{
                chatDao.update(chatBean);
            }
            Intent intent = new Intent(ChatActivity.ACTIVITY_UPDATE_UI);
            intent.putExtra("chat",chatBean);
            intent.putExtra("message", messageBean);
            sendBroadcast(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Finds this app's process by package name and reports true only at IMPORTANCE_FOREGROUND; if
     * no such process is listed the result is false.
     */
    private boolean isRunningForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo process : am.getRunningAppProcesses()) {
            if (process.processName.equals(getPackageName())) {
                return process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }

    private void notifyMessage(String txt) {
        Context application = getApplicationContext();
        Intent resultIntent = new Intent(application, MainActivity.class);
        resultIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        resultIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        // Request code 0 and no flags, so every call gets the same PendingIntent, which reopens
        // MainActivity.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(application, 0, resultIntent, 0);
        NotificationManager nmgr = (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext());
        builder.setContentIntent(resultPendingIntent);
        Notification notification = builder.setContentTitle("你收到一个新消息")
                .setContentText(txt)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.ic_logo)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_logo))
                .build()
                ;
        SoundAndVibrateUtil.setAlarmParams(notification,getApplicationContext());
        // FLAG_AUTO_CANCEL removes the notification when it is tapped.
        notification.flags = notification.flags | Notification.FLAG_AUTO_CANCEL;
        // A fixed id of 0 means each new notification replaces the previous one, so only the
        // latest text is shown.
        nmgr.notify(0, notification);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(webSocket!=null){
            // Calls the listener directly so the socket is closed with code 1000 and the static
            // field cleared before the service goes away.
            listener.onClosing(webSocket, 1000, "退出服务");
        }
        // Must match the registerReceiver call in onCreate; without it the receiver would leak
        // past the service.
        unregisterReceiver(requestReceiver);
    }

}
