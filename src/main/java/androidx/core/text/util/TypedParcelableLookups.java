/*
 * Typed Parcelable reads: a Messenger from an Intent extra and two model objects from fixed Bundle
 * keys, each returned as Object for callers to cast.
 */
package androidx.core.text.util;

import android.content.Intent;
import android.os.Bundle;
import android.os.Messenger;

import com.galviza.audiolive.common.data.badge.AllUnlockBadgeResponse;
import com.galviza.audiolive.common.data.gift.UserGiftDetailModel;

public final class TypedParcelableLookups {

    /**
     * Returns null when the Intent carries no "ClientCallbackMessenger" extra.
     */
    public static Object getClientCallbackMessenger(Intent intent) {
        return intent.getParcelableExtra("ClientCallbackMessenger", Messenger.class);
    }

    public static Object getWearingBadge(Bundle bundle) {
        return bundle.getParcelable("ARG_WEARING_BADGE", AllUnlockBadgeResponse.class);
    }

    public static Object getGift(Bundle bundle) {
        return bundle.getParcelable("gift", UserGiftDetailModel.class);
    }
}
