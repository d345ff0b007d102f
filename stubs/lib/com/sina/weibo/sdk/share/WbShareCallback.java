// Stand-in for com.sina.weibo.sdk.share.WbShareCallback (Weibo SDK 4.x, not served by any registry here).
package com.sina.weibo.sdk.share;

public interface WbShareCallback {
    void onWbShareSuccess();

    void onWbShareCancel();

    void onWbShareFail();
}
