/*
 * Binds PersonView's eleven injected fields to their layout views through Butter Knife, and clears
 * them again in unbind. The binding is constructed once and unbound at most once, since a second
 * unbind throws.
 */
package cn.gardavan.pomelo.mvp.view;

import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.gardavan.pomelo.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonView_ViewBinding<T extends PersonView> implements Unbinder {
  protected T target;

  /**
   * Every id must exist in source with the given widget type, or the lookup throws with the quoted
   * field name in its message. The target is stored first, so fields bound before a failure stay
   * set.
   */
  public PersonView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.btnSign = finder.findRequiredViewAsType(source, R.id.btn_sign, "field 'btnSign'", Button.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvConcernNum = finder.findRequiredViewAsType(source, R.id.tv_concern_num, "field 'tvConcernNum'", TextView.class);
    target.tvFans = finder.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
    target.tvLevel = finder.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvIntegral = finder.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    target.cviHeadPhoto = finder.findRequiredViewAsType(source, R.id.civ_head_photo, "field 'cviHeadPhoto'", CircleImageView.class);
    target.tvDays = finder.findRequiredViewAsType(source, R.id.tv_days, "field 'tvDays'", TextView.class);
    target.rvVisitor = finder.findRequiredViewAsType(source, R.id.rv_visitor, "field 'rvVisitor'", RecyclerView.class);
    // The field rv is bound to the recycler_view id, not to an id named after the field.
    target.rv = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'rv'", RecyclerView.class);
    target.llGuide = finder.findRequiredViewAsType(source, R.id.ll_guide, "field 'llGuide'", LinearLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Rejects a second unbind, since target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears the same eleven fields the constructor set, so PersonView must not touch its views
    // after unbinding.
    target.btnSign = null;
    target.tvName = null;
    target.tvConcernNum = null;
    target.tvFans = null;
    target.tvLevel = null;
    target.tvIntegral = null;
    target.cviHeadPhoto = null;
    target.tvDays = null;
    target.rvVisitor = null;
    target.rv = null;
    target.llGuide = null;

    this.target = null;
  }
}
