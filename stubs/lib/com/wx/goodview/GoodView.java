// Stand-in for com.wx.goodview.GoodView (a "+1" popup; not served by any registry here). The app only declares a field of this type.
package com.wx.goodview;

import android.content.Context;
import android.widget.PopupWindow;

public class GoodView extends PopupWindow {
    public GoodView(Context context) {
        super(context);
    }
}
