/*
 * Fills the fragment's banner and appBarLayout fields from the source views when created and sets
 * them to null on unbind.
 */
package cn.gardavan.pomelo.mvp.presenter.fragment;

import android.support.design.widget.AppBarLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.gardavan.pomelo.R;

import com.youth.banner.Banner;

public class TabAltitudeFragment_ViewBinding<T extends TabAltitudeFragment> implements Unbinder {
  protected T target;

  public TabAltitudeFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A view that is missing or of the wrong type causes an error; the field description string is
    // used in its message.
    target.banner = finder.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.appBarLayout = finder.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appBarLayout'", AppBarLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding works once; it clears target at the end, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.banner = null;
    target.appBarLayout = null;

    this.target = null;
  }
}
