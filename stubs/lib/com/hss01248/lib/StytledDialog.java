// Stand-in for com.hss01248.lib.StytledDialog (the StytledDialog library, not served by any registry here).
package com.hss01248.lib;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.List;

/**
 * Lists of choices in plain dialogs; a tap on an item closes the dialog and reports the item.
 */
public class StytledDialog {

    public static Dialog showIosSingleChoose(Context context, List<String> words, boolean outsideTouchable,
                                             boolean cancelable, MyItemDialogListener listener) {
        return show(builder(context, words, listener), outsideTouchable, cancelable);
    }

    /** The list, with a bottom button labelled bottomTxt. */
    public static Dialog showBottomItemDialog(Activity activity, List<String> words, String bottomTxt,
                                              boolean outsideTouchable, boolean cancelable,
                                              final MyItemDialogListener listener) {
        AlertDialog.Builder builder = builder(activity, words, listener)
                .setNegativeButton(bottomTxt, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onBottomBtnClick();
                    }
                });
        return show(builder, outsideTouchable, cancelable);
    }

    private static AlertDialog.Builder builder(Context context, final List<String> words,
                                               final MyItemDialogListener listener) {
        return new AlertDialog.Builder(context)
                .setItems(words.toArray(new String[words.size()]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onItemClick(words.get(which), which);
                    }
                });
    }

    private static Dialog show(AlertDialog.Builder builder, boolean outsideTouchable, boolean cancelable) {
        AlertDialog dialog = builder.setCancelable(cancelable).create();
        dialog.setCanceledOnTouchOutside(outsideTouchable);
        dialog.show();
        return dialog;
    }
}
