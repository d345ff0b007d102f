/*
 * Entry point for binding an AddVoteView: it creates an AddVoteView_ViewBinding, which the caller
 * keeps as the Unbinder to release later.
 */
package cn.gardavan.pomelo.mvp.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddVoteView_ViewBinder implements ViewBinder<AddVoteView> {
  @Override
  public Unbinder bind(Finder finder, AddVoteView target, Object source) {
    return new AddVoteView_ViewBinding<>(target, finder, source);
  }
}
