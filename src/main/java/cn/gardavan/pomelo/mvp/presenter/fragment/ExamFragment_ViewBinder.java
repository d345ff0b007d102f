/*
 * Satisfies ButterKnife's ViewBinder for ExamFragment by building an ExamFragment_ViewBinding,
 * which performs the lookups and is returned as the Unbinder.
 */
package cn.gardavan.pomelo.mvp.presenter.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ExamFragment_ViewBinder implements ViewBinder<ExamFragment> {
  @Override public Unbinder bind(Finder finder, ExamFragment target, Object source) {
    return new ExamFragment_ViewBinding<>(target, finder, source);
  }
}
