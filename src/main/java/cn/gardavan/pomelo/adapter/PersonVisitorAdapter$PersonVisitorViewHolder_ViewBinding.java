/*
 * Sets a PersonVisitorViewHolder's circular head-photo view from its row view; unbind clears it
 * and drops the target.
 */
package cn.gardavan.pomelo.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.gardavan.pomelo.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonVisitorAdapter$PersonVisitorViewHolder_ViewBinding<T extends PersonVisitorAdapter.PersonVisitorViewHolder> implements Unbinder {
  protected T target;

  public PersonVisitorAdapter$PersonVisitorViewHolder_ViewBinding(T target, Finder finder,
      Object source) {
    this.target = target;

    target.civHeadPhoto = finder.findRequiredViewAsType(source, R.id.civ_head_photo, "field 'civHeadPhoto'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A cleared target means unbind has already run, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.civHeadPhoto = null;

    this.target = null;
  }
}
