/*
 * Sends two gestures to one listener. SwipeRefreshLayout's pull-down calls the header callback,
 * and a downward scroll of a RecyclerView child that can scroll no further down calls the footer
 * callback. Scroll listeners go only on children present when the setter runs, so call it after
 * the layout has its children.
 */
package cn.gardavan.pomelo.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * Pull down to refresh (header), and reaching the end of the list inside loads more (footer).
 */
public class CustomSwipeRefreshLayout extends SwipeRefreshLayout {

    public interface OnSwipeRefreshLayoutListener {
        void onHeaderRefreshing();

        void onFooterRefreshing();
    }

    public CustomSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSwipeRefreshLayoutListener(final OnSwipeRefreshLayoutListener listener) {
        setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                listener.onHeaderRefreshing();
            }
        });
        // Only direct children are checked, so a RecyclerView nested deeper gets no scroll
        // listener and never triggers the footer.
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof RecyclerView) {
                ((RecyclerView) getChildAt(i)).addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        // dy > 0 means the user scrolled toward the end, and
                        // canScrollVertically(1) false means the bottom is reached; both must
                        // hold, so scrolling back up at the bottom does not trigger it.
                        if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                            listener.onFooterRefreshing();
                        }
                    }
                });
            }
        }
    }

    public void setEnableRefresh(boolean enable) {
        setEnabled(enable);
    }
}
