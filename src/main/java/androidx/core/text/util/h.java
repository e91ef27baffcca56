/*
 * Factories for PackageManager flag objects with no bits set and for a new ImageReader builder of
 * the given size. The builder can then be configured by c.d and e.c.
 */
package androidx.core.text.util;

import android.content.pm.PackageManager;
import android.media.ImageReader;

public final class h {

    public static PackageManager.PackageInfoFlags a() {
        return PackageManager.PackageInfoFlags.of(0L);
    }

    public static PackageManager.ResolveInfoFlags b() {
        return PackageManager.ResolveInfoFlags.of(0L);
    }

    public static ImageReader.Builder d(int i, int i1) {
        return new ImageReader.Builder(i, i1);
    }
}
