// Stand-in for Google Play Billing (com.android.billingclient:billing 7.x; the real client binds to the Play Store):
// the obfuscated account/profile ids of a purchase. Field a is the account id under the name the
// decompiled callers read.
package com.android.billingclient.api;

public final class AccountIdentifiers {
    public final String a;
    private final String obfuscatedProfileId;

    AccountIdentifiers(String obfuscatedAccountId, String obfuscatedProfileId) {
        this.a = obfuscatedAccountId;
        this.obfuscatedProfileId = obfuscatedProfileId;
    }

    public String getObfuscatedAccountId() {
        return a;
    }

    public String getObfuscatedProfileId() {
        return obfuscatedProfileId;
    }
}
