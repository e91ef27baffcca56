/*
 * Base for cursor-paged lists. loadPage(key) treats a null or empty key as a refresh and fetches a
 * page through the subclass. It appends the page body to a fresh list, seeded with the cached
 * items when paging on, then computes nextPageKey from the merged list. Results reach observers
 * through listData, loadState, finished and loading. Failed responses go to the overridable
 * onLoadError, while exceptions post the error state directly.
 */
package com.galviza.audiolive.common.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.audiolive.common.utils.ToastUtils2
import kotlinx.coroutines.launch

abstract class BasePagerViewModel<T> : ViewModel() {
    /**
     * Cursor for the next loadPage call. It is updated only when the merged list is non-empty, so
     * an empty refresh keeps the old value.
     */
    var nextPageKey: String? = null
    // 0:加载中，1:数据为空，2:正常，3:出错
    val loadState = MutableLiveData<Int>(0)
    val finished = MutableLiveData<Boolean>()
    val loading = MutableLiveData<Boolean>()
    val listData = MutableLiveData<List<T>>()

    /**
     * 如果数据为空，则显示加载状态。
     */
    open fun startLoading(isRefresh: Boolean, showLoading: Boolean): Boolean {
        // The default ignores isRefresh and reports whether it posted loading true.
        if (showLoading) {
            loading.postValue(true)
            return true
        }
        return false
    }

    /**
     * 请求失败。
     */
    open fun onLoadError(
        response: ResponseEntity<List<T>>,
        isRefresh: Boolean
    ) {
        ToastUtils2.showToastText(response.message)
        loading.postValue(false)
        if (isRefresh) {
            loadState.postValue(3)
        }
        finished.postValue(false)
    }

    /**
     * 加载数据。
     */
    fun loadPage(key: String?) {
        viewModelScope.launch {
            // TextUtils.isEmpty treats both null and "" as a refresh.
            val isRefresh = TextUtils.isEmpty(key)
            try {
                if (isRefresh) {
                    loadState.postValue(0)
                }

                val response = fetchPage(key)
                if (response?.isSuccess == true) {

                    val cacheData = listData.value
                    val list = createList()
                    if (!isRefresh && cacheData != null) {
                        list.addAll(cacheData)
                    }
                    response.body?.let {
                        list.addAll(it)
                    }

                    // showLoading is true when the body is null or empty, so the default posts
                    // loading true for an empty last page, even while cached items are shown.
                    startLoading(isRefresh, response.body == null || response.body!!.isEmpty())
                    if (list.isNotEmpty()) {
                        // computeNextKey sees the whole merged list, for example 20 cached plus 10
                        // new items, not only the new page.
                        nextPageKey = computeNextKey(list)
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
                    // Overrides of onLoadError replace the toast, loading reset and error-state
                    // handling for failed responses.
                    onLoadError(response, isRefresh)
                }

            } catch (e: Exception) {
                // Exceptions bypass onLoadError, so its overrides do not run here.
                loading.postValue(false)
                finished.postValue(false)
                if (isRefresh) {
                    loadState.postValue(3)
                }
            }
        }
    }

    /**
     * A null or empty key requests the first page.
     */
    abstract suspend fun fetchPage(key: String?): ResponseEntity<List<T>>

    /**
     * 生成key
     */
    abstract fun computeNextKey(list: ArrayList<T>): String?

    /**
     * 创建需要的集合。
     */
    abstract fun createList(): ArrayList<T>
}
