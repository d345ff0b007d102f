// Stand-in for com.tencent.connect.UserInfo (QQ open SDK, not served by any registry here). The QQ service can't be reached here: getUserInfo answers with an error.
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class UserInfo {
    public UserInfo(Context context, QQToken token) {
    }

    /** Answers as when the QQ service can't be reached. */
    public void getUserInfo(IUiListener listener) {
        listener.onError(new UiError(-1, "QQ service unreachable", null));
    }
}
