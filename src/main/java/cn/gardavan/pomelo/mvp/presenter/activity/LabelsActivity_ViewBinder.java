/*
 * Creates the LabelsActivity binding from the given finder and source, returning it as the
 * Unbinder that later releases the bound views.
 */
package cn.gardavan.pomelo.mvp.presenter.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LabelsActivity_ViewBinder implements ViewBinder<LabelsActivity> {
  @Override
  public Unbinder bind(Finder finder, LabelsActivity target, Object source) {
    return new LabelsActivity_ViewBinding<>(target, finder, source);
  }
}
