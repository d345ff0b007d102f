// Stand-in for com.ddz.floatingactionbutton.FloatingActionMenu (not served by any registry here).
package com.ddz.floatingactionbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A column of buttons: the first child opens and closes the menu, the other children show only
 * while it is open.
 */
public class FloatingActionMenu extends LinearLayout {
    private boolean expanded;

    public FloatingActionMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            getChildAt(0).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (expanded) {
                        collapse();
                    } else {
                        expand();
                    }
                }
            });
        }
        showItems();
    }

    public boolean isExpaned() {
        return expanded;
    }

    private void expand() {
        expanded = true;
        showItems();
    }

    public void collapse() {
        expanded = false;
        showItems();
    }

    private void showItems() {
        for (int i = 1; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(expanded ? VISIBLE : GONE);
        }
    }
}
