/*
 * Builds a Pager whose sources request numbered pages, with the first load the same size as later
 * ones.
 */
package com.galviza.ui_component.paging3.source.byPage

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow

/**
 * 负责创建[PagingSource]
 *
 * request: 数据加载器。
 */
class PageKeyedPager<Data : Any>(
    val request: suspend (page: Int, loadSize: Int) -> List<Data>
) {

    fun pagingFlow(pageSize: Int): Flow<PagingData<Data>> {
        // initialLoadSize equals pageSize, so loadSize / pageSize in the source advances exactly
        // one page per load.
        return Pager(
            // initialLoadSize: 初始加载条数
            config = PagingConfig(pageSize = pageSize, initialLoadSize = pageSize),
            pagingSourceFactory = {
                PageKeyedPagingSource(request, pageSize)
            }
        ).flow
    }
}
