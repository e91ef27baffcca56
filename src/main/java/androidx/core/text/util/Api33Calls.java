/*
 * Thin static wrappers over platform calls: reading the HOUR_CYCLE_11 ordinal from ICU's
 * DateFormat, setting ImageFormat.PRIVATE on an ImageReader builder, and a class-typed Parcelable
 * read from a Bundle.
 */
package androidx.core.text.util;

import android.icu.text.DateFormat;
import android.graphics.ImageFormat;
import android.media.ImageReader;
import android.os.Bundle;

import com.galviza.wallet.data.RechargeLotteryInfo;

public final class Api33Calls {

    public static int hourCycle11Ordinal() {
        return DateFormat.HourCycle.HOUR_CYCLE_11.ordinal();
    }

    public static void setPrivateImageFormat(ImageReader.Builder builder) {
        builder.setImageFormat(ImageFormat.PRIVATE);
    }

    /**
     * Returns null when the Bundle has no "data" entry, so callers must check before casting.
     */
    public static Object getRechargeLotteryInfo(Bundle bundle) {
        return bundle.getParcelable("data", RechargeLotteryInfo.class);
    }
}
