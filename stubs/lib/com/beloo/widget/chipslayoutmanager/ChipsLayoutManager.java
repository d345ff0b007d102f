// Stand-in for com.beloo.widget.chipslayoutmanager.ChipsLayoutManager (not served by any registry here).
package com.beloo.widget.chipslayoutmanager;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays the items out left to right in rows, starting a new row when the next item does not fit
 * or the row holds maxViewsInRow items. Items are centred vertically in their row, and the rows
 * are centred when the child gravity is horizontally centred. It lays out every item and does
 * not scroll; the RecyclerView takes the height of all rows.
 */
public class ChipsLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = 1;

    private int childGravity = Gravity.CENTER_VERTICAL;
    private int maxViewsInRow = Integer.MAX_VALUE;

    private ChipsLayoutManager() {
        setAutoMeasureEnabled(true);
    }

    public static Builder newBuilder(Context context) {
        return new ChipsLayoutManager().new Builder();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int top = getPaddingTop();
        int rowStart = 0;
        for (int i = 0; i <= state.getItemCount(); i++) {
            View view = null;
            boolean endRow = i == state.getItemCount();
            if (!endRow) {
                view = recycler.getViewForPosition(i);
                addView(view);
                measureChildWithMargins(view, 0, 0);
                int count = i - rowStart;
                endRow = count > 0 && (count >= maxViewsInRow || rowWidth(rowStart, i) + width(view) > right - left);
            }
            if (endRow) {
                top += placeRow(rowStart, i, left, right, top);
                rowStart = i;
            }
        }
    }

    private int width(View view) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        return getDecoratedMeasuredWidth(view) + lp.leftMargin + lp.rightMargin;
    }

    private int height(View view) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        return getDecoratedMeasuredHeight(view) + lp.topMargin + lp.bottomMargin;
    }

    /** Width of the children at indexes [from, to). */
    private int rowWidth(int from, int to) {
        int w = 0;
        for (int i = from; i < to; i++) {
            w += width(getChildAt(i));
        }
        return w;
    }

    /** Places the children at indexes [from, to) as one row; returns its height. */
    private int placeRow(int from, int to, int left, int right, int top) {
        int rowHeight = 0;
        for (int i = from; i < to; i++) {
            rowHeight = Math.max(rowHeight, height(getChildAt(i)));
        }
        int x = left;
        if ((childGravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.CENTER_HORIZONTAL) {
            x += Math.max(0, (right - left - rowWidth(from, to)) / 2);
        }
        for (int i = from; i < to; i++) {
            View view = getChildAt(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
            int y = top + (rowHeight - height(view)) / 2 + lp.topMargin;
            layoutDecorated(view, x + lp.leftMargin, y, x + lp.leftMargin + getDecoratedMeasuredWidth(view),
                    y + getDecoratedMeasuredHeight(view));
            x += width(view);
        }
        return rowHeight;
    }

    public class Builder {
        public Builder setChildGravity(int gravity) {
            childGravity = gravity;
            return this;
        }

        /** Only false is supported: the layout never scrolls. */
        public Builder setScrollingEnabled(boolean enabled) {
            return this;
        }

        public Builder setMaxViewsInRow(int max) {
            maxViewsInRow = max;
            return this;
        }

        /** Only rows (HORIZONTAL) are laid out. */
        public Builder setOrientation(int orientation) {
            return this;
        }

        /** The spacing of the row items is left as they are measured. */
        public Builder setRowStrategy(int strategy) {
            return this;
        }

        /** The last row is laid out like the others. */
        public Builder withLastRow(boolean withLastRow) {
            return this;
        }

        public ChipsLayoutManager build() {
            return ChipsLayoutManager.this;
        }
    }
}
