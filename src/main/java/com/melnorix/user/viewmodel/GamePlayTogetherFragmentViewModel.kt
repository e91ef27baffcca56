/*
 * Pages the play-together room list with a cursor. Each fetch sends the stored lastId and a page
 * size of 20. onDataLoaded saves the lastId from the response for the next request, and a refresh
 * clears it so paging restarts from the first page. onPageLoaded appends the rooms and posts to
 * loading whether the end has been reached.
 */
package com.melnorix.user.viewmodel

import android.text.TextUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.api4.UserApi
import com.melnorix.user.net.model.rp.GamePlayTogetherRp
import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.audiolive.common.viewmodel.BasePagerMultiParamViewModel
import app.api2.ServiceFactory

class GamePlayTogetherFragmentViewModel :
    BasePagerMultiParamViewModel<GamePlayTogetherRp, GamePlayTogetherRp.GamePlayTogetherItemRp>() {

    override suspend fun fetchPage(params: Map<String, String>): ResponseEntity<GamePlayTogetherRp> {
        // A missing lastId is sent as an empty string, which is also the cursor a refresh sets.
        return ServiceFactory.createApi(UserApi::class.java)
            .getPlayTogether(params[KEY_LAST_ID].orEmpty(), REQUEST_SIZE.toString())
    }

    override fun onPageLoading(keys: HashMap<String, String>, refresh: Boolean) {
        super.onPageLoading(keys, refresh)
        if (refresh) {
            keys[KEY_LAST_ID] = ""
        }
    }

    override fun onPageLoaded(
        response: ResponseEntity<GamePlayTogetherRp>,
        result: ArrayList<GamePlayTogetherRp.GamePlayTogetherItemRp>
    ) {
        response.body?.roomList?.let {
            result.addAll(it)
        }
        val lastId = response.body?.lastId
        // Example: lastId "123" with 20 rooms posts false. lastId "no_more", or a null or empty
        // roomList, falls through and posts true.
        if (!TextUtils.equals(lastId, "no_more")) {
            response.body?.roomList?.let {
                if (!it.isNullOrEmpty()) {
                    loading.postValue(false)
                    return
                }
            }
        }
        loading.postValue(true)
    }

    override fun createList(): ArrayList<GamePlayTogetherRp.GamePlayTogetherItemRp> {
        return ArrayList()
    }

    override fun onDataLoaded(response: ResponseEntity<GamePlayTogetherRp>) {
        // A missing lastId is stored as an empty string, so the next fetch sends the same empty
        // cursor as a refresh.
        queryParams[KEY_LAST_ID] = response.body?.lastId.orEmpty()
    }

    class Factory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return GamePlayTogetherFragmentViewModel() as T
        }
    }

    companion object {
        const val KEY_LAST_ID = "lastId"
        const val REQUEST_SIZE = 20
    }
}
