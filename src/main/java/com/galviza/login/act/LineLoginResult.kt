/*
 * Handles the server reply to a Line sign-in on LoginActivity. Success saves Line as the last
 * login method and sends report, attribution and analytics events. It then stores token and user
 * info, opens phone binding, profile setup for gender -1 or the main route, and finishes the
 * activity. Failures are reported and shown in a dialog or a toast.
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

internal fun LoginActivity.onLineLoginResult(response: ResponseEntity<UserInfo>?){
    binding.progressBar.visibility = View.GONE
    if (response != null && response.isSuccess) {
        SpKv.getInstance("user_info_sp").putString2("last_LOGINKEY", "last_LINE", true)
        report("line_thirdLogin_result", "success", response.message, response.code.toString(), register = response.body?.register == true, consume = true)
        if (AdjustAttributionHandler.attributionReceived) {
            Adjust.trackEvent(AdjustEvent("rp7749"))
        }
        AnalyticsLogger.logEvent("login", Bundle().apply {
            putString("method", "Line")
        })
        UserInfoService.saveToken(response.body.token)
        UserInfoService.updateUserInfo(response.body)
        // A new registration here gets no recommend-user step, only config readiness and referrer
        // handling.
        if (response.body.register) {
            AppConfig.configReady = true
            ReferrerAdjustHelper.onReferrerReceived()
        }
        // toBind is checked first, so a user who needs both binding and profile setup goes to
        // binding.
        if (response.body.toBind) {
            report("line_bind_phone")
            openBindPhonePage()
        } else if (response.body.gender == -1) {
            openSetProfile(response.body.country)
        } else {
            RouteNavigator.getInstance().build("/app/main").navigation()
        }
        finish()
    } else {
        try {
            // A null message falls back to the text "response = " followed by the response itself.
            report("line_thirdLogin_result", "fail", response?.message?:"response = "+response, consume = true)
            if (response != null && response.code == 121056) {
                // This error code is shown in a dialog instead of a toast
                CommonDialogHelper.showCommonDialog(this, response.message)
            } else {
                ToastUtils2.showToastText(response?.message)
            }
        } catch (e: Exception) {
            // This runs only if reporting or showing the error throws; the failure is then
            // reported with a fixed message.
            report("line_thirdLogin_result", "fail", "response 类型异常", consume = true)
        }
    }
}
