/*
 * Loads recommended users into LiveData as soon as the ViewModel is created, and tags each user
 * with a type. followAll then follows, in one request, every listed user not yet followed. Request
 * exceptions are caught and become null. A failed load posts null, a failed follow shows the
 * response message as a toast, and success posts 1 on busEvents.
 */
package com.melnorix.user.ui.searchFriend

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api2.ServiceFactory
import app.api4.UserApi
import com.galviza.audiolive.common.data.BlockedUserInfo
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.framework.livedata.BusMutableLiveData
import kotlinx.coroutines.launch

class UserRecommendViewModel: ViewModel() {
    val blockedUsers = MutableLiveData<List<BlockedUserInfo>>()
    val loading = MutableLiveData(false)
    val busEvents = BusMutableLiveData<Any>()

    init {
        getData()
    }

    /** Loads the recommended users; the page's retry calls it again. */
    fun getData() {
        viewModelScope.launch {
            val result = try {
                ServiceFactory.createApi(UserApi::class.java).getRecommendUsers()
            } catch (e: java.lang.Exception) {
                null
            }
            // When the request threw, c is null, so the posted list is null rather than empty.
            val c = result?.body
            blockedUsers.postValue(c?.map {
                // Each item is changed in place and returned, so the posted list holds the same
                // objects with TYPE set.
                it.TYPE = "type_recommend"
                it
            })
        }
    }

    fun followAll() {
        viewModelScope.launch {
            // only users that are not followed yet
            val userIds = blockedUsers.value
                ?.filter { it.isFollow == 0 }
                ?.map { it.userId }
            // Having nothing to follow, including no list having loaded, takes the success path:
            // event 1 is posted and no request is sent.
            if (userIds.isNullOrEmpty()) {
                loading.postValue(false)
                busEvents.postValue(1)
            } else {
                val response = try {
                    ServiceFactory.createApi(UserApi::class.java).followUser(hashMapOf("userIds" to userIds.toTypedArray()))
                } catch (e: java.lang.Exception) {
                    null
                }
                loading.postValue(false)
                if (response != null && response.isSuccess) {
                    busEvents.postValue(1)
                } else {
                    // A null response, from a caught exception, passes a null message to the
                    // toast.
                    ToastUtils2.showToastText(response?.message)
                }
            }
        }
    }

}
