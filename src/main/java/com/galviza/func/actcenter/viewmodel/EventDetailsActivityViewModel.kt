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
import com.galviza.framework.base.FwApp
import com.galviza.func.actcenter.bean.CenterEventDetailBean
import com.galviza.func.actcenter.bean.SubscribeResultBean
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * Loads an event's detail plus a paged list of its subscribers into one item list, and handles
 * deleting and subscribing to events; every network failure is turned into null, so errors fail
 * silently.
 */
class EventDetailsActivityViewModel : SweetBaseViewModel() {

    /**
     * Must be set before loadData; it is passed unchecked to every detail and subscriber request.
     */
    var eventId: String? = null
    /**
     * Paging cursor for subscribers; it only advances when a page comes back non-empty.
     */
    private var lastId: String? = null
    private var detailJob: Deferred<ResponseEntity<CenterEventDetailBean>?>? = null
    private var detailResponse: ResponseEntity<CenterEventDetailBean>? = null
    /**
     * Gates subscriber pages: a page is shown only if an earlier refresh loaded the detail, and
     * this survives between load-more calls.
     */
    private var detailLoaded = false

    val detailLiveData = MutableLiveData<CenterEventDetailBean>()
    val deleteSuccessLiveData = MutableLiveData<Boolean>()
    val subscribeResultLiveData = MutableLiveData<SubscribeResultBean>()
    val emptyLiveData = MutableLiveData<Boolean?>()

    override fun loadData(obj: Any?, isRefresh: Boolean) {
        viewModelScope.launch {
            // A refresh clears the cursor first, so the subscriber request below fetches the first
            // page; the detail request starts before it so both run at once.
            if (isRefresh) {
                detailLoaded = false
                lastId = null
                detailJob = async {
                    try {
                        ServiceFactory.createApi(ActivityCenterApi::class.java).getEventDetail(
                            eventId
                        )
                    }catch (e:Exception){
                        null
                    }
                }
            }
            val subRep = async {
                try {
                    ServiceFactory.createApi(ActivityCenterApi::class.java)
                        .getSubscribeUsers(eventId, lastId)
                }catch (e:Exception){
                    null
                }
            }.await()

            var useIsRefresh = false
            //活动详情
            if (isRefresh) {
                // Awaited only after the subscriber response, so the detail keeps its place as the
                // first item.
                detailResponse = detailJob?.await()
                if (detailResponse?.isSuccess == true) {
                    detailResponse?.body?.let {
                        detailLiveData.postValue(it)
                        // The detail replaces the list as its first item, so the subscribers that
                        // follow must be appended (refresh false) rather than replacing it.
                        postItems(listOf(it), true)
                        detailLoaded = true
                        useIsRefresh = true
                    }
                }
            }
            val subResult = subRep?.takeIf { it.isSuccess }?.body
            // Example: a refresh with a detail and three subscribers posts the detail, then
            // appends the three and stores their lastId.
            if (subResult != null && subResult.details.isNullOrEmpty().not() && detailLoaded) {
                lastId = subResult.lastId
                postItems(
                    subResult.details.orEmpty(),
                    if (useIsRefresh) {
                        false
                    } else {
                        isRefresh
                    }
                )
            } else {
                // A refresh whose detail loaded but whose subscribers are empty or failed signals
                // emptiness instead of posting items.
                if (isRefresh && useIsRefresh) {
                    emptyLiveData.postValue(true)
                } else {
                    // Reached with useIsRefresh false, so a refresh whose detail failed clears the
                    // list with an empty replace, while load-more appends nothing.
                    postItems(emptyList<Any>(), if (useIsRefresh) false else isRefresh)
                }
            }
        }
    }

    class Factory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Ignores modelClass and always builds this view model, cast unchecked.
            return EventDetailsActivityViewModel() as T
        }
    }

    fun deleteEvent(eventId: String) {
        viewModelScope.launch {
            val deleteRep = try {
                ServiceFactory.createApi(ActivityCenterApi::class.java)
                    .deleteEvent(eventId)
            }catch (e:Exception){
                null
            }
            // Only success is reported; a failed or thrown delete posts nothing.
            if (deleteRep?.isSuccess == true) {
                deleteSuccessLiveData.postValue(true)
            }
        }
    }

    fun subscribeEvent(subscribed: Boolean?, eventId: String?) {
        viewModelScope.launch {
            val setEventRep = try {
                ServiceFactory
                    .createApi(ActivityCenterApi::class.java)
                    .setEventSubscribed(eventId, subscribed)
            }catch (e:Exception){
                null
            }
            if (setEventRep?.isSuccess == true) {
                // Any subscribed value other than true, null included, shows the unsubscribed
                // text.
                ToastUtils2.showToastText(
                    if (subscribed == true)
                        FwApp.app.resources.getString(R.string.subscribed_str)
                    else
                        FwApp.app.resources.getString(R.string.unsubscribed)
                )
                val subscribeResultBean = SubscribeResultBean()
                // Echoes the requested state, not a value read from the server response.
                subscribeResultBean.subscribedResult = subscribed
                subscribeResultLiveData.postValue(subscribeResultBean)
            }

        }
    }
}
