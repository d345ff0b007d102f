/*
 * Binds the two input fields of a LoginView through the Finder, failing at once if either id is
 * missing or is not an EditText. unbind nulls them again and can run only once.
 */
package cn.gardavan.pomelo.mvp.view;

import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.gardavan.pomelo.R;

public class LoginView_ViewBinding<T extends LoginView> implements Unbinder {
  protected T target;

  public LoginView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.etUser = finder.findRequiredViewAsType(source, R.id.et_user, "field 'etUser'", EditText.class);
    target.etPassword = finder.findRequiredViewAsType(source, R.id.et_psd, "field 'etPassword'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a repeated call, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etUser = null;
    target.etPassword = null;

    this.target = null;
  }
}
