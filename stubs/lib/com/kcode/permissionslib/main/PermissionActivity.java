// Part of the stand-in for com.kcode.permissionslib (not served by any registry here): a transparent activity that asks the user for permissions.
package com.kcode.permissionslib.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;

/**
 * Asks for the permissions in its intent (after showing the rationale if the user refused one
 * before) and reports the answer to PermissionCompat's callback.
 */
public class PermissionActivity extends Activity {
    static final String EXTRA_PERMISSIONS = "permissions";
    static final String EXTRA_RATIONALE = "rationale";
    private static final int REQUEST_CODE = 1;

    private String[] permissions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        permissions = getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
        String rationale = getIntent().getStringExtra(EXTRA_RATIONALE);
        boolean explain = false;
        for (String permission : permissions) {
            explain |= ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
        }
        if (explain && !TextUtils.isEmpty(rationale)) {
            new AlertDialog.Builder(this)
                    .setMessage(rationale)
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ask();
                        }
                    })
                    .show();
        } else {
            ask();
        }
    }

    private void ask() {
        ActivityCompat.requestPermissions(this, permissions, REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] asked, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, asked, grantResults);
        finish();
        OnRequestPermissionsCallBack callBack = PermissionCompat.callBack;
        PermissionCompat.callBack = null;
        if (callBack == null) {
            return;
        }
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                callBack.onDenied(asked[i]);
                return;
            }
        }
        // No answers means the request was interrupted: nothing was granted.
        if (grantResults.length == 0) {
            callBack.onDenied(permissions[0]);
        } else {
            callBack.onGrant();
        }
    }
}
