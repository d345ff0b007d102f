/*
 * Stores the FrameLayout found under R.id.fl_altitude_guide in the IdeaView's flGuide field, and
 * throws if it is absent. unbind clears the field and target, so a repeated unbind throws
 * IllegalStateException.
 */
package cn.gardavan.pomelo.mvp.view;

import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.gardavan.pomelo.R;

public class IdeaView_ViewBinding<T extends IdeaView> implements Unbinder {
  protected T target;

  public IdeaView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.flGuide = finder.findRequiredViewAsType(source, R.id.fl_altitude_guide, "field 'flGuide'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.flGuide = null;

    this.target = null;
  }
}
