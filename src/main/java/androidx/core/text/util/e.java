/*
 * Static helpers that read a typed PaidChatAuthorInfo list from a Bundle, set a fixed usage
 * bitmask on an ImageReader builder, and register a back-invoked callback.
 */
package androidx.core.text.util;

import android.media.ImageReader;
import android.os.Bundle;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import com.galviza.audiolive.common.data.PaidChatAuthorInfo;

import java.util.ArrayList;

public final class e {

    public static ArrayList b(Bundle bundle) {
        return bundle.getParcelableArrayList("date", PaidChatAuthorInfo.class);
    }

    public static void c(ImageReader.Builder builder) {
        builder.setUsage(256L);
    }

    /**
     * Registers the callback at priority 0, and the dispatcher keeps it until it is unregistered.
     */
    public static void d(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callback) {
        dispatcher.registerOnBackInvokedCallback(0, callback);
    }
}
