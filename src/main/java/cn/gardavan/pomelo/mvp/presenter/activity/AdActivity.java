/*
 * Splash ad screen that loads an image into the bound view and counts down from three, one step
 * per second on a Timer, then opens the main screen and finishes. The skip row and the countdown
 * both reach toMain after cancelling the timer, and onDestroy cancels it too.
 */
package cn.gardavan.pomelo.mvp.presenter.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.gardavan.pomelo.R;
import cn.gardavan.pomelo.base.model.VoidModel;
import cn.gardavan.pomelo.base.ui.PresenterActivity;
import cn.gardavan.pomelo.mvp.view.AdView;
import cn.gardavan.pomelo.util.LoginUtil;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.Timer;
import java.util.TimerTask;

public class AdActivity extends PresenterActivity<AdView, VoidModel> {
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_num)
    TextView tvNum;

    Timer timer ;

    private int timecount;

    @OnClick(R.id.ll_skip)
    public void skip() {
        // Stops further ticks before leaving for the main screen.
        timer.cancel();
        toMain();
    }
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_ad;
    }

    @Override
    protected void onAttach() {
        super.onAttach();
        ImageLoader.getInstance().displayImage("http://media.example/advertisement/advertisement.jpg",iv);
        // Ticks start after one second, so with 3 the label reads 2, 1, 0 and the jump happens
        // about three seconds after attach.
        timecount = 3;
        timer= new Timer();
        timer.schedule(task ,1000,1000);
    }
    TimerTask task = new TimerTask() {
        @Override
        public void run() {
            // The timer thread must not touch views, so each tick is posted to the UI thread,
            // where timecount is also changed.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    timecount--;
                    tvNum.setText(""+timecount);
                    if (timecount<=0){
                        timer.cancel();
                        toMain();
                    }
                }
            });
        }
    };

    @Override
    protected void onDestroy() {
        // No tick may touch the views once the screen is gone, whichever way it closed.
        timer.cancel();
        super.onDestroy();
    }

    public void toMain() {
        LoginUtil.jumpToMain(this,userId);
        finish();
    }
}
