/*
 * Loads numbered pages from request, starting at page 0, and links each page to its neighbours by
 * page number.
 */
package com.galviza.ui_component.paging3.source.byPage

import androidx.paging.PagingSource
import androidx.paging.PagingState

/**
 * pageSize: 每页数据大小
 * request: 数据加载器，params第一个为页码(从0开始)，第二个为数据大小
 */
internal class PageKeyedPagingSource<Data : Any>(
    val request: suspend (page: Int, loadSize: Int) -> List<Data>,
    val pageSize: Int
) :
    PagingSource<Int, Data>() {

    override fun getRefreshKey(state: PagingState<Int, Data>): Int? {
        // Returns the page before the one nearest the anchor. This is null when that page is page
        // 0, which refreshes from page 0.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Data> {
        return try {
            val key = params.key ?: 0

            val result = request(key, params.loadSize)
            // For example, page 2 loaded with loadSize 20 and pageSize 10 gives next key 4. An
            // empty result ends appending.
            val nextKey = if(result.isEmpty()) null else key + params.loadSize / pageSize

            LoadResult.Page(
                data = result,
                prevKey = if (key != 0) key - 1 else null,
                nextKey = nextKey
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
