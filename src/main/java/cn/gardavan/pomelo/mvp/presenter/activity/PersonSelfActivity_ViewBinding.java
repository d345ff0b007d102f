/*
 * Connects a PersonSelfActivity to its layout: the constructor fills the toolbar field and gives
 * six views a debouncing click listener. Each of those listeners forwards to target.doClick, where
 * the activity branches on the view id. The views are kept in private fields only so unbind can
 * remove their listeners. unbind clears the toolbar field, detaches and drops every listener, and
 * sets the target to null last, so a second call throws IllegalStateException. A missing view id
 * makes the constructor fail at once, because each lookup is a required one.
 */
package cn.gardavan.pomelo.mvp.presenter.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.gardavan.pomelo.R;

public class PersonSelfActivity_ViewBinding<T extends PersonSelfActivity> implements Unbinder {
  /**
   * Null after unbind; unbind reads this to refuse a repeated call.
   */
  protected T target;

  private View viewBtnChat;

  private View viewBtnConcern;

  private View viewTvAllSignal;

  private View viewLlConcerns;

  private View viewLlFans;

  private View viewIvMenu;

  /**
   * Only the toolbar becomes an activity field; the six clickable views are tied to the activity
   * solely through their listeners.
   */
  public PersonSelfActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = finder.findRequiredView(source, R.id.btn_chat, "method 'doClick'");
    viewBtnChat = view;
    // The debouncing listener drops quick repeated taps, so one tap on chat starts a single
    // ChatActivity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_concern, "method 'doClick'");
    viewBtnConcern = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_all_signal, "method 'doClick'");
    viewTvAllSignal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_concerns, "method 'doClick'");
    viewLlConcerns = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_fans, "method 'doClick'");
    viewLlFans = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_menu, "method 'doClick'");
    viewIvMenu = view;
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
    // Rejects a second call before touching any view, since the view fields are already null by
    // then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;

    // Each listener captures the target, so it is removed before the view reference is dropped,
    // keeping the views from holding on to the activity.
    viewBtnChat.setOnClickListener(null);
    viewBtnChat = null;
    viewBtnConcern.setOnClickListener(null);
    viewBtnConcern = null;
    viewTvAllSignal.setOnClickListener(null);
    viewTvAllSignal = null;
    viewLlConcerns.setOnClickListener(null);
    viewLlConcerns = null;
    viewLlFans.setOnClickListener(null);
    viewLlFans = null;
    viewIvMenu.setOnClickListener(null);
    viewIvMenu = null;

    // Cleared last, once every listener is gone, so the check at the top marks the binding as
    // fully undone.
    this.target = null;
  }
}
