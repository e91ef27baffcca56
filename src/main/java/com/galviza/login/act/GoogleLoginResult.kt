/*
 * Handles the server reply to a Google sign-in on LoginActivity, with the same success and failure
 * flow as the other third-party handlers. Success saves Google as the last login method and
 * reports the result. It then stores the token only when one is present, updates user info, routes
 * to phone binding, profile setup or the main page, and finishes. For gender -1, profile setup
 * also depends on a per-user stored flag.
 */
package com.galviza.login.act

import android.os.Bundle
import android.view.View
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import app.analytics3.AnalyticsLogger
import app.util2.SpKv
import com.galviza.audiolive.common.config.AppConfig
import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.audiolive.common.data.UserInfo
import com.galviza.audiolive.common.helper.CommonDialogHelper
import com.galviza.audiolive.common.referrer.ReferrerAdjustHelper
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.utils.AdjustAttributionHandler
import com.galviza.audiolive.common.utils.ToastUtils2
import router.RouteNavigator

internal fun LoginActivity.onGoogleLoginResult(response: ResponseEntity<UserInfo>?){
    binding.progressBar.visibility = View.GONE
    if (response != null && response.isSuccess) {
        SpKv.getInstance("user_info_sp").putString2("last_LOGINKEY", "last_GOOGLE", true)
        // In the other handlers the fourth report argument is the response code; here it is the
        // toBind value as a string.
        report("google_thirdLogin_result", "success", response.message, response.body?.toBind?.toString(), register = response.body?.register == true, consume = true)
        if (AdjustAttributionHandler.attributionReceived) {
            Adjust.trackEvent(AdjustEvent("rp7749"))
        }
        AnalyticsLogger.logEvent("login", Bundle().apply {
            putString("method", "Google")
        })
        // This is skipped when body or token is null, so saveToken is never handed a null.
        response.body?.token?.let {
            UserInfoService.saveToken(it)
        }
        UserInfoService.updateUserInfo(response.body)
        if (response.body?.register == true) {
            response.body.showOpenRecommendUser()
            AppConfig.configReady = true
            ReferrerAdjustHelper.onReferrerReceived()
        }
        if (response.body.toBind) {
            report("google_bind_phone")
            openBindPhonePage()
        } else {
            if (response.body.gender == -1) {
                // Per-user flag telling whether the profile page still has to be shown
                val shouldSetProfile = SpKv.getInstance("user_info_sp").preferences.getBoolean(
                    (response.body?.userId) + "_" + "should_set_profile", true)
                // The key joins userId and the suffix, so userId 42 reads "42_should_set_profile".
                // A missing key defaults to true, so the profile page opens unless false was
                // stored.
                if (shouldSetProfile) {
                    openSetProfile(response.body.country)
                } else {
                    RouteNavigator.getInstance().build("/app/main").navigation()
                }
            } else {
                RouteNavigator.getInstance().build("/app/main").navigation()
            }
        }
        finish()
    } else {
        try {
            // When message is null the fallback appends the response itself, which gives "response
            // = null" for a null reply.
            report("google_thirdLogin_result", "fail", response?.message?:"response = "+response, consume = true)
            if (response != null && response.code == 121056) {
                // This error code is shown in a dialog instead of a toast
                CommonDialogHelper.showCommonDialog(this, response.message)
            } else {
                ToastUtils2.showToastText(response?.message)
            }
        } catch (e: Exception) {
            report("google_thirdLogin_result", "fail", "response 类型异常", consume = true)
        }
    }
}
