// Stand-in for com.sina.weibo.sdk.auth.AccessTokenKeeper (Weibo SDK 4.x, not served by any registry here).
package com.sina.weibo.sdk.auth;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the Weibo access token in the app's preferences.
 */
public class AccessTokenKeeper {
    private static final String PREFERENCES_NAME = "com_weibo_sdk_android";

    public static void writeAccessToken(Context context, Oauth2AccessToken token) {
        prefs(context).edit()
                .putString("uid", token.getUid())
                .putString("access_token", token.getToken())
                .putLong("expires_in", token.getExpiresTime())
                .apply();
    }

    /** The kept token; one with empty fields when none is kept. */
    public static Oauth2AccessToken readAccessToken(Context context) {
        SharedPreferences prefs = prefs(context);
        return new Oauth2AccessToken(prefs.getString("uid", ""), prefs.getString("access_token", ""),
                prefs.getLong("expires_in", 0));
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }
}
