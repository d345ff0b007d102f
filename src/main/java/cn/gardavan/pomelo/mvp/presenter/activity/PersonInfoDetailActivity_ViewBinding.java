/*
 * Connects a PersonInfoDetailActivity to its layout: the constructor fills the toolbar and
 * civHeadPhoto fields on the target, and gives nine views a debouncing click listener that
 * forwards to target.doClick. Each clickable view is kept in a private field so unbind can later
 * remove its listener. unbind clears the target's fields, detaches every listener and then drops
 * the target, so a second call throws IllegalStateException. Any listed view that is missing from
 * the layout makes the constructor fail at once, because every lookup is a required one.
 */
package cn.gardavan.pomelo.mvp.presenter.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.gardavan.pomelo.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonInfoDetailActivity_ViewBinding<T extends PersonInfoDetailActivity> implements Unbinder {
  /**
   * Set in the constructor and reset to null at the end of unbind; the null value is what unbind
   * checks to reject a second call.
   */
  protected T target;

  /**
   * These View fields hold nothing the activity reads; they exist only so unbind can reach each
   * clickable view again and remove its listener.
   */
  private View viewCivHeadPhoto;

  private View viewRlGender;

  private View viewRlBirth;

  private View viewTvUpdateIntro;

  private View viewLlEmotionState;

  private View viewRlHometown;

  private View viewRlLocation;

  private View viewTvSave;

  private View viewEtName;

  public PersonInfoDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The head photo is both a field and a click source, so the view is looked up as a plain View
    // first and then cast for the field; the description string names both uses and only appears
    // in the error if the id is absent.
    view = finder.findRequiredView(source, R.id.civ_head_photo, "field 'civHeadPhoto' and method 'doClick'");
    target.civHeadPhoto = finder.castView(view, R.id.civ_head_photo, "field 'civHeadPhoto'", CircleImageView.class);
    viewCivHeadPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    // From here on, views only get a listener and no activity field, so the activity can tell them
    // apart only by the id of the View passed to doClick.
    view = finder.findRequiredView(source, R.id.rl_gender, "method 'doClick'");
    viewRlGender = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_birth, "method 'doClick'");
    viewRlBirth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_update_intro, "method 'doClick'");
    viewTvUpdateIntro = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_emotion_state, "method 'doClick'");
    viewLlEmotionState = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_hometown, "method 'doClick'");
    viewRlHometown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_location, "method 'doClick'");
    viewRlLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_save, "method 'doClick'");
    viewTvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    // The name input also forwards its clicks to doClick, in the same way as the rows above.
    view = finder.findRequiredView(source, R.id.et_name, "method 'doClick'");
    viewEtName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied into a local and checked first, so a repeated unbind fails before any
    // listener is touched.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the injected fields stops the activity from keeping references to views of a layout
    // it no longer uses.
    target.toolbar = null;
    target.civHeadPhoto = null;

    // Each listener captures the target, so it is removed before the reference is dropped;
    // otherwise a view could keep the activity reachable.
    viewCivHeadPhoto.setOnClickListener(null);
    viewCivHeadPhoto = null;
    viewRlGender.setOnClickListener(null);
    viewRlGender = null;
    viewRlBirth.setOnClickListener(null);
    viewRlBirth = null;
    viewTvUpdateIntro.setOnClickListener(null);
    viewTvUpdateIntro = null;
    viewLlEmotionState.setOnClickListener(null);
    viewLlEmotionState = null;
    viewRlHometown.setOnClickListener(null);
    viewRlHometown = null;
    viewRlLocation.setOnClickListener(null);
    viewRlLocation = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
    viewEtName.setOnClickListener(null);
    viewEtName = null;

    // Done last, so the null check at the top only reports "already cleared" once every listener
    // has been detached.
    this.target = null;
  }
}
