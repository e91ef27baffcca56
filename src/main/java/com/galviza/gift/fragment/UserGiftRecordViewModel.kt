/*
 * Supplies the paged list of received gift records. The stream merges two flows: one maps each
 * Unit from a conflated channel to an empty page, and the other is an item-keyed pager over
 * GiftApi. It is cached in viewModelScope so collectors that return reuse pages already loaded.
 */
package com.galviza.gift.fragment

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.savedstate.SavedStateRegistryOwner
import com.galviza.ui_component.paging3.source.byItem.ItemKeyedPager
import app.gift.api.GiftApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flattenMerge
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import app.api2.ServiceFactory

class UserGiftRecordViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {

    class Factory(owner: SavedStateRegistryOwner, defaultArgs: Bundle?) :
        AbstractSavedStateViewModelFactory(owner, defaultArgs) {
        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle,
        ): T {
            // Every modelClass gets a UserGiftRecordViewModel, so the cast is unchecked.
            @Suppress("UNCHECKED_CAST")
            return UserGiftRecordViewModel(handle) as T
        }
    }


    /**
     * flattenMerge collects both inner flows at once, so whichever emits last decides what the
     * collector shows.
     */
    val pagingFlow: Flow<PagingData<GiftRecord>> = flowOf(
        // 空数据页
        Channel<Unit>(Channel.CONFLATED).receiveAsFlow().map { PagingData.empty<GiftRecord>() },
        // {内容数据页}
        ItemKeyedPager(
            // load响应数据
            { nextPageKey: String?, pageSize: Int ->
                val apiGift = ServiceFactory.createApi(GiftApi::class.java)
                // The requested size is fixed at 20 and pageSize is ignored. The key lambda below
                // turns a record with id 1532 into "1532", and toLongOrNull turns that back into
                // 1532L for the next request; a null or non-numeric key becomes null.
                apiGift.getReceivedGiftInfo(
                    20,
                    nextPageKey?.toLongOrNull()
                ).body
            },
            // 取出条目的key
            { record: GiftRecord -> record.id.toString() },
        ).pagingFlow(20).cachedIn(viewModelScope)
    ).flattenMerge()
}
