/*
 * Holds the form state of a profile step during sign-up and submits it. The screen sets the fields
 * and calls updateSubmitState, which enables submit once an avatar, a name or a birthday is
 * present. uploadProfile collects the fields into a map, sends a report event, and encodes the map
 * as a multipart form wrapped in a ProgressRequestBody. It then calls modifyUserInfo, and only on
 * success fetches the user info and passes it to UserInfoService. Finally it clears loading and
 * posts signUpDone.
 */
package com.galviza.login.viewModel

import android.net.Uri
import android.os.Bundle

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.galviza.audiolive.common.data.Country
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.user.UserLoginHelper
import com.galviza.framework.base.FwApp

import java.io.File
import java.net.URLEncoder
import java.util.Date
import java.util.HashMap

import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import app.analytics3.AnalyticsLogger
import app.api2.AppApiService
import app.api2.ServiceFactory
import app.util2.FileUtils
import app.api2.ProgressListener
import app.api2.ProgressRequestBody
import login.UserAccountApi

internal class SetProfileViewModel : ViewModel() {
    /**
     * When set, uploadProfile resolves this to a File and sends it as the headAvatarFile part.
     */
    var avatarUri: Uri? = null
    var userName: String? = null
    /**
     * An unset gender is left out of the multipart body, but the report still sends it as the
     * string "null".
     */
    var gender: Int? = null
    /**
     * Each call to updateSubmitState sets this, and nothing in this class resets it.
     */
    var formChanged = false

    val birthDayLiveData = MutableLiveData<Date>()
    val signUpDoneLiveData = MutableLiveData<Boolean>()
    val countryLiveData = MutableLiveData<Country>()
    /**
     * Gender and country do not count: with only a gender chosen, the button stays disabled.
     */
    val submitEnabledLiveData = MutableLiveData(false)
    val loadingLiveData = MutableLiveData(false)

    val busyLiveData = MutableLiveData(false)

    /**
     * 更新提交按钮是否可点击状态
     */
    fun updateSubmitState() {
        formChanged = true
        submitEnabledLiveData.postValue(
            avatarUri != null || !userName.isNullOrEmpty() || birthDayLiveData.value != null
        )
    }

    fun uploadProfile() {
        loadingLiveData.postValue(true)
        // HashMap iteration order is not defined, so the order of the parts in the body is not
        // fixed. If getFile gives null, that key is skipped like any other null value.
        val map = HashMap<String, Any?>(4).apply {
            avatarUri?.let {
                put("headAvatarFile", FileUtils.getFile(FwApp.instance, it))
            }
            put("userName", userName)
            put("gender", gender)
            // Sent as epoch milliseconds in a Long, which takes the generic branch below, so
            // Date(0) becomes the part "0".
            put("birthDay", birthDayLiveData.value?.time)
            put("type", "0")
            put("country", countryLiveData.value?.countryCode)
            put("isRegister", 1)
        }

        /*
        report.action_param	value: 0 用户未设置昵称 1  用户设置昵称
        report.refer	value: 上一个页面 pageName
         */
        ReportBuilder().eventName("set_profile_next_click")
            .label(if (avatarUri != null) "1" else "0")
            .actionParam(if (userName.isNullOrEmpty()) "0" else "1")
            .extra(if (birthDayLiveData.value == null) "0" else "1")
            .extra1(gender.toString())
            .refer(UserLoginHelper.lastLoginType())
            .send(true)

        //通过Multipart组装数据
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        for (key in map.keys) {
            val value = map[key]
            if (value is File) { // 文件类型: 将文件名进行URLEncode编码
                val fileBody = value.asRequestBody("multipart/form-data".toMediaType())
                // The single-argument URLEncoder.encode uses the platform default charset and
                // turns spaces into plus signs, so "my pic.jpg" becomes "my+pic.jpg".
                builder.addFormDataPart(key, URLEncoder.encode(value.name), fileBody)
            } else if (value is String) { // 普通key-value数据类型
                // String values become text/plain parts. Int and other values go through the
                // two-argument addFormDataPart, which sends the plain value without a content
                // type.
                builder.addFormDataPart(
                    key,
                    null,
                    value.toRequestBody("text/plain".toMediaType())
                )
            } else if (value is Int) {
                builder.addFormDataPart(key, value.toString())
            } else if (value == null) {
                // 跳过null值
            } else { // 其它数据类型
                builder.addFormDataPart(key, value.toString())
            }
        }
        val requestBody = builder.build()
        // upload progress is not shown on this screen
        val fileRequestBody = ProgressRequestBody(requestBody, object : ProgressListener() {
            override fun onLoading(contentLength: Long, bytesWritten: Long) {
            }
        })

        // A thrown exception only clears loading; otherwise loading is cleared, sign_up is logged
        // and signUpDone is posted whether or not the update succeeded.
        viewModelScope.launch {
            try {
                val result = ServiceFactory.createApi(
                    UserAccountApi::class.java
                ).modifyUserInfo(fileRequestBody)
                // UserInfoService.updateUserInfo runs only when both the modify request and the
                // user-info request report success.
                if (result.isSuccess) {
                    ServiceFactory.createApi(AppApiService::class.java)
                        .getUserInfoById(null, "other")
                        .apply {
                            if (isSuccess) {
                                UserInfoService.updateUserInfo(body)
                            }
                        }
                }
            } catch (e: Exception) {
                loadingLiveData.postValue(false)
                // Returning here skips the sign_up log and signUpDone, so only loading is cleared.
                return@launch
            }
            loadingLiveData.postValue(false)
            AnalyticsLogger.logEvent(
                "sign_up",
                Bundle().apply {
                    // The method is always logged as "phone", whatever the login type was.
                    putString("method", "phone")
                }
            )
            signUpDoneLiveData.postValue(true)
        }
    }

}
