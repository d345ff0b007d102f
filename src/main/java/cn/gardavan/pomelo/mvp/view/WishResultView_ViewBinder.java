package cn.gardavan.pomelo.mvp.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class WishResultView_ViewBinder implements ViewBinder<WishResultView> {
  /**
   * Creates the binding that fills target's fields. The returned Unbinder clears them.
   */
  @Override public Unbinder bind(Finder finder, WishResultView target, Object source) {
    return new WishResultView_ViewBinding<>(target, finder, source);
  }
}
