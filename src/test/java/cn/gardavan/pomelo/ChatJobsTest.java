/*
 * Runs the chat screens against the shared server, with alice as the app's own user and bob as a
 * separate socket client. Before each test, alice is signed up, her local database is opened under
 * her id and the process is marked foreground; bob exists only on the server until connectBob
 * opens his socket. Alice's side goes through ChatService, whose static webSocket the tests poll
 * and stop() clears. Frames bob receives are queued and drained by bobGets. Stored conversations
 * are read from alice's GreenDao store through chat(), and the screens through count() and row().
 * Only tests that call connectAlice and connectBob have live sockets; the others exercise screens
 * without them.
 */
package cn.gardavan.pomelo;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.function.BooleanSupplier;

import cn.finalteam.galleryfinal.PickerActivity;
import cn.gardavan.pomelo.bean.ChatBean;
import cn.gardavan.pomelo.bean.UserBean;
import cn.gardavan.pomelo.db.GreenDaoHelper;
import cn.gardavan.pomelo.mvp.presenter.activity.BigPhotoActivity;
import cn.gardavan.pomelo.mvp.presenter.activity.BlackListActivity;
import cn.gardavan.pomelo.mvp.presenter.activity.ChatActivity;
import cn.gardavan.pomelo.mvp.presenter.activity.FeedbackActivity;
import cn.gardavan.pomelo.mvp.presenter.activity.MainActivity;
import cn.gardavan.pomelo.mvp.presenter.activity.OfficalNotificationActivity;
import cn.gardavan.pomelo.mvp.presenter.activity.PersonSelfActivity;
import cn.gardavan.pomelo.mvp.presenter.activity.ReportActivity;
import cn.gardavan.pomelo.mvp.presenter.fragment.ChatFragment;
import cn.gardavan.pomelo.proto.Chat;
import cn.gardavan.pomelo.service.ChatService;
import cn.gardavan.pomelo.util.PreferenceHelper;
import greendao.ChatBeanDao;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 27-33, 42 and 44: chat between alice (the app, its ChatService) and bob (a plain WebSocket
 * client sending protobuf frames), the conversation list, notices, blocking, reports, feedback and
 * the big photo.
 */
public class ChatJobsTest extends AppTest {
    /**
     * Alice's session, filled by signUp, which also writes the app's preferences.
     */
    private String aliceToken;
    private String aliceId;
    /**
     * Bob's credentials come straight from the server's new user, with no app preferences
     * involved.
     */
    private String bobToken;
    private String bobId;
    private WebSocket bob;
    /**
     * Filled on the WebSocket's own thread and drained by bobGets on the test thread, hence a
     * thread-safe queue.
     */
    private final BlockingQueue<Chat.SendMessageResponse> bobGot = new LinkedBlockingQueue<>();
    /**
     * Set only by connectAlice; stays null in tests that never connect alice, which stop() checks.
     */
    private ServiceController<ChatService> service;

    @Before
    public void aliceAndBob() throws Exception {
        JSONObject b = server.addUser("13900000002", "secret", "bob");
        bobToken = b.getString("token");
        bobId = b.getString("publicKey");
        aliceToken = signUp("13900000001", "alice");
        aliceId = PreferenceHelper.getString("userId", "");
        // Opens alice's database under her id, so that chat() and the app read the same store.
        GreenDaoHelper.initDatabase(aliceId);
        // Every test starts in the foreground; job33 switches to background for its notification
        // check.
        foreground(true);
        // Granted up front so the picture flows reach the picker; chatPicturesWaitForThePermission
        // denies them again.
        shadowOf(app()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA");
    }

    @After
    public void stop() {
        if (service != null) {
            service.destroy();
        }
        // The field is static, so without this one test's socket would still be there at the start
        // of the next.
        ChatService.webSocket = null;
        if (bob != null) {
            bob.cancel();
        }
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Whether the app's process is in the foreground, as ChatService asks before it notifies. */
    private static void foreground(boolean shown) {
        // One process entry under the app's package name; setProcesses replaces the whole list, so
        // this entry is the only one.
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(app().getPackageName(), 1, null);
        process.importance = shown ? ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                : ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));
    }

