/*
 * Connects MeetFragment's annotated fields and its doClick handler to views found by id. The
 * constructor stores four found views into the fragment's fields. It then gives each of the three
 * clickable views a debouncing listener that forwards to doClick, and keeps those views so unbind
 * can detach the listeners. After unbind clears everything, a second call throws.
 */
package cn.gardavan.pomelo.mvp.presenter.fragment;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.gardavan.pomelo.R;

import com.ddz.floatingactionbutton.FloatingActionMenu;
import com.youth.banner.Banner;

public class MeetFragment_ViewBinding<T extends MeetFragment> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept only so unbind can remove their listeners.
   */
  private View viewIvSearch;

  private View viewFabRefresh;

  private View viewFabWish;

  public MeetFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.nestedScrollView = finder.findRequiredViewAsType(source, R.id.nestedscrollview, "field 'nestedScrollView'", NestedScrollView.class);
    target.floatingActionMenu = finder.findRequiredViewAsType(source, R.id.float_action_menu, "field 'floatingActionMenu'", FloatingActionMenu.class);
    target.banner = finder.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    View view;
    view = finder.findRequiredView(source, R.id.iv_search, "method 'doClick'");
    viewIvSearch = view;
    // A DebouncingOnClickListener ignores further clicks until the current one has been handled,
    // so a double tap cannot open two screens or two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fab_refresh, "method 'doClick'");
    viewFabRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fab_wish, "method 'doClick'");
    viewFabWish = view;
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
    // A null target means unbind already ran, so a second call fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.nestedScrollView = null;
    target.floatingActionMenu = null;
    target.banner = null;

    viewIvSearch.setOnClickListener(null);
    viewIvSearch = null;
    viewFabRefresh.setOnClickListener(null);
    viewFabRefresh = null;
    viewFabWish.setOnClickListener(null);
    viewFabWish = null;

    this.target = null;
  }
}
