/*
 * Finds the tab layout, slider and pager by id and stores them in the IdeaFragment fields. It also
 * sends clicks on the add, search and close views to the fragment's doClick. unbind clears those
 * fields and removes the three click listeners.
 */
package cn.gardavan.pomelo.mvp.presenter.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.gardavan.pomelo.R;
import cn.gardavan.pomelo.widget.SliderLayout;

public class IdeaFragment_ViewBinding<T extends IdeaFragment> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept here only so that unbind can remove their listeners.
   */
  private View ivAdd;

  private View ivSearch;

  private View ivClose;

  public IdeaFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.tabLayout = finder.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", TabLayout.class);
    target.sliderLayout = finder.findRequiredViewAsType(source, R.id.slider_layout, "field 'sliderLayout'", SliderLayout.class);
    target.viewPager = finder.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    View view;
    view = finder.findRequiredView(source, R.id.iv_add, "method 'doClick'");
    ivAdd = view;
    // The debouncing listener filters rapid repeat clicks before forwarding to doClick. The same
    // clicked view is passed on, so doClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_search, "method 'doClick'");
    ivSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_close, "method 'doClick'");
    ivClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind call throws here, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabLayout = null;
    target.sliderLayout = null;
    target.viewPager = null;

    // Listeners are removed before the references are dropped, so later clicks no longer reach the
    // unbound fragment.
    ivAdd.setOnClickListener(null);
    ivAdd = null;
    ivSearch.setOnClickListener(null);
    ivSearch = null;
    ivClose.setOnClickListener(null);
    ivClose = null;

    this.target = null;
  }
}
