/*
 * Looks up the eight view fields of a comment holder by id in the source view, checking each
 * view's type, and sets them back to null on unbind. A missing or wrongly typed view fails in the
 * constructor, and target stays set until unbind clears it.
 */
package cn.gardavan.pomelo.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.gardavan.pomelo.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CommentAdapter$CommentViewHolder_ViewBinding<T extends CommentAdapter.CommentViewHolder> implements Unbinder {
  protected T target;

  /**
   * Each lookup's quoted field name only labels the error raised when that view cannot be found or
   * has the wrong class.
   */
  public CommentAdapter$CommentViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.civHeadPhoto = finder.findRequiredViewAsType(source, R.id.civ_head_photo, "field 'civHeadPhoto'", CircleImageView.class);
    target.ivGender = finder.findRequiredViewAsType(source, R.id.iv_gender, "field 'ivGender'", ImageView.class);
    target.tvAge = finder.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvLevel = finder.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.llGender = finder.findRequiredViewAsType(source, R.id.ll_gender, "field 'llGender'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvContent = null;
    target.tvTime = null;
    target.tvName = null;
    target.civHeadPhoto = null;
    target.ivGender = null;
    target.tvAge = null;
    target.tvLevel = null;
    target.llGender = null;

    this.target = null;
  }
}
