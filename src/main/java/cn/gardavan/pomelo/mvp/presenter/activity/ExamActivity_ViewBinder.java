package cn.gardavan.pomelo.mvp.presenter.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Returns a new ExamActivity_ViewBinding for the target; its unbind later releases the bound views
 * and their click listeners.
 */
public final class ExamActivity_ViewBinder implements ViewBinder<ExamActivity> {
  @Override
  public Unbinder bind(Finder finder, ExamActivity target, Object source) {
    return new ExamActivity_ViewBinding<>(target, finder, source);
  }
}
