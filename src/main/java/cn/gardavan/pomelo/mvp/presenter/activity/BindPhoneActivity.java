/*
 * Binds a phone number to the account in two steps. The code button validates the typed number and
 * requests a verification code. The bind button validates the number and the code, then submits
 * them. A successful code request starts a 60 second MyCountDownTimer that disables the code
 * button, shows the seconds left and restores the button when done. Both requests are tied to the
 * activity's DESTROY event, and the timer is cancelled in onDestroy.
 */
package cn.gardavan.pomelo.mvp.presenter.activity;

import android.os.CountDownTimer;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.gardavan.pomelo.R;
import cn.gardavan.pomelo.base.http.CustomSubscriber;
import cn.gardavan.pomelo.base.ui.PresenterActivity;
import cn.gardavan.pomelo.mvp.model.MainModel;
import cn.gardavan.pomelo.mvp.view.BindPhoneView;
import cn.gardavan.pomelo.util.StringUtil;
import cn.gardavan.pomelo.util.ToastUtil;

import com.trello.rxlifecycle.ActivityEvent;

public class BindPhoneActivity extends PresenterActivity<BindPhoneView, MainModel> {

  @BindView(R.id.toolbar)
  Toolbar toolbar;

  /**
   * Created in onAttach, which must run before onDestroy cancels it.
   */
  private MyCountDownTimer timer;

  @Override
  protected int getLayoutResId() {
    return R.layout.activity_bind_phone;
  }

  @Override
  protected void onAttach() {
    super.onAttach();

    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayShowTitleEnabled(false);
    // 60000 ms in total with a tick every 1000 ms, giving one label update per second.
    timer = new MyCountDownTimer(60000, 1000);
  }

  @Override
  protected void onDestroy() {
    timer.cancel();
    super.onDestroy();
  }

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

  @OnClick({R.id.btn_code, R.id.btn_bind})
  public void doClick(View view) {
    // this.view is the presenter's BindPhoneView that holds the inputs; the parameter view is the
    // clicked button, read only for its id.
    String phone = this.view.getPhone();
    switch (view.getId()) {
      case R.id.btn_code:
        // Each failed check shows its toast and breaks out, so no request is sent; an empty number
        // is reported before a malformed one.
        if (TextUtils.isEmpty(phone)) {
          ToastUtil.showToast(mContext, getString(R.string.toast_empty_phone));
          break;
        }
        if (!StringUtil.isMobilePhone(phone)) {
          ToastUtil.showToast(mContext, getString(R.string.toast_wrong_phone));
          break;
        }
        getCode(phone);
        break;
      case R.id.btn_bind:
        if (TextUtils.isEmpty(phone)) {
          ToastUtil.showToast(mContext, getString(R.string.toast_empty_phone));
          break;
        }
        if (!StringUtil.isMobilePhone(phone)) {
          ToastUtil.showToast(mContext, getString(R.string.toast_wrong_phone));
          break;
        }
        String code = this.view.getCode();
        if (TextUtils.isEmpty(code)) {
          ToastUtil.showToast(mContext, getString(R.string.toast_empty_code));
          break;
        }
        bindPhone(phone, code);
        break;
      default:
        break;
    }
  }

  private void getCode(String phone) {
    // bindUntilEvent(DESTROY) ends the subscription when the activity is destroyed, so the
    // callbacks do not reach a screen that is gone.
    model.getPasswordCode(phone,bindUntilEvent(ActivityEvent.DESTROY),
            new CustomSubscriber<String>(mContext,true){
              @Override
              public void onNext(String o) {
                super.onNext(o);
                // The countdown starts only after the server confirms the code request, not on the
                // click itself.
                timer.start();
              }
            });
  }

  private class MyCountDownTimer extends CountDownTimer {

    public MyCountDownTimer(long millisInFuture, long countDownInterval) {
      super(millisInFuture, countDownInterval);
    }

    // 计时过程
    @Override
    public void onTick(long millisUntilFinished) {
      //防止计时过程中重复点击
      view.setCodeBtnClickable(false);
      // Integer division truncates, e.g. 42700 ms left shows "42s".
      view.setCodeBtnText(millisUntilFinished / 1000 + "s");

    }

    //计时完毕的方法
    @Override
    public void onFinish() {
      //重新给Button设置文字
      view.setCodeBtnText(getString(R.string.get_code));
      //设置可点击
      view.setCodeBtnClickable(true);
    }
  }

  private void bindPhone(String phone, String code) {
    model.bindPhone(phone,code,bindUntilEvent(ActivityEvent.DESTROY),
            new CustomSubscriber<String>(mContext,true){
              @Override
              public void onNext(String s) {
                super.onNext(s);
                ToastUtil.showToast(mContext,"绑定成功");
                onBackPressed();
              }
            });
  }
}
