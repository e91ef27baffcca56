/*
 * Connects the paging base fragment to a BasePagerMultiParamViewModel by forwarding its four live
 * data hooks and its page-load call. A reset load first lets the subclass rewrite the view model's
 * query map, then loads with that same map.
 */
package com.galviza.audiolive.common.fragment

import androidx.lifecycle.MutableLiveData
import com.galviza.audiolive.common.viewmodel.BasePagerMultiParamViewModel

/**
 * All page, load and finish state is read from the one view model that viewModel holds.
 */
abstract class MultiParamPageBaseFragment<T,M : Any> : PageBaseFragment<M>() {

    abstract val viewModel: BasePagerMultiParamViewModel<T, M>

    override val loadStatusLiveData: MutableLiveData<Int>
        get() = viewModel.loadState

    override val pageListLiveData: MutableLiveData<List<M>>
        get() = viewModel.listData

    override val loadFinishLiveData: MutableLiveData<Boolean>
        get() = viewModel.finished

    override fun hasNoDataLiveData(): MutableLiveData<Boolean> {
        // The no-data hook is backed by the view model's loading flag.
        return viewModel.loading
    }

    override fun loadPageDate(pageReset: Boolean) {
        super.loadPageDate(pageReset)
        // refreshParam edits queryParams in place before loadPage reads it. Loads of later pages
        // reuse the map unchanged.
        if (pageReset) refreshParam(viewModel.queryParams)
        viewModel.loadPage(viewModel.queryParams,pageReset)
    }

    abstract fun refreshParam(map: HashMap<String, String>)
}
