/*
 * Robolectric tests that drive the "me" tab and the screens it opens, checking both what the views
 * show and what the server returns afterwards. Each test signs users up through the shared base
 * class and keeps the signed-in token in a field. It then reads server state back with get, me or
 * raw. Dialogs are reached as the latest one Robolectric recorded, so the helpers that click into
 * a dialog must run right after the tap that opened it. The main looper is idled after those
 * clicks so that posted work lands before the next assertion.
 */
package cn.gardavan.pomelo;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;

import cn.gardavan.pomelo.adapter.VisitorAdapter;
import cn.gardavan.pomelo.bean.UserBean;
import cn.gardavan.pomelo.bean.Visitor;
import cn.gardavan.pomelo.mvp.presenter.activity.EditInfoActivity;
import cn.gardavan.pomelo.mvp.presenter.activity.IntegralActivity;
import cn.gardavan.pomelo.mvp.presenter.activity.LevelActivity;
import cn.gardavan.pomelo.mvp.presenter.activity.LoginActivity;
import cn.gardavan.pomelo.mvp.presenter.activity.MainActivity;
import cn.gardavan.pomelo.mvp.presenter.activity.MyCardActivity;
import cn.gardavan.pomelo.mvp.presenter.activity.PersonInfoDetailActivity;
import cn.gardavan.pomelo.mvp.presenter.activity.PersonSelfActivity;
import cn.gardavan.pomelo.mvp.presenter.activity.ShopActivity;
import cn.gardavan.pomelo.mvp.presenter.activity.VisitorActivity;
import cn.gardavan.pomelo.mvp.presenter.fragment.PersonFragment;
import cn.gardavan.pomelo.util.PreferenceHelper;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 34-39 and the shop of 43: the "me" tab and its screens. */
public class MeJobsTest extends AppTest {
    /**
     * Bearer token of the user whose screens are driven; me and raw send it, so it must be set
     * before either is called.
     */
    private String token;
    /**
     * Bob's user id, compared with the userId extra that a visitor row opens.
     */
    private String bobId;

    /** Bob signs up and looks at Alice's profile; Alice, who finished a test, stays signed in. */
    private void aliceVisitedByBob() throws Exception {
        // Bob signs up first so that Alice, signing up second, is the user left signed in on the
        // device.
        String bob = signUp("13800000002", "bob");
        // Read at once, because the next sign-up overwrites the stored userId with Alice's.
        bobId = PreferenceHelper.getString("userId", "");
        // Alice's token; the exam result posted with it gives her the label that the overview test
        // finds in her label list.
        token = signUp("13800000001", "alice");
        get("/exam/getResult?id=e11&score=4", token);
        get("/me/getUserInfo?userId=" + PreferenceHelper.getString("userId", ""), bob);
    }

    /**
     * Alice's profile as the server now holds it, used to check what an edit screen saved.
     */
    private JSONObject me() throws Exception {
        return get("/me/getUserInfo", token);
    }

    /**
     * Returns the body as plain text without parsing, so a test can search it for a literal such
     * as the hide flag wherever it appears.
     */
    private String raw(String path) throws Exception {
        return new OkHttpClient().newCall(new Request.Builder().url("http://api.app.example:80" + path)
                .header("Authorization", "Bearer " + token).build()).execute().body().string();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }





