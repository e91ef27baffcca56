/*
 * Loads a headline gift ranking for the current or the previous week and turns it into list,
 * title, self-info and countdown LiveData for a two-tab screen. getRankData runs the request in
 * viewModelScope and hands the body to handleRankData, which caches the title URL and self info
 * for each week and posts a ranked list. selectTab drives the two mediators, which pick the cached
 * value for the chosen tab. startCountDownTime keeps one ticking job that posts the remaining
 * seconds, and only for the current week.
 */
package com.galviza.gift.dialog

import androidx.annotation.MainThread
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tencent.mars.xlog.Log
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.gift.data.HeadlineGiftRankData
import com.galviza.gift.data.HeadlineGiftRankModel
import com.galviza.gift.data.HeadlineGiftRankModel.HeadlineGiftRankEmpty
import com.galviza.gift.data.HeadlineGiftRankModel.HeadlineGiftRankGiftItem
import com.galviza.gift.data.HeadlineGiftRankModel.HeadlineGiftRankTopData
import app.gift.api.GiftApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import app.api2.ServiceFactory

class HeadlineGiftRankViewModel : ViewModel() {
    var currentGiftId: String? = null
    var lastGiftId: String? = null
    var defaultGiftId: String? = null
    /**
     * These four fields are cached per week, so switching tabs can show data that is already
     * loaded without a new request.
     */
    var currentRankTitleUrl: String? = null
    var lastWeekRankTitleUrl: String? = null
    var currentSelfInfo: HeadlineGiftRankGiftItem? = null
    var lastWeekSelfInfo: HeadlineGiftRankGiftItem? = null

    /**
     * Each startCountDownTime call cancels this job before it replaces it, so only the ticker
     * started last keeps posting.
     */
    var countDownJob: Job? = null

    val currentRankList = MutableLiveData<List<HeadlineGiftRankModel>>()
    val lastWeekRankList = MutableLiveData<List<HeadlineGiftRankModel>>()
    val countDownLiveData = MutableLiveData<Long>()
    val loadingState = MutableLiveData<Boolean>()
    val tabIndex = MutableLiveData<Int>()

    // follows the selected tab: 0 is the current week, otherwise last week
    val titleLiveData: MediatorLiveData<String> =
        MediatorLiveData<String>().apply {
            addSource(tabIndex) {
                value = if (it == 0) currentRankTitleUrl else lastWeekRankTitleUrl
            }
        }
    val selfInfoLiveData: MediatorLiveData<HeadlineGiftRankGiftItem> =
        MediatorLiveData<HeadlineGiftRankGiftItem>().apply {
            addSource(tabIndex) {
                value = if (it == 0) currentSelfInfo else lastWeekSelfInfo
            }
        }

    /**
     * A type of 2 marks the request as last week's; any other value is handled as the current
     * week.
     */
    fun getRankData(type: Int, giftId: String?) {
        viewModelScope.launch {
            val isLastWeek = type == 2
            try {
                loadingState.postValue(true)
                val apiResponse = ServiceFactory.createApi(GiftApi::class.java)
                    .getGiftRanking(type, giftId)
                val data = apiResponse?.body
                // A null response or a response that is not a success shows the server message and
                // posts the placeholder with isEmpty true.
                if (apiResponse != null && apiResponse.isSuccess) {
                    handleRankData(data, isLastWeek)
                } else {
                    //非成功响应都提示
                    ToastUtils2.showToastOrDefault(apiResponse?.message)
                    postRankPlaceholder(isLastWeek,true)
                }
                // This runs after handleRankData has already started a countdown, so the countdown
                // started here replaces that one; a missing body gives 0.
                var countDown = 0L
                if (apiResponse != null && data != null) {
                    countDown = data.countDown
                }
                //开启新的倒计时
                startCountDownTime(countDown, isLastWeek)
            } catch (e: Exception) {
                // Network or parsing exceptions fall back to the same placeholder as a failed
                // response.
                ToastUtils2.showNetworkError()
                postRankPlaceholder(isLastWeek,true)
            } finally {
                // The finally block clears loading on every path, including exceptions.
                loadingState.postValue(false)
            }
        }
    }

