/*
 * Fills BigPhotoActivity's photoView from the source layout on construction and clears it in
 * unbind. A second unbind throws, because target is set to null after the first.
 */
package cn.gardavan.pomelo.mvp.presenter.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.finalteam.galleryfinal.widget.zoonview.PhotoView;
import cn.gardavan.pomelo.R;

public class BigPhotoActivity_ViewBinding<T extends BigPhotoActivity> implements Unbinder {
  protected T target;

  public BigPhotoActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Fails with a message naming photoView if R.id.photoview is absent or is not a PhotoView.
    target.photoView = finder.findRequiredViewAsType(source, R.id.photoview, "field 'photoView'", PhotoView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.photoView = null;

    this.target = null;
  }
}
