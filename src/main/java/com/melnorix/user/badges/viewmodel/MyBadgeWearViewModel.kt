/*
 * Holds the badge-wearing screen state for one wear mode: it loads the user's badges from
 * BadgeApi, tracks which ones are worn, detects unsaved edits and saves the worn set. A successful
 * load stores the list in receivedBadges and posts it to badgeListLiveData. Three mediators read
 * that list: one groups the badges by rating, one reposts the list unchanged, and one fills the
 * slot array. Filling the slots calls checkChanges, whose first call after creation or after a
 * save records a baseline that later calls compare against to set hasChanges. unwearBadge edits
 * items in place and reposts the list, and saveChange sends the filled slots.
 */
package com.melnorix.user.badges.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.soldaren.melnorix.R
import com.melnorix.user.model.UserBadgeWearingGroupModel
import com.galviza.audiolive.common.data.badge.BadgeSimpleData
import com.galviza.audiolive.common.data.badge.BadgeWearingSaveData
import com.galviza.audiolive.common.utils.ToastUtils2
import kotlinx.coroutines.launch
import app.logging.AppLogger
import app.api2.ServiceFactory
import app.api2.BadgeApi

/**
 * wearMode sets the slot count, 10 when it is 0 and 5 otherwise, and is sent with both the load
 * request and the save request.
 */
class MyBadgeWearViewModel(private val wearMode: Int) : ViewModel() {

    // checkChanges 的调用次数，为 0 时重新记录基准值
    private var updateCount = 0
    /**
     * Sum over receivedBadges of the badgeId as a Long, or the index when badgeId is null, times
     * order; e.g. ids 7 and 9 with orders 1 and 2 give 7 + 18 = 25.
     */
    private var baselineSum: Long = 0

    /**
     * 数据加载状态：0 加载中，1 无数据，2 有数据，3 出错
     */
    val loadState = MutableLiveData(0)

    val groups = ArrayList<UserBadgeWearingGroupModel>()

    /**
     * 用户拥有的所有徽章数据
     */
    val badgeListLiveData = MutableLiveData<List<BadgeSimpleData>>()

    /**
     * fillWornSlots rewrites this array on every list post, and saveChange reads it.
     */
    val wornSlots = Array<BadgeSimpleData?>(if (wearMode == 0) 10 else 5) { _ -> null }

    var receivedBadges = arrayListOf<BadgeSimpleData>()

    /** The wear slots and the worn badges under the names the slot filler reads them by. */
    val wearSlots get() = wornSlots
    var wearingBadges: ArrayList<BadgeSimpleData>
        get() = receivedBadges
        set(value) { receivedBadges = value }
    val wearType get() = wearMode

    fun refreshWearState() = checkChanges()
    private val mediatorLazy = lazy { MediatorLiveData<List<Any>>() }
    /**
     * The lazy is evaluated at once, so this is an ordinary mediator built during construction
     * that reposts each badge list as it is.
     */
    val titleListLiveData: MediatorLiveData<List<BadgeSimpleData>> = lazy {
        MediatorLiveData<List<BadgeSimpleData>>().apply {
            addSource(badgeListLiveData) { postValue(it) }
        }
    }.value
    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this is set
     * before the init block below adds its source.
     */
    val mediatorData: MediatorLiveData<List<Any>> = mediatorLazy.value

    /**
     * Received badges grouped by rating, highest rating first, for the group list.
     */
    val combinedTitles: MediatorLiveData<List<Any>>
        get() = mediatorData

    /**
     * Worn badges by slot: the worn badges in wear order fill the slots from the first one; the
     * other slots are null.
     */
    val dressedBadges = MediatorLiveData<Array<BadgeSimpleData?>>().apply {
        // Each new list rewrites the shared wornSlots, and a copy is posted so observers don't see
        // later rewrites of that array.
        addSource(badgeListLiveData) { list -> postValue(fillWornSlots(list)) }
    }

    init {
        // E.g. ratings 1, 3, 3 give two groups, rating 3 first holding its two badges in list
        // order, then rating 1.
        mediatorData.addSource(badgeListLiveData) { list ->
            mediatorData.postValue(
                list.groupBy { it.badgeRating }.toSortedMap(reverseOrder())
                    .map { (rating, items) -> UserBadgeWearingGroupModel(rating, items) }
            )
        }
    }

    /**
     * Only badges with wear set are placed, sorted by order with ties kept in list order, and any
     * past the slot count are dropped; e.g. worn orders 3 and 1 with 5 slots give [order 1, order
     * 3, null, null, null]. A null list clears every slot.
     */
    private fun fillWornSlots(list: List<BadgeSimpleData>?): Array<BadgeSimpleData?> {
        wornSlots.fill(null)
        list.orEmpty().filter { it.wear }.sortedBy { it.order }.forEachIndexed { index, badge ->
            if (index < wornSlots.size) wornSlots[index] = badge
        }
        // This runs on every repost, including those from unwearBadge, so hasChanges follows each
        // edit.
        checkChanges()
        return wornSlots.copyOf()
    }

