// Stand-in for com.kcode.permissionslib.main.PermissionCompat (not served by any registry here).
package com.kcode.permissionslib.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks Android for permissions: if all are granted already the callback's onGrant runs at once,
 * otherwise PermissionActivity asks the user for the missing ones and reports the answer.
 */
public class PermissionCompat {
    static OnRequestPermissionsCallBack callBack;
    private final Builder builder;

    private PermissionCompat(Builder builder) {
        this.builder = builder;
    }

    public void request() {
        List<String> missing = new ArrayList<>();
        for (String permission : builder.permissions) {
            if (ContextCompat.checkSelfPermission(builder.context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            builder.callBack.onGrant();
            return;
        }
        callBack = builder.callBack;
        Intent intent = new Intent(builder.context, PermissionActivity.class)
                .putExtra(PermissionActivity.EXTRA_PERMISSIONS, missing.toArray(new String[missing.size()]))
                .putExtra(PermissionActivity.EXTRA_RATIONALE, builder.rationale);
        if (!(builder.context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        builder.context.startActivity(intent);
    }

    public static class Builder {
        private final Context context;
        private String[] permissions = new String[0];
        private String rationale;
        private OnRequestPermissionsCallBack callBack;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder addPermissions(String[] permissions) {
            this.permissions = permissions;
            return this;
        }

        /** Shown before asking again for a permission the user refused before. */
        public Builder addPermissionRationale(String rationale) {
            this.rationale = rationale;
            return this;
        }

        public Builder addRequestPermissionsCallBack(OnRequestPermissionsCallBack callBack) {
            this.callBack = callBack;
            return this;
        }

        public PermissionCompat build() {
            return new PermissionCompat(this);
        }
    }
}
