/*
 * Pages through recent contacts from UserApi.getRecentContact, building on
 * BasePagerMultiParamViewModel. fetchPage sends the map it is given. onPageLoaded appends each
 * page's contacts and posts loading. onDataLoaded writes the response's paging fields and refer
 * into queryParams.
 */
package com.melnorix.user.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.api4.UserApi
import com.melnorix.user.net.model.rp.RecentContactRp
import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.audiolive.common.viewmodel.BasePagerMultiParamViewModel
import app.api2.ServiceFactory

class CpInviteRecentContactFragmentViewModel(val refer: Int?) : BasePagerMultiParamViewModel<RecentContactRp, RecentContactRp.RecentContact>() {
    override suspend fun fetchPage(queryParams: Map<String, String>): ResponseEntity<RecentContactRp> {
        return ServiceFactory.createApi(UserApi::class.java).getRecentContact(queryParams)
    }

    override fun onPageLoaded(
        response: ResponseEntity<RecentContactRp>,
        result: ArrayList<RecentContactRp.RecentContact>
    ) {
        response.body?.contacts?.let {
            result.addAll(it)
        }
        // loading becomes false only when a body exists with completeFlag 0. A null body or any
        // other flag value posts true.
        loading.postValue(!(response.body != null && response.body.completeFlag == 0))

    }

    override fun createList(): ArrayList<RecentContactRp.RecentContact> {
        return arrayListOf()
    }

    override fun onDataLoaded(response: ResponseEntity<RecentContactRp>) {
        // Null fields are stored as empty strings, so all four paging keys are present after any
        // response.
        queryParams["timeStamp"] = response.body?.timeStamp.orEmpty()
        queryParams["startIndex"] = response.body?.startIndex.orEmpty()
        queryParams["topTimeStamp"] = response.body?.topTimeStamp.orEmpty()
        queryParams["topStartIndex"] = response.body?.topStartIndex.orEmpty()
        // A null refer is stored as the text "null", because toString() on a null Int? returns
        // that string.
        queryParams["refer"] = refer.toString()
    }

    class Factory(private val referId: Int?): ViewModelProvider.Factory{
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return CpInviteRecentContactFragmentViewModel(referId) as T
        }
    }
}
