// Stand-in for com.sina.weibo.sdk.auth.sso.SsoHandler (Weibo SDK 4.x, not served by any registry here). Like BaseSsoHandler, it answers as when the Weibo service can't be reached.
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;

import com.sina.weibo.sdk.auth.BaseSsoHandler;

public class SsoHandler extends BaseSsoHandler {
    public SsoHandler(Activity activity) {
        super(activity);
    }
}
