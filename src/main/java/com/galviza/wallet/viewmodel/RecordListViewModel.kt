/*
 * Backs a paged list of wallet records for one list type. load fetches pages from WalletApi,
 * appends them to details and publishes a filtered view through detailListLiveData, while
 * loadStatus tells the screen which LoadSir state to show. For listType 1, rows are grouped by
 * month-day, with a header row (viewType 1) inserted before each new group. groupIds holds the
 * folded groups, whose item rows rebuildList hides. endDate bounds the query, a refresh restarts
 * from the first page, and loadGeneration lets a refresh discard answers from older requests.
 */
package com.galviza.wallet.viewmodel

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api2.ServiceFactory
import app.wallet.WalletApi
import com.kingja.loadsir.callback.Callback
import com.galviza.audiolive.common.loadsir.ErrorCallback
import com.galviza.audiolive.common.loadsir.FamilyEmptyCallback
import com.galviza.audiolive.common.loadsir.LoadingCallback
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.wallet.api.WalletDetail
import com.galviza.wallet.data.Event
import com.galviza.wallet.fragment.RecordListFragment
import com.kingja.loadsir.callback.SuccessCallback
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RecordListViewModel(val listType: Int,savedStateHandle: SavedStateHandle) : ViewModel() {

    /**
     * Formats each record's time into the month-day key used as its groupId when listType is 1.
     */
    val dateFormat = SimpleDateFormat("MM-dd", Locale.US)

    /**
     * Ids of the folded groups; rebuildList hides their item rows and marks their headers with
     * isFold.
     */
    val groupIds = arrayListOf<String>()
    /**
     * All rows loaded so far in display order, headers included; load appends each page and clears
     * this list on refresh.
     */
    val details = arrayListOf<WalletDetail>()
    val detailListLiveData = MutableLiveData<List<WalletDetail>>()

    val coinEventsLiveData = MutableLiveData<List<Event>>()
    val latestEvent = MutableLiveData<Event>()
    val endDate = MutableLiveData<Date>()
    val loadStatus = MutableLiveData<Class<out Callback>>()
    var latestBalance :Long? = null



    private val coinChangeChannel = Channel<Unit>(Channel.CONFLATED)

    /**
     * Raised by every refresh; each load captures it at start, so any response, paged or not, that
     * arrives after a newer refresh is ignored.
     */
    private var loadGeneration = 0


    init {
        // Last millisecond of today
        val pre = Calendar.getInstance()
        // Goes to the next day's midnight and steps back 1 ms, so 14:20 today becomes 23:59:59.999
        // today.
        pre.add(Calendar.DAY_OF_YEAR,1)
        pre.set(Calendar.HOUR_OF_DAY,0)
        pre.set(Calendar.MINUTE,0)
        pre.set(Calendar.SECOND,0)
        pre.set(Calendar.MILLISECOND,0)
        pre.add(Calendar.MILLISECOND,-1)
        endDate.value = pre.time
        // The first page request is launched before the coin event request, so latestEvent may
        // still be empty when that request reads it.
        load(true)
        if (listType == 1) {
            viewModelScope.launch {
                val data = try {
                    ServiceFactory.createApi(WalletApi::class.java).getCoinChangeEvent()
                } catch (e: Exception) {
                    null
                }
                val event = data?.body
                event?.eventList?.let {
                    coinEventsLiveData.postValue(it)
                    // The first event becomes latestEvent, whose eventCode later loads send as a
                    // filter.
                    latestEvent.value =it.getOrNull(0)
                }
                latestBalance = event?.startTimestamp
            }
        }
    }

    @Suppress("LABEL_NAME_CLASH")
    fun load(refresh: Boolean) {
        val generation = if (refresh) ++loadGeneration else loadGeneration
        viewModelScope.launch {
            var lastId: String? = try {
                // last throws when no item row exists yet; the catch turns that into null, which
                // asks for the first page.
                details.last { it.viewType == 0 }.detailId
            } catch (e: Exception) {
                null
            }
            if (refresh) lastId = null
            val data = try {
                ServiceFactory.createApi(WalletApi::class.java)
                    .getAccountDetails(lastId, listType,endDate.value?.time,latestEvent.value?.eventCode)
            } catch (e: Exception) {
                null
            }
            // A load started before a later refresh is dropped.
            if (generation != loadGeneration) return@launch
            val results = data?.body
            if (data != null && results != null && data.isSuccess()) {
                if (refresh) {
                    details.clear()
                    groupIds.clear()
                }
                // Starting from the last loaded row's group means a page that continues the same
                // day adds no second header.
                var preEventCode : String? = details.lastOrNull()?.groupId
                results.forEach { detail ->
                    if (listType == 1) {
                        val eventCode = dateFormat.format(detail.detailTime)
                        detail.groupId = eventCode
                        // A header is added only when the day changes, so two items of one day
                        // followed by one of the previous day give header, item, item, header,
                        // item.
                        if (preEventCode != eventCode) {
                            details.add(
                                WalletDetail(
                                    detailTime = detail.detailTime,
                                    viewType = 1,
                                    groupId = eventCode
                                )
                            )
                            preEventCode = eventCode
                        }
                    }
                    details.add(detail)
                }
                // Any group that received rows in this page is taken out of groupIds, so it shows
                // unfolded.
                results.groupBy { it.groupId }.keys.forEach {
                    if (it != null && groupIds.contains(it)) {
                        groupIds.remove(it)
                    }
                }
                rebuildList()
                if (details.isEmpty()) {
                    loadStatus.postValue(FamilyEmptyCallback::class.java)
                } else {
                    // The list is posted first; the success state follows 300 ms later on the main
                    // thread.
                    withContext(Dispatchers.Main) {
                        delay(300)
                        loadStatus.postValue(SuccessCallback::class.java)
                    }
                }
            } else {
                // On a failed response or an exception, the rows already loaded stay; the error
                // state is shown only when there are none.
                ToastUtils2.showToastText(data?.message)
                rebuildList()
                if (details.isEmpty()) {
                    loadStatus.postValue(ErrorCallback::class.java)
                }
            }
        }
    }

    /**
     * Headers are copied with isFold set rather than changed in place, so details keeps its
     * original header objects.
     */
    fun rebuildList() {
        // Group headers always show; items only when their group is not folded
        details.filter { it.viewType == 1||(it.viewType == 0&&!groupIds.contains(it.groupId)) }
            .map { detail ->
                if (detail.viewType == 1) detail.copy(
                    isFold = groupIds.contains(
                        detail.groupId
                    )
                ) else detail
            }.also { filters ->
                detailListLiveData.postValue(filters)
            }
    }

    fun filterByDate(date: Date) {
        // Last millisecond of the chosen day
        val pre = Calendar.getInstance()
        pre.time = date
        pre.add(Calendar.DAY_OF_YEAR,1)
        pre.set(Calendar.HOUR_OF_DAY,0)
        pre.set(Calendar.MINUTE,0)
        pre.set(Calendar.SECOND,0)
        pre.set(Calendar.MILLISECOND,0)
        pre.add(Calendar.MILLISECOND,-1)
        endDate.value = pre.time
        // Shows the loading state, then refreshes from the first page up to the new end date.
        loadStatus.postValue(LoadingCallback::class.java)
        load(true)
    }

    /**
     * Passes listType into each RecordListViewModel it creates, with the fragment as saved-state
     * owner and no default arguments.
     */
    class Factory(val listType: Int,owner: RecordListFragment) : AbstractSavedStateViewModelFactory(owner, null) {
        override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
            @Suppress("UNCHECKED_CAST")
            return RecordListViewModel(listType,handle) as T
        }
    }
}
