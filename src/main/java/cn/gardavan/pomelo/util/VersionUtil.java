package cn.gardavan.pomelo.util;

import android.content.Context;
import android.content.pm.PackageManager;

public final class VersionUtil {
    private VersionUtil() {
    }

    /** The installed app's versionName, e.g. "1.0". */
    public static String getVersionName(Context context) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
    }

    /**
     * Compares the installed version with an offered one, part by part ("1.10" is after "1.9"):
     * 1 when the offered version is newer, -1 when it is older, 0 when they are the same. A
     * missing part counts as 0, a null version as "0".
     */
    public static int compareVersions(String current, String offered) {
        String[] currentParts = (current == null ? "0" : current).split("\\.");
        String[] offeredParts = (offered == null ? "0" : offered).split("\\.");
        for (int i = 0; i < Math.max(currentParts.length, offeredParts.length); i++) {
            int currentPart = i < currentParts.length ? Integer.parseInt(currentParts[i].trim()) : 0;
            int offeredPart = i < offeredParts.length ? Integer.parseInt(offeredParts[i].trim()) : 0;
            if (currentPart != offeredPart) {
                return offeredPart > currentPart ? 1 : -1;
            }
        }
        return 0;
    }
}
