// Stand-in for com.tencent.connect.auth.QQToken (QQ open SDK, not served by any registry here).
package com.tencent.connect.auth;

/**
 * The signed-in user's openid and access token.
 */
public class QQToken {
    private String openId;
    private String accessToken;

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
