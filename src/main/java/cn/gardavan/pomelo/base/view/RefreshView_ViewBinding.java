/*
 * Binds RefreshView's swipe-refresh layout and recycler view by resource id when constructed, and
 * clears both fields again on unbind.
 */
package cn.gardavan.pomelo.base.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.gardavan.pomelo.R;
import cn.gardavan.pomelo.widget.CustomRecyclerView;
import cn.gardavan.pomelo.widget.CustomSwipeRefreshLayout;

/**
 * @RefreshView的butterknife
 */
public class RefreshView_ViewBinding<T extends RefreshView> implements Unbinder {

    protected T target;

    public RefreshView_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // These are optional lookups, so a layout without csr_layout or crv leaves the field null
        // instead of failing; the quoted text only names the field for the finder.
        target.csrLayout = finder.findOptionalViewAsType(source, R.id.csr_layout, "field 'csrLayout'", CustomSwipeRefreshLayout.class);
        target.crv = finder.findOptionalViewAsType(source, R.id.crv, "field 'crv'", CustomRecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call fails here, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.csrLayout = null;
        target.crv = null;

        this.target = null;
    }

}
