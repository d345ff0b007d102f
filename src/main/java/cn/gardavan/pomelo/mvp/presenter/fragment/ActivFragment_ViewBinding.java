/*
 * Binds the required banner view onto an ActivFragment and clears it again in unbind. unbind may
 * run only once: it nulls the target, so a second call throws.
 */
package cn.gardavan.pomelo.mvp.presenter.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.gardavan.pomelo.R;

import com.youth.banner.Banner;

public class ActivFragment_ViewBinding<T extends ActivFragment> implements Unbinder {
  protected T target;

  public ActivFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.banner = finder.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after the target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.banner = null;

    this.target = null;
  }
}
