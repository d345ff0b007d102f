/*
 * Butter Knife entry point that binds a VisitorActivity by creating a VisitorActivity_ViewBinding
 * for the given finder and source.
 */
package cn.gardavan.pomelo.mvp.presenter.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VisitorActivity_ViewBinder implements ViewBinder<VisitorActivity> {
  @Override
  public Unbinder bind(Finder finder, VisitorActivity target, Object source) {
    return new VisitorActivity_ViewBinding<>(target, finder, source);
  }
}
