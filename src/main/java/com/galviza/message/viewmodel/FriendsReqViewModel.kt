/*
 * Loads incoming friend requests into the friends LiveData, either appending to the current list
 * or replacing it on refresh. Both paths call the same API, decide hasMore by whether a full page
 * of pageSize items came back, and clear the shared unread friend request count when the call
 * succeeds. A thrown exception becomes a null response, so nothing is reset in that case.
 */
package com.galviza.message.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dorlavan.MatchRecommendApi
import com.galviza.audiolive.common.data.BlockedUserInfo
import com.galviza.audiolive.common.livedata.ConversationUnreadLiveData
import kotlinx.coroutines.launch
import app.api2.ServiceFactory

/**
 * 好友申请viewModel
 */
class FriendsReqViewModel : ViewModel() {

    /**
     * 好友列表
     */
    val friends: MediatorLiveData<MutableList<BlockedUserInfo>> = MediatorLiveData()

    /**
     * 加载更多标志位
     */
    val hasMore = MutableLiveData(true)

    /**
     * 每页请求条数
     */
    val pageSize = 10

    fun loadFriendsList() {
        viewModelScope.launch {
            // Any exception is turned into null, so a failed request falls through with no body
            // and no unread reset.
            val response = try {
                ServiceFactory.createApi(MatchRecommendApi::class.java).fetchFriendApplications()
            } catch (e: Exception) {
                null
            }
            // The current list is mutated in place and then posted again, so observers receive the
            // same instance with the new items added.
            var curList = friends.value

            response?.body?.let {

                // For example, 10 results gives hasMore true and 7 gives false, with pageSize set
                // to 10. Setting the value directly works because viewModelScope runs on the main
                // thread.
                hasMore.value = it.size >= pageSize
                if (curList == null) {
                    curList = ArrayList()
                }
                curList?.apply {
                    if (!it.isNullOrEmpty()) {
                        addAll(it)
                    }
                }

            }
            // Without a body, the unchanged current list, possibly null, is posted again.
            friends.postValue(curList)
            // The unread count is cleared only when the call succeeds, not just when it returns a
            // body.
            if (response?.isSuccess == true) {
                ConversationUnreadLiveData.getInstance().updateUnreadFriendRequest(0)
            }
        }
    }

    /**
     * Refresh replaces the list instead of appending to it, and it resets hasMore before the
     * request.
     */
    fun refreshFriendsList() {
        hasMore.value = true
        viewModelScope.launch {
            val response = try {
                ServiceFactory.createApi(MatchRecommendApi::class.java).fetchFriendApplications()
            } catch (e: Exception) {
                null
            }

            response?.body?.let {
                hasMore.value = it.size >= pageSize
            }
            // On failure this posts null, which clears the list for observers.
            friends.postValue(response?.body?.toMutableList())
            if (response?.isSuccess == true) {
                ConversationUnreadLiveData.getInstance().updateUnreadFriendRequest(0)
            }
        }
    }
}
