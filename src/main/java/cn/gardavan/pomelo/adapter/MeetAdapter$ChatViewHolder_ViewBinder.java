package cn.gardavan.pomelo.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MeetAdapter$ChatViewHolder_ViewBinder implements ViewBinder<MeetAdapter.ChatViewHolder> {
  @Override
  public Unbinder bind(Finder finder, MeetAdapter.ChatViewHolder target, Object source) {
    return new MeetAdapter$ChatViewHolder_ViewBinding<>(target, finder, source);
  }
}
