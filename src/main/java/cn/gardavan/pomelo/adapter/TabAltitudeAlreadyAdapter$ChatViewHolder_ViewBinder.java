/*
 * Gives ButterKnife the binder for ChatViewHolder: bind creates a ChatViewHolder_ViewBinding that
 * fills the holder's views from source.
 */
package cn.gardavan.pomelo.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TabAltitudeAlreadyAdapter$ChatViewHolder_ViewBinder 
implements ViewBinder<TabAltitudeAlreadyAdapter.ChatViewHolder> {
  @Override
  public Unbinder bind(Finder finder, TabAltitudeAlreadyAdapter.ChatViewHolder target, Object source) {
    return new TabAltitudeAlreadyAdapter$ChatViewHolder_ViewBinding<>(target, finder, source);
  }
}
