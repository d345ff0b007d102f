/*
 * Fills the four @BindView fields of a ChatViewHolder by looking up each id in source and checking
 * its type, then clears those fields on unbind. The field name passed with each lookup is used in
 * the error raised when a view is missing.
 */
package cn.gardavan.pomelo.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.gardavan.pomelo.R;
import cn.gardavan.pomelo.widget.CircleImageView;

public class TabAltitudeAlreadyAdapter$ChatViewHolder_ViewBinding<T extends TabAltitudeAlreadyAdapter.ChatViewHolder> implements Unbinder {
  protected T target;

  public TabAltitudeAlreadyAdapter$ChatViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.civHeadPhoto = finder.findRequiredViewAsType(source, R.id.civ_head_photo, "field 'civHeadPhoto'", CircleImageView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.llComent = finder.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComent'", LinearLayout.class);
    target.llItem = finder.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Only one unbind is allowed. The target is nulled at the end, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.civHeadPhoto = null;
    target.tvName = null;
    target.llComent = null;
    target.llItem = null;

    this.target = null;
  }
}
