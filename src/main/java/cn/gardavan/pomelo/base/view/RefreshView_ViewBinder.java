/*
 * Butterknife binder for RefreshView: bind creates a RefreshView_ViewBinding that performs the
 * view lookups and returns it as the Unbinder.
 */
package cn.gardavan.pomelo.base.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * @RefreshView的butterknife
 */
public final class RefreshView_ViewBinder implements ViewBinder<RefreshView> {
    @Override
    public Unbinder bind(Finder finder, RefreshView target, Object source) {
        return new RefreshView_ViewBinding<>(target, finder, source);
    }

}
