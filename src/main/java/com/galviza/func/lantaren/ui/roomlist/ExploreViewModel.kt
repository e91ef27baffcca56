/*
 * Supplies the explore screen's paged room list. ItemKeyedPager calls loadPosts for each page. The
 * first page merges the explore endpoint with the start of the all-rooms list, and later pages are
 * keyed by the last room's sortId. Each load sends a refresh report and clears the stored label
 * for this source. A separator pass inserts header rows, and the cached result is merged with a
 * flow that emits empty pages.
 */
package com.galviza.func.lantaren.ui.roomlist

import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.insertSeparators
import androidx.savedstate.SavedStateRegistryOwner
import app.api2.AppApiService
import app.api2.ServiceFactory
import app.api3.RoomService2
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.framework.base.FwApp
import com.galviza.func.lantaren.data.RoomInfo
import com.galviza.ui_component.paging3.source.byItem.ItemKeyedPager
import activitycenter.TitleBarHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flattenMerge
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow

class ExploreViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {

    /**
     * CONFLATED keeps only the latest pending signal, so several sends before collection yield a
     * single empty page.
     */
    private val channel = Channel<Unit>(Channel.CONFLATED)

    val sourceTag: String = "explore"

    /**
     * Set at construction, then updated after every load, even a failed one, before any exception
     * is thrown.
     */
    var lastRefreshTime: Long = System.currentTimeMillis()

    // Every signal on the channel resets the list to an empty page
    private val special: Flow<PagingData<RoomInfo>> = channel.receiveAsFlow()
        .map { PagingData.empty() }

    /**
     * The page-size argument is ignored, and a null key means the first page.
     */
    private val posts = ItemKeyedPager<RoomInfo>(
        request = { nextKey: String?, _: Int ->
            loadPosts(nextKey)
        },
        // The next page starts after the last room's sort id.
        getKey = { it.sortId ?: "" },
    )
        .pagingFlow(1)

    private val separated: Flow<PagingData<RoomInfo>> = posts
        .map { pagingData ->
            pagingData.insertSeparators { before, after ->
                if (before?.showStyle != after?.showStyle) {
                    // A header is added only where the showStyle changes and the next room's inner
                    // style is 0. At the list start, before is null, so a first room with a
                    // non-null style and inner style 0 gets a header. The header itself carries
                    // showStyle -1.
                    if (after != null && after.getInnerShowStyle() == 0) {
                        // The title row shows the header text as its room name.
                        RoomInfo(
                            roomName = FwApp.instance.getString(R.string.new_room),
                            showStyle = -1
                        )
                    } else {
                        null
                    }
                } else {
                    null
                }
            }
        }

    /**
     * flattenMerge collects both flows at the same time, so a reset from special can arrive
     * between cached page emissions.
     */
    val pagingFlow: Flow<PagingData<RoomInfo>> = flowOf(
        special,
        separated.cachedIn(viewModelScope)
    ).flattenMerge()

    private suspend fun loadPosts(next: String?): List<RoomInfo> {
        val startTime = SystemClock.elapsedRealtime()
        @Suppress("LocalVariableName")
        val `_response_` = if (next != null) {
            ServiceFactory.createApi(RoomService2::class.java).getAllRooms(next, "exploreNew")
        } else {
            ServiceFactory.createApi(RoomService2::class.java).getExploreRooms()
        }
        val response = `_response_`
        val nextList = (response.body ?: emptyList()).toMutableList()
        // Only the first page does this. Style-9 rooms are dropped when the activity switch is
        // off. Then the start of the all-rooms list is appended, but only if that call succeeds
        // with rooms, and its failure is ignored.
        if (next == null) {
            if (!getUserEventSwitch()) {
                nextList.removeAll {
                    it.showStyle == 9
                }
            }
            ServiceFactory.createApi(RoomService2::class.java).getAllRooms(next, "exploreNew")
                .run {
                    val rooms = body
                    if (isSuccess() && !rooms.isNullOrEmpty()) {
                        nextList.addAll(rooms)
                    }
                }
        }
        lastRefreshTime = System.currentTimeMillis()
        ReportBuilder()
            .eventName("room_refresh")
            .label(sourceTag)
            .itemId(
                if (next == null) {
                    // A stored label is used for a single refresh, because it is cleared right
                    // after sending; without one, first pages report "down" and later pages report
                    // "up".
                    StringPairStore.entries[sourceTag].takeUnless { TextUtils.isEmpty(it) } ?: "down"
                } else {
                    "up"
                }
            )
            .extra(nextList.size.toString())
            .extra1(if(response.isSuccess()) "success" else "failed")
            .refer("${response.code} ${response.message}")
            .actionParam((SystemClock.elapsedRealtime() - startTime).toString())
            .send()
        StringPairStore.put(sourceTag, "")
        // A failed primary response throws only when nothing was collected, so on a first load the
        // appended all-rooms page can still fill the list.
        if (!response.isSuccess()) {
            if (nextList.isEmpty()) {
                throw Exception(response.message)
            }
        }
        withContext(Dispatchers.IO) {
            nextList.forEach {
                RoomListReportCache.getInstance().loadReportTime(it)
            }
        }
        return nextList
    }

    /**
     * Returns the cached flag if set. Otherwise it fetches the last activity and caches the open
     * flag and version. A thrown error or a null body gives false and leaves the flag unset, so
     * the next call fetches again.
     */
    private suspend fun getUserEventSwitch(): Boolean {
        TitleBarHelper.isActivityCenterOpen?.run {
            return this
        }
        return try {
            ServiceFactory.createApi(AppApiService::class.java)
                .getLastActivity()
        } catch (e: Exception) {
            null
        }.run {
            this?.body?.run {
                TitleBarHelper.isActivityCenterOpen = isOpenActivityCenter()
                TitleBarHelper.activityCenterVersion = getVersion()
            }
            this?.body?.isOpenActivityCenter() ?: false
        }
    }

    class Factory(
        owner: SavedStateRegistryOwner,
        defaultArgs: Bundle?
    ) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {
        public override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle
        ): T {
            // The key and modelClass are not checked, so this factory always returns an
            // ExploreViewModel.
            return ExploreViewModel(handle) as T
        }
    }

}
