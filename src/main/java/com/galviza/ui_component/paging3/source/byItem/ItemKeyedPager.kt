package com.galviza.ui_component.paging3.source.byItem

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow

class ItemKeyedPager<Data : Any>(
    val request: suspend (key: String?, limit: Int) -> List<Data>,
    val getKey: (data: Data) -> String
) {
    /** The request and the key selector, as the shared value supplier reads them. */
    @JvmField val loader = request
    @JvmField val keySelector = getKey

    /**
     * Pager calls the factory for every new generation, so each refresh gets a fresh source.
     * initialLoadSize keeps its default of 3 × pageSize, so the first request asks for 60 when
     * pageSize is 20.
     */
    fun pagingFlow(pageSize: Int): Flow<PagingData<Data>> {
        return Pager(
            // Configure how data is loaded by passing additional properties to
            // PagingConfig, such as prefetchDistance.
            // More items are loaded once fewer than 10 items remain beyond the accessed position.
            config = PagingConfig(pageSize = pageSize, prefetchDistance = 10),
            pagingSourceFactory = {
                ItemKeyedPagingSource(request, getKey)
            }
        ).flow
    }
}