    /** Alice's ChatService, connected through the JVM proxy to the stand-in. */
    private void connectAlice() {
        // startCommand(0, 1) is the first start with id 1; job27 sends a second start with id 2 to
        // check the socket is reused.
        service = Robolectric.buildService(ChatService.class).create().startCommand(0, 1);
        // Waits until both the server lists alice as online and the service has published its
        // socket.
        waitFor(() -> server.online(aliceId) && ChatService.webSocket != null);
    }

    private void connectBob() {
        // bob talks to the stand-in server straight, not through the address the app names
        Request request = new Request.Builder().url(server.chatUrl()).header("Access-Token", bobToken)
                .header("from", bobId).build();
        // bob's socket uses its own OkHttpClient, so its frames never pass through the app's code.
        bob = new OkHttpClient().newWebSocket(request, new WebSocketListener() {
            @Override
            public void onOpen(WebSocket ws, okhttp3.Response response) {
                // The first frame carries only bob's id, with no recipient or text; connectBob
                // then waits for the server to list him online.
                ws.send(ByteString.of(Chat.SendMessageRequest.newBuilder().setFrom(bobId).build().toByteArray()));
            }

            @Override
            public void onMessage(WebSocket ws, ByteString bytes) {
                // Each binary frame is parsed as a SendMessageResponse and queued for bobGets.
                try {
                    bobGot.add(Chat.SendMessageResponse.parseFrom(bytes.toByteArray()));
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
            }
        });
        waitFor(() -> server.online(bobId));
    }

    private void bobSends(String to, String text) {
        // A text message from bob to the given id; the type is left unset for plain text, while
        // the image test sets IMAGE explicitly.
        bob.send(ByteString.of(Chat.SendMessageRequest.newBuilder().setFrom(bobId).setTo(to).setText(text)
                .build().toByteArray()));
    }

    /** The next chat message (topic "0") bob gets. */
    private Chat.SendMessageResponse bobGets() {
        // A one-element array, because the lambda cannot assign a local variable.
        Chat.SendMessageResponse[] got = new Chat.SendMessageResponse[1];
        waitFor(() -> {
            Chat.SendMessageResponse m = bobGot.poll();
            // Frames with another topic are polled and dropped, so they never block a later call.
            if (m != null && "0".equals(m.getTopic())) {
                got[0] = m;
            }
            return got[0] != null;
        });
        return got[0];
    }

    /** Alice's stored conversation with this user, or null. */
    private ChatBean chat(String from) {
        // Matches rows where alice is the recipient and the given user the sender; only the first
        // match is returned.
        List<ChatBean> list = GreenDaoHelper.getDaoSession(aliceId).getChatBeanDao().queryBuilder()
                .where(ChatBeanDao.Properties.ToUserId.eq(aliceId), ChatBeanDao.Properties.FromUserId.eq(from)).list();
        return list.isEmpty() ? null : list.get(0);
    }

    private static UserBean user(String id, String nickname) {
        UserBean user = new UserBean();
        user._id = id;
        user.nickname = nickname;
        return user;
    }





    /**
     * Counts the adapter's items rather than laid-out children, so the number is right before any
     * layout.
     */
    private static int count(View root, int id) {
        return ((RecyclerView) root.findViewById(id)).getAdapter().getItemCount();
    }

    /** The row at pos, laid out and bound. */
    private static View row(View root, int id, int pos) {
        // Delegates to AppTest.row, which lays the list out at 1080 pixels wide until the position
        // has a bound holder.
        return row((RecyclerView) root.findViewById(id), pos);
    }



    /** The user picks a picture in the system's picker that the app's gallery opened. */
    private static void pickPicture() {
        // A few fixed bytes are passed as the picture's content for AppTest.pickPicture to serve.
        pickPicture(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
    }

    private static String messagesTab(MainActivity main) {
        // Returns the whole title of the first tab whose text starts with the fixed prefix, so
        // that the number in parentheses can be compared.
        TabLayout tabs = (TabLayout) main.findViewById(R.id.tab_main);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (String.valueOf(tabs.getTabAt(i).getText()).startsWith("消息")) {
                return String.valueOf(tabs.getTabAt(i).getText());
            }
        }
        throw new AssertionError("no messages tab");
    }


    @Test
    public void job27_chatWithTextAndPictures() throws Exception {
        start(MainActivity.class);
        connectAlice();
        connectBob();
        // the service started again keeps its one open connection
        WebSocket socket = ChatService.webSocket;
        // A second start command, on the same service, with start id 2.
        service.startCommand(0, 2);
        // A fixed sleep rather than waitFor, because the check is that nothing changes: the same
        // WebSocket object must remain.
        Thread.sleep(1000);
        assertSame(socket, ChatService.webSocket);
        ChatActivity chat = start(ChatActivity.class, new Intent().putExtra("user", user(bobId, "bob")));
        View root = root(chat);
        ((EditText) root.findViewById(R.id.et_sendmessage)).setText("你好 bob");
        click(root, R.id.btn_send);
        // bobGets skips any frame whose topic is not "0", so other frames cannot stand in for the
        // chat message.
        Chat.SendMessageResponse got = bobGets();
        assertEquals("你好 bob", got.getText());
        assertEquals(aliceId, got.getFrom());
        // The input field must be emptied once the message has been sent.
        assertEquals("", text(root, R.id.et_sendmessage));

        bobSends(aliceId, "hi alice");
        // Two items: alice's sent message and bob's reply, which row 1 shows on the incoming, left
        // side.
        waitFor(() -> count(root, R.id.chat_content) == 2);
        assertEquals("hi alice", text(row(root, R.id.chat_content, 1), R.id.tv_chatcontent_left));

        // The picture button only reveals the choice panel; the picker opens from iv_choose_pic.
        click(root, R.id.iv_pic);
        assertEquals(View.VISIBLE, root.findViewById(R.id.ll_choose_pic).getVisibility());
        click(root, R.id.iv_choose_pic);
        pickPicture();
        got = bobGets();
        assertEquals(Chat.MessageType.IMAGE, got.getType());
        // Bob receives the picture as a URL under the server's files path, not as bytes.
        assertTrue(got.getText().startsWith("http://api.app.example:80/files/"));
        waitFor(() -> count(root, R.id.chat_content) == 3);
        ChatBean stored = chat(bobId);
        // The conversation's summary holds the fixed picture label, while all three messages are
        // kept in its list.
        assertEquals("图片", stored.getMessage());
        assertEquals(3, stored.getMessages().size());

        // performClick is called directly, skipping AppTest.click's shown and size checks for this
        // view inside the row.
        row(root, R.id.chat_content, 2).findViewById(R.id.iv_right_photo).performClick();
        assertEquals(got.getText(), expectStarted(BigPhotoActivity.class).getStringExtra("photo"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPictureSentAsAnHttpsLinkShows() {
        start(MainActivity.class);
        connectAlice();
        connectBob();
        View root = root(start(ChatActivity.class, new Intent().putExtra("user", user(bobId, "bob"))));
        // An IMAGE message whose text is an https link, sent by bob straight to alice.
        bob.send(ByteString.of(Chat.SendMessageRequest.newBuilder().setFrom(bobId).setTo(aliceId)
                .setType(Chat.MessageType.IMAGE).setText("https://photos.example/bob.png").build().toByteArray()));
        waitFor(() -> count(root, R.id.chat_content) == 1);
        ImageView picture = row(root, R.id.chat_content, 0).findViewById(R.id.iv_left_photo);
        assertTrue(picture.getDrawable().getIntrinsicWidth() > 0);
    }

    @Test
    public void chatRules_emptyMessage_noConnection_blockedUser() {
        MainActivity main = start(MainActivity.class);
        // No connectAlice here, so ChatService.webSocket is null and sending has no connection.
        ChatActivity chat = start(ChatActivity.class, new Intent().putExtra("user", user(bobId, "bob")));
        View root = root(chat);
        ((EditText) root.findViewById(R.id.et_sendmessage)).setText("   ");
        click(root, R.id.btn_send);
        assertEquals("不能发送空消息", lastToast());
        ((EditText) root.findViewById(R.id.et_sendmessage)).setText("hello");
        click(root, R.id.btn_send);
        // A whitespace-only text counts as empty; a real text without a socket ends in the
        // no-connection toast.
        assertEquals("未连接到服务器,请重试", lastToast());
        // The screen must also have broadcast an intent with the start_connect action, and stored
        // no conversation.
        assertTrue(shadowOf(app()).getBroadcastIntents().stream().anyMatch(i -> "start_connect".equals(i.getAction())));
        assertNull(chat(bobId));

        // Adds bob to the blacklist held by the MainActivity started above; a new chat screen with
        // bob must then read it.
        main.addBlackList(user(bobId, "bob"));
        View blocked = root(start(ChatActivity.class, new Intent().putExtra("user", user(bobId, "bob"))));
        // Waits because the button is expected to turn disabled only after the screen has run its
        // pending work.
        waitFor(() -> !blocked.findViewById(R.id.btn_send).isEnabled());
        assertEquals(View.VISIBLE, blocked.findViewById(R.id.tv_black).getVisibility());
    }

    @Test
    public void chatPicturesWaitForThePermission() {
        shadowOf(app()).denyPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA");
        ChatActivity chat = start(ChatActivity.class, new Intent().putExtra("user", user(bobId, "bob")));
        // The screen is expected to register itself as the current instance while it is created.
        assertSame(chat, ChatActivity.getInstance());
        View root = root(chat);
        click(root, R.id.iv_pic);
        // Both requests below are answered with a denial, so neither button may open anything.
        int[] denied = {PackageManager.PERMISSION_DENIED};
        click(root, R.id.iv_choose_pic);
        ShadowActivity.PermissionsRequest asked = shadowOf(chat).getLastRequestedPermission();
        chat.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);
        click(root, R.id.iv_take_photo);
        asked = shadowOf(chat).getLastRequestedPermission();
        chat.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);
        // only the permission requests were started
        for (Intent started = nextStarted(); started != null; started = nextStarted()) {
            assertNull(started.getComponent());
        }
        // The loop above emptied the started list, so once the latest request is granted, the
        // picker has to be the next started screen.
        chat.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        expectStarted(PickerActivity.class);
    }

    @Test
    public void signedOutNoticesAndChatOpenEmpty() {
        // An empty userId makes the app read as signed out, so both screens must open with no
        // rows.
        PreferenceHelper.commitString("userId", "");
        View notices = root(start(OfficalNotificationActivity.class, new Intent().putExtra("user", user(bobId, "bob"))));
        assertEquals(0, count(notices, R.id.chat_content));
        View chat = root(start(ChatActivity.class, new Intent().putExtra("user", user(bobId, "bob"))));
        assertEquals(0, count(chat, R.id.chat_content));
    }

    @Test
    public void job28_conversationList() {
        connectAlice();
        connectBob();
        bobSends(aliceId, "在吗");
        waitFor(() -> chat(bobId) != null);
        MainActivity main = start(MainActivity.class);
        // The title is read right after start, with no wait: the stored conversation must already
        // be counted when the screen shows.
        assertEquals("消息(2)", messagesTab(main));
        ChatFragment list = fragment(main, ChatFragment.class);
        View root = list.getView();
        assertEquals(2, count(root, R.id.recycler_view));
        // each row has its sender's name before the search, which matches names
        waitFor(() -> "bob".equals(chat(bobId).getFromUserName()) && GreenDaoHelper.getDaoSession(aliceId)
                .getChatBeanDao().queryBuilder().where(ChatBeanDao.Properties.FromUserName.isNull()).count() == 0);

        ((EditText) root.findViewById(R.id.et_search)).setText("bo");
        // The filter applies as soon as the text is set, with no wait: "bo" leaves only bob's row.
        assertEquals(1, count(root, R.id.recycler_view));
        View bobRow = row(root, R.id.recycler_view, 0);
        assertEquals("在吗", text(bobRow, R.id.tv_content));
        // tv_num shows 1 for bob's single message.
        assertEquals("1", text(bobRow, R.id.tv_num));
        bobRow.performClick();
        UserBean opened = (UserBean) expectStarted(ChatActivity.class).getSerializableExtra("user");
        assertEquals(bobId, opened._id);

        // The row is looked up again before its delete button is pressed; confirm then presses the
        // dialog's positive button.
        row(root, R.id.recycler_view, 0).findViewById(R.id.tv_delete).performClick();
        confirm();
        assertEquals(0, count(root, R.id.recycler_view));
        assertNull(chat(bobId));
        // The number in the tab title drops by one along with the deleted conversation.
        assertEquals("消息(1)", messagesTab(main));
        // the deleted conversation stays gone from the search
        ((EditText) root.findViewById(R.id.et_search)).setText("");
        assertEquals(1, count(root, R.id.recycler_view));
    }

    /** Runs the main looper one task at a time until the condition holds, so what came later still waits. */
    private static void stepUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // When nothing is queued, the loop sleeps so background threads can post; otherwise it
            // runs exactly one task.
            if (shadowOf(Looper.getMainLooper()).isIdle()) {
                Thread.sleep(10);
            } else {
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
        }
    }

    @Test
    public void job28_aNameArrivingDuringASearchIsKept() throws Exception {
        connectAlice();
        connectBob();
        // The official account's id is read from the server's seeded data rather than from the
        // app.
        String official = server.store.data.getJSONObject("official").getString("_id");
        MainActivity main = start(MainActivity.class);
        View root = fragment(main, ChatFragment.class).getView();
        // Waits until the official conversation already has its name, so bob's row is the only one
        // still waiting for a name.
        waitFor(() -> chat(official) != null && "官方小助手".equals(chat(official).getFromUserName()));
        bobSends(aliceId, "在吗");
        // bob's new row asks for his name, and the user searches before it comes
        stepUntil(() -> count(root, R.id.recycler_view) == 2);
        ((EditText) root.findViewById(R.id.et_search)).setText("官方");
        // Only the official row matches, while bob's name is still on its way.
        assertEquals(1, count(root, R.id.recycler_view));
        // Waits until no stored conversation lacks a sender name, which means bob's name has
        // arrived during the search.
        waitFor(() -> GreenDaoHelper.getDaoSession(aliceId).getChatBeanDao().queryBuilder()
                .where(ChatBeanDao.Properties.FromUserName.isNull()).count() == 0);
        // Storing bob's name must not undo the filter: the list still shows only the official row.
        assertEquals(1, count(root, R.id.recycler_view));
        assertEquals("官方小助手", text(row(root, R.id.recycler_view, 0), R.id.tv_name));
        ((EditText) root.findViewById(R.id.et_search)).setText("bo");
        // Bob's row now shows the name that arrived while the other filter was applied.
        assertEquals("bob", text(row(root, R.id.recycler_view, 0), R.id.tv_name));
    }

    @Test
    public void job29_officialNotification() throws Exception {
        connectAlice();
        get("/me/addAttention?key=" + aliceId, bobToken);
        // The notifier's id also comes from the server's seeded data; bob following alice makes
        // the server send her a notice from it.
        String notifier = server.store.data.getJSONObject("notifier").getString("_id");
        waitFor(() -> chat(notifier) != null);
        // Notices carry topic "100", unlike chat messages, which bobGets matches on topic "0".
        assertEquals("100", chat(notifier).getTopic());
        OfficalNotificationActivity notices = start(OfficalNotificationActivity.class,
                new Intent().putExtra("user", user(notifier, "系统通知")));
        View row = row(root(notices), R.id.chat_content, 0);
        assertEquals("bob", text(row, R.id.tv_name));
        assertEquals("关注了你", text(row, R.id.tv_introduce));
        // Opening the notices is expected to reset the unread count to 0 and set RESULT_OK for the
        // caller.
        assertEquals(0, chat(notifier).getNotReadNum());
        assertEquals(Activity.RESULT_OK, shadowOf(notices).getResultCode());
        row.performClick();
        // A notice row opens the profile of the user who acted, bob, not that of the notifier.
        assertEquals(bobId, expectStarted(PersonSelfActivity.class).getStringExtra("userId"));
    }

    @Test
    public void job30_blockUserFromChat() throws Exception {
        MainActivity main = start(MainActivity.class);
        ChatActivity chat = start(ChatActivity.class, new Intent().putExtra("user", user(bobId, "bob")));
        // The block is asked for once the screen has bob's profile, which it puts on the blacklist.
        waitFor(() -> ReflectionHelpers.getField(chat, "user") != null);
        View root = root(chat);
        // The menu opens a popup; its blacklist entry is found in the latest popup's content and
        // clicked directly.
        click(root, R.id.iv_menu);
        shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_black_list).performClick();
        waitFor(() -> str(R.string.toast_success_black).equals(lastToast()));
        assertFalse(root.findViewById(R.id.btn_send).isEnabled());
        // The blacklist kept by the MainActivity started first must now hold bob, and so must the
        // server's list returned by /me/init.
        assertEquals(1, main.getBlackList().size());
        assertEquals(bobId, get("/me/init", aliceToken).getJSONArray("blacklist").getJSONObject(0).getString("_id"));
    }

