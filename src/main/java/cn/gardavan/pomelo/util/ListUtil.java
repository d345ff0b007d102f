/*
 * Treats a null list the same as an empty one.
 */
package cn.gardavan.pomelo.util;

import java.util.List;

public final class ListUtil {
    private ListUtil() {
    }

    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }
}
