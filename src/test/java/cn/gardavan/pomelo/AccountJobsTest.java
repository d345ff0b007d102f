/*
 * Drives the account screens with Robolectric against the server shared through AppTest. Each test
 * starts activities, fills fields by id and clicks through AppTest's click, so a hidden or unsized
 * view fails the test. It then reads toasts, stored preferences and started intents. The
 * preferences read through pref show the session the app saved: token, userId and nickname. SMS
 * codes come from the server via requestCode, and tests that need a signed-in user call signUp
 * first, which registers over HTTP and writes those same preferences.
 */
package cn.gardavan.pomelo;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import cn.gardavan.pomelo.mvp.presenter.activity.AboutMemoreActivity;
import cn.gardavan.pomelo.mvp.presenter.activity.AgreementActivity;
import cn.gardavan.pomelo.mvp.presenter.activity.BindPhoneActivity;
import cn.gardavan.pomelo.mvp.presenter.activity.BlackListActivity;
import cn.gardavan.pomelo.mvp.presenter.activity.FeedbackActivity;
import cn.gardavan.pomelo.mvp.presenter.activity.ForgetPasswordActivity;
import cn.gardavan.pomelo.mvp.presenter.activity.HelpActivity;
import cn.gardavan.pomelo.mvp.presenter.activity.LoginActivity;
import cn.gardavan.pomelo.mvp.presenter.activity.MainActivity;
import cn.gardavan.pomelo.mvp.presenter.activity.PersonInfoDetailActivity;
import cn.gardavan.pomelo.mvp.presenter.activity.RegisterActivity;
import cn.gardavan.pomelo.mvp.presenter.activity.SettingsActivity;
import cn.gardavan.pomelo.util.PreferenceHelper;
import cn.gardavan.pomelo.wxapi.WXEntryActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Jobs 2-9, 40, 41 and the help and about screens of 43: the account screens against the stand-in server. */
public class AccountJobsTest extends AppTest {
    /**
     * The phone number of the main user; tests either register it or add it on the server first.
     */
    private static final String PHONE = "13800000001";

