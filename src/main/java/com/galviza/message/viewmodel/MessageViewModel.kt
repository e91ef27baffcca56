/*
 * Fetches a visited user's room id and profile from the app API and publishes them through
 * LiveData for a screen to observe. Each call starts its own coroutine in viewModelScope, so
 * pending requests are cancelled when the ViewModel is cleared, and results are delivered with
 * postValue.
 */
package com.galviza.message.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api2.AppApiService
import app.api2.ServiceFactory
import com.galviza.audiolive.common.data.UserInfo
import messagetop.ActiveUserHolder
import kotlinx.coroutines.launch

class MessageViewModel: ViewModel() {
    val userInfoLiveData = MutableLiveData<UserInfo>()
    val messageList = arrayListOf<ActiveUserHolder>()
    val roomIdLiveData = MutableLiveData<String>()


    /**
     * Posts exactly one room id per call: the server's value is used only when the response
     * succeeds and its body is greater than zero. A failed response, a null body, a zero or
     * negative body, or any exception all post the roomId passed in, so a body of 0 with roomId
     * "88" posts "88".
     */
    fun getUserRoom(uid: String, roomId: String) {
        viewModelScope.launch {
            try {
                val remoteDataSource = ServiceFactory.createApi(AppApiService::class.java)
                val entity = remoteDataSource.getVisitorRoom(uid)

                if (entity.isSuccess) {
                    entity.body?.let {
                        if (it > 0) {
                            roomIdLiveData.postValue(it.toString())
                            // Returning here skips the fallback post below.
                            return@launch
                        }
                    }
                }
                roomIdLiveData.postValue("$roomId")

            } catch (e: Exception) {
                e.printStackTrace()
                roomIdLiveData.postValue("$roomId")
            }
        }
    }
    // 获取用户信息
    fun getUserInfo(id: String?) {
        viewModelScope.launch {
            try {
                val remoteDataSource = ServiceFactory.createApi(AppApiService::class.java)
                val entity = remoteDataSource.getUserInfoById(
                    visitUserId = id,
                    reffer = "other"
                )
                // Nothing is posted on failure or on a null body, so observers keep whatever
                // profile they last received.
                if (entity.isSuccess) {
                    entity.body?.let {
                        userInfoLiveData.postValue(it)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
