/*
 * Looks up the twelve views of a meet row inside the source view and stores each one in the
 * MeetViewHolder field of the same name. unbind nulls all twelve fields again. MeetViewHolder's
 * constructor reads rvSignal right after super returns, so these lookups must have filled it by
 * then.
 */
package cn.gardavan.pomelo.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.gardavan.pomelo.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MeetAdapter$MeetViewHolder_ViewBinding<T extends MeetAdapter.MeetViewHolder> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws if its id is missing or the view is of another class, so a layout lacking
   * any of these twelve ids cannot be bound.
   */
  public MeetAdapter$MeetViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.civHeadPhoto = finder.findRequiredViewAsType(source, R.id.civ_head_photo, "field 'civHeadPhoto'", CircleImageView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAge = finder.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.ivGender = finder.findRequiredViewAsType(source, R.id.iv_gender, "field 'ivGender'", ImageView.class);
    target.tvLevel = finder.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvAddress = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.ivClose = finder.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.rlItem = finder.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", RelativeLayout.class);
    target.btnLike = finder.findRequiredViewAsType(source, R.id.btn_like, "field 'btnLike'", Button.class);
    // The field rvSignal is found by the id recycler_view, so that id must belong to a
    // RecyclerView in the row layout.
    target.rvSignal = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'rvSignal'", RecyclerView.class);
    target.tvMatch = finder.findRequiredViewAsType(source, R.id.tv_match, "field 'tvMatch'", TextView.class);
    target.tvAstro = finder.findRequiredViewAsType(source, R.id.tv_astro, "field 'tvAstro'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound at
    // most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.civHeadPhoto = null;
    target.tvName = null;
    target.tvAge = null;
    target.ivGender = null;
    target.tvLevel = null;
    target.tvAddress = null;
    target.ivClose = null;
    target.rlItem = null;
    target.btnLike = null;
    target.rvSignal = null;
    target.tvMatch = null;
    target.tvAstro = null;

    // Clearing the reference marks this binding as cleared for the check above.
    this.target = null;
  }
}
