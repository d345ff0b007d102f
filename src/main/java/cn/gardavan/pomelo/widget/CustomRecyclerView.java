/*
 * A RecyclerView subclass that adds no behaviour of its own; it only passes the context and XML
 * attributes to its parent.
 */
package cn.gardavan.pomelo.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * The list inside a CustomSwipeRefreshLayout.
 */
public class CustomRecyclerView extends RecyclerView {
    public CustomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
