/*
 * Assigns the settings screen's five required views to a SettingsView's fields and clears them
 * again on unbind(). The lookups run inside the constructor, so a missing view or a wrong type
 * fails right there. Each binding can be used only once.
 */
package cn.gardavan.pomelo.mvp.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.gardavan.pomelo.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SettingsView_ViewBinding<T extends SettingsView> implements Unbinder {
  /**
   * Null after unbind(); that null guards against clearing twice.
   */
  protected T target;

  @UiThread
  public SettingsView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The quoted text names the field in the error raised if this view is missing or of another
    // type.
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.civHeadPhoto = finder.findRequiredViewAsType(source, R.id.civ_head_photo, "field 'civHeadPhoto'", CircleImageView.class);
    target.tvCache = finder.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
    target.tvBindPhone = finder.findRequiredViewAsType(source, R.id.tv_bind_phone, "field 'tvBindPhone'", TextView.class);
    target.tvVersion = finder.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.civHeadPhoto = null;
    target.tvCache = null;
    target.tvBindPhone = null;
    target.tvVersion = null;

    this.target = null;
  }
}
