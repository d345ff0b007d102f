/*
 * Fills ChatRelationshipActivity's three view fields and sends clicks from the meet and back views
 * to its doClick. It keeps both clickable views so that unbind can detach their listeners. The
 * constructor does every lookup, and unbind may run only once.
 */
package cn.gardavan.pomelo.mvp.presenter.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.gardavan.pomelo.R;
import cn.gardavan.pomelo.widget.SliderLayout;

public class ChatRelationshipActivity_ViewBinding<T extends ChatRelationshipActivity> implements Unbinder {
  protected T target;

  private View ivMeetView;

  private View ivBackView;

  public ChatRelationshipActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The quoted field name is used in the error raised when the view is missing or has a
    // different type.
    target.tabLayout = finder.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", TabLayout.class);
    target.sliderLayout = finder.findRequiredViewAsType(source, R.id.slider_layout, "field 'sliderLayout'", SliderLayout.class);
    target.viewPager = finder.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = finder.findRequiredView(source, R.id.iv_meet, "method 'doClick'");
    ivMeetView = view;
    // The debouncing listener ignores repeated taps until the main thread has run again, so a
    // quick double tap reaches doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back, "method 'doClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.doClick(p0);
      }
    });
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one cleared target at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabLayout = null;
    target.sliderLayout = null;
    target.viewPager = null;

    ivMeetView.setOnClickListener(null);
    ivMeetView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    this.target = null;
  }
}
