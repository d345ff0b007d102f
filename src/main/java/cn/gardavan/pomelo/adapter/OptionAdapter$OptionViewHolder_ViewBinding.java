/*
 * Fills an OptionViewHolder's radio button, percent layout, count text and progress bar from its
 * row view, and clears them again on unbind. The holder kept in target shows whether the bindings
 * are still live.
 */
package cn.gardavan.pomelo.adapter;

import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.gardavan.pomelo.R;

public class OptionAdapter$OptionViewHolder_ViewBinding<T extends OptionAdapter.OptionViewHolder> implements Unbinder {
  protected T target;

  public OptionAdapter$OptionViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails when the id is missing or its view has another type, and the quoted field
    // name goes into that error message.
    target.rbContent = finder.findRequiredViewAsType(source, R.id.rb_content, "field 'rbContent'", RadioButton.class);
    target.rlPercent = finder.findRequiredViewAsType(source, R.id.rl_percent, "field 'rlPercent'", RelativeLayout.class);
    target.tvNum = finder.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.progressBar = finder.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws, so each binding is undone at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rbContent = null;
    target.rlPercent = null;
    target.tvNum = null;
    target.progressBar = null;

    this.target = null;
  }
}
