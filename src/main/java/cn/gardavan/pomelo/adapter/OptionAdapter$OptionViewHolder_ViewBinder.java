/*
 * Lets ButterKnife bind an OptionAdapter row: bind returns a new
 * OptionAdapter$OptionViewHolder_ViewBinding, which fills the holder's four view fields from
 * source.
 */
package cn.gardavan.pomelo.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OptionAdapter$OptionViewHolder_ViewBinder
    implements ViewBinder<OptionAdapter.OptionViewHolder> {
  @Override
  public Unbinder bind(Finder finder, OptionAdapter.OptionViewHolder target, Object source) {
    return new OptionAdapter$OptionViewHolder_ViewBinding<>(target, finder, source);
  }
}
