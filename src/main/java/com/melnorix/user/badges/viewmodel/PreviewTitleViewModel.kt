/*
 * Fetches title details for the set userId and tag and publishes the result both to titleList and
 * through postItems with the caller's refresh flag. Set both fields before loadData runs, because
 * a null tag is sent as an empty string.
 */
package com.melnorix.user.badges.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api2.ServiceFactory
import app.api4.UserApi
import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.audiolive.common.data.badge.TitleDetailData
import com.galviza.audiolive.common.widget.rv.SweetBaseViewModel
import kotlinx.coroutines.launch

class PreviewTitleViewModel : SweetBaseViewModel() {

    var userId: Long? = null
    var tag: String?=null
    val titleList = MutableLiveData<List<TitleDetailData>>()

    override fun loadData(page: Any?, refresh: Boolean) {

        viewModelScope.launch {
            val response: ResponseEntity<List<TitleDetailData>>? = try {
                ServiceFactory.createApi(UserApi::class.java).getTitleDetail(userId, tag.orEmpty())
            } catch (e: Exception) {
                null
            }

            val list = response?.body
            // Exceptions, failed responses, null bodies and empty lists all take the else branch,
            // so observers still receive an empty list.
            if (response?.isSuccess == true && list != null && list.isNotEmpty()) {
                titleList.postValue(list)
                postItems(list,refresh)
            } else {

                val empty = emptyList<TitleDetailData>()
                titleList.postValue(empty)
                postItems(empty,refresh)
            }
        }

    }


}
