/*
 * Lets ButterKnife bind a BigPhotoActivity by building a BigPhotoActivity_ViewBinding, which fills
 * the fields and is returned as the Unbinder.
 */
package cn.gardavan.pomelo.mvp.presenter.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BigPhotoActivity_ViewBinder implements ViewBinder<BigPhotoActivity> {
  @Override
  public Unbinder bind(Finder finder, BigPhotoActivity target, Object source) {
    return new BigPhotoActivity_ViewBinding<>(target, finder, source);
  }
}
