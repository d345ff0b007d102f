// Stand-in for com.kcode.permissionslib.main.OnRequestPermissionsCallBack (not served by any registry here).
package com.kcode.permissionslib.main;

public interface OnRequestPermissionsCallBack {
    /** Every permission asked for is granted. */
    void onGrant();

    /** The first permission the user refused. */
    void onDenied(String permission);
}
