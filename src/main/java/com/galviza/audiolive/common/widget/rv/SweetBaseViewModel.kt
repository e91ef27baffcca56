/*
 * Base for view models that feed SweetRefreshRecyclerView: subclasses implement loadData and then
 * call postItems, which sends each result to the refresh or the load-more stream that the view
 * observes.
 */
package com.galviza.audiolive.common.widget.rv

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

abstract class SweetBaseViewModel: ViewModel()  {

  val refreshData = MutableLiveData<List<Any>>()
  val loadMoreData = MutableLiveData<List<Any>>()

  abstract fun loadData(data: Any? = null, isRefresh: Boolean)

  fun postItems(items: List<Any>?, isRefresh: Boolean) {
    if (isRefresh) {
      refreshData.postValue(items)
    } else {
      loadMoreData.postValue(items)
    }
  }
}
