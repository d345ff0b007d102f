/*
 * Binds the search EditText onto a ChatFragment and routes clicks on the relationship view to
 * doClicke through a debouncing listener. The view reference is kept so unbind can detach that
 * listener. unbind may run only once, because it clears the target.
 */
package cn.gardavan.pomelo.mvp.presenter.fragment;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.gardavan.pomelo.R;

public class ChatFragment_ViewBinding<T extends ChatFragment> implements Unbinder {
  protected T target;

  private View viewTvRelation;

  public ChatFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.etSearch = finder.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = finder.findRequiredView(source, R.id.tv_relation, "method 'doClicke'");
    viewTvRelation = view;
    // Butter Knife's debouncing listener filters out rapid repeated clicks before it forwards the
    // view to doClicke.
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
    // A second unbind fails here because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etSearch = null;

    viewTvRelation.setOnClickListener(null);
    viewTvRelation = null;

    this.target = null;
  }
}
