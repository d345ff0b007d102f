// Stand-in for com.sina.weibo.sdk.api.WeiboMultiMessage (Weibo SDK 4.x, not served by any registry here).
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {
    public TextObject textObject;
}
