/*
 * Looks up the six views a friend row needs inside the source view and stores each one in the
 * FriendViewHolder field of the same name. unbind nulls those fields again. The constructor does
 * every lookup at once, and unbind may run only once after that.
 */
package cn.gardavan.pomelo.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.gardavan.pomelo.R;
import cn.gardavan.pomelo.widget.CircleImageView;

public class FriendAdapter$FriendViewHolder_ViewBinding<T extends FriendAdapter.FriendViewHolder> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws if its id is missing or the view is of another class, so binding fails on
   * any layout that lacks one of these ids.
   */
  public FriendAdapter$FriendViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.civHeadPhoto = finder.findRequiredViewAsType(source, R.id.civ_head_photo, "field 'civHeadPhoto'", CircleImageView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvIntro = finder.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntro'", TextView.class);
    target.llItem = finder.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    target.ivGender = finder.findRequiredViewAsType(source, R.id.iv_gender, "field 'ivGender'", ImageView.class);
    target.tvAge = finder.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound at
    // most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.civHeadPhoto = null;
    target.tvName = null;
    target.tvIntro = null;
    target.llItem = null;
    target.ivGender = null;
    target.tvAge = null;

    // Clearing the reference marks this binding as cleared for the check above, and the holder is
    // no longer held here.
    this.target = null;
  }
}
