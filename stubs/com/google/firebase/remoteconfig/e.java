// Stand-in for Firebase Remote Config (firebase-config): the decompiled name under which app code
// (app/api2/HttpClients, DnsResolver, AnalyticsConfigServiceImpl, UploadImInfoFlag, RoomGuideHelper,
// ReferrerAdjustHelper, FacebookDeepLinkHandler, MiscUtils) reaches FirebaseRemoteConfig: e.h() is getInstance().
package com.google.firebase.remoteconfig;

public final class e {
    private e() {
    }

    public static FirebaseRemoteConfig h() {
        return FirebaseRemoteConfig.getInstance();
    }
}
