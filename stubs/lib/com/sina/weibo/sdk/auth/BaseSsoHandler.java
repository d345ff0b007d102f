// Stand-in for com.sina.weibo.sdk.auth.BaseSsoHandler (Weibo SDK 4.x, not served by any registry here). Weibo sign-in is not available here: authorize answers as when the Weibo service can't be reached, so the app's failure path runs.
package com.sina.weibo.sdk.auth;

import android.app.Activity;
import android.content.Intent;

public class BaseSsoHandler {
    public BaseSsoHandler(Activity activity) {
    }

    /** Answers as when the Weibo service can't be reached. */
    public void authorize(WbAuthListener listener) {
        listener.onFailure(new WbConnectErrorMessage("-1", "Weibo service unreachable"));
    }

    /** No Weibo screen is ever started, so there is no result to hand on. */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
