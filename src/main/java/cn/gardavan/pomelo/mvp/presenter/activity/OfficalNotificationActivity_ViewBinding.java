/*
 * Stores the Toolbar found under R.id.toolbar into the OfficalNotificationActivity's toolbar
 * field, and throws if the layout lacks it. unbind nulls that field and target, so any later
 * unbind throws IllegalStateException.
 */
package cn.gardavan.pomelo.mvp.presenter.activity;

import android.support.v7.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.gardavan.pomelo.R;

public class OfficalNotificationActivity_ViewBinding<T extends OfficalNotificationActivity> implements Unbinder {
  protected T target;

  public OfficalNotificationActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;

    this.target = null;
  }
}
