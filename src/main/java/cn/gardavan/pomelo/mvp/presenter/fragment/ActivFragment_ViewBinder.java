/*
 * Butter Knife calls this to bind an ActivFragment, and it returns the binding that later releases
 * those fields.
 */
package cn.gardavan.pomelo.mvp.presenter.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActivFragment_ViewBinder implements ViewBinder<ActivFragment> {
  @Override
  public Unbinder bind(Finder finder, ActivFragment target, Object source) {
    return new ActivFragment_ViewBinding<>(target, finder, source);
  }
}
