/*
 * Requests followStatusToCanChat for a user, posts the body to followRel, then marks follow info
 * as loaded and calls setReport.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.viewmodel

import app.api2.ServiceFactory

import com.tencent.qcloud.tuikit.tuichat.net.ChatApi
import com.galviza.audiolive.common.utils.ThreadHelper
import com.galviza.audiolive.common.utils.ToastUtils2

internal suspend fun TUIC2CChatViewModel.loadFollowRel(userId: String, showErrorToast: Boolean) {
    // A thrown exception becomes a null response, which shows no toast and posts null.
    val response = try {
        ServiceFactory.createApi(ChatApi::class.java).followStatusToCanChat(userId)
    } catch (e: Exception) {
        null
    }
    // Toasts only when asked to and the server answered unsuccessfully with a non-empty message.
    if (showErrorToast && response != null && !response.isSuccess() && !response.message.isNullOrEmpty()) {
        ThreadHelper.postMain {
            ToastUtils2.showToastText(response.message)
        }
    }
    followRel.postValue(response?.body)
    isLoadedFollowInfo = true
    setReport()
}
