package cn.gardavan.pomelo.mvp.presenter.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.gardavan.pomelo.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds the activity's toolbar and head photo fields and routes clicks from nine views to its
 * doClick. unbind() undoes all of this.
 */
public class PersonInfoDetailActivity_ViewBinding<T extends PersonInfoDetailActivity> implements Unbinder {
  protected T target;

  private View view2131624233;

  private View view2131624300;

  private View view2131624302;

  private View view2131624299;

  private View view2131624314;

  private View view2131624307;

  private View view2131624304;

  private View view2131624295;

  private View view2131624297;

  /**
   * Every lookup uses findRequiredView, so a layout missing any of these ids fails here instead of
   * leaving a null field. The quoted text names the field or method in that failure.
   */
  public PersonInfoDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The head photo is both a bound field and a click source. The same view is cast into the
    // field and also kept so its listener can be removed later.
    view = finder.findRequiredView(source, R.id.civ_head_photo, "field 'civHeadPhoto' and method 'doClick'");
    target.civHeadPhoto = finder.castView(view, R.id.civ_head_photo, "field 'civHeadPhoto'", CircleImageView.class);
    view2131624233 = view;
    // Butter Knife's DebouncingOnClickListener suppresses rapid repeat clicks before forwarding to
    // target.doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_gender, "method 'doClick'");
    view2131624300 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_birth, "method 'doClick'");
    view2131624302 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_update_intro, "method 'doClick'");
    view2131624299 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_emotion_state, "method 'doClick'");
    view2131624314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_hometown, "method 'doClick'");
    view2131624307 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_location, "method 'doClick'");
    view2131624304 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_save, "method 'doClick'");
    view2131624295 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    // The et_name view only gets a click listener and is never bound to a field.
    view = finder.findRequiredView(source, R.id.et_name, "method 'doClick'");
    view2131624297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
  }

  /**
   * A second call throws, because target is cleared at the end. The views are stored only so their
   * listeners can be removed here.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.civHeadPhoto = null;

    // Removing the listeners drops each anonymous listener's reference to target, so the views no
    // longer keep the activity reachable.
    view2131624233.setOnClickListener(null);
    view2131624233 = null;
    view2131624300.setOnClickListener(null);
    view2131624300 = null;
    view2131624302.setOnClickListener(null);
    view2131624302 = null;
    view2131624299.setOnClickListener(null);
    view2131624299 = null;
    view2131624314.setOnClickListener(null);
    view2131624314 = null;
    view2131624307.setOnClickListener(null);
    view2131624307 = null;
    view2131624304.setOnClickListener(null);
    view2131624304 = null;
    view2131624295.setOnClickListener(null);
    view2131624295 = null;
    view2131624297.setOnClickListener(null);
    view2131624297 = null;

    this.target = null;
  }
}
