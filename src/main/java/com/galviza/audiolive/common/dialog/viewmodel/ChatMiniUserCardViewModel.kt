/*
 * Builds the mini user card for a person in a room: getMiniCardDate starts the room user info and
 * power requests together, then posts one result to miniCardLiveData. Each request turns an
 * exception into null, so a null card can be posted.
 */
package com.galviza.audiolive.common.dialog.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api2.AppApiService
import app.api2.ServiceFactory
import com.galviza.audiolive.common.data.MiniCardUserBean
import com.galviza.audiolive.common.user.UserApi
import com.galviza.audiolive.common.user.UserInfoService
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class ChatMiniUserCardViewModel : ViewModel() {
    val miniCardLiveData: MutableLiveData<MiniCardUserBean> = MutableLiveData()

    fun getMiniCardDate(roomId: String?, personId: String?) {
        viewModelScope.launch {
            val repQ = async {
                try {
                    ServiceFactory.createApi(AppApiService::class.java).getRoomUserInfo(roomId, personId)
                } catch (e: Exception) {
                    null
                }
            }
            val limit = async {
                try {
                    ServiceFactory.createApi(UserApi::class.java).getPower(personId)
                } catch (e: Exception) {
                    null
                }
            }

            // Both requests were started before either await, so the wait is about as long as the
            // slower request, not the sum of both.
            val userCardResult = repQ.await()?.body
            val limitInfoResult = limit.await()
            if (limitInfoResult != null && limitInfoResult.body != null
                && limitInfoResult.body!!.contains(6)
            ) {
                // Limit code 6: other users get a placeholder card with user id "-6"
                if (personId != UserInfoService.getUserInfo()?.userId) {
                    val bean = MiniCardUserBean()
                    bean.userId = "-6"
                    miniCardLiveData.postValue(bean)
                } else {
                    miniCardLiveData.postValue(userCardResult)
                }
            } else {
                // When code 6 is absent or the power request failed, the card is posted as
                // returned.
                miniCardLiveData.postValue(userCardResult)
            }
        }
    }
}
