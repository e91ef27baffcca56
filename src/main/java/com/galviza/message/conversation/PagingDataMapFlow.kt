package com.galviza.message.conversation

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Emits an empty PagingData for every value of [from]
class PagingDataMapFlow(
    private val from: Flow<Unit>
) : Flow<PagingData<Conversation>> {

    /**
     * Runs until from completes, and each Unit replaces the list shown downstream with an empty
     * one.
     */
    override suspend fun collect(collector: FlowCollector<PagingData<Conversation>>) =
        from.collect {
            collector.emit(PagingData.empty())
        }
}
