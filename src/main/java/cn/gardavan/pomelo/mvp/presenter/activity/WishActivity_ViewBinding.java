/*
 * Looks up WishActivity's views by id, stores them in the activity's fields and routes btn_wish
 * clicks to doClick. unbind reverses each of these steps.
 */
package cn.gardavan.pomelo.mvp.presenter.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.gardavan.pomelo.R;

public class WishActivity_ViewBinding<T extends WishActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener from the button.
   */
  private View btnWishView;

  public WishActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each lookup is required and typed, so a missing view or one of the wrong class fails here,
    // at bind time.
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.llWish = finder.findRequiredViewAsType(source, R.id.ll_wish, "field 'llWish'", LinearLayout.class);
    target.ivletter3 = finder.findRequiredViewAsType(source, R.id.iv_letter_3, "field 'ivletter3'", ImageView.class);
    target.ivletter1 = finder.findRequiredViewAsType(source, R.id.iv_letter_1, "field 'ivletter1'", ImageView.class);
    target.rlLetter = finder.findRequiredViewAsType(source, R.id.rl_letter, "field 'rlLetter'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.btn_wish, "method 'doClick'");
    btnWishView = view;
    // A DebouncingOnClickListener ignores a repeat click that arrives right after the first, so a
    // quick double tap does not call doClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.llWish = null;
    target.ivletter3 = null;
    target.ivletter1 = null;
    target.rlLetter = null;

    btnWishView.setOnClickListener(null);
    btnWishView = null;

    this.target = null;
  }
}
