/*
 * Binds a WishResultActivity's toolbar field and sends clicks on three required views (re-wish
 * button, item row and like button) to the activity's doClick, then undoes every binding in
 * unbind. The constructor looks up each view through the Finder and keeps a reference to it, so
 * unbind can later detach the listener. Call unbind only once: it clears the target, and a second
 * call throws.
 */
package cn.gardavan.pomelo.mvp.presenter.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.gardavan.pomelo.R;

public class WishResultActivity_ViewBinding<T extends WishResultActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove this view's click listener; the same holds for the two fields
   * below.
   */
  private View viewBtnReWish;

  private View viewRlItem;

  private View viewBtnLike;

  public WishResultActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = finder.findRequiredView(source, R.id.btn_re_wish, "method 'doClick'");
    viewBtnReWish = view;
    // Butter Knife's debouncing listener filters out rapid repeated clicks before it forwards the
    // view to the target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_item, "method 'doClick'");
    viewRlItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_like, "method 'doClick'");
    viewBtnLike = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeat call fails here before it touches views
    // that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;

    viewBtnReWish.setOnClickListener(null);
    viewBtnReWish = null;
    viewRlItem.setOnClickListener(null);
    viewRlItem = null;
    viewBtnLike.setOnClickListener(null);
    viewBtnLike = null;

    // Clearing the target last is what makes any later unbind call fail the check above.
    this.target = null;
  }
}
