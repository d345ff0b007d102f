/*
 * Satisfies ButterKnife's ViewBinder for FansFragment by building a FansFragment_ViewBinding,
 * which performs the lookups and is returned as the Unbinder.
 */
package cn.gardavan.pomelo.mvp.presenter.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FansFragment_ViewBinder implements ViewBinder<FansFragment> {
  @Override public Unbinder bind(Finder finder, FansFragment target, Object source) {
    return new FansFragment_ViewBinding<>(target, finder, source);
  }
}
