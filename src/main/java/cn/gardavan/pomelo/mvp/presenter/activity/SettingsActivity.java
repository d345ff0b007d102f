/*
 * Runs the settings screen: onAttach fills the view with the user passed in the intent and the app
 * version, then builds an update dialog that stays hidden until checkUpdate finds a newer release.
 * Clicks on the settings rows arrive in doClick, which opens another screen, asks for confirmation
 * before clearing the cache or signing out, or starts the update check. The update check fills the
 * dialog and stores downloadApkPath, which the dialog's OK button later passes to downLoadApk, so
 * a check must come before any download. Sign-out ends in exit, which clears stored session keys
 * and restarts at the login screen.
 */
package cn.gardavan.pomelo.mvp.presenter.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.gardavan.pomelo.R;
import cn.gardavan.pomelo.base.http.CustomSubscriber;
import cn.gardavan.pomelo.base.ui.PresenterActivity;
import cn.gardavan.pomelo.bean.UserBean;
import cn.gardavan.pomelo.mvp.model.MainModel;
import cn.gardavan.pomelo.mvp.view.SettingsView;
import cn.gardavan.pomelo.service.ChatService;
import cn.gardavan.pomelo.util.CacheUtil;
import cn.gardavan.pomelo.util.DialogUtil;
import cn.gardavan.pomelo.util.DownloadUtil;
import cn.gardavan.pomelo.util.PreferenceHelper;
import cn.gardavan.pomelo.util.ToastUtil;
import cn.gardavan.pomelo.util.VersionUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.trello.rxlifecycle.ActivityEvent;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

public class SettingsActivity extends PresenterActivity<SettingsView, MainModel> {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Set from the "user" intent extra; when the caller passes none it stays null and view.setUser
     * is skipped.
     */
    private UserBean user;
    private TextView tvVersion;
    private TextView tvUpdateInfo;
    /**
     * Built once in initCheckUpdateDialog and reused for every check; tvVersion, tvUpdateInfo,
     * btnOk and progressbar all come from its layout.
     */
    private AlertDialog updateDialog;
    private Button btnOk;

    private ProgressBar progressbar;
    /**
     * Taken from the "path" field of the last update response; null until checkUpdate parses a
     * response, and overwritten by each new check.
     */
    private String downloadApkPath;

