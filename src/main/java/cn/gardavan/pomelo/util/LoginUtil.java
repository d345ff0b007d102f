package cn.gardavan.pomelo.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.gardavan.pomelo.db.GreenDaoHelper;
import cn.gardavan.pomelo.mvp.presenter.activity.MainActivity;

public final class LoginUtil {
    private LoginUtil() {
    }

    /**
     * Opens the main screen as the only one left; a logged-in user gets their own message database first.
     */
    public static void jumpToMain(Context context, String userId) {
        if (!TextUtils.isEmpty(userId)) {
            GreenDaoHelper.initDatabase(userId);
        }
        context.startActivity(new Intent(context, MainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }
}
