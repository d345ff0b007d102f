/*
 * Assigns NotificationViewHolder's five view fields by id from the row when the binding is
 * constructed, and nulls them all on unbind. Lookups run in order, so a failure on a later id
 * leaves the earlier fields already set.
 */
package cn.gardavan.pomelo.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.gardavan.pomelo.R;
import cn.gardavan.pomelo.widget.CircleImageView;

public class NotificationAdapter$NotificationViewHolder_ViewBinding<T extends NotificationAdapter.NotificationViewHolder> implements Unbinder {
  /**
   * Holds the holder from construction until unbind, so unbind can reach the same fields that the
   * lookups wrote.
   */
  protected T target;

  public NotificationAdapter$NotificationViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Throws if the row lacks the id or the view is not the widget CircleImageView class.
    target.civHeadPhoto = finder.findRequiredViewAsType(source, R.id.civ_head_photo, "field 'civHeadPhoto'", CircleImageView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // tvIntro is read from tv_introduce; the field and id names differ.
    target.tvIntro = finder.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntro'", TextView.class);
    target.llItem = finder.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these assignments the holder keeps no reference to the row's views, so its fields must
    // not be used until it is bound again.
    target.civHeadPhoto = null;
    target.tvName = null;
    target.tvIntro = null;
    target.llItem = null;
    target.tvTime = null;

    this.target = null;
  }
}
