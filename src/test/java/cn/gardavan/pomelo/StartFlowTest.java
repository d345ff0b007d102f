/*
 * Drives the launch sequence from SplashActivity under Robolectric and checks which screen each
 * one hands over to. With all permissions granted, a first run goes splash, guide, ad, main and
 * clears the first_open flag, while a later run skips the guide. The ad screen is checked both to
 * wait out its countdown and to start nothing once backed out of. With permissions denied, splash
 * opens the permission screen, and denying its request must close both screens. Screens are
 * chained through next, which waits for the previous screen to finish before reading the intent it
 * started.
 */
package cn.gardavan.pomelo;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.kcode.permissionslib.main.PermissionActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.gardavan.pomelo.mvp.presenter.activity.AdActivity;
import cn.gardavan.pomelo.mvp.presenter.activity.GuideActivity;
import cn.gardavan.pomelo.mvp.presenter.activity.MainActivity;
import cn.gardavan.pomelo.mvp.presenter.activity.SplashActivity;
import cn.gardavan.pomelo.util.PreferenceHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 1: the start flow from the launcher screen, with the permissions granted or denied. */
public class StartFlowTest extends AppTest {
    /**
     * Granting or denying this whole set decides whether splash goes on or first asks for
     * permissions.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA};

    private static ShadowApplication app() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication());
    }

    /** Waits for the screen to close and opens the screen it started, which must be of this type. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // Waiting for the finish first makes sure the hand-over has happened, so the started
        // intent is already queued when it is read.
        waitFor(from::isFinishing);
        Intent intent = nextStarted();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    @Test
    public void firstOpenShowsTheGuideThenTheAdThenMain() {
        app().grantPermissions(PERMISSIONS);
        GuideActivity guide = next(start(SplashActivity.class), GuideActivity.class);
        // first_open reads true when unset, so once splash has been passed it must have been
        // written as false.
        assertFalse(PreferenceHelper.getBoolean("first_open", true));
        BGABanner banner = (BGABanner) guide.findViewById(R.id.banner_guide_content);
        assertEquals(4, banner.getItemCount());
        // The start button sits on the last of the four pages, index 3. Idling the looper lets the
        // banner build that page before its view is looked up.
        banner.setCurrentItem(3);
        ShadowLooper.idleMainLooper();
        banner.getItemView(3).findViewById(R.id.btn_start).performClick();
        next(next(guide, AdActivity.class), MainActivity.class);
    }

    @Test
    public void secondOpenShowsTheAdAndMainAfterTheCountdown() {
        app().grantPermissions(PERMISSIONS);
        // The flag is stored before splash starts, so splash sees a returning user and goes
        // straight to the ad.
        PreferenceHelper.commitBoolean("first_open", false);
        AdActivity ad = next(start(SplashActivity.class), AdActivity.class);
        long started = System.currentTimeMillis();
        next(ad, MainActivity.class);
        // Time is measured in real time from the moment the ad screen was opened. The ad must hold
        // for at least 2.5 s before main is started.
        assertTrue(System.currentTimeMillis() - started >= 2500);
    }

    @Test
    public void backOnTheAdStopsItsCountdown() throws Exception {
        ActivityController<AdActivity> ad = Robolectric.buildActivity(AdActivity.class).setup();
        ad.get().onBackPressed();
        ad.pause().stop().destroy();
        // Real time passes first, then the queued looper work runs, giving any countdown still
        // running a chance to start main. No activity may be started.
        Thread.sleep(1500);
        ShadowLooper.idleMainLooper();
        assertEquals(null, nextStarted());
    }

    @Test
    public void aDeniedPermissionClosesTheApp() {
        app().denyPermissions(PERMISSIONS);
        SplashActivity splash = start(SplashActivity.class);
        Intent ask = nextStarted();
        assertEquals(PermissionActivity.class.getName(), ask.getComponent().getClassName());
        PermissionActivity permission = start(PermissionActivity.class, ask);
        ShadowActivity.PermissionsRequest request = Shadows.shadowOf(permission).getLastRequestedPermission();
        // Every requested permission is answered as denied, with one result per name.
        int[] answers = new int[request.requestedPermissions.length];
        Arrays.fill(answers, PackageManager.PERMISSION_DENIED);
        // Splash is still open before the answer, so its closing below comes from the denial.
        assertFalse(splash.isFinishing());
        permission.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, answers);
        assertTrue(splash.isFinishing());
        assertTrue(permission.isFinishing());
    }
}
