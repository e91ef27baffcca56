package com.galviza.audiolive.common.fragment

import androidx.lifecycle.MutableLiveData
import com.galviza.audiolive.common.viewmodel.BasePagerMultiParamViewModel

/**
 * All page, load and finish state is read from the one view model that getViewModel() returns.
 */
abstract class MultiParamPageBaseFragment<T,M> : PageBaseFragment<M>() {

    abstract fun getViewModel(): BasePagerMultiParamViewModel<T, M>

    override fun getLoadStatusLiveData(): MutableLiveData<Int> {
        return getViewModel().loadState
    }

    override fun getPageListLiveData(): MutableLiveData<List<M>> {
        return getViewModel().listData
    }

    override fun getLoadFinishLiveData(): MutableLiveData<Boolean> {
        return getViewModel().finished
    }

    override fun hasNoDataLiveData(): MutableLiveData<Boolean> {
        return getViewModel().loading
    }

    override fun loadPageDate(pageReset: Boolean) {
        super.loadPageDate(pageReset)
        // The subclass rewrites the query params only on a reset. Later pages reuse the same
        // params, so results stay consistent across pages.
        if (pageReset) refreshParam(getViewModel().queryParams)
        getViewModel().loadPage(getViewModel().queryParams,pageReset)
    }

    abstract fun refreshParam(map: HashMap<String, String>)
}
