/*
 * Exposes a paged flow of turntable history entries, loaded through TurntableApi with the current
 * cursor and cached in the view model's scope. A conflated channel feeds a second flow that turns
 * each signal into an empty PagingData. Both flows are merged into posts, so a collector receives
 * the pager's pages and also a blank list for each signal.
 */
package com.galviza.func.lantaren.ui.popwidget.valrilor.list

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.savedstate.SavedStateRegistryOwner
import app.api2.ServiceFactory
import com.galviza.func.lantaren.ui.popwidget.valrilor.model.ValriLorHisModel
import com.galviza.ui_component.paging3.source.byPage.PageKeyedPager
import app.api3.TurntableApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.flattenMerge
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow

class HistoryViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {

    /**
     * CONFLATED keeps only the latest pending signal, so several sends before collection give one
     * empty emission.
     */
    private val channel = Channel<Unit>(Channel.CONFLATED)

    /**
     * Read on each first-page request and passed unchanged to getTurntableHistoryList, so it must
     * be set before the pager loads.
     */
    var cursor = ""

    class Factory(
        owner: SavedStateRegistryOwner
        , defaultArgs: Bundle? = null
    ) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {
        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle
        ): T {
            // The cast is unchecked: a HistoryViewModel is returned whatever modelClass asks for,
            // built on the handle that the saved-state factory supplies.
            return HistoryViewModel(handle) as T
        }
    }

    val posts = run {
        // pagingFlow(10) sets the page size; the request ignores its size argument.
        val pageFlow = PageKeyedPager<ValriLorHisModel>(request = { page: Int, _: Int ->
            // Only the first page is requested; later pages are empty.
            return@PageKeyedPager if(page>0){
                 emptyList()
            }else{
                // Any exception from building the API or making the call gives an empty list, so a
                // failed load shows as no entries rather than as an error.
                try {
                    // A null response or a null body also falls back to an empty list.
                    ServiceFactory.createApi(TurntableApi::class.java)
                        .getTurntableHistoryList(cursor)?.body?: emptyList()
                }catch (e:Exception){
                     emptyList()
                }

            }


        }).pagingFlow(10).cachedIn(viewModelScope)

        val vmFlow =
            channel.receiveAsFlow().map<Unit, PagingData<ValriLorHisModel>> { PagingData.empty() }

         // flattenMerge collects both at once: the channel's flow never completes, so a concat never reached the pages.
         flowOf(vmFlow, pageFlow).flattenMerge()
    }


}
