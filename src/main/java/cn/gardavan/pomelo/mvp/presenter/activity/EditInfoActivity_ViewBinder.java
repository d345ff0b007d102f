/*
 * Creates an EditInfoActivity_ViewBinding for the given activity and view source, returned as the
 * Unbinder that later releases it.
 */
package cn.gardavan.pomelo.mvp.presenter.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EditInfoActivity_ViewBinder implements ViewBinder<EditInfoActivity> {
  @Override public Unbinder bind(Finder finder, EditInfoActivity target, Object source) {
    return new EditInfoActivity_ViewBinding<>(target, finder, source);
  }
}
