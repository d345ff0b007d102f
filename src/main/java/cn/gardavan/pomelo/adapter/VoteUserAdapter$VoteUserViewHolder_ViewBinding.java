/*
 * Fills the single avatar field of a VoteUserViewHolder from the id civ_head_photo; unbind clears
 * that field and drops the holder, and a second unbind call throws.
 */
package cn.gardavan.pomelo.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.gardavan.pomelo.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class VoteUserAdapter$VoteUserViewHolder_ViewBinding<T extends VoteUserAdapter.VoteUserViewHolder> implements Unbinder {
  protected T target;

  public VoteUserAdapter$VoteUserViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.civHeadPhoto = finder.findRequiredViewAsType(source, R.id.civ_head_photo, "field 'civHeadPhoto'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null after the first unbind, so a repeated call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.civHeadPhoto = null;

    this.target = null;
  }
}