    @Test
    public void job31_reportFromProfileWithPhotoAndBlock() throws Exception {
        MainActivity main = start(MainActivity.class);
        PersonSelfActivity profile = start(PersonSelfActivity.class, new Intent().putExtra("userId", bobId));
        click(root(profile), R.id.iv_menu);
        shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_report).performClick();
        // The report screen is started with bob's id under the extra "id".
        Intent reportIntent = expectStarted(ReportActivity.class);
        assertEquals(bobId, reportIntent.getStringExtra("id"));

        ReportActivity report = start(ReportActivity.class, reportIntent);
        View root = root(report);
        // rb_2 is expected to arrive as type 2 in the stored report.
        click(root, R.id.rb_2);
        ((EditText) root.findViewById(R.id.et_info)).setText("骚扰");
        // The switch is turned on before sending; afterwards, the server's blacklist is expected
        // to hold bob.
        click(root, R.id.switch1);
        row(root, R.id.recycler_view, 0).findViewById(R.id.iv_photo).performClick();
        pickPicture();
        // The list starts with one row whose iv_photo opens the picker; after one pick it has two
        // rows, while the report sent carries one evidence.
        waitFor(() -> count(root, R.id.recycler_view) == 2);
        click(root, R.id.btn_report);
        waitFor(report::isFinishing);
        assertEquals(str(R.string.toast_success_report), lastToast());
        assertEquals(Activity.RESULT_OK, shadowOf(report).getResultCode());
        JSONObject sent = server.store.reports.get(0);
        assertEquals(bobId, sent.getString("defendant"));
        assertEquals(2, sent.getIntValue("type"));
        assertEquals("骚扰", sent.getString("note"));
        assertEquals(1, sent.getJSONArray("evidences").size());
        assertEquals(bobId, get("/me/init", aliceToken).getJSONArray("blacklist").getJSONObject(0).getString("_id"));

