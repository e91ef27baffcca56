/*
 * Loads one page of RoomInfo rows for the room tab through the guild API. fetchPage builds a
 * RoomListParam from three sources: the search model's guildId, the main view model's room id for
 * this tab, and the current room filter's dates and sort. The id passed to fetchPage becomes
 * lastId, and computeNextKey takes the roomId of a list's last row. selectSearchIndex writes the
 * chosen sort back into the shared roomFilter LiveData.
 */
package com.galviza.func.gonghui.ui.viewmodel

import util.formatTime
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.galviza.audiolive.common.data.ResponseEntity
import app.guild.RoomInfo
import app.guild.RoomListParam
import guild.api2.GuildApi
import app.api2.ServiceFactory

/**
 * Paged list of RoomInfo rows for the room tab. Each page is keyed by the roomId of the last row
 * loaded.
 */
class GuildRoomFragmentViewModel : GuildBaseFragmentViewModel<RoomInfo>() {

    class Factory : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return GuildRoomFragmentViewModel() as T
        }
    }

    init {
        // Tab 0 picks which entry of mainViewModel.params supplies the room id in fetchPage.
        tabId = 0
    }

    override suspend fun fetchPage(id: String?): ResponseEntity<List<RoomInfo>> {

        val param = RoomListParam(lastId = id)

        param.guildId = getSearchModel()?.guildId

        // If mainViewModel is null or has no entry for this tab, roomId stays null.
        param.roomId = mainViewModel?.params?.get(tabId)

        // Dates and sort order are always written, even when no filter is set
        val filter = mainViewModel?.roomFilter?.value
        param.startTime = formatTime("yyyy-MM-dd", filter?.beginDate)
        param.endTime = formatTime("yyyy-MM-dd", filter?.endDate)

        // The sort pair holds the field first and the type second. After selectSearchIndex(2) it
        // is Pair(2, 1), so sortField is 2 and sortType is 1.
        param.sortField = filter?.sort?.first
        param.sortType = filter?.sort?.second

        @Suppress("UNCHECKED_CAST")
        return ServiceFactory.createApi(GuildApi::class.java).getRoomDataInfos(

            param.guildId,

            param.roomId,

            param.lastId,

            param.startTime,

            param.endTime,

            param.sortField,

            param.sortType
        ) as ResponseEntity<List<RoomInfo>>
    }

    override fun startLoading(forceRefresh: Boolean, isSearch: Boolean): Boolean {
        loading.postValue(true)
        // Posts loading and returns true whatever forceRefresh and isSearch are.
        return true;
    }

    /**
     * The list must not be empty, because last() throws NoSuchElementException on an empty list.
     */
    override fun computeNextKey(array: ArrayList<RoomInfo>): String? = array.last().roomId

    override fun createList(): ArrayList<RoomInfo> = ArrayList()

    override fun selectSearchIndex(index: Int) {
        // With no filter value there is nothing to update, so nothing is posted.
        val state = mainViewModel?.roomFilter?.value ?: return
        // Changes the existing filter object in place, then posts it so observers of roomFilter
        // see the new sort.
        state.sort = Pair(index, 1)
        mainViewModel?.roomFilter?.postValue(state)
    }
}
