package cn.gardavan.pomelo.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Creates the binding that fills this holder's view fields from the source view.
 */
public final class TabAltitudeAdapter$ChatViewHolder_ViewBinder 
implements ViewBinder<TabAltitudeAdapter.ChatViewHolder> {
  @Override
  public Unbinder bind(Finder finder, TabAltitudeAdapter.ChatViewHolder target, Object source) {
    return new TabAltitudeAdapter$ChatViewHolder_ViewBinding<>(target, finder, source);
  }
}
