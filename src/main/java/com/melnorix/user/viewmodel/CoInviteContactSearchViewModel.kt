/*
 * Pages through a user search, sending the search key and the current page number with each fetch
 * and appending each loaded page's users to the base class's result list. The page counter is
 * reset to 1 on refresh and goes up by one after every loaded page.
 */
package com.melnorix.user.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.api2.ServiceFactory
import app.api2.AppApiService
import com.galviza.audiolive.common.data.BlockedUserInfo
import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.audiolive.common.data.SearchUserParentBean
import com.galviza.audiolive.common.viewmodel.BasePagerMultiParamViewModel

class CoInviteContactSearchViewModel : BasePagerMultiParamViewModel<SearchUserParentBean?, BlockedUserInfo>() {

    private var page = 0
    class Factory() : ViewModelProvider.Factory{
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val vm = CoInviteContactSearchViewModel()
            // An instance built without this factory would start at page 0 until a refresh.
            vm.page = 1
            @Suppress("UNCHECKED_CAST")
            return vm as T
        }
    }

    override suspend fun fetchPage(map: Map<String, String>): ResponseEntity<SearchUserParentBean?> {
        return ServiceFactory.createApi(AppApiService::class.java).searchUsers(searchId = map["searchKey"], pageNum = page.toString(), type = "user")
    }

    override fun onPageLoading(keys : HashMap<String, String>, refresh: Boolean) {
        super.onPageLoading(keys, refresh)
        if (refresh) page = 1
    }

    override fun onPageLoaded(response: ResponseEntity<SearchUserParentBean?>, result: ArrayList<BlockedUserInfo>) {
        response.body?.user?.let { result.addAll(it) }
        // Posts true for an empty page, false when users came back, and null when the body or its
        // user list is missing.
        loading.postValue(response.body?.user?.isEmpty())
        // This also counts up after an empty page, so once pages 1 and 2 have loaded the next
        // fetch asks for page 3.
        page++
    }

    override fun createList(): ArrayList<BlockedUserInfo> {
        return ArrayList<BlockedUserInfo>();
    }

    override fun onDataLoaded(response: ResponseEntity<SearchUserParentBean?>) {

    }
}
