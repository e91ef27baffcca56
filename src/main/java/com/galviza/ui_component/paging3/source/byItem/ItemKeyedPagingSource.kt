/*
 * Loads item lists keyed by a string taken from an item, where each append continues after the key
 * of the last item loaded. prevKey is always null, so no page is ever prepended.
 */
package com.galviza.ui_component.paging3.source.byItem

import androidx.paging.PagingSource
import androidx.paging.PagingState

class ItemKeyedPagingSource<Data : Any>(
    val request: suspend (key: String?, limit: Int) -> List<Data>,
    val getKey: (data: Data) -> String
) : PagingSource<String, Data>() {

    /**
     * Lets consecutive pages report the same next key, for example when a request returns the same
     * last item again.
     */
    override val keyReuseSupported = true

    /**
     * A Refresh load ignores its key, so this key does not change where a refresh starts.
     */
    override fun getRefreshKey(state: PagingState<String, Data>): String? {
        // The key of the loaded item closest to the anchor position
        return state.anchorPosition?.let { anchorPosition ->
            val anchorItem = state.closestItemToPosition(anchorPosition) as Data

            return getKey(anchorItem)
        }
    }

    override suspend fun load(params: LoadParams<String>): LoadResult<String, Data> {
        return try {
            // Only append loads continue after a key; other loads start without one
            val startKey = if (params is LoadParams.Append) {
                params.key
            } else {
                null
            }

            val response = request(startKey, params.loadSize)

            val prevKey = null
            // An empty response gives a null next key, which ends appending.
            val nextKey = response.lastOrNull()?.let(getKey)

            return LoadResult.Page(
                data = response,
                prevKey = prevKey,
                nextKey = nextKey
            )
        } catch (e: Exception) {
            return LoadResult.Error(e)
        }
    }
}
