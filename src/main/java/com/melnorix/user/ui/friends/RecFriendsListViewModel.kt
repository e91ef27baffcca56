/*
 * Loads the recommended-user list for the friends screen in viewModelScope and posts it to the
 * list base class, with a Factory so the ViewModel can be made through ViewModelProvider.
 */
package com.melnorix.user.ui.friends

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.api2.ServiceFactory
import app.api4.UserApi
import com.galviza.audiolive.common.data.BlockedUserInfo
import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.audiolive.common.widget.rv.SweetBaseViewModel
import kotlinx.coroutines.launch

class RecFriendsListViewModel : SweetBaseViewModel() {

    override fun loadData(requestData: Any?, isRefresh: Boolean) {
        viewModelScope.launch {
            // Declared outside the try so the post below runs whether or not the request threw.
            var result: ResponseEntity<*>? = null
            try {
                val api = ServiceFactory.createApi(UserApi::class.java)
                result = api.getRecommendUsers()
            } catch (e: Exception) {
                // A failed request is posted as a null list.
            }
            // The body is cast straight to a list of BlockedUserInfo; a null result or body posts
            // null with the caller's isRefresh.
            postItems(result?.body as List<BlockedUserInfo>?, isRefresh)
            if (result?.isSuccess == true) {
                postItems(listOf<BlockedUserInfo>(), false)
            }
        }
    }

    class Factory : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return RecFriendsListViewModel() as T
        }
    }
}
