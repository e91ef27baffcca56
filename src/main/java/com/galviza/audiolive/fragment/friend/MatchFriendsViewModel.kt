/*
 * Holds the state of a friend-matching screen: the search status and result, the match type, and
 * the request id used to end a match on the server. Status changes and results both go through
 * setFindResValue. For any status other than FINDING, it cancels the running searches and calls
 * endMatch before publishing. cancelMatch stops the jobs held by the helper objects and, when a
 * voice search is cancelled by hand, reports a tracking event. callError and reqUsers run requests
 * in viewModelScope.
 */
package com.galviza.audiolive.fragment.friend

import android.content.Context
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.anim.TwinkleAdapter
import app.api.MatchApi
import app.api2.ServiceFactory
import app.util2.ImageLoader
import com.galviza.audiolive.common.utils.EventTracker
import com.galviza.audiolive.common.utils.netReq
import com.galviza.audiolive.fragment.friend.MatchFriendsFragment.Companion.STATUS
import com.galviza.audiolive.fragment.model.FindFriendsUserModel
import com.galviza.audiolive.fragment.model.FindingResModel
import kotlinx.coroutines.launch

class MatchFriendsViewModel : ViewModel() {
    // Job请求记录
    val jobHolder = MatchJobHolder(this)

    // 撮合中状态
    val matchState = MatchResultTracker(this)

    val matchEvents = MatchRetryHolder(this)

    // The searches the fragment starts by match type: ludo/party, voice, text.
    val findingLogic get() = jobHolder
    val matchLogic get() = matchState
    val textMatchLogic get() = matchEvents

    // 请求匹配参数
    var matchRequestId = -1

    // 撮合结果
    val findResValue = MutableLiveData<Pair<STATUS, FindingResModel?>>()

    // 匹配类型
    val matchTypeValue = MutableLiveData<Int>()

    var findingJobs: FindingReqModel? = null

    var matchTag: String = ""

    /**
     * 撮合结果
     */
    fun onFindResult(res: FindingResModel?) {
        // A result counts only while the status is FINDING, so results that arrive after a result
        // or error has been shown are dropped.
        if (findResValue.value?.first == STATUS.FINDING) {
            // 撮合中收到结果，取消撮合
            cancelMatch()
            // 更新ui
            setFindResValue(STATUS.RESULT to res)
        }
    }

    /**
     * 数据更新来自两方面，撮合中状态变化，撮合结果
     */
    fun setFindResValue(value: Pair<STATUS, FindingResModel?>) {
        // FINDING is only published; every other status ends the match both locally and on the
        // server.
        when (value.first) {
            STATUS.FINDING -> {
            }

            else -> {
                cancelMatch()

                viewModelScope.launch {
                    try {
                        // Exceptions from endMatch are swallowed so the UI update below still
                        // runs; matchRequestId stays -1 unless set elsewhere.
                        ServiceFactory.createApi(MatchApi::class.java).endMatch(matchRequestId)

                    } catch (e: Exception) {
                    }
                }
            }
        }

        // Setting value directly works only on the main thread; from other threads, postValue
        // delivers the value later on the main thread.
        if (Thread.currentThread().id == Looper.getMainLooper().thread.id) {
            findResValue.value = value
        } else {
            findResValue.postValue(value)
        }
    }

    fun cancelMatch(manual: Boolean = false) {
        jobHolder.job?.cancel()
        matchEvents.job?.cancel()
        val tracker = matchState
        if (tracker.isVoiceMatch && manual) {
            // 上报手动取消撮合
            val matchType = tracker.matchMode
            // Mode 3 gives "1", mode 9 gives "0", and any other mode gives null.
            val typeValue = if (matchType != 3) if (matchType != 9) null else "0" else "1"
            EventTracker.reportEvent(
                "match_result",
                null,
                tracker.viewModel.matchTag,
                "voice",
                typeValue,
                "cancel",
                (System.currentTimeMillis() - tracker.startTime).toString(),
                null,
                null,
                tracker.referSource,
                true
            )
            // The tracker job is cancelled only for manual voice cancels, while the flag below is
            // cleared every time.
            tracker.job?.cancel()
        }
        tracker.isVoiceMatch = false
    }

    fun callError(findingReqModel: FindingResModel?, errorMode: Int) {
        viewModelScope.launch {
            netReq<FindingResModel>({
                ServiceFactory.createApi(
                    MatchApi::class.java
                ).getCallFailModule()
            }) {
                onSuccess = success@{ it ->
                    it ?: return@success
                    // Type falls back to 3 when no match type is set; the match id and identity
                    // come from the failed result, defaulting to null and 0.
                    it.type = matchTypeValue.value ?: 3
                    it.matchId = findingReqModel?.matchId
                    it.matchUserIdentity = findingReqModel?.matchUserIdentity ?: 0
                    it.errorMode = errorMode
                    setFindResValue(STATUS.ERROR to it)
                }
                // If the fail-module request itself fails, a bare ERROR result with type 3 is
                // published instead.
                onError = { code, msg, t ->
                    setFindResValue(
                        STATUS.ERROR to FindingResModel(
                            errorMode = errorMode,
                            type = 3
                        )
                    )
                }
            }
        }
    }

    fun reqUsers(adapter: TwinkleAdapter, context: Context) {
        viewModelScope.launch {
            netReq<MutableList<FindFriendsUserModel>>({
                ServiceFactory.createApi(MatchApi::class.java).getOnlineUserList()
            }) {
                onSuccess = { users ->
                    if (!users.isNullOrEmpty()) {
                        users.forEach {
                            ImageLoader.preload(context, it.headUrl)
                        }
                        adapter.addUsers(users)
                    }
                }

                onError = { code, msg, t ->
                }
            }
        }
    }

}
