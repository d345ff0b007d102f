/*
 * Looks up the five views of a visitor row by resource id (avatar, name, time header, message and
 * the clickable container) and assigns them to a VisitorViewHolder's fields. unbind nulls all five
 * and then drops the holder.
 */
package cn.gardavan.pomelo.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.gardavan.pomelo.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class VisitorAdapter$VisitorViewHolder_ViewBinding<T extends VisitorAdapter.VisitorViewHolder> implements Unbinder {
  protected T target;

  public VisitorAdapter$VisitorViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.civHeadPhoto = finder.findRequiredViewAsType(source, R.id.civ_head_photo, "field 'civHeadPhoto'", CircleImageView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // The field tvMessage is filled from the id tv_meesage, so the id spelling here must match the
    // one used in the layout and in the holder's BindView.
    target.tvMessage = finder.findRequiredViewAsType(source, R.id.tv_meesage, "field 'tvMessage'", TextView.class);
    target.llItem = finder.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.civHeadPhoto = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvMessage = null;
    target.llItem = null;

    this.target = null;
  }
}
