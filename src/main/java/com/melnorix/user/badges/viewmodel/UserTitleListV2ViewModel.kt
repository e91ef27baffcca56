/*
 * Loads the whole title wall in a single request on every call, with no cursor, so each load
 * fetches everything again. The data argument is not used. A success with entries is posted as is,
 * a null or empty body posts an empty list, and a failure or exception posts null.
 */
package com.melnorix.user.badges.viewmodel

import androidx.lifecycle.viewModelScope
import app.api2.ServiceFactory
import app.api4.UserApi
import com.galviza.audiolive.common.widget.rv.SweetBaseViewModel
import kotlinx.coroutines.launch

class UserTitleListV2ViewModel: SweetBaseViewModel() {

    override fun loadData(data: Any?, isRefresh: Boolean) {
        viewModelScope.launch {
            val response = try {
                ServiceFactory.createApi(UserApi::class.java).getTitleWall()
            } catch (e: Exception) {
                null
            }
            if (response?.isSuccess() == true) {
                if (!response.body.isNullOrEmpty()) {
                    postItems(response.body, isRefresh)
                } else {
                    postItems(emptyList(), isRefresh)
                }
            } else {
                postItems(null, isRefresh)
            }
        }
    }
}
