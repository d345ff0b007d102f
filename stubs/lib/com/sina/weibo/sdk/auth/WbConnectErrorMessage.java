// Stand-in for com.sina.weibo.sdk.auth.WbConnectErrorMessage (Weibo SDK 4.x, not served by any registry here).
package com.sina.weibo.sdk.auth;

public class WbConnectErrorMessage {
    private final String errorMessage;

    public WbConnectErrorMessage(String errorCode, String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
