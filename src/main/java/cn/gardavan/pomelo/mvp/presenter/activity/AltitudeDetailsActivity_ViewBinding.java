/*
 * Wires an AltitudeDetailsActivity to its layout through ButterKnife. The constructor looks up the
 * toolbar and app bar into the activity's fields. It attaches debounced click listeners to six
 * views, and each one forwards the clicked view to the activity's doClick. Each clickable view is
 * also kept in a private field so that unbind can later detach its listener. The constructor must
 * run before unbind, and unbind may run only once.
 */
package cn.gardavan.pomelo.mvp.presenter.activity;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.gardavan.pomelo.R;

public class AltitudeDetailsActivity_ViewBinding<T extends AltitudeDetailsActivity> implements Unbinder {
  /**
   * Held until unbind; the null it gets afterwards marks the bindings as cleared.
   */
  protected T target;

  private View viewBtnComment;

  private View viewRlFavorite;

  private View viewRlDisFavorite;


  private View viewBtnCommit;

  private View viewBtnConcern;

  private View viewCivHeadPhoto;

  public AltitudeDetailsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the quoted field if the id is missing from
    // the layout or the view is not of the given class.
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBarLayout = finder.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appBarLayout'", AppBarLayout.class);
    view = finder.findRequiredView(source, R.id.btn_comment, "method 'doClick'");
    viewBtnComment = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // reaches doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_favorite, "method 'doClick'");
    viewRlFavorite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_dis_favorite, "method 'doClick'");
    viewRlDisFavorite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_commit, "method 'doClick'");
    viewBtnCommit = view;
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
    view = finder.findRequiredView(source, R.id.civ_head_photo, "method 'doClick'");
    viewCivHeadPhoto = view;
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
    // A second unbind call fails here instead of dereferencing listener fields that were already
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.appBarLayout = null;

    // Removing each listener drops the anonymous class that captured target, so the views stop
    // holding a reference to the activity.
    viewBtnComment.setOnClickListener(null);
    viewBtnComment = null;
    viewRlFavorite.setOnClickListener(null);
    viewRlFavorite = null;
    viewRlDisFavorite.setOnClickListener(null);
    viewRlDisFavorite = null;
    viewBtnCommit.setOnClickListener(null);
    viewBtnCommit = null;
    viewBtnConcern.setOnClickListener(null);
    viewBtnConcern = null;
    viewCivHeadPhoto.setOnClickListener(null);
    viewCivHeadPhoto = null;

    this.target = null;
  }
}
