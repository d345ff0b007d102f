/*
 * Binds the phone field, the code field and the code button of a BindPhoneView from a source view,
 * and clears them on unbind.
 */
package cn.gardavan.pomelo.mvp.view;

import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.gardavan.pomelo.R;

public class BindPhoneView_ViewBinding<T extends BindPhoneView> implements Unbinder {
  protected T target;

  /**
   * All three ids are required; findRequiredViewAsType throws if one is missing or has another
   * class.
   */
  public BindPhoneView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.etPhone = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = finder.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.btnCode = finder.findRequiredViewAsType(source, R.id.btn_code, "field 'btnCode'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etPhone = null;
    target.etCode = null;
    target.btnCode = null;

    // Clearing the target marks this binding as spent for the check above.
    this.target = null;
  }
}
