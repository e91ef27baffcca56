/*
 * Static helpers that return the HOUR_CYCLE_12 ordinal and perform three typed Parcelable reads
 * from a Bundle. Each read uses a fixed key and class, and the result comes back as Object for
 * callers to cast.
 */
package androidx.core.text.util;

import android.icu.text.DateFormat;
import android.os.Bundle;

import com.galviza.audiolive.common.banner.CommonBannerConfig;
import com.galviza.audiolive.common.data.badge.BadgeDetailData;
import com.galviza.wallet.data.CoinsPayChannelData;

public final class TypedBundleLookups {

    public static int hourCycle12Ordinal() {
        return DateFormat.HourCycle.HOUR_CYCLE_12.ordinal();
    }

    /**
     * Each lookup here returns null when its key is missing from the Bundle.
     */
    public static Object getBadgeDetail(Bundle bundle) {
        return bundle.getParcelable("ARG_BADGE_DETAIL", BadgeDetailData.class);
    }

    public static Object getBannerConfig(Bundle bundle) {
        return bundle.getParcelable("arg_config", CommonBannerConfig.class);
    }

    public static Object getPayChannel(Bundle bundle) {
        return bundle.getParcelable("payChannel", CoinsPayChannelData.class);
    }
}
