/*
 * Room lists for the screen come from two paged flows. One is keyed by item and fetches rooms by
 * type, reports each load, drops repeated rooms in "popular" and remembers the last sortable room.
 * The other is keyed by page and runs a keyword search. The fields userId, isRefreshing and
 * searchKeyword are read at the moment each page loads, so callers set them before the pager runs.
 * Each flow is cached in viewModelScope.
 */
package com.galviza.func.lantaren.ui.roomlist

import com.galviza.audiolive.common.report.ReportBuilder
import android.os.SystemClock
import android.text.TextUtils
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.audiolive.common.service.RoomLocationUtils
import com.galviza.audiolive.common.utils.EventTracker
import com.galviza.func.lantaren.data.RoomInfo
import com.galviza.func.lantaren.ui.mate.MateCallback
import com.galviza.ui_component.paging3.source.byItem.ItemKeyedPager
import com.galviza.ui_component.paging3.source.byPage.PageKeyedPager
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.api2.ServiceFactory
import app.util2.SpKv
import app.api3.RoomService2 as RoomService

class RoomListViewModel(
    val roomType: String?,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    // 声明变量
    var lastRoom: RoomInfo? = null
    /**
     * When true, only "joined" and "following" get a response; any other type gets a null entity
     * and so an empty page. The load is also not counted or reported.
     */
    var isRefreshing = false
    var userId = ""
    var searchKeyword: String? = ""
    /**
     * Holds the roomSystemId of each "popular" room already shown, so a room repeated on a later
     * page is dropped. It is cleared only when the first page is loaded again.
     */
    val seenRoomIds = HashMap<Long, Long>()

    /**
     * Updated only after a fetch that did not throw, whether or not the response reports success.
     */
    var lastUpdateTime: Long = System.currentTimeMillis()

    /**
     * Each value received here is mapped to an empty PagingData and merged into both flows.
     */
    private val pagingMutator = Channel<Unit>(Channel.CONFLATED)

    val posts = merge(
        pagingMutator.receiveAsFlow().map { PagingData.empty<RoomInfo>() },
        // 房间列表
        ItemKeyedPager({ roomKey, _ ->
            var entity: ResponseEntity<*>? = null
            val start = SystemClock.elapsedRealtime()
            try {
                if (isRefreshing) {
                    entity = when (roomType) {
                        "joined" -> {
                            ServiceFactory.createApi(RoomService::class.java)
                                .getJoinedRooms(roomKey, userId)
                        }
                        "following" -> {
                            ServiceFactory.createApi(RoomService::class.java)
                                .getFollowedRooms(roomKey, userId)
                        }
                        else -> null
                    }
                } else {
                    entity = fetchRooms(roomKey, roomType)
                }
            } catch (e: Exception) {
                // Failures are reported only for normal loads, then rethrown so the pager sees the
                // error.
                if (!isRefreshing) {
                    // 打点记录异常
                    ReportBuilder().eventName("room_refresh_error")
                        .label(roomType)
                        .extra(e.message)
                        .extra1(e.toString())
                        .send()
                }
                throw e
            }
            lastUpdateTime = System.currentTimeMillis()
            // The reporting runs before the isSuccess check, so a failed response is still counted
            // and reported with "failed".
            if (!isRefreshing && entity != null) {
                // 统计刷新成功结果
                roomType?.let {
                    RoomLocationUtils.cache[it] = (RoomLocationUtils.cache[it] ?: 0) + 1
                }
                // On the first page the stored entry for this type is used unless it is null or
                // empty; later pages report "up". For example, a missing entry with a null key
                // gives "down".
                var itemId = "down"
                if (roomKey == null) {
                    itemId = StringPairStore.entries[roomType]?.run {
                        if (TextUtils.isEmpty(this)) "down" else this
                    } ?: "down"
                } else {
                    itemId = "up"
                }
                ReportBuilder().eventName("room_refresh")
                    .label(roomType)
                    .itemId(itemId)
                    .extra((entity.body as List<RoomInfo>?)?.size.toString())
                    .extra1(if (entity.isSuccess()) "success" else "failed")
                    .refer("${entity.code} ${entity.message}")
                    .actionParam((SystemClock.elapsedRealtime() - start).toString())
                    .send(true)
            }
            // The entry is cleared after every load that did not throw, so the next first-page
            // report falls back to "down" unless the entry is set again.
            StringPairStore.put(roomType, "")
            entity?.run {
                // A response that is not successful throws its message, which the pager treats as
                // a load error.
                if (!isSuccess) {
                    throw Exception(message)
                }
            }
            val list = entity?.body as List<RoomInfo>? ?: arrayListOf()
            val roomList = arrayListOf<RoomInfo>()
            // Rooms whose roomSystemId has already been seen are dropped, and rooms with no
            // roomSystemId are always kept. For example, ids 5, 7, 5, null give 5, 7, null.
            if ("popular" == roomType) {
                if (roomKey == null) {
                    seenRoomIds.clear()
                }
                for (roomInfo in list) {
                    val systemId = roomInfo.roomSystemId
                    if (systemId != null) {
                        if (!seenRoomIds.containsKey(systemId)) {
                            roomList.add(roomInfo)
                            seenRoomIds[systemId] = systemId
                        }
                    }
                    if (roomInfo.roomSystemId == null) {
                        roomList.add(roomInfo)
                    }
                }
            } else {
                roomList.addAll(list)
            }
            // The flag is written before the first list is marked, so only the rooms of that
            // single load get needLogResourceTime set.
            if (!SpKv.getInstance("sp_init").getBoolean("INIT_FIRST_ROOM_LIST_LOAD")) {
                // 首次加载房间列表时标记记录资源耗时
                SpKv.getInstance("sp_init").putBoolean2("INIT_FIRST_ROOM_LIST_LOAD", true, true)
                roomList.forEach { item -> item.needLogResourceTime = true }
            }

            // 列表中最后一个 sortId 有效的房间
            lastRoom = roomList.lastOrNull { roomInfo ->
                roomInfo.sortId != null && roomInfo.sortId != "-1"
            }

            // The report time is loaded for each room on the IO dispatcher before the page is
            // returned.
            withContext(Dispatchers.IO) {
                roomList.forEach {
                    RoomListReportCache.getInstance().loadReportTime(it)
                }
            }

            // The next key is taken from an item through MateCallback, and a null result becomes
            // "".
            roomList
        }, getKey = { MateCallback(this, 14).invoke(it) as String? ?: "" }).pagingFlow(1).cachedIn(viewModelScope)
    )

    val searchPosts = merge(
        pagingMutator.receiveAsFlow().map { PagingData.empty<RoomInfo>() },
        PageKeyedPager({ pageNum, _ ->
            val responseEntity = if (searchKeyword.isNullOrEmpty()) {
                null
            } else {
                // The pager counts pages from 0 but the request counts from 1, so pageNum 0 is
                // sent as "1".
                ServiceFactory.createApi(RoomService::class.java).searchRooms(
                    searchKeyword,
                    (pageNum + 1).toString(),
                    "room"
                )
            }
            responseEntity?.run {
                if (!isSuccess) {
                    throw Exception(message)
                }
            }
            val searchRoomBean = responseEntity?.body
            val list = searchRoomBean?.room ?: arrayListOf()
            // 上报统计搜索结果
            if (pageNum == 0 && !searchKeyword.isNullOrEmpty()) {
                EventTracker.report(
                    "room_search_result",
                    extra = if (list.isEmpty()) "0" else "1",
                    extra1 = searchKeyword ?: ""
                )
            }
            list
        }).pagingFlow(10).cachedIn(viewModelScope)
    )

    /**
     * Returns null for a null type or any unlisted type, and the caller turns a null response into
     * an empty page.
     */
    private suspend fun fetchRooms(nextPageKey: String?, roomType: String?): ResponseEntity<*>? {
        return when (roomType) {
            "popular",
            "new",
            "live",
            "roomBattle" -> {
                ServiceFactory.createApi(RoomService::class.java).getAllRooms(
                    nextPageKey,
                    roomType
                )
            }
            "recently",
            "joined",
            "following" -> {
                ServiceFactory.createApi(RoomService::class.java).getRelatedRooms(
                    nextPageKey,
                    roomType
                )
            }
            else -> null
        }
    }

    class Factory(
        owner: RoomListFragment,
        val roomType: String?
    ) : AbstractSavedStateViewModelFactory(owner, null) {
        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle
        ): T {
            // The requested class is not checked, so this cast holds only when a RoomListViewModel
            // is requested.
            return RoomListViewModel(roomType, handle) as T
        }
    }
}
