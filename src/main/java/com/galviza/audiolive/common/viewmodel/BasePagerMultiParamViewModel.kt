/*
 * Base for paged lists whose requests take several key-value parameters. loadPage launches in
 * viewModelScope and asks the subclass to fetch a page. On success it builds a fresh list, seeded
 * with the cached items when appending, lets onPageLoaded fill it, and posts the list with
 * loadState and finished. Failures and exceptions post finished false and, on refresh, error state
 * 3.
 */
package com.galviza.audiolive.common.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.audiolive.common.utils.ToastUtils2
import kotlinx.coroutines.launch

abstract class BasePagerMultiParamViewModel<T, M> : ViewModel() {
    // 0:加载中，1:数据为空，2:正常，3:出错
    val loadState = MutableLiveData<Int>()
    //key，value参数。
    val queryParams = HashMap<String, String> ()
    /**
     * True after a successful load, false after a failed one or an exception.
     */
    val finished = MutableLiveData<Boolean>()
    val loading = MutableLiveData<Boolean>()
    val listData = MutableLiveData<List<M>>()
    /**
     * With isRefresh false and 20 cached items, the new list starts with those 20 and onPageLoaded
     * adds the new page after them. A refresh starts from an empty list.
     */
    fun loadPage(keys: HashMap<String, String>, isRefresh: Boolean) {
        viewModelScope.launch {
            try {
                if (isRefresh) {
                    loadState.postValue(0)
                }
                onPageLoading(keys, isRefresh)
                val response = fetchPage(keys)

                if (response.isSuccess) {
                    val cacheData = listData.value
                    val list = createList()
                    if (!isRefresh && cacheData != null) {
                        list.addAll(cacheData)
                    }
                    // createList already returns ArrayList<M>, so this cast always holds.
                    onPageLoaded(response, list as ArrayList<M>)

                    // Emptiness is checked after onPageLoaded and includes cached items, so an
                    // append with an empty page still counts as data. loadState changes only on
                    // refresh.
                    if (list.isNotEmpty()) {
                        onDataLoaded(response)
                        if (isRefresh) {
                            loadState.postValue(2)
                        }
                    } else {
                        if (isRefresh) {
                            loadState.postValue(1)
                        }
                    }
                    listData.postValue(list)
                    finished.postValue(true)
                } else {
                    // Only the failure and exception paths reset loading. The success path leaves
                    // it as it was.
                    ToastUtils2.showToastText(response.message)
                    loading.postValue(false)
                    if (isRefresh) {
                        loadState.postValue(3)
                    }
                    finished.postValue(false)
                }
            } catch (e: Exception) {
                // Exceptions skip the toast but otherwise post the same states as a failed
                // response.
                loading.postValue(false)
                finished.postValue(false)
                if (isRefresh) {
                    loadState.postValue(3)
                }
            }

        }
    }

    abstract suspend fun fetchPage(keys: Map<String, String>): ResponseEntity<T>
    /**
     * 开始请求数据。
     */
    open fun onPageLoading(keys:   HashMap<String, String>, isRefresh: Boolean) {
    }

    /**
     * 数据加载成功。
     */
    abstract fun onPageLoaded(
        response: ResponseEntity<T>,
        list: ArrayList<M>
    )

    /**
     * 创建需要的集合。
     */
    abstract fun createList(): ArrayList<M>
    /**
     * 加载成功且列表不为空。
     */
    abstract fun onDataLoaded(response: ResponseEntity<T>)
}
