/*
 * Exposes family search results as paged data, fetched page by page with the current keyword and
 * cached in viewModelScope. pagingData merges two flows: each signal on simpleRequest emits an
 * empty PagingData, and the pager emits loaded pages. flattenMerge collects both at once, so
 * whichever emits last sets what the collector sees. Factory builds the instance without using the
 * saved state handle or default arguments.
 */
package com.galviza.func.family.member

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.savedstate.SavedStateRegistryOwner
import app.api2.AppApiService
import app.api2.ServiceFactory
import com.galviza.audiolive.common.data.RecommendFamilyListDTO
import com.galviza.ui_component.paging3.source.byPage.PageKeyedPager
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flattenMerge
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

@OptIn(ExperimentalCoroutinesApi::class)
class SearchFamilyViewModel : ViewModel() {
    var keyword: String? = ""

    /**
     * Conflated, so signals sent before the collector takes them collapse into one pending signal.
     */
    private val simpleRequest = Channel<Unit>(Channel.CONFLATED)

    val pagingData: Flow<PagingData<RecommendFamilyListDTO>> =
        flowOf(
            simpleRequest
                .receiveAsFlow()
                .map {
                    PagingData.empty<RecommendFamilyListDTO>()
                },
            PageKeyedPager<RecommendFamilyListDTO> { page, pageSize ->
                (try {
                    // The keyword is read on every page load. A null or empty keyword yields an
                    // empty page with no network call, and a thrown request also yields an empty
                    // page.
                    if (keyword.isNullOrEmpty()) {
                        arrayListOf<RecommendFamilyListDTO>()
                    } else {
                        ServiceFactory.createApi(AppApiService::class.java).searchUsers(
                            keyword,
                            "${page + 1}",
                            "family",
                        )
                            .body?.family ?: arrayListOf()
                    }
                } catch (e: Exception) {
                    arrayListOf<RecommendFamilyListDTO>()
                })!!
            }
                .pagingFlow(10)
                .cachedIn(viewModelScope),
        )
            .flattenMerge()

    class Factory(
        owner: SavedStateRegistryOwner,
        defaultArgs: Bundle?,
    ) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {
        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle,
        ): T {
            @Suppress("UNCHECKED_CAST")
            return SearchFamilyViewModel() as T
        }
    }
}
