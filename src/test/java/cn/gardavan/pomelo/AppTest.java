package cn.gardavan.pomelo;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import cn.finalteam.galleryfinal.PickerActivity;
import cn.gardavan.pomelo.server.StandInServer;
import cn.gardavan.pomelo.util.PreferenceHelper;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

/**
 * Base of the app's tests: the stand-in server in this JVM (fresh state for each test), the
 * main looper run while the app's requests come back, and a signed-up user.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static StandInServer server;

    @Before
    public void startServer() throws Exception {
        if (server == null) {
            server = StandInServer.start();
        }
        // A test class in another Robolectric sandbox has its own copy of this class and its own server
        server.useAsProxy();
        server.reset();
        // ButterKnife turns clicks back on from the main looper; a test that ended before then left them off
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Runs the main looper (at least what is due now) until the condition holds; fails after ten seconds. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        ShadowLooper.idleMainLooper();
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The activity the app started last (null if none), taken off the list. */
    protected static Intent nextStarted() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static void waitToast(String text) {
        waitFor(() -> text.equals(lastToast()));
    }

    protected static Intent expectStarted(Class<?> type) {
        Intent intent = nextStarted();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    protected static String str(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    protected static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Clicks the view as a user can, so only a view that is shown and has a size; runs what the click posted. */
    protected static void click(View v) {
        assertTrue("not shown: " + v, v.isShown());
        assertTrue("no size: " + v, v.getWidth() > 0 && v.getHeight() > 0);
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    protected static void click(View root, int id) {
        click(root.findViewById(id));
    }

    /** Selects the main screen's tab at position, as a user tapping it; the other tabs are hidden. */
    protected static void selectTab(Activity main, int position) {
        ((TabLayout) main.findViewById(R.id.tab_main)).getTabAt(position).select();
        ShadowLooper.idleMainLooper();
    }

    /** The user picks this picture in the system's picker that the app's gallery (PickerActivity) opened. */
    protected static void pickPicture(byte[] image) {
        ResolveInfo gallery = new ResolveInfo();
        gallery.activityInfo = new ActivityInfo();
        gallery.activityInfo.packageName = "com.example.gallery";
        gallery.activityInfo.name = "com.example.gallery.Pick";
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), gallery);
        Uri picture = Uri.parse("content://com.example.gallery/photo/1");
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStream(picture, new ByteArrayInputStream(image));
        PickerActivity picker = Robolectric.buildActivity(PickerActivity.class, expectStarted(PickerActivity.class))
                .setup().get();
        Shadows.shadowOf(picker).receiveResult(Shadows.shadowOf(picker).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(picture));
        ShadowLooper.idleMainLooper();
    }

    /** Presses the positive button of the dialog shown last, once it is drawn. */
    protected static void confirm() {
        ShadowLooper.idleMainLooper();
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** The row at pos, laid out and bound (waits for the list to have it). */
    protected static View row(RecyclerView rv, int pos) {
        waitFor(() -> {
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
            rv.layout(0, 0, 1080, rv.getMeasuredHeight());
            return rv.findViewHolderForAdapterPosition(pos) != null;
        });
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** A new row of the adapter bound at position, as a list makes one; bind it again to reuse it as a list does. */
    protected static RecyclerView.ViewHolder rowOf(RecyclerView.Adapter<RecyclerView.ViewHolder> adapter, int position) {
        RecyclerView.ViewHolder holder = adapter.createViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    /**
     * Binds a new row of the adapter to item 0 and, once the image loader has put item 0's picture (at a URL
     * not loaded before) in the view with this id, to item 1, as a list reuses a row; checks that the picture
     * went and returns the row.
     */
    protected static View reusedAfterPicture(RecyclerView.Adapter<RecyclerView.ViewHolder> adapter, int pictureId) {
        RecyclerView.ViewHolder row = rowOf(adapter, 0);
        ImageView picture = row.itemView.findViewById(pictureId);
        Drawable loading = picture.getDrawable();
        waitFor(() -> picture.getDrawable() != loading);
        Drawable first = picture.getDrawable();
        adapter.bindViewHolder(row, 1);
        assertNotSame("item 0's picture stays", first, picture.getDrawable());
        return row.itemView;
    }

    protected static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Makes the server's answer to a GET on an app URL; used to set up users and data. */
    protected static JSONObject get(String pathAndQuery, String token) throws Exception {
        Request.Builder request = new Request.Builder().url("http://api.app.example:80" + pathAndQuery);
        if (token != null) {
            request.header("Authorization", "Bearer " + token);
        }
        String body = new OkHttpClient().newCall(request.build()).execute().body().string();
        return JSON.parseObject(body);
    }

    /** Registers a user with an SMS code and stores the session as the app's login does; returns the token. */
    protected static String signUp(String phone, String nickname) throws Exception {
        get("/validate/sendRegisterCode?phone=" + phone, null);
        FormBody form = new FormBody.Builder().add("phone", phone).add("code", server.lastCode(phone))
                .add("password", "secret").add("nickname", nickname).build();
        Request request = new Request.Builder().url("http://api.app.example:80/validate/registerByCode").post(form).build();
        JSONObject user = JSON.parseObject(new OkHttpClient().newCall(request).execute().body().string());
        PreferenceHelper.commitString("token", user.getString("token"));
        PreferenceHelper.commitString("userId", user.getString("publicKey"));
        PreferenceHelper.commitString("nickname", user.getString("nickname"));
        return user.getString("token");
    }
}
