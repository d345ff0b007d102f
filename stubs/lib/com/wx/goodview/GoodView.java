// Stand-in for com.wx.goodview.GoodView (a "+1" popup; not served by any registry here). The app only declares a field of this type.
package com.wx.goodview;

public class GoodView {
}
