// Stand-in for com.sina.weibo.sdk.share.WbShareHandler (Weibo SDK 4.x, not served by any registry here). Weibo sharing is not available here: a share fails as when the Weibo service can't be reached, so the app's failure path runs.
package com.sina.weibo.sdk.share;

import android.app.Activity;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

public class WbShareHandler {
    private final Activity activity;

    public WbShareHandler(Activity activity) {
        this.activity = activity;
    }

    /** There is no Weibo client to register with: returns false. */
    public boolean registerApp() {
        return false;
    }

    /** Fails at once; an activity that is a WbShareCallback hears onWbShareFail. */
    public void shareMessage(WeiboMultiMessage message, boolean clientOnly) {
        if (activity instanceof WbShareCallback) {
            ((WbShareCallback) activity).onWbShareFail();
        }
    }
}
