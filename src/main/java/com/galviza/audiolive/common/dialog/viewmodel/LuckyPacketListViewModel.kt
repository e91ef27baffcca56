/*
 * Supplies paged lucky packet records, fetched by room or by user, as a Flow of PagingData. The
 * Factory builds the view model with its userId and roomId for a LuckyPacketListSubFragment owner.
 */
package com.galviza.audiolive.common.dialog.viewmodel

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.api2.ServiceFactory
import com.galviza.audiolive.common.dialog.packet.LuckyPacketListSubFragment
import com.galviza.audiolive.common.dialog.packet.api.data.LuckyPacketData
import com.galviza.ui_component.paging3.source.byItem.ItemKeyedPager
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.receiveAsFlow
import redpacket.RedPacketApi

class LuckyPacketListViewModel(
    private val userId: String?,
    private val roomId: String?,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Merges two flows: each value from the conflated channel becomes an empty PagingData, while
     * the pager emits the fetched pages.
     */
    val pagingData: Flow<PagingData<LuckyPacketData>> = run {
        val refreshEmptyFlow = Channel<Unit>(Channel.CONFLATED).receiveAsFlow().map {
            PagingData.empty<LuckyPacketData>()
        }
        merge(
            refreshEmptyFlow,
            ItemKeyedPager(request = { key, _ ->
                val response = try {
                    // The query is by roomId when it is set; otherwise it is by userId, and roomId
                    // is passed as given.
                    ServiceFactory.createApi(RedPacketApi::class.java)
                        .getRedPackageRecords(
                            if (roomId.isNullOrEmpty()) userId else "",
                            key,
                            roomId
                        )
                } catch (e: Exception) {
                    // Exceptions, failed responses and a null body all give an empty list, so the
                    // pager receives an empty page rather than an error.
                    null
                }
                if (response != null && response.isSuccess) {
                    response.body ?: emptyList()
                } else {
                    emptyList()
                }
            },
                getKey = { it.redId ?: "" }
            ).pagingFlow(20).cachedIn(viewModelScope)
        )
    }

    class Factory(
        private val userId: String?,
        private val roomId: String?,
        owner: LuckyPacketListSubFragment
    ) : AbstractSavedStateViewModelFactory(owner, null) {

        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle
        ): T {
            // Returns a LuckyPacketListViewModel built from the factory's userId and roomId,
            // whatever modelClass is requested.
            return LuckyPacketListViewModel(userId, roomId, handle) as T
        }
    }
}
