/*
 * Builds the paged conversation list from the IM SDK's conversation manager. ItemKeyedPager asks
 * the load lambda for a page by string key and derives the next key from a Conversation's nextSeq.
 * The first load has a null key, which becomes timestamp 0 and also puts a friend request entry
 * first. The paged flow is cached in viewModelScope and merged with a flow that emits empty
 * PagingData for each value of a conflated channel.
 */
package com.galviza.message.conversation

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.savedstate.SavedStateRegistryOwner
import com.soldaren.melnorix.R
import com.tencent.imsdk.v2.V2TIMManager
import com.galviza.framework.base.FwApp
import com.galviza.func.lantaren.ui.newbie.helper.ConversationListCallback
import com.galviza.ui_component.paging3.source.byItem.ItemKeyedPager
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flattenMerge
import kotlinx.coroutines.flow.flowOf
import kotlin.coroutines.suspendCoroutine

/**
 * Pages are keyed by the string form of the previous page's last nextSeqObject. The conflated
 * channel's receiveAsFlow can be collected more than once.
 */
class ConversationViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {

    // Empty-page emitter merged with the cached, paged conversation list
    val conversationsLiveData: Flow<PagingData<Conversation>> =
        flowOf(
            PagingDataMapFlow(Channel<Unit>(Channel.CONFLATED).receiveAsFlow()),
            ItemKeyedPager(
                { key: String?, _: Int ->
                    if (key == "-1") {
                        // A "-1" key returns an empty page without calling the SDK, so nothing
                        // more is loaded after a conversation whose nextSeq is -1.
                        emptyList()
                    } else {
                        // The load suspends until conti is resumed, and ConversationListCallback
                        // receives both the continuation and the partly built list. Keys other
                        // than null and "-1" must parse as Long, because toLong throws on anything
                        // else.
                        suspendCoroutine<List<Conversation>> { conti ->
                            val timestamp = key?.toLong() ?: 0L
                            val list = mutableListOf<Conversation>()
                            // The friend request entry is only shown on the first page
                            if (timestamp == 0L) {
                                // Example: the first load has key null, so timestamp is 0 and the
                                // entry is added; a later key such as "500" gives 500 and skips
                                // it.
                                list.add(
                                    Conversation(
                                        "TYPE_FRIEND_REQUEST",
                                        "TYPE_FRIEND_REQUEST",
                                        FwApp.instance.getString(R.string.friend_request),
                                        R.drawable.ic_friend_request,
                                        -1,
                                        null
                                    )
                                )
                            }
                            // Asks for up to 100 conversations starting from the timestamp
                            // position.
                            V2TIMManager.getConversationManager().getConversationList(
                                timestamp, 100,
                                ConversationListCallback(conti, list)
                            )
                        }
                    }
                },
                { conversation: Conversation ->
                    // "-1" ends the list: prevents automatic LoadStates.Append triggering.
                    // Otherwise the item's nextSeq is the key of the following load.
                    if (conversation.nextSeq == (-1).toLong()) "-1" else conversation.nextSeq.toString()
                }
            ).pagingFlow(1).cachedIn(viewModelScope)
        ).flattenMerge()

    /**
     * Creates the ViewModel with the SavedStateHandle that the saved-state registry supplies for
     * owner and defaultArgs.
     */
    class Factory(owner: SavedStateRegistryOwner, defaultArgs: Bundle?) :
        AbstractSavedStateViewModelFactory(owner, defaultArgs) {
        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle
        ): T {
            // Unchecked cast: the factory returns a ConversationViewModel whatever modelClass is
            // requested.
            return ConversationViewModel(handle) as T
        }
    }
}
