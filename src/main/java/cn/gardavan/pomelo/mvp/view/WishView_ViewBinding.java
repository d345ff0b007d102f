/*
 * Binds the eleven annotated view fields of a WishView from a layout source and clears them on
 * unbind. The radio groups and buttons must all be found here, since WishView attaches listeners
 * to them and recolors them in onAttachView.
 */
package cn.gardavan.pomelo.mvp.view;

import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.gardavan.pomelo.R;

public class WishView_ViewBinding<T extends WishView> implements Unbinder {
  protected T target;

  public WishView_ViewBinding(T target, Finder finder, Object source) {
    // Held until unbind so the same WishView can be cleared.
    this.target = target;

    // A missing id or a view of a different class makes findRequiredViewAsType throw, with the
    // quoted field name in the message.
    target.rgGender = finder.findRequiredViewAsType(source, R.id.rg_gender, "field 'rgGender'", RadioGroup.class);
    target.rbMale = finder.findRequiredViewAsType(source, R.id.rb_male, "field 'rbMale'", RadioButton.class);
    target.rbFemale = finder.findRequiredViewAsType(source, R.id.rb_female, "field 'rbFemale'", RadioButton.class);
    target.rgSameCity = finder.findRequiredViewAsType(source, R.id.rg_same_city, "field 'rgSameCity'", RadioGroup.class);
    target.rbSame = finder.findRequiredViewAsType(source, R.id.rb_same, "field 'rbSame'", RadioButton.class);
    target.rbNotSame = finder.findRequiredViewAsType(source, R.id.rb_not_same, "field 'rbNotSame'", RadioButton.class);
    target.tvMyName = finder.findRequiredViewAsType(source, R.id.tv_my_name, "field 'tvMyName'", TextView.class);
    target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.etEnd = finder.findRequiredViewAsType(source, R.id.et_end, "field 'etEnd'", EditText.class);
    target.etStart = finder.findRequiredViewAsType(source, R.id.et_start, "field 'etStart'", EditText.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here because the first call already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rgGender = null;
    target.rbMale = null;
    target.rbFemale = null;
    target.rgSameCity = null;
    target.rbSame = null;
    target.rbNotSame = null;
    target.tvMyName = null;
    target.tvTime = null;
    target.etEnd = null;
    target.etStart = null;
    target.tvTitle = null;

    // Cleared last, which is what makes the check above catch any later call.
    this.target = null;
  }
}
