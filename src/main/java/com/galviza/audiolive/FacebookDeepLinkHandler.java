/*
 * Receives Facebook's deferred app-link result and logs its target URI. It then reads the
 * ReferrerAdjustHelper singleton and the "new_deep_link" remote-config flag.
 */
package com.galviza.audiolive;

import androidx.annotation.Nullable;

import com.facebook.applinks.AppLinkData;
import com.tencent.mars.xlog.Log;
import com.galviza.audiolive.common.referrer.ReferrerAdjustHelper;

/**
 * Facebook 延迟深度跳转处理
 */
public final class FacebookDeepLinkHandler implements AppLinkData.CompletionHandler {

    @Override
    public final void onDeferredAppLinkDataFetched(@Nullable AppLinkData appLinkData) {
        // A null appLinkData means no deferred link was found; it is logged as the text null
        // instead of throwing.
        Log.d("FacebookDeepLink",
            "AdjustListener.appLinkData.deepLinkValue=" + (appLinkData != null ? appLinkData.getTargetUri() : null));
        ReferrerAdjustHelper helper = ReferrerAdjustHelper.INSTANCE;
        com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getBoolean("new_deep_link");
    }
}
