/*
 * Fills the five widgets of a LevelView from a view hierarchy through the Finder, failing at once
 * if an id is missing or its view has the wrong type. unbind nulls the same five fields and then
 * drops the target.
 */
package cn.gardavan.pomelo.mvp.view;

import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.gardavan.pomelo.R;

public class LevelView_ViewBinding<T extends LevelView> implements Unbinder {
  protected T target;

  public LevelView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvTotal = finder.findRequiredViewAsType(source, R.id.tv_total_integral, "field 'tvTotal'", TextView.class);
    target.tvLevel = finder.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvCurrentLevel = finder.findRequiredViewAsType(source, R.id.tv_current_level, "field 'tvCurrentLevel'", TextView.class);
    target.tvNextLevel = finder.findRequiredViewAsType(source, R.id.tv_next_level, "field 'tvNextLevel'", TextView.class);
    target.progressBar = finder.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind can run only once, because the first call sets target to null and any repeated call
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTotal = null;
    target.tvLevel = null;
    target.tvCurrentLevel = null;
    target.tvNextLevel = null;
    target.progressBar = null;

    this.target = null;
  }
}
