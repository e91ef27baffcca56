/*
 * Loads the records of one red packet for a detail dialog. It exposes them as a paging flow and
 * also posts the full response to detailLiveData. On the first load, the pager fetches everything
 * in a single request, posts the body and returns its record list. Each event sent into the
 * channel becomes an empty PagingData that is merged with the pager's output, which lets callers
 * clear the list. Factory builds the model from the room, packet and family ids it was given.
 */
package com.galviza.audiolive.common.dialog.packet.viewmodle

import android.text.TextUtils
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.galviza.audiolive.common.dialog.packet.BasePacketDetailDialogFragment
import com.galviza.ui_component.paging3.source.byItem.ItemKeyedPager
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.flattenMerge
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import app.api2.ServiceFactory
import redpacket.RedPacketApi
import app.redpacket.RedRecordResponse

class LuckyPacketDetailListViewModel(
    val roomId:String?,
    val redPacketId:String?,
    val familyId:String?, savedStateHandle: SavedStateHandle):ViewModel(){

    /**
     * The channel is conflated, so it holds at most one pending clear event; sending never
     * suspends, and an older unread event is dropped.
     */
    private val _detailResultFlow:Channel<Unit> =
        Channel(Channel.Factory.CONFLATED)

    val detailLiveData=MutableLiveData<RedRecordResponse>()

    // 每次通道收到事件时先发出空列表，再合并分页数据
    val posts: Flow<PagingData<RedRecordResponse.RedRecordDetail>> = flowOf(
        _detailResultFlow.consumeAsFlow()
            .map { PagingData.empty<RedRecordResponse.RedRecordDetail>() },
        ItemKeyedPager<RedRecordResponse.RedRecordDetail>(
            request = { item, loadSize ->
                if (item.isNullOrEmpty()) {
                    // Only the first load, which has no key, calls the API. Any later key returns
                    // an empty list, and getKey always yields "1", so the list ends after one
                    // page. As when sending, roomId is passed only when familyId is empty.
                    val response = try {
                        ServiceFactory.createApi(
                            RedPacketApi::class.java
                        ).redRecordDetail(if (TextUtils.isEmpty(familyId)) roomId else "", redPacketId, familyId)
                    } catch (e: Exception) {
                        null
                    }
                    // On failure or exception, detailLiveData keeps its previous value and the
                    // page is empty.
                    if (response?.isSuccess == true) {
                        detailLiveData.postValue(response.body)
                        response.body?.redRecordDetailVo ?: emptyList()
                    } else {
                        emptyList()
                    }
                } else {
                    emptyList()
                }
            },
            getKey = { "1" },
        ).pagingFlow(1).cachedIn(viewModelScope)
    ).flattenMerge()

    class Factory(
        val roomId: String?,
        val redPacketId: String?,
        val familyId: String?,
        owner: BasePacketDetailDialogFragment) : AbstractSavedStateViewModelFactory(owner, null) {
        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle
        ): T {
            // The key is ignored and the handle is passed straight through; the cast to T is
            // unchecked.
            val viewModel = LuckyPacketDetailListViewModel(roomId, redPacketId, familyId, handle)
            return viewModel as T
        }
    }
}
