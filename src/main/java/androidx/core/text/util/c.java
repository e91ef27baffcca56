/*
 * Static helpers that build ApplicationInfoFlags from a fixed bitmask, read a typed
 * BadgeDetailData list from a Bundle, and cap an ImageReader builder.
 */
package androidx.core.text.util;

import android.content.pm.PackageManager;
import android.media.ImageReader;
import android.os.Bundle;

import com.galviza.audiolive.common.data.badge.BadgeDetailData;

import java.util.ArrayList;

public final class c {

    public static PackageManager.ApplicationInfoFlags a() {
        return PackageManager.ApplicationInfoFlags.of(128L);
    }

    public static ArrayList c(Bundle bundle) {
        return bundle.getParcelableArrayList("ARG_BADGE_LIST", BadgeDetailData.class);
    }

    public static void d(ImageReader.Builder builder) {
        // The limit of four bounds how many images the reader can have acquired at the same time.
        builder.setMaxImages(4);
    }
}