    /**
     * Resolves the id in the activity; the View overload of click then asserts the view is shown
     * and sized and runs the main looper.
     */
    private static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    /** Presses a button of the dialog shown last. */
    private static void answerDialog(int which) {
        // Handles both AlertDialog kinds: the support-library one and the framework one, which
        // covers the DatePickerDialog of job7. Any other dialog type fails the cast.
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog instanceof AlertDialog ? ((AlertDialog) dialog).getButton(which)
                : ((android.app.AlertDialog) dialog).getButton(which));
    }

    /**
     * Sets the text directly, with no key events, so only listeners on text changes see it.
     */
    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }


    /**
     * Missing keys read as "", so an empty result covers both a never-saved and a cleared value.
     */
    private static String pref(String key) {
        return PreferenceHelper.getString(key, "");
    }


    /** Asks for an SMS code on the screen and waits for the server to send it. */
    private static String requestCode(Activity a, String phone) {
        type(a, R.id.et_phone, phone);
        click(a, R.id.btn_code);
        // Waits for two things: the server holding a code for this phone, and the button turning
        // disabled. The code returned is therefore the one just sent, and the screen has reacted
        // to the answer.
        waitFor(() -> server.lastCode(phone) != null && !a.findViewById(R.id.btn_code).isEnabled());
        return server.lastCode(phone);
    }

    /**
     * No signUp runs in this test, so the floating-action path below meets the login dialog
     * instead of refreshing.
     */
    @Test
    public void job2_guestMeetsTheLoginDialogLeadingToLogin() {
        MainActivity main = start(MainActivity.class);
        selectTab(main, 2);
        // The menu's first child is pressed before fab_refresh because click() fails on a view
        // that is not shown or has no size.
        click(((ViewGroup) main.findViewById(R.id.float_action_menu)).getChildAt(0));
        click(main, R.id.fab_refresh);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        answerDialog(DialogInterface.BUTTON_POSITIVE);
        expectStarted(LoginActivity.class);
    }

    @Test
    public void job3_logInWithPhoneAndPasswordRemembered() {
        JSONObject user = server.addUser(PHONE, "secret", "Amy");
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.et_user, PHONE);
        type(login, R.id.et_psd, "secret");
        click(login, R.id.cb_remember_pwd);
        click(login, R.id.btn_login);
        // waitFor keeps running the main looper until the login answer has come back and the
        // screen has finished.
        waitFor(login::isFinishing);
        assertEquals(str(R.string.toast_success_login), lastToast());
        assertEquals(user.getString("publicKey"), pref("userId"));
        assertEquals("Amy", pref("nickname"));
        assertFalse(pref("token").isEmpty());
        // Tests only that CLEAR_TASK is among the flags; job9 compares the whole flag set instead.
        assertTrue((expectStarted(MainActivity.class).getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // A fresh screen reads the saved values; the phone and password must be filled in because
        // the remember box was ticked before logging in.
        LoginActivity again = start(LoginActivity.class);
        assertEquals(PHONE, text(again, R.id.et_user));
        assertEquals("secret", text(again, R.id.et_psd));
    }

    @Test
    public void job3_loginChecksItsFieldsAndRefusesAWrongPassword() {
        server.addUser(PHONE, "secret", "Amy");
        LoginActivity login = start(LoginActivity.class);
        // These field toasts are read right after click() with no waitFor, so the app must show
        // them without waiting on the server.
        click(login, R.id.btn_login);
        assertEquals(str(R.string.toast_empty_user), lastToast());
        type(login, R.id.et_user, PHONE);
        click(login, R.id.btn_login);
        assertEquals(str(R.string.toast_empty_pwd), lastToast());
        type(login, R.id.et_psd, "wrong");
        click(login, R.id.btn_login);
        // A wrong password ends in the generic request-error toast, which only arrives with the
        // server's answer, hence the wait.
        waitFor(() -> str(R.string.toast_error_request).equals(lastToast()));
        assertEquals("", pref("token"));
        assertFalse(login.isFinishing());
    }

    /**
     * The test expects the QQ login to end at once in the toast asserted here, with no token
     * stored and no screen started.
     */
    @Test
    public void job4_qqLoginCancelledLeavesTheUserLoggedOut() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.ll_qq);
        assertEquals("授权取消！", lastToast());
        assertEquals("", pref("token"));
        assertNull(nextStarted());
    }

    /**
     * The Weibo button tested here sits on the register screen; the failure toast is read right
     * after the click.
     */
    @Test
    public void job5_weiboLoginUnreachableShowsTheFailure() {
        RegisterActivity register = start(RegisterActivity.class);
        click(register, R.id.ll_weibo);
        assertEquals("登录失败", lastToast());
        assertEquals("", pref("token"));
        assertNull(nextStarted());
    }

    /**
     * The WeChat button must start nothing. Separately, WXEntryActivity started with a plain
     * intent must already be finishing once setup returns.
     */
    @Test
    public void job6_wechatLoginWithoutWechatDoesNothingAndItsCallbackScreenCloses() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.ll_wechat);
        assertNull(nextStarted());
        assertEquals("", pref("token"));
        assertTrue(start(WXEntryActivity.class).isFinishing());
    }

    @Test
    public void job7_registerWithSmsCodeThenBirthdayAndGender() throws Exception {
        RegisterActivity register = start(RegisterActivity.class);
        String code = requestCode(register, PHONE);
        type(register, R.id.et_code, code);
        type(register, R.id.et_psd, "secret");
        type(register, R.id.et_nickname, "Amy");
        click(register, R.id.btn_register);
        // Registering is expected to switch from the first page to the second rather than open a
        // new screen.
        waitFor(() -> register.findViewById(R.id.ll_page_2).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, register.findViewById(R.id.ll_page_1).getVisibility());
        assertEquals("Amy", pref("nickname"));

        click(register, R.id.btn_start);
        // The birthday is checked before the gender, so both empty produces the birthday toast
        // first.
        assertEquals(str(R.string.toast_empty_birthday), lastToast());
        click(register, R.id.iv_birth);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so month 4 is May and the field must read 1990-05-20.
        picker.updateDate(1990, 4, 20);
        answerDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals("1990-05-20", text(register, R.id.tv_birth));
        click(register, R.id.btn_start);
        assertEquals(str(R.string.toast_empty_gender), lastToast());
        click(register, R.id.rb_female);
        click(register, R.id.btn_start);
        waitFor(register::isFinishing);
        expectStarted(MainActivity.class);
        // Reads the profile back from the server with the userId and token the app saved while
        // registering.
        JSONObject me = get("/me/getUserInfo?userId=" + pref("userId"), pref("token"));
        assertEquals("1990-05-20", me.getString("birthday"));
        // The female radio button is expected to be stored as gender 2.
        assertEquals(2, me.getIntValue("gender"));
    }

    @Test
    public void job7_registerChecksPhoneAndCodeAndLinksTheAgreement() {
        // This phone already has an account, so asking for a register code for it must fail.
        server.addUser("13800000002", "secret", "Bob");
        RegisterActivity register = start(RegisterActivity.class);
        click(register, R.id.btn_code);
        assertEquals(str(R.string.toast_empty_phone), lastToast());
        type(register, R.id.et_phone, "12345");
        click(register, R.id.btn_code);
        // "12345" is refused locally with no wait, unlike the registered phone below, whose
        // refusal comes from the server.
        assertEquals(str(R.string.toast_wrong_phone), lastToast());
        type(register, R.id.et_phone, "13800000002");
        click(register, R.id.btn_code);
        waitFor(() -> str(R.string.toast_error_request).equals(lastToast()));
        // After a failed code request the button stays enabled; on success, requestCode waits for
        // it to become disabled.
        assertTrue(register.findViewById(R.id.btn_code).isEnabled());
        type(register, R.id.et_phone, PHONE);
        click(register, R.id.btn_register);
        // No code was requested for PHONE; the empty-code check fires before any request is made.
        assertEquals(str(R.string.toast_empty_code), lastToast());
        // "x" is never a code the server sent, so the request is refused and the second page stays
        // hidden.
        type(register, R.id.et_code, "x");
        type(register, R.id.et_psd, "secret");
        click(register, R.id.btn_register);
        waitFor(() -> str(R.string.toast_error_request).equals(lastToast()));
        assertEquals(View.GONE, register.findViewById(R.id.ll_page_2).getVisibility());

        // The agreement link is a ClickableSpan in the text; calling its onClick is what a tap on
        // it would do.
        TextView agreement = (TextView) register.findViewById(R.id.tv_agreement);
        ((Spanned) agreement.getText()).getSpans(0, agreement.length(), ClickableSpan.class)[0].onClick(agreement);
        // Starting the agreement screen with the very intent the app built checks that the intent
        // carries what the screen needs.
        start(AgreementActivity.class, expectStarted(AgreementActivity.class));
    }

    @Test
    public void job8_resetAForgottenPasswordWithSmsCode() {
        JSONObject user = server.addUser(PHONE, "old", "Amy");
        ForgetPasswordActivity forget = start(ForgetPasswordActivity.class);
        String code = requestCode(forget, PHONE);
        // The real code is kept aside and a wrong one is typed, so that the server's refusal is
        // checked before the success path.
        type(forget, R.id.et_code, "x");
        type(forget, R.id.et_psd, "new1");
        type(forget, R.id.et_psd_again, "new2");
        // Mismatched passwords are refused locally, so the toast is read without waiting.
        click(forget, R.id.btn_login);
        assertEquals(str(R.string.toast_not_same_pwd), lastToast());
        type(forget, R.id.et_psd_again, "new1");
        click(forget, R.id.btn_login);
        waitFor(() -> str(R.string.toast_error_request).equals(lastToast()));
        type(forget, R.id.et_code, code);
        click(forget, R.id.btn_login);
        waitFor(forget::isFinishing);
        assertEquals(str(R.string.toast_success_update), lastToast());
        // A successful reset also signs the user in: userId is stored as the user's publicKey.
        assertEquals(user.getString("publicKey"), pref("userId"));
        expectStarted(MainActivity.class);

        // A login with the new password must finish the screen, which shows the server took the
        // change.
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.et_user, PHONE);
        type(login, R.id.et_psd, "new1");
        click(login, R.id.btn_login);
        waitFor(login::isFinishing);
    }

    @Test
    public void job9_signOut() throws Exception {
        // signUp stores the session as the app would, so the settings screen starts signed in.
        String token = signUp(PHONE, "Amy");
        SettingsActivity settings = start(SettingsActivity.class);
        click(settings, R.id.btn_exit);
        answerDialog(DialogInterface.BUTTON_POSITIVE);
        // Read right after confirming, so the id can still be sent to the server once the session
        // is cleared.
        String userId = pref("userId");
        waitFor(() -> pref("token").isEmpty());
        assertEquals("", pref("userId"));
        Intent login = expectStarted(LoginActivity.class);
        // An exact comparison: the login screen must start with NEW_TASK and CLEAR_TASK and no
        // other flag.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
        // The old token must no longer return the user; the answer has no _id.
        assertNull(get("/me/getUserInfo?userId=" + userId, token).getString("_id"));
    }

    @Test
    public void job40_settingsClearTheCacheAndOpenTheEntries() throws Exception {
        signUp(PHONE, "Amy");
        // Writes 2048 bytes into the cache directory; 2048 / 1024 gives the "2.0KB" shown below,
        // and clearing must bring it to "0.0B".
        try (FileOutputStream out = new FileOutputStream(new File(RuntimeEnvironment.getApplication().getCacheDir(), "img"))) {
            out.write(new byte[2048]);
        }
        SettingsActivity settings = start(SettingsActivity.class);
        assertEquals("2.0KB", text(settings, R.id.tv_cache));
        click(settings, R.id.rl_clear_cache);
        answerDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals("0.0B", text(settings, R.id.tv_cache));

        // The two arrays are paired by index: clicking entries[i] must start screens[i].
        int[] entries = {R.id.rl_update_info, R.id.tv_bind_phone, R.id.rl_black_list, R.id.rl_help, R.id.rl_feedback, R.id.rl_about};
        Class<?>[] screens = {PersonInfoDetailActivity.class, BindPhoneActivity.class, BlackListActivity.class,
                HelpActivity.class, FeedbackActivity.class, AboutMemoreActivity.class};
        // Each started intent is taken off the list by expectStarted, so the next iteration sees
        // only its own screen.
        for (int i = 0; i < entries.length; i++) {
            click(settings, entries[i]);
            expectStarted(screens[i]);
        }
    }

    @Test
    public void job40_checkForAnUpdateAndDownloadIt() {
        SettingsActivity settings = start(SettingsActivity.class);
        // The installed version shown is "1.0"; the server answers with "1.0.1", which leads to
        // the update dialog.
        assertEquals("1.0", text(settings, R.id.tv_version));
        click(settings, R.id.rl_update);
        // Waits until the latest dialog is a support AlertDialog that is showing, which only
        // happens after the server's answer.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals("1.0.1", ((TextView) update.findViewById(R.id.tv_version)).getText().toString());
        click(update.findViewById(R.id.btn_ok));
        waitFor(() -> "下载完成".equals(lastToast()));
        // After the download toast, the next started intent is the install request, and its data
        // path points at the downloaded file.
        Intent install = nextStarted();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(new File(install.getData().getPath()).length() > 0);
    }

    @Test
    public void job41_bindAPhone() throws Exception {
        String token = signUp(PHONE, "Amy");
        BindPhoneActivity bind = start(BindPhoneActivity.class);
        click(bind, R.id.btn_bind);
        // Phone is checked before code, and both empty checks fire without any request.
        assertEquals(str(R.string.toast_empty_phone), lastToast());
        type(bind, R.id.et_phone, "13900000002");
        click(bind, R.id.btn_bind);
        assertEquals(str(R.string.toast_empty_code), lastToast());
        type(bind, R.id.et_code, requestCode(bind, "13900000002"));
        click(bind, R.id.btn_bind);
        waitFor(bind::isFinishing);
        assertEquals("绑定成功", lastToast());
        assertEquals("13900000002", get("/me/getUserInfo?userId=" + pref("userId"), token).getString("phone"));
        // Binding is expected to credit points: the server reports an integral of 20 afterwards.
        assertEquals(20, get("/me/integral", token).getIntValue("integral"));
    }

    @Test
    public void job43_helpAndAboutCloseWithTheBackArrow() {
        // Both screens get the same check: the home item, which is what the toolbar's back arrow
        // sends, must finish them.
        for (Class<? extends Activity> type : new Class[]{HelpActivity.class, AboutMemoreActivity.class}) {
            Activity screen = start(type);
            screen.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
            assertTrue(screen.isFinishing());
        }
    }
}