    /**
     * Close code sent on the chat socket at sign-out.
     */
    private static final int EXIT_LOGIN=1000;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_settings;
    }

    @Override
    protected void onAttach() {
        super.onAttach();

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        user = (UserBean) getIntent().getSerializableExtra("user");
        if(user!=null){
            view.setUser(user);
        }

        // A failed version lookup is only logged, so setVersion can receive null.
        String version = null;
        try {
            version = VersionUtil.getVersionName(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        view.setVersion(version);

        // Done here so the dialog and its views exist before any update response arrives and
        // writes into them.
        initCheckUpdateDialog();
    }

    private void initCheckUpdateDialog() {
        View textEntryView = LayoutInflater.from(this).inflate(R.layout.pop_check_update, null);
        btnOk = (Button) textEntryView.findViewById(R.id.btn_ok);
        ImageView ivClose = (ImageView) textEntryView.findViewById(R.id.iv_close_dialog);
        tvUpdateInfo = (TextView) textEntryView.findViewById(R.id.tv_info);
        tvVersion = (TextView) textEntryView.findViewById(R.id.tv_version);
        progressbar = (ProgressBar) textEntryView.findViewById(R.id.progressbar);

        updateDialog = new AlertDialog.Builder(this,R.style.update_dialog).create();
        // Back and outside touches do not dismiss it; the close icon does.
        updateDialog.setCancelable(false);
        updateDialog.setView(textEntryView);
        updateDialog.setContentView(textEntryView);

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button is hidden as soon as it is pressed, so it cannot be pressed again
                // while the download runs.
                progressbar.setVisibility(View.VISIBLE);
                btnOk.setVisibility(View.GONE);
                downLoadApk();
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateDialog.dismiss();
            }
        });

    }
    /**
     * Fetches the file at downloadApkPath into "download" through DownloadUtil; the success and
     * failure callbacks switch to the UI thread with runOnUiThread before touching views.
     */
    private void downLoadApk() {
        DownloadUtil.get().download(downloadApkPath, "download", new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(final File file) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressbar.setVisibility(View.GONE);
                        ToastUtil.showToast(SettingsActivity.this, "下载完成");
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        // The APK MIME type makes the system hand the file to the package
                        // installer.
                        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                        startActivity(intent);
                    }
                });

            }

            @Override
            public void onDownloading(int progress) {
                // The animated setProgress overload exists only from API 24 (N), so older devices
                // use the plain call.
                if( Build.VERSION.SDK_INT>= Build.VERSION_CODES.N) progressbar.setProgress(progress,true);
                else progressbar.setProgress(progress);
            }

            @Override
            public void onDownloadFailed() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressbar.setVisibility(View.GONE);
                        ToastUtil.showToast(SettingsActivity.this, "下载失败");
                    }
                });

            }
        });
    }

    /**
     * One handler for all nine clickable views; the id of the clicked view picks the branch.
     */
    @OnClick({R.id.rl_update_info,R.id.rl_about,R.id.btn_exit,R.id.tv_bind_phone,
            R.id.rl_clear_cache,R.id.rl_black_list,R.id.rl_help,R.id.rl_feedback,R.id.rl_update})
    public void doClick(View v){
        switch (v.getId()){
            case R.id.rl_update_info:
                startActivity(new Intent(mContext, PersonInfoDetailActivity.class));
                break;
            case R.id.rl_about:
                startActivity(new Intent(mContext, AboutMemoreActivity.class));

                break;
            case R.id.btn_exit:
                // Sign-out runs only after the user confirms in this dialog; the cancel button has
                // no listener.
                DialogUtil.showDialog(mContext,"",
                        getString(R.string.toast_exit),"确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                signOut();
                            }
                        },"取消",null);
                break;
            case R.id.tv_bind_phone:
                startActivity(new Intent(mContext, BindPhoneActivity.class));
                break;
            case R.id.rl_clear_cache:
                DialogUtil.showDialog(mContext,"",
                        getString(R.string.toast_clear_cache),"确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                CacheUtil.clearAllCache(mContext);
                                // Refreshes the cache size shown on screen right after clearing.
                                view.setCacheSize();
                            }
                        },"取消",null);
                break;
            case R.id.rl_black_list:
                startActivity(new Intent(mContext, BlackListActivity.class));
                break;
            case R.id.rl_update:
                checkUpdate();
                break;
            case R.id.rl_help:
                startActivity(new Intent(mContext, HelpActivity.class));
                break;
            case R.id.rl_feedback:
                startActivity(new Intent(mContext, FeedbackActivity.class));
                break;
        }
    }

    /**
     * Fetches the latest release info as a JSON string; the subscription is bound to the activity
     * and ends on DESTROY.
     */
    private void checkUpdate(){
        model.checkUpdate(bindUntilEvent(ActivityEvent.DESTROY), new CustomSubscriber<String>(mContext,true) {
            @Override
            public void onNext(String s) {
                super.onNext(s);

                try{
                    // Reads "version", "description" and "path"; the dialog texts and
                    // downloadApkPath are set before the comparison, even when no dialog is shown.
                    // If parsing yields null, nothing happens.
                    JSONObject data= JSON.parseObject(s);
                    if(data!=null) {
                        final String versionNumber = data.getString("version");
                        String currentVersionNumber = view.getCurrentVersion();
                        String versionDesc = data.getString("description");
                        downloadApkPath=data.getString("path");
                        tvUpdateInfo.setText(versionDesc);
                        tvVersion.setText(versionNumber);

                        // The dialog opens only when compareVersions(current, remote) returns
                        // exactly 1; every other result shows the already-latest toast.
                        if (VersionUtil.compareVersions(currentVersionNumber, versionNumber) == 1)
                        {
                            updateDialog.show();
                        } else {
                            ToastUtil.showToast(mContext, "当前已是最新版本");
                        }


                    }
                }catch (Exception e){
                    e.printStackTrace();
                    ToastUtil.showToast(mContext, getString(R.string.toast_error_request));
                }
            }
        });
    }

    /**
     * Runs exit after both success and failure of the server sign-out, so the local session is
     * dropped even when the request fails.
     */
    private void signOut(){
        model.signOut(bindUntilEvent(ActivityEvent.DESTROY), new CustomSubscriber<String>(mContext,false) {
            @Override
            public void onNext(String s) {
                super.onNext(s);
                exit();
            }

            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                exit();
            }
        });
    }

    /**
     * Removes the four stored session keys, closes the shared chat socket if it is open, signs off
     * the analytics profile, then opens LoginActivity.
     */
    private void exit(){

        PreferenceHelper.removeKey("userId");
        PreferenceHelper.removeKey("token");
        PreferenceHelper.removeKey("headPhoto");
        PreferenceHelper.removeKey("nickname");

        if(ChatService.webSocket!=null){
            ChatService.webSocket.close(EXIT_LOGIN,"退出登录");
        }
        MobclickAgent.onProfileSignOff();

        Intent intent = new Intent(mContext, LoginActivity.class);
        // NEW_TASK with CLEAR_TASK clears the whole task, so this screen and everything behind it
        // go away without a call to finish.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * The toolbar's home button acts like the back key; other items go to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

}
