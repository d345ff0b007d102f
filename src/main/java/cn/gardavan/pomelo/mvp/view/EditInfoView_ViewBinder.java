/*
 * Lets Butter Knife bind an EditInfoView by returning a new EditInfoView_ViewBinding for the
 * target and source.
 */
package cn.gardavan.pomelo.mvp.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EditInfoView_ViewBinder implements ViewBinder<EditInfoView> {
  @Override
  public Unbinder bind(Finder finder, EditInfoView target, Object source) {
    return new EditInfoView_ViewBinding<>(target, finder, source);
  }
}
