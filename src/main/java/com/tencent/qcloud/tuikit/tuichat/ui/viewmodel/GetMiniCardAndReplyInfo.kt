/*
 * Fetches one user's mini card and, on a successful response, publishes its body to
 * miniDynamicCardLiveData; exceptions are only printed and leave the old value.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.viewmodel

import androidx.lifecycle.MutableLiveData

import app.api2.ServiceFactory

import com.tencent.qcloud.tuikit.tuichat.net.ChatApi

internal suspend fun TUIC2CChatViewModel.getMiniCardAndReplyInfo(userId: String) {
    try {
        val response = ServiceFactory.createApi(ChatApi::class.java).getMiniCardInfo(userId)
        if (response.isSuccess()) {
            // Setting value directly requires the caller to be on the main thread.
            @Suppress("UNCHECKED_CAST")
            (this.miniDynamicCardLiveData as MutableLiveData<Any?>).value = response.body
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
