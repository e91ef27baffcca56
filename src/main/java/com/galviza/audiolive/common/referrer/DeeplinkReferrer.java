/*
 * Holds one deeplink string that Gson fills from the JSON field "deeplink"; it offers only a
 * getter and no way to set it in code.
 */
package com.galviza.audiolive.common.referrer;

import com.google.gson.annotations.SerializedName;

public final class DeeplinkReferrer {
    @SerializedName("deeplink")
    private String deeplink;

    public final String getDeeplink() {
        return this.deeplink;
    }
}
