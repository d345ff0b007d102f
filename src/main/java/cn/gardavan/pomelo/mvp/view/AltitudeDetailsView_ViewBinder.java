/*
 * Entry point for binding an AltitudeDetailsView: it creates an AltitudeDetailsView_ViewBinding
 * and returns it as the Unbinder for later release.
 */
package cn.gardavan.pomelo.mvp.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AltitudeDetailsView_ViewBinder implements ViewBinder<AltitudeDetailsView> {
  @Override
  public Unbinder bind(Finder finder, AltitudeDetailsView target, Object source) {
    return new AltitudeDetailsView_ViewBinding<>(target, finder, source);
  }
}
