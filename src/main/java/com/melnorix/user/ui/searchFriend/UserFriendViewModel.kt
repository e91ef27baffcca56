/*
 * Supplies two paged lists of BlockedUserInfo: an item-keyed list of blocked history or of a
 * user's friends, and a page-keyed keyword search of users or friends. Each list merges a clear
 * stream, which emits empty PagingData, with a pager that loads 10 items per call and is cached in
 * viewModelScope. The collector sees whichever of the two emitted last. Every loaded item is
 * stamped with type. The search reads searchKeyword on each load, so the keyword must be set
 * before a refresh for it to take effect.
 */
package com.melnorix.user.ui.searchFriend

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.api2.AppApiService
import app.api2.ServiceFactory
import app.api4.UserApi
import com.galviza.audiolive.common.data.BlockedUserInfo
import com.galviza.audiolive.common.utils.EventTracker
import com.galviza.ui_component.paging3.source.byItem.ItemKeyedPager
import com.galviza.ui_component.paging3.source.byPage.PageKeyedPager
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flattenMerge
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow

class UserFriendViewModel(
    val type: String, val userId: String, savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * Read inside every search page load rather than captured at init. A null or empty value makes
     * each search page return an empty list without any request.
     */
    var searchKeyword: String? = ""

    val pagedPosts: Flow<PagingData<BlockedUserInfo>>

    val pagedPostsByPage: Flow<PagingData<BlockedUserInfo>>

    init {
        // Each value received here is turned into an empty page in both merged flows
        val clearListChannel = Channel<Unit>(Channel.CONFLATED)

        // flattenMerge collects the clear stream and the pager concurrently, so an empty page
        // replaces the shown list until the pager emits again.
        pagedPosts = flowOf(
            clearListChannel.receiveAsFlow().map { PagingData.empty<BlockedUserInfo>() },
            ItemKeyedPager({ key: String?, _: Int ->
                val infos: List<BlockedUserInfo>? = try {
                    // "mate_history" loads blocked history; every other type loads the friend list
                    // of userId. The key is the user id of the last loaded item.
                    if (type == "mate_history") ServiceFactory.createApi(UserApi::class.java)
                        .getBlockedHistory(key.orEmpty()).body else ServiceFactory.createApi(
                        UserApi::class.java
                    ).getFriendsList(userId, key.orEmpty()).body
                } catch (e: Exception) {
                    // A failed request gives an empty page, the same as a real end of data.
                    listOf()
                }
                val result = if (infos.isNullOrEmpty()) listOf() else infos
                for (info in result) {
                    // Only the "typeOnlineUsers" type also marks its items as online.
                    info.TYPE = type
                    if (info.TYPE == "typeOnlineUsers") {
                        info.setStatus(true)
                    }
                }
                // This lambda takes the last loaded item and yields the next key, which is its
                // userId, or an empty string when that is null.
                result
            }, { item: BlockedUserInfo -> item.userId.orEmpty() }).pagingFlow(10).cachedIn(
                viewModelScope
            )
        ).flattenMerge()

        pagedPostsByPage = flowOf(
            clearListChannel.receiveAsFlow().map { PagingData.empty<BlockedUserInfo>() },
            PageKeyedPager { key: Int, _: Int ->
                val infos: List<BlockedUserInfo> = try {
                    // The pager key is zero-based but the request is one-based: key 0 asks for
                    // page "1". "type_send_friend" searches the friend scope and reads
                    // body.friend, while other types search users and read body.user.
                    if (searchKeyword.isNullOrEmpty()) listOf() else if (type == "type_send_friend") ServiceFactory.createApi(
                        AppApiService::class.java
                    ).searchUsers(searchKeyword, key.plus(1).toString(), "friend").body?.friend else ServiceFactory.createApi(
                        AppApiService::class.java
                    ).searchUsers(searchKeyword, key.plus(1).toString(), "user").body?.user
                } catch (e: Exception) {
                    // Exceptions, a null body and a null list all end as an empty page.
                    null
                } ?: listOf()
                // The event is reported only for "typeSearch", only on the first page, and only
                // with a keyword. Its itemId is "1" when results came back and "0" otherwise.
                if (key == 0 && type == "typeSearch") {
                    if (!searchKeyword.isNullOrEmpty()) {
                        EventTracker.reportEventWithDefaults(
                            "user_search_result",
                            itemId = if (infos.isEmpty()) "0" else "1",
                            refer = searchKeyword ?: ""
                        )
                    }
                }
                infos.also {
                    for (info in it) {
                        info.TYPE = type
                    }
                }
            }.pagingFlow(10).cachedIn(
                viewModelScope
            )
        ).flattenMerge()
    }

    class Factory(
        val type: String, val userId: String, keywords: String, owner: UserFriendFragment
    ) : AbstractSavedStateViewModelFactory(owner, null) {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
            // type and userId come from this factory's constructor. The handle is the saved state
            // created for the owner.
            return UserFriendViewModel(type, userId, handle) as T
        }
    }
}
