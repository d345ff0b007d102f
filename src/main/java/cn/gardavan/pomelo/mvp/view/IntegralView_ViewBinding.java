/*
 * Looks up thirty-four widgets in a view hierarchy through the Finder and stores each one into the
 * matching field of an IntegralView, then clears those same fields when unbind is called. The
 * constructor does every lookup at once, so the target is fully populated before any of its code
 * uses these fields. unbind reverses exactly that set of assignments and then drops the reference
 * to the target, so a binding can be cleared only once. Because the fields are written directly,
 * each bound field of IntegralView must be visible to this package.
 */
package cn.gardavan.pomelo.mvp.view;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.gardavan.pomelo.R;

/**
 * Keeping the target typed as T lets the same binding serve IntegralView and any subclass of it.
 */
public class IntegralView_ViewBinding<T extends IntegralView> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a second call.
   */
  protected T target;

  /**
   * findRequiredViewAsType throws, quoting the field description, when an id is absent or its view
   * is not of the given class, so a layout mismatch shows up here at bind time rather than as a
   * later null.
   */
  public IntegralView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.btnSign = finder.findRequiredViewAsType(source, R.id.btn_sign, "field 'btnSign'", Button.class);
    target.tvTotalIntegral = finder.findRequiredViewAsType(source, R.id.tv_total_integral, "field 'tvTotalIntegral'", TextView.class);
    target.tvTodayIntegral = finder.findRequiredViewAsType(source, R.id.tv_integralOfToday, "field 'tvTodayIntegral'", TextView.class);
    // The seven text views tv_1 to tv_7 and the seven relative layouts rl_1 to rl_7 are bound by
    // index, and each id must stay paired with the field of the same number.
    target.tv1 = finder.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tv2 = finder.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.tv3 = finder.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    target.tv4 = finder.findRequiredViewAsType(source, R.id.tv_4, "field 'tv4'", TextView.class);
    target.tv5 = finder.findRequiredViewAsType(source, R.id.tv_5, "field 'tv5'", TextView.class);
    target.tv6 = finder.findRequiredViewAsType(source, R.id.tv_6, "field 'tv6'", TextView.class);
    target.tv7 = finder.findRequiredViewAsType(source, R.id.tv_7, "field 'tv7'", TextView.class);
    target.rl1 = finder.findRequiredViewAsType(source, R.id.rl_1, "field 'rl1'", RelativeLayout.class);
    target.rl2 = finder.findRequiredViewAsType(source, R.id.rl_2, "field 'rl2'", RelativeLayout.class);
    target.rl3 = finder.findRequiredViewAsType(source, R.id.rl_3, "field 'rl3'", RelativeLayout.class);
    target.rl4 = finder.findRequiredViewAsType(source, R.id.rl_4, "field 'rl4'", RelativeLayout.class);
    target.rl5 = finder.findRequiredViewAsType(source, R.id.rl_5, "field 'rl5'", RelativeLayout.class);
    target.rl6 = finder.findRequiredViewAsType(source, R.id.rl_6, "field 'rl6'", RelativeLayout.class);
    target.rl7 = finder.findRequiredViewAsType(source, R.id.rl_7, "field 'rl7'", RelativeLayout.class);
    // From here the widgets come in groups of image, text and button per item, and the bind-phone
    // and share-app groups also bind their enclosing LinearLayout.
    target.ivInviteFriends = finder.findRequiredViewAsType(source, R.id.iv_invite_friends, "field 'ivInviteFriends'", ImageView.class);
    target.tvInviteFriends = finder.findRequiredViewAsType(source, R.id.tv_invite_friends, "field 'tvInviteFriends'", TextView.class);
    target.btnInviteFriends = finder.findRequiredViewAsType(source, R.id.btn_invite_friends, "field 'btnInviteFriends'", Button.class);
    target.ivBindPhone = finder.findRequiredViewAsType(source, R.id.iv_bind_phone, "field 'ivBindPhone'", ImageView.class);
    target.llBindPhone = finder.findRequiredViewAsType(source, R.id.ll_bind_phone, "field 'llBindPhone'", LinearLayout.class);
    target.tvBindPhone = finder.findRequiredViewAsType(source, R.id.tv_bind_phone, "field 'tvBindPhone'", TextView.class);
    target.btnBindPhone = finder.findRequiredViewAsType(source, R.id.btn_bind_phone, "field 'btnBindPhone'", Button.class);
    target.ivShareApp = finder.findRequiredViewAsType(source, R.id.iv_share_app, "field 'ivShareApp'", ImageView.class);
    target.tvShareApp = finder.findRequiredViewAsType(source, R.id.tv_share_app, "field 'tvShareApp'", TextView.class);
    target.btnShareApp = finder.findRequiredViewAsType(source, R.id.btn_share_app, "field 'btnShareApp'", Button.class);
    target.ivShareExam = finder.findRequiredViewAsType(source, R.id.iv_share_exam, "field 'ivShareExam'", ImageView.class);
    target.tvShareExam = finder.findRequiredViewAsType(source, R.id.tv_share_exam, "field 'tvShareExam'", TextView.class);
    target.btnShareExam = finder.findRequiredViewAsType(source, R.id.btn_share_exam, "field 'btnShareExam'", Button.class);
    target.ivFans = finder.findRequiredViewAsType(source, R.id.iv_fans, "field 'ivFans'", ImageView.class);
    target.tvFans = finder.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
    target.btnFans = finder.findRequiredViewAsType(source, R.id.btn_fans, "field 'btnFans'", Button.class);
    target.llShareApp = finder.findRequiredViewAsType(source, R.id.ll_share_app, "field 'llShareApp'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Reads the field into a local so that the check and the clearing below act on one reference.
    T target = this.target;
    // A second unbind fails here rather than quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field lets the views be collected when the hierarchy goes away even if the
    // IntegralView object lives on, so this list must match the constructor's assignments one for
    // one.
    target.btnSign = null;
    target.tvTotalIntegral = null;
    target.tvTodayIntegral = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tv5 = null;
    target.tv6 = null;
    target.tv7 = null;
    target.rl1 = null;
    target.rl2 = null;
    target.rl3 = null;
    target.rl4 = null;
    target.rl5 = null;
    target.rl6 = null;
    target.rl7 = null;
    target.ivInviteFriends = null;
    target.tvInviteFriends = null;
    target.btnInviteFriends = null;
    target.ivBindPhone = null;
    target.llBindPhone = null;
    target.tvBindPhone = null;
    target.btnBindPhone = null;
    target.ivShareApp = null;
    target.tvShareApp = null;
    target.btnShareApp = null;
    target.ivShareExam = null;
    target.tvShareExam = null;
    target.btnShareExam = null;
    target.ivFans = null;
    target.tvFans = null;
    target.btnFans = null;
    target.llShareApp = null;

    // Marks the binding as cleared so the check above triggers on any later call.
    this.target = null;
  }
}
