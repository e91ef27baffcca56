/*
 * Loads user events one page at a time with a lastId cursor and passes them to postItems. It also
 * sends subscribe or unsubscribe requests, whose outcome is shown as a toast and published on
 * subscribeResult. On a non-fresh load, events whose eventId is already among the given adapter's
 * items are dropped before posting. lastId is cleared on a fresh load and advanced after each
 * successful non-empty page, so the calls must come in that order.
 */
package com.galviza.func.actcenter.viewmodel

import activitycenter.ActivityCenterApi
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.api2.ServiceFactory
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.audiolive.common.widget.rv.SweetBaseViewModel
import com.galviza.audiolive.common.widget.rv.SweetSimpleAdapter
import com.galviza.framework.base.FwApp
import com.galviza.func.actcenter.bean.CenterEventDetailBean
import com.galviza.func.actcenter.bean.SubscribeResultBean
import com.galviza.func.actcenter.bean.UserEventBean
import kotlinx.coroutines.launch

class UserEventViewModel(val adapter: SweetSimpleAdapter?) : SweetBaseViewModel() {
    /**
     * Passed to getEventItems unchanged; nothing in this class updates it.
     */
    var pageIndex = 0
    var lastId: Int? = null

    val subscribeResult = MutableLiveData<SubscribeResultBean>()

    override fun loadData(key: Any?, loadFreshData: Boolean) {
        viewModelScope.launch {
            var response: ResponseEntity<UserEventBean>? = null
            try {
                if (loadFreshData) {
                    // Clearing the cursor makes a fresh load start over, even if the request then
                    // fails.
                    lastId = null
                }
                response = ServiceFactory.createApi(ActivityCenterApi::class.java)
                    .getEventItems(pageIndex, lastId)
            } catch (e: Exception) {
            }
            if (response?.isSuccess == true) {
                response.body?.let {
                    // isEmpty() != false is true for both null and empty details, so either case
                    // posts an empty list.
                    if (it.details?.isEmpty() != false) {
                        postItems(emptyList<Any>(), loadFreshData)
                    } else {
                        if (loadFreshData) {
                            postItems(it.details, loadFreshData)
                        } else {
                            val list = it.details ?: arrayListOf()
                            var newList = list
                            // drop events that the adapter already shows
                            adapter?.items?.apply {
                                if (isNotEmpty()) {
                                    // A LinkedHashMap keeps the response order while allowing
                                    // removal by eventId. Events with a null eventId share the key
                                    // "", so only the last of them survives. For example, a
                                    // response [A, B, C] with B already in the adapter posts [A,
                                    // C].
                                    val map = LinkedHashMap<String, CenterEventDetailBean>()
                                    list.forEach {
                                        map[it.eventId ?: ""] = it
                                    }
                                    this.forEach {
                                        // Every adapter item is cast to CenterEventDetailBean, so
                                        // any other item type throws inside the coroutine.
                                        val bean = it as CenterEventDetailBean

                                        if (map.containsKey(bean.eventId ?: "")) {
                                            map.remove(bean.eventId ?: "")
                                        }
                                    }
                                    newList = ArrayList<CenterEventDetailBean>(map.values)
                                }
                            }
                            postItems(newList, loadFreshData)
                        }
                        // The cursor moves only after a non-empty page; an empty or failed page
                        // leaves it where it was.
                        lastId = it.lastId
                    }
                } ?: postItems(emptyList<Any>(), loadFreshData)
            } else {
                postItems(null, loadFreshData)
            }
        }
    }

    fun eventSubscribe(eventId: String?, subscribed: Boolean?, position: Int?) {
        viewModelScope.launch {
            var response: ResponseEntity<*>? = null
            try {
                response = ServiceFactory.createApi(ActivityCenterApi::class.java)
                    .setEventSubscribed(eventId, subscribed)
            } catch (e: Exception) {
            }
            // A failed or thrown request shows no toast and posts nothing to subscribeResult.
            if (response?.isSuccess == true) {
                val isSubscribed = subscribed == true
                ToastUtils2.showToastText(
                    if (isSubscribed) FwApp.instance.resources.getString(R.string.subscribed_str) ?: "" else FwApp.instance.resources.getString(
                        R.string.unsubscribed
                    ) ?: ""
                )
                val bean = SubscribeResultBean()
                // The result carries the requested state and the clicked position, so the observer
                // can update that one row.
                bean.subscribedResult = subscribed
                bean.clickPosition = position
                subscribeResult.postValue(bean)
            }
        }
    }

    class Factory(val adapter: SweetSimpleAdapter?): ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Each created view model shares the adapter held by this Factory.
            return UserEventViewModel(adapter) as T
        }
    }
}
