/*
 * Adds default sound and vibration flags to a notification according to the ringer mode: normal
 * mode gets both, vibrate mode only vibration, and silent mode neither.
 */
package cn.gardavan.pomelo.util;

import android.app.Notification;
import android.content.Context;
import android.media.AudioManager;

/**
 * Sound and vibration of a notification, following the phone's ringer mode.
 */
public final class SoundAndVibrateUtil {
    private SoundAndVibrateUtil() {
    }

    public static void setAlarmParams(Notification notification, Context context) {
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        switch (audio.getRingerMode()) {
            case AudioManager.RINGER_MODE_NORMAL:
                // Flags are OR-ed in, so any defaults already set on the notification are kept.
                notification.defaults |= Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE;
                break;
            case AudioManager.RINGER_MODE_VIBRATE:
                notification.defaults |= Notification.DEFAULT_VIBRATE;
                break;
            default:
                break;
        }
    }
}
