// Stand-in for com.sina.weibo.sdk.auth.Oauth2AccessToken (Weibo SDK 4.x, not served by any registry here).
package com.sina.weibo.sdk.auth;

import android.text.TextUtils;

/**
 * A Weibo access token: the user's uid, the token and when it expires (ms since the epoch).
 */
public class Oauth2AccessToken {
    private final String uid;
    private final String token;
    private final long expiresTime;

    public Oauth2AccessToken(String uid, String token, long expiresTime) {
        this.uid = uid;
        this.token = token;
        this.expiresTime = expiresTime;
    }

    public String getUid() {
        return uid;
    }

    public String getToken() {
        return token;
    }

    public long getExpiresTime() {
        return expiresTime;
    }

    public boolean isSessionValid() {
        return !TextUtils.isEmpty(token) && expiresTime > System.currentTimeMillis();
    }
}
