/*
 * Butter Knife calls this to bind a ConcernsFragment, and it returns the binding whose unbind
 * later releases those views.
 */
package cn.gardavan.pomelo.mvp.presenter.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ConcernsFragment_ViewBinder implements ViewBinder<ConcernsFragment> {
  @Override
  public Unbinder bind(Finder finder, ConcernsFragment target, Object source) {
    return new ConcernsFragment_ViewBinding<>(target, finder, source);
  }
}
