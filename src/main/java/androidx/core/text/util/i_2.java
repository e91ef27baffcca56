/*
 * Static helpers that return the HOUR_CYCLE_24 ordinal and PackageInfoFlags built from a fixed
 * bitmask.
 */
package androidx.core.text.util;

import android.content.pm.PackageManager;
import android.icu.text.DateFormat;

public final class i_2 {

    public static int a() {
        return DateFormat.HourCycle.HOUR_CYCLE_24.ordinal();
    }

    public static void e() {
    }

    public static PackageManager.PackageInfoFlags c() {
        return PackageManager.PackageInfoFlags.of(4096L);
    }
}