        // Waits until the profile shows bob's name before handing it the report's result.
        waitFor(() -> "bob".equals(text(root(profile), R.id.tv_name)));
        // Robolectric does not return results between activities by itself, so the report's
        // RESULT_OK is delivered to the profile here.
        shadowOf(profile).receiveResult(reportIntent, Activity.RESULT_OK, null);
        // Handling that result is expected to add bob to the MainActivity's blacklist.
        assertEquals(bobId, main.getBlackList().get(0)._id);
    }

    @Test
    public void reportRules_typeAndNote() {
        View root = root(start(ReportActivity.class, new Intent().putExtra("id", bobId)));
        click(root, R.id.btn_report);
        // The type is checked first; once a type is chosen, an empty description is refused next,
        // and neither refusal reaches the server.
        assertEquals(str(R.string.toast_empty_type), lastToast());
        click(root, R.id.rb_5);
        click(root, R.id.btn_report);
        assertEquals(str(R.string.toast_empty_describe), lastToast());
        assertTrue(server.store.reports.isEmpty());
    }

    @Test
    public void job32_unblockFromBlacklist() throws Exception {
        get("/chat/addBlacklist?userId=" + bobId, aliceToken);
        MainActivity main = start(MainActivity.class);
        // The MainActivity loads the blacklist from the server, so the test waits until bob is in
        // it.
        waitFor(() -> main.getBlackList().size() == 1);
        View root = root(start(BlackListActivity.class));
        assertEquals("bob", text(row(root, R.id.recycler_view, 0), R.id.tv_name));
        row(root, R.id.recycler_view, 0).findViewById(R.id.tv_delete).performClick();
        // Presses the positive button of the removal dialog; the server's answer then brings the
        // toast.
        confirm();
        waitFor(() -> "移除成功".equals(lastToast()));
        assertEquals(0, count(root, R.id.recycler_view));
        assertTrue(main.getBlackList().isEmpty());
        // Removal must reach all three places: the screen's list, the MainActivity's copy and the
        // server.
        assertTrue(get("/me/init", aliceToken).getJSONArray("blacklist").isEmpty());
    }

    @Test
    public void job33_offlineMessagesThenBackgroundNotification() {
        connectBob();
        bobSends(aliceId, "你不在线时发的");
        // A frame to himself, used as a marker: once it comes back, the earlier frame on the same
        // socket has been sent.
        bobSends(bobId, "ping");
        assertEquals("ping", bobGets().getText());

        MainActivity main = start(MainActivity.class);
        // Starting MainActivity must start ChatService, which then fetches the message sent while
        // alice was offline.
        assertEquals(ChatService.class.getName(), shadowOf(app()).getNextStartedService().getComponent().getClassName());
        waitFor(() -> chat(bobId) != null);
        assertEquals("你不在线时发的", chat(bobId).getMessage());
        waitFor(() -> "消息(2)".equals(messagesTab(main)));

        // From here the process reads as background, so the next message must raise a
        // notification.
        foreground(false);
        connectAlice();
        bobSends(aliceId, "后台消息");
        NotificationManager notifications = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        waitFor(() -> shadowOf(notifications).getAllNotifications().size() == 1);
        Notification n = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("你收到一个新消息", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("后台消息", n.extras.getString(Notification.EXTRA_TEXT));
        // Tapping the notification is expected to open MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
        // Two unread messages: the offline one and the one received in the background.
        assertEquals(2, chat(bobId).getNotReadNum());
        // The tab's number goes up by one with the background message.
        waitFor(() -> "消息(3)".equals(messagesTab(main)));
    }

    @Test
    public void job42_feedbackWithPhoto() {
        FeedbackActivity feedback = start(FeedbackActivity.class);
        View root = root(feedback);
        click(root, R.id.btn_commit);
        assertEquals("请选择反馈类型", lastToast());
        click(root, R.id.rb_type_1);
        click(root, R.id.btn_commit);
        // A chosen type without text or picture is still refused; the second check needs text or a
        // picture.
        assertEquals("请填写你反馈的文字或者上传的图片", lastToast());
        ((EditText) root.findViewById(R.id.et_info)).setText("很好用");
        // The counter shows the number of characters typed: the three typed here give "3".
        assertEquals("3", text(root, R.id.tv_current_num));
        row(root, R.id.recycler_view, 0).findViewById(R.id.iv_photo).performClick();
        pickPicture();
        waitFor(() -> count(root, R.id.recycler_view) == 2);
        click(root, R.id.btn_commit);
        waitFor(feedback::isFinishing);
        assertEquals(str(R.string.toast_success_feedback), lastToast());
        JSONObject sent = server.store.feedbacks.get(0);
        // rb_type_1 is expected to be sent as type 3, so the button's id does not match the type
        // value.
        assertEquals(3, sent.getIntValue("type"));
        assertEquals("很好用", sent.getString("content"));
        assertEquals(1, sent.getJSONArray("images").size());
    }

    @Test
    public void job44_bigPhotoSaved() {
        String url = "http://api.app.example:80/img/chat-photo.png";
        BigPhotoActivity big = start(BigPhotoActivity.class, new Intent().putExtra("photo", url));
        root(big).findViewById(R.id.photoview).performLongClick();
        // The long click posts the sheet dialog; running the looper shows it before it is read.
        ShadowLooper.idleMainLooper();
        View sheet = ShadowDialog.getLatestDialog().findViewById(R.id.tv_1);
        assertEquals("保存图片", ((TextView) sheet).getText().toString());
        sheet.performClick();
        // The file is expected in the external pictures directory, named after the URL's last path
        // segment.
        File saved = new File(new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES),
                "chat-photo.png");
        waitFor(() -> lastToast() != null && lastToast().startsWith("图片已保存"));
        assertTrue(saved.length() > 0);
    }
}
