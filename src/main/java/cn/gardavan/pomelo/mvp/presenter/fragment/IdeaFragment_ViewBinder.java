/*
 * Satisfies ButterKnife's ViewBinder for IdeaFragment by building an IdeaFragment_ViewBinding,
 * which performs the lookups and is returned as the Unbinder.
 */
package cn.gardavan.pomelo.mvp.presenter.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class IdeaFragment_ViewBinder implements ViewBinder<IdeaFragment> {
  @Override public Unbinder bind(Finder finder, IdeaFragment target, Object source) {
    return new IdeaFragment_ViewBinding<>(target, finder, source);
  }
}
