/*
 * Loads one chat's history from the Tencent IM SDK in pages of up to 20 and exposes it as a Paging
 * flow. The pager's load lambda suspends until doLoadHistory resumes it from an SDK callback. The
 * lastMessage field carries the oldest message of the previous page, so the next request continues
 * from it. The Factory's chatId and chatType must be set before the ViewModel is created, because
 * create passes them straight in.
 */
package com.galviza.message.chat

import android.os.Bundle
import android.util.Log
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.savedstate.SavedStateRegistryOwner
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.galviza.ui_component.paging3.source.byItem.ItemKeyedPager
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flattenMerge
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow

class ChatViewModel(
    private val chatId: String?,
    private val chatType: Int?,
    @Suppress("UNUSED_PARAMETER") savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Written by each successful non-empty load and read by the next one. It is only used as the
     * anchor when the requested key equals its msgID.
     */
    var lastMessage: V2TIMMessage? = null

    /**
     * flattenMerge collects both inner flows at the same time. One branch maps each channel
     * element to an empty PagingData, and the other carries the cached pager output.
     */
    @OptIn(FlowPreview::class)
    val posts: Flow<PagingData<ChatMessage>> = flowOf(
        Channel<Unit>(Channel.CONFLATED).receiveAsFlow()
            .map { PagingData.empty<ChatMessage>() },
        ItemKeyedPager<ChatMessage>(
            { key, _ ->
                suspendCoroutine { continuation ->
                    // continue after the last loaded message only when the key points at it
                    val msg = lastMessage.takeIf { key != null && key == it?.msgID }
                    // With a null key, as on a first load, msg is null and the SDK query has no
                    // anchor message.
                    doLoadHistory(chatId, msg, chatType, continuation)
                }
            },
            { it.id ?: "" }
        ).pagingFlow(1)
            .cachedIn(viewModelScope)
    ).flattenMerge()

    /**
     * chatId and chatType are plain vars set after construction. If chatType is left null, every
     * load returns an empty list.
     */
    class Factory(owner: SavedStateRegistryOwner, defaultArgs: Bundle?) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

        var chatId: String? = null

        var chatType: Int? = null

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle
        ): T {
            return ChatViewModel(chatId, chatType, handle) as T
        }

    }

    /**
     * Resumes the continuation exactly once per call. It passes the messages on success, and an
     * empty list on error, on a null result or for an unknown chat type.
     */
    private fun doLoadHistory(
        chatId: String?,
        lastMessage: V2TIMMessage?,
        chatType: Int?,
        continuation: Continuation<List<ChatMessage>>
    ) {
        Log.d(
            "ChatViewModel",
            "doLoadHistory() called with: chatId = $chatId, lastMessage = $lastMessage"
        )

        // Shared by both callbacks, and stays empty unless onSuccess adds messages to it.
        val resultList = arrayListOf<ChatMessage>()
        // chat type 1: one-to-one chat, 2: group chat
        when (chatType) {
            1 -> {
                V2TIMManager.getMessageManager().getC2CHistoryMessageList(chatId, 20, lastMessage, object: V2TIMValueCallback<List<V2TIMMessage>?> {
                    override fun onSuccess(messages: List<V2TIMMessage>?) {
                        // the next page continues after this one's oldest message
                        messages?.lastOrNull()?.let { this@ChatViewModel.lastMessage = it }
                        messages?.also {
                            it.forEach {
                                // Every message is wrapped as type 1, so all rows use the text
                                // holder whatever the SDK element type is.
                                resultList.add(ChatMessage(1, it))
                            }
                        }
                        continuation.resume(resultList)
                    }

                    override fun onError(code: Int, desc: String?) {
                        // The error code and description are dropped, and the load simply
                        // completes with an empty list.
                        continuation.resume(resultList)
                    }

                })
            }
            // Same steps as the one-to-one branch, but against the group history API.
            2 -> {
                V2TIMManager.getMessageManager().getGroupHistoryMessageList(chatId, 20, lastMessage, object: V2TIMValueCallback<List<V2TIMMessage>?> {
                    override fun onSuccess(messages: List<V2TIMMessage>?) {
                        messages?.lastOrNull()?.let { this@ChatViewModel.lastMessage = it }
                        messages?.also {
                            it.forEach {
                                resultList.add(ChatMessage(1, it))
                            }
                        }
                        continuation.resume(resultList)
                    }

                    override fun onError(code: Int, desc: String?) {
                        continuation.resume(resultList)
                    }

                })
            }
            else -> {
                // A null or unknown type resumes at once, so the suspended load never waits on a
                // callback that won't come.
                continuation.resume(resultList)
            }
        }
    }
}
