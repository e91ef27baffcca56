/*
 * Loads the badge list for the userId passed through its factory and exposes loading, error and
 * badges as LiveData for a screen to observe. Each loadData call first resets error, then sets
 * either badges or error, and clears loading in finally.
 */
package com.melnorix.user.badges.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.api2.ServiceFactory
import app.api4.UserApi
import com.galviza.audiolive.common.data.UserBadgeList
import kotlinx.coroutines.launch

class UserBadgeListViewModel(private val userId: String?) : ViewModel() {

    class Factory(private val userId: String?) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return UserBadgeListViewModel(userId) as T
        }
    }

    val loading = MutableLiveData(false)
    val error = MutableLiveData(false)
    /**
     * Starts as null so observers can tell a list that is not yet loaded from an empty one, and
     * failures leave the last posted list in place.
     */
    val badges = MutableLiveData<List<UserBadgeList>>(null)

    fun loadData() {
        viewModelScope.launch {
            try {
                loading.postValue(true)
                error.postValue(false)
                val resp = ServiceFactory.createApi(UserApi::class.java).getBadgeList(userId.orEmpty())
                if (resp.isSuccess) {
                    // A null body is posted as it is.
                    badges.postValue(resp.body)
                } else {
                    error.postValue(true)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                error.postValue(true)
            } finally {
                loading.postValue(false)
            }
        }
    }
}