    val hasChanges = MutableLiveData(false)

    /**
     * 检查设置的差异
     */
    fun checkChanges() {
        // A count of 0 means there is no baseline yet, either because the model is new or because
        // a save just finished, so this call records one and reports no changes.
        if (updateCount == 0) {
            baselineSum = 0
            receivedBadges.forEachIndexed { index, badge ->
                baselineSum += try {
                    // A badgeId that is not a number makes toLong throw, and the catch then counts
                    // that badge as 0.
                    val id = badge.badgeId?.toLong() ?: index.toLong()
                    id * badge.order
                } catch (e: Exception) {
                    0L
                }
            }
            hasChanges.postValue(false)
        } else {
            var newSum = 0L
            receivedBadges.forEachIndexed { index, badge ->
                newSum += try {
                    val id = badge.badgeId?.toLong() ?: index.toLong()
                    id * badge.order
                } catch (e: Exception) {
                    0L
                }
            }
            // postValue lets this run from the coroutine or the main thread; hasChanges is true
            // only while the current sum differs from the baseline.
            hasChanges.postValue(newSum != baselineSum)
        }
        updateCount++
    }

    /**
     * 加载我拥有的徽章
     */
    fun loadMyReceivedBadge(refresh: Boolean) {
        viewModelScope.launch {
            try {
                // A refresh keeps the current screen visible instead of switching back to loading.
                if (!refresh) {
                    loadState.postValue(0)
                }
                // A null response is turned into an exception so the catch below shows the network
                // error.
                val res = ServiceFactory.createApi(BadgeApi::class.java).getBadgeBag(wearMode)
                    ?: throw IllegalStateException("getBadgeBag: no response")
                if (res.isSuccess()) {
                    val newData = res.body
                    loadState.postValue(if (newData.isNullOrEmpty()) 1 else 2)
                    // On an empty result, receivedBadges and the slots keep their previous
                    // content, and checkChanges is called directly because no repost will call it.
                    if (!newData.isNullOrEmpty()) {
                        receivedBadges = ArrayList(newData)
                        badgeListLiveData.postValue(newData)
                    } else {
                        checkChanges()
                    }
                } else {
                    ToastUtils2.showToastText(res.message)
                    loadState.postValue(3)
                }
            } catch (e: Throwable) {
                loadState.postValue(3)
                ToastUtils2.showToastRes(R.string.net_work_error_try)
                AppLogger.errorWithTrace("loadMyReceivedBadge error", e)
            }
        }
    }

    /**
     * 取消佩戴徽章
     */
    fun unwearBadge(badgeId: String?) {
        // Every badge with a matching id is cleared, not only the first.
        if (badgeId.isNullOrBlank()) return
        val value = badgeListLiveData.value
        value?.forEach { itm ->
            if (itm.badgeId == badgeId) {
                itm.wear = false
                itm.order = 0
            }
        }
        // Reposting the same list makes the mediators regroup the badges, refill the slots and
        // rerun checkChanges.
        badgeListLiveData.postValue(value)
    }

    /**
     * 保存当前的状态
     */
    fun saveChange() {
        viewModelScope.launch {
            try {
                val badges = arrayListOf<Map<String, String>>()
                // Only filled slots with a non-blank id are sent, each as a map of string id and
                // string order.
                wornSlots.forEach {
                    if (it?.badgeId?.isNotBlank() == true) {
                        badges.add(mapOf("badgeId" to it.badgeId.orEmpty(), "order" to it.order.toString()))
                    }
                }
                val res = ServiceFactory.createApi(BadgeApi::class.java)
                    .saveBadgeWearing(BadgeWearingSaveData(badges, wearMode))
                    ?: throw IllegalStateException("saveBadgeWearing: no response")
                if (res.isSuccess()) {
                    ToastUtils2.showToastRes(R.string.toast_save_successfully)
                    // Resetting the count makes the next checkChanges take the saved state as its
                    // new baseline, which clears hasChanges.
                    this@MyBadgeWearViewModel.updateCount = 0
                    checkChanges()
                } else {
                    ToastUtils2.showToastText(res.message)
                }
            } catch (e: Exception) {
                AppLogger.errorWithTrace("badge wear up save error", e)
                ToastUtils2.showToastRes(R.string.net_work_error_try)
            }
        }
    }

    class MyBadgeWearViewModelFactory(private val wearMode: Int) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Ignores modelClass and always builds this view model with the given mode.
            return MyBadgeWearViewModel(wearMode) as T
        }
    }

    /** Observer that hands each value to [function] (used to feed a mediator from a source). */
    class FunctionObserver<T>(private val function: (T) -> Unit) : androidx.lifecycle.Observer<T> {
        override fun onChanged(value: T) {
            function(value)
        }
    }
}
