/*
 * Exposes paged lists of user entries picked by linkType, plus LiveData counters that the loaders
 * fill in as they fetch. `posts` loads members, online users, the blacklist, following, followers,
 * friends and visitors by item key. `postsByPosition` loads user search results by page number.
 * Each list merges a flow of empty PagingData from `invalidationChannel` with its pager flow.
 * `Factory` builds the model from the fragment's arguments.
 */
package com.melnorix.user.ui.setting

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.MutableLiveData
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

/**
 * linkType decides which endpoint each loader calls; a null or unrecognised linkType gives empty
 * lists.
 */
class UserLinkViewModel(
    private val linkType: String?,
    private val userId: String?,
    private val sourceId: String?,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Set only on the first visitors page: true when the response's isVip is not 1.
     */
    val hasUsers = MutableLiveData<Boolean>()

    /**
     * Set only on the first visitors page: for a non-VIP viewer it is true when more than five
     * visitors came back (six gives true, five gives false); for a VIP viewer it is false.
     */
    val showMore = MutableLiveData<Boolean>()

    val totalMemberNum = MutableLiveData<Int>()

    val onlineMemberNum = MutableLiveData<Int>()

    /**
     * Holds the current admin count first and the maximum second, posted on each members page
     * load.
     */
    val adminCount = MutableLiveData<Pair<Int, Int>>()

    /**
     * Posted, together with `touristNum`, only when linkType is typeOnlineUsers and the response
     * has a body.
     */
    val onlineNum = MutableLiveData<Int>()

    val touristNum = MutableLiveData<Int>()

    // Each signal on this channel makes both lists emit an empty page
    private val invalidationChannel = Channel<Unit>(Channel.CONFLATED)

    /**
     * flattenMerge collects both merged flows at the same time, so the collector gets either an
     * empty page from the channel or the latest cached pager data, whichever comes last.
     * `cachedIn` keeps the loaded pages in viewModelScope.
     */
    val posts: Flow<PagingData<BlockedUserInfo>> = flowOf(
        invalidationChannel.receiveAsFlow().map {
            PagingData.empty<BlockedUserInfo>()
        },
        ItemKeyedPager(
            { item, _ ->
                val users = try {
                    // item is the key of the last loaded entry, or null for the first page; the
                    // non-room endpoints get an empty string instead of null.
                    when (linkType) {
                        "typeMember", "typeOnlineUsers" -> {
                            // Members use source "0" and online users use "1"; both ask the server
                            // for "20" entries.
                            val source = if ("typeMember" == linkType) "0" else "1"
                            val memberParentBean = ServiceFactory.createApi(AppApiService::class.java)
                                .getRoomMembers(sourceId, source, "20", item)
                                ?.body
                            // Without a body no counters are posted, and the null list below
                            // becomes an empty page.
                            if (memberParentBean == null) {
                                // No body: nothing is published.
                            } else if ("typeOnlineUsers" == linkType) {
                                onlineNum.postValue(memberParentBean.onlineNum.toInt())
                                touristNum.postValue(memberParentBean.touristNums)
                            } else {
                                totalMemberNum.postValue(memberParentBean.totalMemberNum.toInt())
                                onlineMemberNum.postValue(memberParentBean.onlineMemberNum.toInt())
                                adminCount.postValue(memberParentBean.adminCurrentNum to memberParentBean.adminMaxNum)
                            }
                            memberParentBean?.userList
                        }
                        "typeBlock" -> {
                            ServiceFactory.createApi(UserApi::class.java).getBlacklist(userId.orEmpty(), item.orEmpty())
                                .body
                        }
                        "typeFollowing", "typeFollowingShare" -> {
                            ServiceFactory.createApi(UserApi::class.java).getFollowingList(userId.orEmpty(), item.orEmpty())
                                .body
                        }
                        "typeFollowers", "typeFollowersShare" -> {
                            ServiceFactory.createApi(UserApi::class.java).getFollowerList(userId.orEmpty(), item.orEmpty())
                                .body
                        }
                        "typeFriends", "typeFriendsShare" -> {
                            ServiceFactory.createApi(UserApi::class.java).getFriendsList(userId.orEmpty(), item.orEmpty())
                                .body
                        }
                        "typeVisitors" -> {
                            val responseEntity =
                                ServiceFactory.createApi(UserApi::class.java).getVisitorList(userId.orEmpty(), item.orEmpty())
                            // The VIP flags are only computed for the first visitors page, so
                            // later pages leave them unchanged.
                            if (item == null) {
                                val isVip = responseEntity.body?.isVip == 1
                                hasUsers.value = !isVip
                                if (!isVip) {
                                    showMore.value = responseEntity.body
                                        ?.visitorList?.size?.let {
                                            it > 5
                                        } ?: false
                                } else {
                                    showMore.value = false
                                }
                            }
                            responseEntity.body.visitorList
                        }
                        else -> {
                            // Any other linkType loads nothing.
                            emptyList()
                        }
                    }
                } catch (e: Exception) {
                    // The exception is rethrown unchanged, so the failure reaches ItemKeyedPager.
                    throw e
                }
                // Null and empty results both become an empty list. Every entry is tagged with
                // linkType, and online-user entries also get setStatus(true).
                return@ItemKeyedPager if (users?.isEmpty() == true) {
                    emptyList()
                } else {
                    users ?: emptyList()
                }.apply {
                    forEach {
                        it.TYPE = linkType
                        if ("typeOnlineUsers" == linkType) {
                            it.setStatus(true)
                        }
                    }
                }
            },
            // The item key depends on which user list is shown; other types use the user id.
            { info ->
                when (linkType) {
                    "typeOnlineUsers", "typeMember" -> info.sortId.toString()
                    "typeVisitors" -> info.visitTime.orEmpty()
                    else -> info.userId.orEmpty()
                }
            }
        ).pagingFlow(10).cachedIn(viewModelScope)
    ).flattenMerge()

    /**
     * Read on every page load, so a new keyword affects only loads made after it changes.
     */
    var searchKeyword: String? = ""

    /**
     * Only typeSearch produces results; every other linkType gives empty pages.
     */
    val postsByPosition: Flow<PagingData<BlockedUserInfo>> = flowOf(
        invalidationChannel.receiveAsFlow().map {
            PagingData.empty<BlockedUserInfo>()
        },
        PageKeyedPager({ position, _ ->
            val users = try {
                when (linkType) {
                    "typeSearch" -> {
                        // An empty or null keyword skips the request and returns no users.
                        if (searchKeyword.isNullOrEmpty()) {
                            emptyList()
                        } else {
                            // position counts from zero but the request counts from one: position
                            // 0 asks for page "1".
                            ServiceFactory.createApi(AppApiService::class.java).searchUsers(
                                searchKeyword,
                                (position + 1).toString(),
                                "user"
                            ).body?.user ?: emptyList()
                        }
                    }
                    else -> {
                        emptyList<BlockedUserInfo>()
                    }
                }
            } catch (e: Exception) {
                throw e
            }
            // Reported once per search, on its first page: itemId is "1" when users came back and
            // "0" otherwise, and refer carries the keyword.
            if (position == 0 && linkType == "typeSearch" && !searchKeyword.isNullOrEmpty()) {
                EventTracker.reportEventWithDefaults(
                    "user_search_result",
                    itemId = if (users.isNullOrEmpty()) "0" else "1",
                    refer = searchKeyword ?: ""
                )
            }
            // A null result becomes an empty list, and every entry is tagged with linkType.
            return@PageKeyedPager (users ?: emptyList<BlockedUserInfo>()).apply {
                forEach {
                    it.TYPE = linkType
                }
            }
        }).pagingFlow(10).cachedIn(viewModelScope)
    ).flattenMerge()

    /**
     * Uses the fragment as the saved-state owner and passes no default arguments.
     */
    class Factory(
        private val linkType: String?,
        private val userId: String?,
        private val sourceId: String?,
        owner: UserLinkFragment
    ) : AbstractSavedStateViewModelFactory(owner, null) {
        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle
        ): T {
            // Whatever modelClass is asked for, a UserLinkViewModel is returned, built with the
            // handle for this key.
            @Suppress("UNCHECKED_CAST") return UserLinkViewModel(
                linkType,
                userId,
                sourceId,
                handle
            ) as T
        }

    }
}
