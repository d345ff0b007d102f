/*
 * Binds the ten annotated view fields of a WishResultView from a layout source and clears them on
 * unbind, holding the target in between. It has no parent binding, so it is the only Unbinder
 * involved for that class.
 */
package cn.gardavan.pomelo.mvp.view;

import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.gardavan.pomelo.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class WishResultView_ViewBinding<T extends WishResultView> implements Unbinder {
  protected T target;

  public WishResultView_ViewBinding(T target, Finder finder, Object source) {
    // Kept so unbind can reach the same view object; unbind nulls it at the end.
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type, naming the
    // field in the message.
    target.civHeadPhoto = finder.findRequiredViewAsType(source, R.id.civ_head_photo, "field 'civHeadPhoto'", CircleImageView.class);
    target.tvUserName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvUserName'", TextView.class);
    target.tvAge = finder.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.ivGender = finder.findRequiredViewAsType(source, R.id.iv_gender, "field 'ivGender'", ImageView.class);
    target.tvLevel = finder.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvAddress = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.btnLike = finder.findRequiredViewAsType(source, R.id.btn_like, "field 'btnLike'", Button.class);
    target.rvSignal = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'rvSignal'", RecyclerView.class);
    target.tvMatch = finder.findRequiredViewAsType(source, R.id.tv_match, "field 'tvMatch'", TextView.class);
    target.tvAstro = finder.findRequiredViewAsType(source, R.id.tv_astro, "field 'tvAstro'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.civHeadPhoto = null;
    target.tvUserName = null;
    target.tvAge = null;
    target.ivGender = null;
    target.tvLevel = null;
    target.tvAddress = null;
    target.btnLike = null;
    target.rvSignal = null;
    target.tvMatch = null;
    target.tvAstro = null;

    // Dropping the reference last marks this binding as cleared for the check above.
    this.target = null;
  }
}
