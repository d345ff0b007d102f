package cn.gardavan.pomelo.mvp.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class WishView_ViewBinder implements ViewBinder<WishView> {
  /**
   * Builds the binding that fills the form's fields. Its Unbinder clears them.
   */
  @Override public Unbinder bind(Finder finder, WishView target, Object source) {
    return new WishView_ViewBinding<>(target, finder, source);
  }
}
