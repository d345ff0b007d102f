// Stand-in for com.hss01248.lib.MyItemDialogListener (the StytledDialog library, not served by any registry here).
package com.hss01248.lib;

public interface MyItemDialogListener {
    void onItemClick(String text, int position);

    /** The dialog's bottom button was pressed. */
    void onBottomBtnClick();
}
