/*
 * Binds LevelActivity's views. The constructor fills the activity's toolbar field and sets
 * debouncing click listeners on the ll_increase_level and tv_share views, both calling doClicke
 * with the clicked view. The two views are kept so unbind can remove their listeners. unbind then
 * nulls the toolbar and target, so a second call throws.
 */
package cn.gardavan.pomelo.mvp.presenter.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.gardavan.pomelo.R;

public class LevelActivity_ViewBinding<T extends LevelActivity> implements Unbinder {
  protected T target;

  private View llIncreaseLevelView;

  private View tvShareView;

  public LevelActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    // If this id is missing from source, the finder fails here, before either listener is
    // attached.
    view = finder.findRequiredView(source, R.id.ll_increase_level, "method 'doClicke'");
    llIncreaseLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClicke(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_share, "method 'doClicke'");
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClicke(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so the nulled view fields are never touched again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;

    llIncreaseLevelView.setOnClickListener(null);
    llIncreaseLevelView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;

    this.target = null;
  }
}
