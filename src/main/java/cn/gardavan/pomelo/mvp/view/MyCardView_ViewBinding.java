/*
 * Binds the seven widgets of a MyCardView through the Finder and nulls them again in unbind. A
 * missing id, or a view of the wrong class, makes the constructor throw with the field's
 * description.
 */
package cn.gardavan.pomelo.mvp.view;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.gardavan.pomelo.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyCardView_ViewBinding<T extends MyCardView> implements Unbinder {
  protected T target;

  public MyCardView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The photo view must be a CircleImageView, not just any ImageView, or this lookup fails.
    target.civPhoto = finder.findRequiredViewAsType(source, R.id.civ_head_photo, "field 'civPhoto'", CircleImageView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCode = finder.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvAge = finder.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.ivGender = finder.findRequiredViewAsType(source, R.id.iv_gender, "field 'ivGender'", ImageView.class);
    target.tvLevel = finder.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.ivCode = finder.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind can run only once; a repeated call throws because target is null after the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.civPhoto = null;
    target.tvName = null;
    target.tvCode = null;
    target.tvAge = null;
    target.ivGender = null;
    target.tvLevel = null;
    target.ivCode = null;

    this.target = null;
  }
}
