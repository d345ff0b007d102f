/*
 * Fills a ForgetPasswordView's phone, password, repeated password and code inputs and its code
 * button from a source, and nulls them again on unbind so the view no longer holds them.
 */
package cn.gardavan.pomelo.mvp.view;

import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.gardavan.pomelo.R;

public class ForgetPasswordView_ViewBinding<T extends ForgetPasswordView> implements Unbinder {
  protected T target;

  public ForgetPasswordView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class; the quoted
    // text names the field in that error message.
    target.etPhone = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPassword = finder.findRequiredViewAsType(source, R.id.et_psd, "field 'etPassword'", EditText.class);
    target.etPasswordAgain = finder.findRequiredViewAsType(source, R.id.et_psd_again, "field 'etPasswordAgain'", EditText.class);
    target.etCode = finder.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.btnCode = finder.findRequiredViewAsType(source, R.id.btn_code, "field 'btnCode'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etPhone = null;
    target.etPassword = null;
    target.etPasswordAgain = null;
    target.etCode = null;
    target.btnCode = null;

    this.target = null;
  }
}