    /**
     * The most recently created dialog, which is the one the preceding tap opened; it may already
     * be dismissed, so tests check isShowing where that matters.
     */
    private static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Picks an item of the latest list dialog (the app's share dialog or a choice list). */
    private static void choose(int which) {
        // The app builds list dialogs with both the platform and the support AlertDialog, so the
        // list is taken from whichever class this one is; any other dialog type fails the cast.
        Dialog d = dialog();
        ListView list = d instanceof AlertDialog ? ((AlertDialog) d).getListView()
                : ((android.support.v7.app.AlertDialog) d).getListView();
        // Position and id are both passed as which, so a listener reading either sees the same
        // index; the clicked view is passed as null.
        list.performItemClick(null, which, which);
        // Runs the work the click posted, so the screen is updated before the caller asserts.
        ShadowLooper.idleMainLooper();
    }

    /**
     * button is a DialogInterface constant such as BUTTON_POSITIVE; the same two dialog classes as
     * in choose are handled, and idling afterwards lets the click take effect.
     */
    private static void answer(int button) {
        Dialog d = dialog();
        (d instanceof AlertDialog ? ((AlertDialog) d).getButton(button)
                : ((android.support.v7.app.AlertDialog) d).getButton(button)).performClick();
        ShadowLooper.idleMainLooper();
    }




    /**
     * Starts MainActivity, selects the tab at index 4 and returns the PersonFragment's root view
     * once it exists; each call starts a fresh activity, and an AssertionError means no such
     * fragment was attached.
     */
    private static View meTab() {
        MainActivity main = start(MainActivity.class);
        selectTab(main, 4);
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof PersonFragment) {
                // The fragment can be attached before its view is created, so the loop waits
                // rather than returning null.
                waitFor(() -> f.getView() != null);
                return f.getView();
            }
        }
        throw new AssertionError("no me tab");
    }

    @Test
    public void job34_overviewWithVisitorsAndALabelHiddenAndShown() throws Exception {
        // Alice ends up signed in with one visit from Bob and a finished exam, which the level,
        // points, days and one-visitor count below are checked against.
        aliceVisitedByBob();
        View me = meTab();
        waitFor(() -> "alice".equals(text(me, R.id.tv_name)));
        assertEquals("LV1", text(me, R.id.tv_level));
        assertEquals("10", text(me, R.id.tv_integral));
        assertEquals("1", text(me, R.id.tv_days));
        assertEquals(1, ((RecyclerView) me.findViewById(R.id.rv_visitor)).getAdapter().getItemCount());

        RecyclerView groups = me.findViewById(R.id.recycler_view);
        // Labels load separately from the profile, so the group list is waited for; its one group
        // row holds a nested list of labels.
        waitFor(() -> groups.getAdapter().getItemCount() == 1);
        RecyclerView labels = row(groups, 0).findViewById(R.id.recycler_view);
        View label = row(labels, 0).findViewById(R.id.tv_signal);
        assertEquals("正直", ((TextView) label).getText().toString());
        // Tapping a label opens a dialog whose first option toggles hiding; for a shown label it
        // offers to hide.
        label.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("隐藏", text(dialog().getWindow().getDecorView(), R.id.tv_1));
        dialog().findViewById(R.id.tv_1).performClick();
        waitToast(str(R.string.toast_success_hide));
        // After the hide succeeds, the server must mark the label hidden; after the second toggle,
        // no label in the body carries the flag.
        assertTrue(raw("/me/labels").contains("\"hide\":true"));
        // The row is looked up again instead of reusing label because the list may rebind after
        // the change; the first option now offers to cancel the hiding.
        row(labels, 0).findViewById(R.id.tv_signal).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("取消隐藏", text(dialog().getWindow().getDecorView(), R.id.tv_1));
        dialog().findViewById(R.id.tv_1).performClick();
        waitToast(str(R.string.toast_success_show));
        assertFalse(raw("/me/labels").contains("\"hide\":true"));

        // The visitors entry first shows a notice dialog; only its OK button opens the visitor
        // list, which carries the signed-in user as a serialized extra.
        click(me, R.id.ll_visitors);
        assertEquals(str(R.string.toast_lookfor_visitor), text(dialog().getWindow().getDecorView(), R.id.tv_alert));
        dialog().findViewById(R.id.btn_ok).performClick();
        assertEquals("alice", ((UserBean) expectStarted(VisitorActivity.class).getSerializableExtra("user")).nickname);
        // The shop is started from the intent that the tab fired, and its home menu item must
        // finish it.
        click(me, R.id.tv_shop);
        ShopActivity shop = start(ShopActivity.class, expectStarted(ShopActivity.class));
        shadowOf(shop).clickMenuItem(android.R.id.home);
        assertTrue(shop.isFinishing());
    }

    @Test
    public void overviewRules_guestLogsIn_noVisitors_guideStaysClosed() throws Exception {
        // No one has signed up yet, so the tab runs as a guest and the sign button asks the user
        // to log in; the positive answer opens the login screen.
        View guest = meTab();
        click(guest, R.id.btn_sign);
        assertTrue(dialog().isShowing());
        answer(DialogInterface.BUTTON_POSITIVE);
        expectStarted(LoginActivity.class);

        // After Alice signs up the tab is opened anew; with no visitors, the visitors entry only
        // shows a toast instead of the notice dialog.
        token = signUp("13800000001", "alice");
        View me = meTab();
        waitFor(() -> "alice".equals(text(me, R.id.tv_name)));
        click(me, R.id.ll_visitors);
        assertEquals("当前暂无来访者", lastToast());
        click(me, R.id.iv_close_guide);
        assertEquals(View.GONE, me.findViewById(R.id.ll_guide).getVisibility());
        // A freshly started tab also hides the guide, so closing it is remembered beyond this one
        // view.
        assertEquals(View.GONE, meTab().findViewById(R.id.ll_guide).getVisibility());
    }

    @Test
    public void job35_editTheProfileAndSave() throws Exception {
        token = signUp("13800000001", "alice");
        View me = meTab();
        click(me, R.id.ll_edit_info);
        // The edit screen is started from the intent the tab fired, so it gets the same extras the
        // app passes.
        PersonInfoDetailActivity edit = start(PersonInfoDetailActivity.class, expectStarted(PersonInfoDetailActivity.class));
        View root = root(edit);
        // Fields fill in after the profile loads, so edits wait for the loaded nickname first.
        waitFor(() -> "alice".equals(text(root, R.id.et_name)));

        click(root, R.id.et_name);
        ((EditText) dialog().findViewById(R.id.et_input_nickname)).setText(" Alice ");
        // The nickname is trimmed before it is shown and saved: " Alice " becomes "Alice".
        dialog().findViewById(R.id.btn_update).performClick();
        assertEquals("Alice", text(root, R.id.et_name));
        click(root, R.id.ll_emotion_state);
        // Choice index 2 is shown as the in-love state and is saved as emotionState 3, one more
        // than the index.
        choose(2);
        assertEquals("恋爱中", text(root, R.id.tv_emotion_state));
        click(root, R.id.rl_birth);
        ((DatePickerDialog) dialog()).updateDate(1995, 4, 20);
        // DatePickerDialog months count from zero, so month 4 is May: the date 1995, 4, 20 is
        // shown and saved as 1995-05-20.
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals("1995-05-20", text(root, R.id.tv_birth));
        click(root, R.id.rl_hometown);
        // The hometown picker is accepted with its preselected value; the text is two parts joined
        // by a space, and the second part must be saved as the city.
        answer(DialogInterface.BUTTON_POSITIVE);
        String[] hometown = text(root, R.id.tv_hometown).split(" ");
        assertEquals(2, hometown.length);

        click(root, R.id.tv_update_intro);
        // The intro is edited in its own activity, started from the intent the edit screen fired.
        Intent toIntro = expectStarted(EditInfoActivity.class);
        EditInfoActivity intro = start(EditInfoActivity.class, toIntro);
        ((EditText) intro.findViewById(R.id.et_info)).setText("爱看电影");
        // The counter shows the intro's length in characters, so the four-character text gives 4.
        assertEquals("4", text(root(intro), R.id.tv_current_num));
        click(root(intro), R.id.tv_ok);
        assertEquals(Activity.RESULT_OK, shadowOf(intro).getResultCode());
        // The intro screen's result is handed back through receiveResult with the intent that
        // started it, and the edit screen then shows the new intro.
        shadowOf(edit).receiveResult(toIntro, Activity.RESULT_OK, shadowOf(intro).getResultIntent());
        assertEquals("爱看电影", text(root, R.id.tv_update_intro));
        ((EditText) root.findViewById(R.id.et_job)).setText("设计师");
        ((EditText) root.findViewById(R.id.et_school)).setText("美院");

        // Saving finishes the screen with RESULT_OK and a success toast; every field entered above
        // is then read back from the server.
        click(root, R.id.tv_save);
        waitFor(edit::isFinishing);
        assertEquals(str(R.string.toast_success_update), lastToast());
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        JSONObject saved = me();
        assertEquals("Alice", saved.getString("nickname"));
        assertEquals(3, saved.getIntValue("emotionState"));
        assertEquals("1995-05-20", saved.getString("birthday"));
        assertEquals(hometown[1], saved.getJSONObject("homeTown").getString("city"));
        assertEquals("爱看电影", saved.getString("intro"));
        assertEquals("设计师", saved.getString("job"));
        assertEquals("美院", saved.getString("school"));
        // Location was never set here, so the saved profile has none.
        assertEquals(null, saved.get("location"));
    }

    /** Native graphics: the picked photo is decoded for the preview as on a device. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void job35_headPhotoFromTheGalleryIsUploadedAndSaved() throws Exception {
        token = signUp("13800000001", "alice");
        PersonInfoDetailActivity edit = start(PersonInfoDetailActivity.class);
        View root = root(edit);
        waitFor(() -> "alice".equals(text(root, R.id.et_name)));
        click(root, R.id.civ_head_photo);
        dialog().findViewById(R.id.tv_choose_pic).performClick();

        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // An 8 by 8 PNG keeps the upload small, and its byte count is the reference for the
        // download check below.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        pickPicture(png.toByteArray());
        // The photo dialog closes once the picked image has been handled.
        waitFor(() -> !dialog().isShowing());

        click(root, R.id.tv_save);
        waitFor(edit::isFinishing);
        String url = me().getString("headPhoto");
        // The saved head photo must point at a file the server serves, and downloading it must
        // return exactly as many bytes as the picked PNG, so the file is stored unchanged.
        assertTrue(url, url.startsWith("http://api.app.example:80/files/"));
        assertEquals(png.size(), new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().bytes().length);
    }


    @Test
    public void genderChangesOnlyOnce() throws Exception {
        token = signUp("13800000001", "alice");
        PersonInfoDetailActivity edit = start(PersonInfoDetailActivity.class);
        waitFor(() -> "alice".equals(text(root(edit), R.id.et_name)));
        click(root(edit), R.id.rl_gender);
        // Choice index 1 is shown as female and is saved as gender 2.
        choose(1);
        assertEquals("女", text(root(edit), R.id.tv_gender));
        click(root(edit), R.id.tv_save);
        waitFor(edit::isFinishing);
        assertEquals(2, me().getIntValue("gender"));
        // The stored flag records that the gender was changed; a new edit screen reads it and
        // refuses a second change with a toast.
        assertTrue(PreferenceHelper.getBoolean("gender", false));

        PersonInfoDetailActivity again = start(PersonInfoDetailActivity.class);
        click(root(again), R.id.rl_gender);
        assertEquals("性别只能修改一次，不能再修改", lastToast());
    }

    /** AMap runs as served; its location service is out of reach here, so only its failure path runs. */
    @Test
    public void job35_locationAsksForThePermissionThenFailsWithoutTheMapService() throws Exception {
        token = signUp("13800000001", "alice");
        PersonInfoDetailActivity denied = start(PersonInfoDetailActivity.class);
        // Without the location permission the screen opens a dialog at start; confirming it
        // requests fine and coarse location together.
        assertEquals("请开启定位权限", text(dialog().getWindow().getDecorView(), android.R.id.message));
        confirm();
        ShadowActivity.PermissionsRequest ask = shadowOf(denied).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                ask.requestedPermissions);
        // the user allows the approximate location only; the screen goes on to the GPS check
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app().getSystemService(android.content.Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        // The result denies fine location and grants coarse, which is enough to go on; with GPS
        // off, the next dialog asks the user to turn GPS on.
        denied.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        assertEquals("为了获取定位服务，请先打开GPS", text(dialog().getWindow().getDecorView(), android.R.id.message));
        // This screen is finished, so the next one starts with both permissions granted and GPS
        // on.
        denied.finish();

        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app().getSystemService(android.content.Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        PersonInfoDetailActivity edit = start(PersonInfoDetailActivity.class);
        click(root(edit), R.id.rl_location);
        // Tapping location shows the locating toast at once; the failure toast follows, and no
        // location is saved.
        assertEquals("定位中...", lastToast());
        waitToast("定位失败");
        assertEquals(null, me().get("location"));
    }

    @Test
    public void job36_visitorsListedAndPaged() throws Exception {
        aliceVisitedByBob();
        VisitorActivity visitors = start(VisitorActivity.class);
        View root = root(visitors);
        RecyclerView list = root.findViewById(R.id.recycler_view);
        // The single visitor is Bob, so the total reads 1 and the row shows his name and the visit
        // message.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("1", text(root, R.id.tv_total_num));
        View row = row(list, 0);
        assertEquals("bob", text(row, R.id.tv_name));
        assertEquals("访问了你的主页", text(row, R.id.tv_meesage));
        click(row, R.id.ll_item);
        // Tapping the row opens Bob's profile by his user id.
        assertEquals(bobId, expectStarted(PersonSelfActivity.class).getStringExtra("userId"));
        // The button asks for the next page; with only one visitor there is none, so a toast says
        // there is no more data.
        click(root, R.id.btn);
        waitToast("没有数据了");
    }

    @Test
    public void job37_signInTodayOnceAndOpenTheTasks() throws Exception {
        token = signUp("13800000001", "alice");
        IntegralActivity integral = start(IntegralActivity.class);
        View root = root(integral);
        // Before signing in, the button reads as sign-in and the total is 0; both must have loaded
        // before the tap.
        waitFor(() -> "签到".equals(text(root, R.id.btn_sign)) && "0".equals(text(root, R.id.tv_total_integral)));
        click(root, R.id.btn_sign);
        // One sign-in adds 10 points, which shows in the total and in today's points, and the
        // server counts one sign-in.
        waitFor(() -> "10".equals(text(root, R.id.tv_total_integral)));
        assertEquals("今日已签到", text(root, R.id.btn_sign));
        assertEquals("10", text(root, R.id.tv_integralOfToday));
        JSONObject points = get("/me/integral", token);
        assertTrue(points.getBooleanValue("isSignToday"));
        assertEquals(1, points.getIntValue("signNum"));
        // A second tap on the same day must not add points, so the server total stays at 10.
        click(root, R.id.btn_sign);
        assertEquals(10, get("/me/integral", token).getIntValue("integral"));
        // the fans task: ten fans give what its row says
        for (int i = 0; i < 10; i++) {
            String fan = server.addUser("1390000010" + i, "secret", "fan" + i).getString("token");
            get("/me/addAttention?key=" + PreferenceHelper.getString("userId", ""), fan);
        }
        // The ten follows raise Alice's total from 10 to 30, so the fans task is worth 20 points.
        assertEquals(30, get("/me/integral", token).getIntValue("integral"));

        // The bind-phone and share-app task rows each open their own screen.
        click(root, R.id.ll_bind_phone);
        expectStarted(cn.gardavan.pomelo.mvp.presenter.activity.BindPhoneActivity.class);
        click(root, R.id.ll_share_app);
        expectStarted(MyCardActivity.class);
        // Leaving through home returns RESULT_OK to the caller.
        shadowOf(integral).clickMenuItem(android.R.id.home);
        assertEquals(Activity.RESULT_OK, shadowOf(integral).getResultCode());
    }

    @Test
    public void job38_levelShownAndShared() throws Exception {
        // One sign-in gives 10 points, which the level screen shows as level 1, with 100 points
        // needed for level 2.
        token = signUp("13800000001", "alice");
        get("/me/sign", token);
        LevelActivity level = start(LevelActivity.class);
        View root = root(level);
        waitFor(() -> "LV.1".equals(text(root, R.id.tv_level)));
        assertEquals("10", text(root, R.id.tv_total_integral));
        assertEquals("LV.2(100社交力)", text(root, R.id.tv_next_level));

        click(root, R.id.tv_share);
        // Share choice 0 ends in the failure toast; choice 2 starts an intent whose text states
        // the level reached.
        choose(0);
        assertEquals("分享失败", lastToast());
        click(root, R.id.tv_share);
        choose(2);
        Intent qq = nextStarted();
        assertEquals("com.tencent.mobileqq", qq.getComponent().getPackageName());
        assertTrue(qq.getStringExtra(Intent.EXTRA_TEXT).contains("升到了1级"));
        click(root, R.id.ll_increase_level);
        expectStarted(IntegralActivity.class);
    }

    @Test
    public void job39_myCardWithItsQrCodeAndSharingTheApp() throws Exception {
        token = signUp("13800000001", "alice");
        View me = meTab();
        waitFor(() -> "alice".equals(text(me, R.id.tv_name)));
        // Tapping the head photo on the me tab opens the card screen.
        click(me, R.id.civ_head_photo);
        MyCardActivity card = start(MyCardActivity.class, expectStarted(MyCardActivity.class));
        View root = root(card);
        assertEquals("alice", text(root, R.id.tv_name));
        String code = me().getString("publicCode");
        // The public code comes from the server and appears once the card has loaded.
        waitFor(() -> code.equals(text(root, R.id.tv_code)));

        // The code image is an 800 by 800 bitmap; its ARGB pixels go through ZXing's luminance
        // source, binarizer and QR reader, which must decode the invite link with the same public
        // code.
        Bitmap qr = ((BitmapDrawable) ((ImageView) root.findViewById(R.id.iv_code)).getDrawable()).getBitmap();
        assertEquals(800, qr.getWidth());
        int[] pixels = new int[800 * 800];
        qr.getPixels(pixels, 0, 800, 0, 0, 800, 800);
        String read = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(800, 800, pixels)))).getText();
        assertEquals("http://www.invite-app.example/?code=" + code, read);

        // A failed share (choice 0) must not mark the share-app task as done; only the successful
        // share through choice 2 does.
        click(root, R.id.btn_share);
        choose(0);
        assertEquals("分享失败", lastToast());
        assertFalse(get("/me/integral", token).getBooleanValue("shareApp"));
        click(root, R.id.btn_share);
        choose(2);
        Intent qq = nextStarted();
        assertEquals("com.tencent.mobileqq", qq.getComponent().getPackageName());
        assertTrue(qq.getStringExtra(Intent.EXTRA_TEXT).contains("我的邀请码是" + code));
        // The task is marked asynchronously, so the server is polled; get throws checked
        // exceptions, which the lambda rethrows as AssertionError.
        waitFor(() -> {
            try {
                return get("/me/integral", token).getBooleanValue("shareApp");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // Sharing the app is worth 5 points, Alice's only points in this test.
        assertEquals(5, get("/me/integral", token).getIntValue("integral"));
    }

    @Test
    public void aReusedVisitorRowShowsOnlyItsOwnVisitor() {
        // The visitors are built with fastjson's lenient syntax (unquoted keys, single quotes);
        // only the first visitor has a head photo URL.
        VisitorAdapter visitors = new VisitorAdapter(RuntimeEnvironment.getApplication());
        visitors.addList(JSON.parseArray("[{times:3,userBean:{nickname:'amy',headPhoto:'http://photos.example/amy-visit.png'}},"
                + "{times:1,userBean:{nickname:'ben'}}]", Visitor.class));
        View row = reusedAfterPicture(visitors, R.id.civ_head_photo);
        assertEquals("访问了你的主页", text(row, R.id.tv_meesage));
    }
}
