/*
 * Gives ButterKnife a factory that wraps a VoteUserViewHolder and its source in a new binding,
 * which fills and later clears that holder's avatar field.
 */
package cn.gardavan.pomelo.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VoteUserAdapter$VoteUserViewHolder_ViewBinder implements ViewBinder<VoteUserAdapter.VoteUserViewHolder> {
  @Override
  public Unbinder bind(Finder finder, VoteUserAdapter.VoteUserViewHolder target, Object source) {
    return new VoteUserAdapter$VoteUserViewHolder_ViewBinding<>(target, finder, source);
  }
}
