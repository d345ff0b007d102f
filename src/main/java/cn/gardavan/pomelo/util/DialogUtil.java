/*
 * Builds and shows a two-button alert dialog in one call.
 */
package cn.gardavan.pomelo.util;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

public final class DialogUtil {
    private DialogUtil() {
    }

    public static void showDialog(Context context, String title, String message,
                                  String positiveText, DialogInterface.OnClickListener positiveListener,
                                  String negativeText, DialogInterface.OnClickListener negativeListener) {
        // Shown at once and not returned, so the caller can't dismiss it directly. A null listener
        // still closes the dialog when its button is tapped.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveText, positiveListener)
                .setNegativeButton(negativeText, negativeListener)
                .show();
    }
}
