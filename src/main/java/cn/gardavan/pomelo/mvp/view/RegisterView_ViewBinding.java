/*
 * Binds RegisterView's twelve widget fields to the views of its layout through Butter Knife. In
 * unbind it sets them back to null and drops the target, so unbind may run only once.
 */
package cn.gardavan.pomelo.mvp.view;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.gardavan.pomelo.R;

public class RegisterView_ViewBinding<T extends RegisterView> implements Unbinder {
  protected T target;

  /**
   * Each lookup requires the id to exist in source with the named type, or it throws with the
   * quoted field name. Fields assigned earlier stay set if a later lookup fails.
   */
  public RegisterView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.etPhone = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // etPassword comes from the et_psd id; the id names do not always spell out the field names.
    target.etPassword = finder.findRequiredViewAsType(source, R.id.et_psd, "field 'etPassword'", EditText.class);
    target.etNickName = finder.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickName'", EditText.class);
    target.etInviteCode = finder.findRequiredViewAsType(source, R.id.et_invite, "field 'etInviteCode'", EditText.class);
    target.etCode = finder.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.btnCode = finder.findRequiredViewAsType(source, R.id.btn_code, "field 'btnCode'", Button.class);
    target.ivEye = finder.findRequiredViewAsType(source, R.id.iv_eye, "field 'ivEye'", ImageView.class);
    target.llPage1 = finder.findRequiredViewAsType(source, R.id.ll_page_1, "field 'llPage1'", LinearLayout.class);
    target.llPage2 = finder.findRequiredViewAsType(source, R.id.ll_page_2, "field 'llPage2'", LinearLayout.class);
    target.tvBirth = finder.findRequiredViewAsType(source, R.id.tv_birth, "field 'tvBirth'", TextView.class);
    target.rbFemale = finder.findRequiredViewAsType(source, R.id.rb_female, "field 'rbFemale'", RadioButton.class);
    target.rbMale = finder.findRequiredViewAsType(source, R.id.rb_male, "field 'rbMale'", RadioButton.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A repeat call fails here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etPhone = null;
    target.etPassword = null;
    target.etNickName = null;
    target.etInviteCode = null;
    target.etCode = null;
    target.btnCode = null;
    target.ivEye = null;
    target.llPage1 = null;
    target.llPage2 = null;
    target.tvBirth = null;
    target.rbFemale = null;
    target.rbMale = null;

    // Nulled after the fields, which is what makes the guard above reject later calls.
    this.target = null;
  }
}
