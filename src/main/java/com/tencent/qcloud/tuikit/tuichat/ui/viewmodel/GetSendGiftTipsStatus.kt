/*
 * Asks the server whether gift tips should be shown and hands the answer to resultCallback,
 * reporting errors to EventTracker instead of throwing them.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.viewmodel

import app.api2.ServiceFactory

import com.tencent.qcloud.tuikit.tuichat.net.ChatApi

import app.analytics3.EventTracker

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun TUIC2CChatViewModel.getSendGiftTipsStatus(resultCallback: (status: Boolean) -> Unit) {
    // Starts false, so an exception, a non-success response or a null body all yield false.
    var isShow = false
    try {
        val response = ServiceFactory.createApi(ChatApi::class.java).getIMGiftTipStatus()
        if (response.isSuccess()) {
            response.body?.let {
                isShow = it.isShowTips
            }
        }
    } catch (e: Exception) {
        EventTracker.reportApiError("SendGiftTipsStatus", -1, null, e)
    }
    // The callback is always delivered on the main thread
    withContext(Dispatchers.Main) {
        resultCallback.invoke(isShow)
    }
}
