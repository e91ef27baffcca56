/*
 * Loads another user's profile by id into userInfoLd, then marks user info as loaded and calls
 * setReport.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.viewmodel

import androidx.lifecycle.MutableLiveData

import app.api2.AppApiService
import app.api2.ServiceFactory

internal suspend fun TUIC2CChatViewModel.getUserInfo(id: String) {
    try {
        val response = ServiceFactory.createApi(AppApiService::class.java).getUserInfoById(id, "other")
        if (response.isSuccess()) {
            @Suppress("UNCHECKED_CAST")
            (this.userInfoLd as MutableLiveData<Any?>).value = response.body
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    // Runs after the try, so a failed or thrown request still counts as loaded for setReport.
    isLoadedUserInfo = true
    setReport()
}
