// Stand-in for the Tencent IM SDK's V2TIMOfflinePushManager (the real SDK needs native libraries):
// keeps the push config it is given; nothing is ever pushed. Calls succeed.
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushManager {
    private volatile V2TIMOfflinePushConfig config;
    private volatile boolean foreground = true;

    V2TIMOfflinePushManager() {
    }

    public void setOfflinePushConfig(V2TIMOfflinePushConfig config, V2TIMCallback callback) {
        this.config = config;
        ImStore.ok(callback);
    }

    public void doForeground(V2TIMCallback callback) {
        foreground = true;
        ImStore.ok(callback);
    }

    public void doBackground(int unreadCount, V2TIMCallback callback) {
        foreground = false;
        ImStore.ok(callback);
    }
}
