/*
 * Fills GuideActivity's banner from the required view banner_guide_content and clears it on
 * unbind. btnStart is not touched here because the activity finds it in an inflated page.
 * Unbinding twice throws IllegalStateException.
 */
package cn.gardavan.pomelo.mvp.presenter.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.gardavan.pomelo.R;

public class GuideActivity_ViewBinding<T extends GuideActivity> implements Unbinder {
  protected T target;

  public GuideActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.banner = finder.findRequiredViewAsType(source, R.id.banner_guide_content, "field 'banner'", BGABanner.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.banner = null;

    this.target = null;
  }
}