    /**
     * 将接口数据处理成界面数据
     */
    private fun handleRankData(
        data: HeadlineGiftRankData?,
        isLastWeek: Boolean
    ) {
        if (data == null) {
            postRankPlaceholder(isLastWeek, false)
            startCountDownTime(0L, isLastWeek)
            return
        }
        kotlin.run {
            val rankData = data.ranks
            // Empty ranks post a placeholder with isEmpty false, but the code after run still
            // updates the self info, the title and the countdown.
            if (rankData.isNullOrEmpty()) {
                postRankPlaceholder(isLastWeek,false)
                return@run
            }
            val list = mutableListOf<HeadlineGiftRankModel>()
            // When the response has no gift id, the header uses defaultGiftId.
            val topData = HeadlineGiftRankTopData(giftId = data.giftId ?: defaultGiftId)
            // With five ranks, indices 0 to 2 fill top1 to top3 and indices 3 and 4 go into the
            // list, so inserting the header gives three rows.
            rankData.forEachIndexed { index, item ->
                when (index) {
                    0 -> {
                        topData.top1 = item
                    }
                    1 -> {
                        topData.top2 = item
                    }
                    2 -> {
                        topData.top3 = item
                    }
                    else -> {
                        list.add(item)
                    }
                }
            }
            list.add(0, topData)
            Log.d("motao", "giftRankDataTransform isLastWeek=${isLastWeek} rankList=${rankData.size} transformList=${list.size}")
            if (isLastWeek) {
                lastWeekRankList.postValue(list)
            } else {
                currentRankList.postValue(list)
            }
        }

        if (isLastWeek) {
            lastWeekSelfInfo = data.selfInfo
            lastWeekRankTitleUrl = data.rankTitleUrl
            startCountDownTime(0L, true)
        } else {
            currentSelfInfo = data.selfInfo
            currentRankTitleUrl = data.rankTitleUrl
            startCountDownTime(data.countDown, false)
        }
        val titleLiveData = titleLiveData
        val selfInfoData = selfInfoLiveData
        // If no tab has been chosen yet, the week of this response decides. Example: tabIndex is
        // null and isLastWeek is true, so !isLastWeek is false and last week's values are posted.
        if (tabIndex.value?.let { it == 0 } ?: !isLastWeek) {
            titleLiveData.postValue(currentRankTitleUrl)
            selfInfoData.postValue(currentSelfInfo)
        } else {
            titleLiveData.postValue(lastWeekRankTitleUrl)
            selfInfoData.postValue(lastWeekSelfInfo)
        }
    }

    /**
     * The list is always a header row followed by an empty marker; isEmpty is true after failures
     * and false when a successful response has no ranks.
     */
    private fun postRankPlaceholder(isLastWeek: Boolean, isEmpty: Boolean) {
        val list = mutableListOf<HeadlineGiftRankModel>()
        list.add(HeadlineGiftRankTopData(giftId = defaultGiftId))
        list.add(HeadlineGiftRankEmpty(isEmpty))
        if (isLastWeek) {
            lastWeekRankList.postValue(list)
        } else {
            currentRankList.postValue(list)
        }
    }

    @MainThread
    fun selectTab(index: Int) {
        // Every non-zero index becomes 1, so the mediators only ever see 0 or 1.
        if (index == 0) {
            tabIndex.value = 0
        } else {
            tabIndex.value = 1
        }
    }

    fun startCountDownTime(lastTime: Long, isLastWeek: Boolean) {
        // Last week's calls return before the cancel, so they leave any running current-week
        // countdown untouched.
        if (isLastWeek) return
        countDownJob?.cancel(null)
        if (lastTime <= 0L) {
            countDownLiveData.postValue(0)
            countDownJob = null
            return
        }
        countDownJob = viewModelScope.launch(Dispatchers.IO) {
            flow {
                // For lastTime 3 the flow emits 3, 2, 1 and 0, each after one second, so 0 is
                // posted after four seconds; postValue lets it post from the IO dispatcher.
                for (i in lastTime downTo 0) {
                    delay(1000)
                    emit(i)
                }
            }
                .collect { countDownLiveData.postValue(it) }
        }
    }
}
