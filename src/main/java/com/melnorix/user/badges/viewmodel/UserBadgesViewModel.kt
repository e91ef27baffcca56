/*
 * Fetches the user's badge info on each loadData call and publishes it in userBadgeInfo. A failed
 * response or an exception leaves the last posted value in place, and exceptions are only printed.
 */
package com.melnorix.user.badges.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.api2.ServiceFactory
import app.api4.UserApi
import com.galviza.audiolive.common.data.UserBadgeInfo
import kotlinx.coroutines.launch

class UserBadgesViewModel: ViewModel() {

    /**
     * Stays null until the first successful response.
     */
    val userBadgeInfo = MutableLiveData<UserBadgeInfo>(null)

    fun loadData() {
        viewModelScope.launch {
            try {
                val response = ServiceFactory.createApi(UserApi::class.java).getBadgeInfo()
                if (response.isSuccess()) {
                    userBadgeInfo.postValue(response.body)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The factory ignores modelClass and always returns a new UserBadgesViewModel cast to T.
     */
    class Factory: ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return UserBadgesViewModel() as T
        }
    }
}
