// Stand-in for com.sina.weibo.sdk.api.TextObject (Weibo SDK 4.x, not served by any registry here).
package com.sina.weibo.sdk.api;

public class TextObject {
    public String text;
}
