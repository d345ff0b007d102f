/*
 * Launch screen: on API 23 and above it first requests five runtime permissions, continuing on
 * grant and closing on denial; older versions continue at once. Continuing fades the root view in
 * over two seconds, and when the fade ends the first_open preference picks the next screen: the
 * guide on first launch, the ad screen after that.
 */
package cn.gardavan.pomelo.mvp.presenter.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import cn.gardavan.pomelo.R;
import cn.gardavan.pomelo.base.model.VoidModel;
import cn.gardavan.pomelo.base.ui.PresenterActivity;
import cn.gardavan.pomelo.mvp.view.SplashView;
import cn.gardavan.pomelo.util.PreferenceHelper;

import com.kcode.permissionslib.main.OnRequestPermissionsCallBack;
import com.kcode.permissionslib.main.PermissionCompat;

public class SplashActivity extends PresenterActivity<SplashView, VoidModel> {

    @Override
    protected void onAttach() {
        super.onAttach();

        //request permission
        if (Build.VERSION.SDK_INT >= 23) {
            PermissionCompat.Builder builder = new PermissionCompat.Builder(this);

            builder.addPermissions(new String[]{Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.CAMERA
                    })
                    .addPermissionRationale(getString(R.string.toast_open_permission))
                    .addRequestPermissionsCallBack(new OnRequestPermissionsCallBack() {
                        @Override
                        public void onGrant() {
                            go();
                        }

                        @Override
                        public void onDenied(String permission) {
                            // A denied permission ends the splash without opening any other
                            // screen.
                            finish();
                        }
                    }).build().request();
        } else {
            go();
        }
    }

    public void go() {
        // Fades from 30% to full opacity over 2000 ms; navigation waits for onAnimationEnd, so the
        // splash stays up for the whole fade.
        AlphaAnimation aa = new AlphaAnimation(0.3f, 1.0f);
        aa.setDuration(2000);
        view.getRootView().startAnimation(aa);
        aa.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }
            @Override
            public void onAnimationRepeat(Animation animation) {

            }
            @Override
            public void onAnimationEnd(Animation animation) {

                toMainActivity();
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_splash;
    }

    private void toMainActivity(){

        // Defaults to true, so an install with no stored flag counts as a first open; the flag is
        // set to false before navigating, so the guide shows once.
        boolean isFirstOpen= PreferenceHelper.getBoolean("first_open",true);
        if(isFirstOpen){
            PreferenceHelper.commitBoolean("first_open",false);
            Intent intent=new Intent(this, GuideActivity.class);
            startActivity(intent);
            // finish in both branches removes the splash from the back stack.
            finish();
        }else{
            Intent intent=new Intent(this, AdActivity.class);
            startActivity(intent);
            finish();
        }
    }
}
