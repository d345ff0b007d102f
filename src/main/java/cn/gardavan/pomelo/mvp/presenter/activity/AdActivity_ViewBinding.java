/*
 * Wires an ad screen to its layout: the constructor looks up the image and countdown views,
 * requiring both, and routes clicks on the skip row to skip(); unbind reverses all of this.
 */
package cn.gardavan.pomelo.mvp.presenter.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.gardavan.pomelo.R;

public class AdActivity_ViewBinding<T extends AdActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener it added.
   */
  private View viewLlSkip;

  public AdActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.iv = finder.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tvNum = finder.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    view = finder.findRequiredView(source, R.id.ll_skip, "method 'skip'");
    viewLlSkip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.skip();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails fast because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv = null;
    target.tvNum = null;

    viewLlSkip.setOnClickListener(null);
    viewLlSkip = null;

    this.target = null;
  }
}
