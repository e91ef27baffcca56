/*
 * Builds the paged list of users blocked in a room or on its mic. Factory passes the fragment's
 * room type and room info into the view model. The pager's request lambda picks the service call
 * by room type and turns each response into a page of ForbiddenUserInfo, and getKey derives the
 * next page's key from the last row. The pager's flow is cached in viewModelScope and merged with
 * a second flow into posts.
 */
package com.galviza.func.lantaren.ui.setting.forbidden

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.func.lantaren.data.ForbiddenUserInfo
import com.galviza.func.lantaren.data.RoomInfo
import com.galviza.ui_component.paging3.source.byItem.ItemKeyedPager
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flattenMerge
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import app.api2.ServiceFactory
import app.api3.RoomService2

class RoomForbiddenListViewModel(
    val roomType: Int?,
    val roomInfo: RoomInfo?,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /** 1 lists the room's blocked users, 2 the mic's. */
    val listType: Int? get() = roomType

    /**
     * flattenMerge passes on each PagingData from either inner flow as it arrives, and cachedIn
     * keeps loaded pages in viewModelScope so a new collector, such as a recreated fragment,
     * reuses them instead of loading again.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val posts: Flow<PagingData<ForbiddenUserInfo>> = flowOf(
        Channel<Unit>(Channel.CONFLATED).receiveAsFlow().map { PagingData.empty<ForbiddenUserInfo>() },
        ItemKeyedPager<ForbiddenUserInfo>(
            request = { key: String?, _: Int ->
                val roomSystemId = roomInfo?.roomSystemId
                val entity: ResponseEntity<*>? = when (roomType) {
                    // The room list takes a numeric key, so a key that is missing or is not a
                    // number is sent as null.
                    1 -> {
                        ServiceFactory.create(RoomService2::class.java).getBlacklist(roomSystemId, key?.toLongOrNull())
                    }
                    2 -> {
                        // The mic list sends the key unchanged as text.
                        ServiceFactory.create(RoomService2::class.java).getMicBlackList(roomSystemId, key, "50")
                    }
                    else -> {
                        // Any other room type makes no call and yields an empty page.
                        null
                    }
                }
                if (entity?.isSuccess() == false) {
                    // A failed response is raised as an exception carrying its message; a null
                    // entity skips this check because null == false is false, and it falls through
                    // to an empty list.
                    throw Exception(entity.message)
                }
                val list = entity?.body as List<ForbiddenUserInfo>?
                list ?: ArrayList()
            },
            // The next page starts after the last row: its block time for the room list, its sort
            // id for the mic list.
            getKey = {
                if (roomType == 1) it.blackTime?.toString() ?: "" else it.sortId ?: ""
            }
        ).pagingFlow(pageSize = 1).cachedIn(viewModelScope)
    ).flattenMerge()


    class Factory(
        val roomType: Int?,
        val roomInfo: RoomInfo?,
        owner: RoomForbiddenListFragment,
    ) : AbstractSavedStateViewModelFactory(owner, null) {
        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle
        ): T {
            // Ignores key and modelClass and always builds RoomForbiddenListViewModel, so the
            // unchecked cast holds only when that class is requested.
            @Suppress("UNCHECKED_CAST")
            return RoomForbiddenListViewModel(roomType, roomInfo, handle) as T
        }
    }
}
