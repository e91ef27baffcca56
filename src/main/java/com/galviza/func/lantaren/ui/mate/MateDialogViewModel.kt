/*
 * Backs a one-to-one call dialog: it picks a mate to show, dials that mate through the API, and,
 * once the microphone is granted, sends a signaling invite and runs a countdown of 20 seconds. The
 * mate comes from a fetched id, a JSON list, a random roll or a given list at an index, and the
 * constructor arguments decide which. Results reach the UI only through LiveData posts. The
 * invite's id is kept in inviteInfo, and two RxBus subscriptions made in init match replies and
 * timeouts against it and move viewState on. onCleared disposes those subscriptions.
 */
package com.galviza.func.lantaren.ui.mate

import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.PermissionUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.soldaren.melnorix.R
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.trtcvoiceroom.model.impl.base.TXInviteData
import com.tencent.trtcvoiceroom.model.impl.event.InviteResponseEvent
import com.tencent.trtcvoiceroom.model.impl.event.InviteTimeoutEvent
import com.galviza.audiolive.common.data.CallMaterData
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.utils.VoicePlayer
import com.galviza.audiolive.common.utils.CoinNotEnoughDialogCallback
import com.galviza.audiolive.common.utils.PermissionRequest
import com.galviza.audiolive.common.utils.RechargeGuideHelper
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.framework.base.FwApp
import com.galviza.framework.livedata.BusMutableLiveData
import com.galviza.func.lantaren.data.RecommendMater
import app.api2.ServiceFactory
import app.api3.MaterApi
import app.music.model.DialRes
import app.util2.JsonUtils
import app.util2.RxBus
import lifecycle.ActivityTracker
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.max

/**
 * @description 1v1聊
 */
class MateDialogViewModel(
    private val mode: Int?,
    index: Int?,
    materList: ArrayList<RecommendMater>?,
    materId: String?,
    private val materType: String?,
    private val source: String?,
    private val listJson: String?,
) : ViewModel() {
    /**
     * Values posted in this class: 0 while rolling, 1 when a given mate is shown, and 2 after a
     * dial failure, a dial with an empty body, an accepted invite or a timeout.
     */
    val viewState = MutableLiveData<Int>()
    /**
     * Carries the current time on a failed roll or a denied microphone, so each event posts a
     * fresh value.
     */
    val randomTimeLiveData = BusMutableLiveData<Long>()
    val loadingLiveData = MutableLiveData<Boolean>()
    val countDownText = MutableLiveData<String>()
    val materLiveData = MutableLiveData<RecommendMater?>()
    val finishedLiveData = MutableLiveData(false)
    /**
     * Rolling lasts about 1000 ms for the "recommend" source and 5000 ms otherwise, and is also
     * capped at 50 steps in randomListUpdate.
     */
    private val durationMs = if (source == "recommend") 1000 else 5000
    private var disposables: CompositeDisposable? = null
    /**
     * Guards random() against re-entry; it is cleared by randomListUpdate or by an empty or failed
     * roll response.
     */
    var isRandomLoading = false
    var callId: String? = null
    /**
     * Cancelled before each new countdown starts and when an invite is accepted, so only one
     * countdown posts to countDownText.
     */
    private var countDownJob: Job? = null

    /**
     * 私聊邀请信息
     * first:inviteID
     */
    var inviteInfo: Pair<String?, DialRes>? = null

    /** The invite still waiting for an answer (inviteInfo), as the shared callback reads it. */
    val pendingInvite: Pair<String?, DialRes>? get() = inviteInfo

    /** The dialog's state (viewState), as the shared callback posts it. */
    val inviteState: MutableLiveData<Int> get() = viewState

    /** The mate shown (materLiveData) and the dialog's state (viewState), as the shared click dispatcher reads them. */
    val currentMate: MutableLiveData<RecommendMater?> get() = materLiveData
    val matchStage: MutableLiveData<Int> get() = viewState

    // 随机滚动展示列表中的主播，最后停在列表最后一个
    private suspend fun randomListUpdate(list: List<RecommendMater>) {
        // With 200 ms per step and a 1000 ms duration, about six random entries are shown before
        // the time check breaks the loop; at 5000 ms the count is about 26, which stays under the
        // 50-step cap.
        val startTime = System.currentTimeMillis()
        var i = 0
        // A one-item list skips the roll and goes straight to posting that item.
        if (list.size > 1) {
            while (true) {
                try {
                    // Rolled entries are copies with price -1; the final post shows the untouched
                    // last item.
                    materLiveData.postValue(
                        list.random().copy(
                            price = -1
                        )
                    )
                } catch (e: Exception) {
                }
                if (System.currentTimeMillis() - startTime > durationMs || ++i > 50) break
                delay(200)
            }
        }

        // Cleared before the final post, so a new random() may start while the last mate is shown.
        isRandomLoading = false
        val mater = list.last()
        // Only the "recommend" source plays the chosen mate's voice intro at once, and it returns
        // quietly when there is no context or URL.
        if (source == "recommend") {
            kotlin.run {
                val context = FwApp.appContext ?: return@run
                val url = mater.voiceIntroduction ?: return@run
                VoicePlayer.play(
                    context,
                    url,
                    { ToastUtils2.toastHandler.post { updateSelected(url) } },
                    {
                        // Both callbacks go through the main handler because updateSelected reads
                        // materLiveData.value.
                        ToastUtils2.toastHandler.post {
                            updateSelected(null)
                        }
                    }
                )
            }
        }
        // The list's last item is always the final choice, whatever the roll showed.
        materLiveData.postValue(mater)
        finishedLiveData.postValue(true)
    }

    init {
        // Order of precedence: a materId wins over mode; mode 2 uses listJson or else random();
        // anything else takes materList at index, with 0 as the default index.
        if (materId != null) {
            viewState.postValue(1)
            viewModelScope.launch {
                // A thrown error becomes null, so the failure branch toasts a null message.
                val response = try {
                    ServiceFactory.createApi(MaterApi::class.java).getUserInfo(materId)
                } catch (e: Exception) {
                    null
                }
                if (response?.isSuccess == true) {
                    materLiveData.postValue(response.body)
                } else {
                    ToastUtils2.showToastText(response?.message)
                }
            }
            // The dial starts at once and runs alongside the profile fetch.
            netCall(materId)
        } else if (mode == 2) {
            if (listJson.isNullOrEmpty()) {
                random()
            } else {
                viewModelScope.launch {
                    val list = Gson().fromJson<List<RecommendMater>>(
                        listJson,
                        object : TypeToken<List<RecommendMater>>() {}.type
                    )
                    // An empty parse result leaves viewState and the mate unchanged.
                    if (list.isNullOrEmpty()) return@launch
                    viewState.postValue(0)
                    // Set before the roll, so change() or random() during it returns early.
                    isRandomLoading = true
                    randomListUpdate(list)
                }
            }
        } else {
            val mater =
                materList?.getOrNull(index ?: 0)
            viewState.postValue(1)
            mater?.let { materLiveData.postValue(it) }
            netCall(mater?.userId)
        }

        kotlin.run {
            // Events are observed on the main thread, so viewState.value read below is current
            // there.
            val s = RxBus.instance.toFlowable(InviteResponseEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Only the reply to this dialog's invite is handled. Accepting cancels the countdown and
                    // enters the 1v1 room (MateCallback case 2). A refusal re-shows the current entry
                    // through the single-entry path, unless state 2 was already reached.
                    if (it.id != null && it.id == inviteInfo?.first) {
                        if (it.accept) {
                            countDownJob?.cancel()
                            MateCallback(this, 2).invoke(it)
                            viewState.postValue(2)
                        } else if (viewState.value != 2) {
                            // A refusal calls randomListUpdate with the one shown mate. That skips
                            // the roll, re-posts the mate and posts finished as true.
                            viewState.postValue(0)
                            isRandomLoading = true
                            val mater = materLiveData.value ?: return@subscribe
                            viewModelScope.launch {
                                randomListUpdate(listOf(mater))
                            }
                        }
                    }
                }
            // Both subscriptions share one lazily created CompositeDisposable, which is released
            // in onCleared.
            if (disposables == null) disposables = CompositeDisposable()
            disposables!!.add(s)
        }

        kotlin.run {
            val s = RxBus.instance.toFlowable(InviteTimeoutEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Any timeout event sets state 2; the invite id is not checked here.
                    viewState.postValue(2)
                }
            if (disposables == null) disposables = CompositeDisposable()
            disposables!!.add(s)
        }
    }

    /**
     * isPlaying becomes true only when the shown mate's intro equals url; a null url, or a
     * different one, posts false.
     */
    fun updateSelected(url: String?) {
        materLiveData.value?.let { mater ->
            materLiveData.postValue(
                mater.copy(
                    isPlaying = mater.voiceIntroduction == url && url != null
                )
            )
        }
    }

    /** The mate on show, under the name the voice-intro click reads it by. */
    val recommendMater: MutableLiveData<RecommendMater?> get() = materLiveData

    /** The voice intro was paused: no entry shows as playing. */
    fun updatePlayState(url: String?) = updateSelected(url)

    /** The voice intro stopped playing: no entry shows as playing. */
    fun load(url: String?) = updateSelected(url)

    /** Rolls another mate. */
    fun change() = random()

    /**
     * Alias of change(), so it also goes through random()'s re-entry guard.
     */
    fun changeMate() = change()

    /** Calls the mate on show. */
    fun choose() = netCall(materLiveData.value?.userId)

    /** Calls the mate with [uid] (netCall), as the shared click dispatcher does on choose. */
    fun startMatch(uid: String?) = netCall(uid)

    /** Rolls again for another mate to call. */
    fun matchOthers() = random()

    /**
     * Plays the shown mate's voice introduction, or stops it when it is already playing; the
     * play icon follows through updateSelected.
     */
    fun playVoice() {
        // Nothing happens without an app context or an intro URL on the shown mate.
        val context = FwApp.appContext ?: return
        val url = materLiveData.value?.voiceIntroduction ?: return
        VoicePlayer.play(
            context,
            url,
            { ToastUtils2.toastHandler.post { updateSelected(url) } },
            { ToastUtils2.toastHandler.post { updateSelected(null) } }
        )
    }

    /**
     * A null userId returns before loading is shown. Otherwise the flow is dial, then a microphone
     * check, then the invite, then the countdown.
     */
    fun netCall(userId: String?) {
        userId ?: return
        loadingLiveData.postValue(true)
        // materType defaults to "2", matching random().
        val map = hashMapOf("materId" to userId, "materType" to (materType ?: "2"))
        viewModelScope.launch {
            val response = try {
                ServiceFactory.createApi(MaterApi::class.java).dial(map)
            } catch (e: Exception) {
                null
            }
            loadingLiveData.postValue(false)
            if (response?.isSuccess == true) {
                // Success with no body ends in state 2 without an invite.
                if (response.body == null) {
                    viewState.postValue(2)
                    return@launch
                }
                // The invite is only sent once the microphone is granted; on denial the flow stops
                // in onDenied.
                PermissionRequest.permission(*PermissionRequest.MICROPHONE)
                    .callback(object : PermissionUtils.FullCallback {
                        override fun onGranted(permissionsGranted: List<String>) {
                            // body was checked for null above, before the permission request.
                            val id = response.body!!.id
                            val roomId = response.body!!.roomId
                            val callback = object : V2TIMCallback {

                                override fun onError(code: Int, desc: String?) {
                                    ReportBuilder().eventName("callMaterError")
                                        .itemId(userId)
                                        .extra1(code.toString())
                                        .extra2(desc)
                                        .send()
                                }

                                override fun onSuccess() {
                                    ReportBuilder().eventName("callMaterSuccess")
                                        .itemId(userId)
                                        .extra1(response.body!!.roomId)
                                        .extra2(response.body!!.id)
                                        .send()
                                }
                            }
                            // Reported before the invite, so a report exists even when parameters
                            // are empty.
                            ReportBuilder().eventName("callMaterInvoke").itemId(userId).extra1(roomId)
                                .extra2(id).send()
                            val inviteId =
                                if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(roomId) && !TextUtils.isEmpty(id)) {
                                    V2TIMManager.getSignalingManager().invite(
                                        userId,
                                        JsonUtils.toJson2(TXInviteData().apply {
                                            command = "1v1_call"
                                            message = JsonUtils.toJson2(
                                                CallMaterData(
                                                    roomId = roomId,
                                                    recordId = id,
                                                    userId = UserInfoService.getUserInfo()?.userId,
                                                    headAvatar = UserInfoService.getUserInfo()?.headAvatar,
                                                    nickName = UserInfoService.getUserInfo()?.nickName
                                                )
                                            )
                                        }),
                                        true,
                                        null,
                                        20,
                                        callback
                                    )
                                } else {
                                    callback.onError(-1, "param not valid")
                                    null
                                }
                            // Each tick posts 20 minus whole seconds elapsed, floored at 0. For
                            // example, 7400 ms elapsed gives 20 - 7 = 13. The loop ends after
                            // posting "0".
                            val startM = System.currentTimeMillis()
                            countDownJob?.cancel()
                            countDownJob = viewModelScope.launch {
                                while (true) {
                                    val c = max(0L, (20 - (System.currentTimeMillis() - startM) / 1000))
                                    countDownText.postValue("$c")
                                    if (c == 0L) break
                                    delay(1000)
                                }
                            }
                            // Set after the invite is sent; the response subscription compares
                            // event ids with its first element.
                            inviteInfo = inviteId to response.body!!
                        }

                        override fun onDenied(
                            permissionsDeniedForever: List<String>,
                            permissionsDenied: List<String>
                        ) {
                            // A denial leaves viewState as it was and only signals
                            // randomTimeLiveData and shows a toast.
                            ReportBuilder().eventName("callMaterPermissionDenied").send()
                            randomTimeLiveData.postValue(System.currentTimeMillis())
                            ToastUtils2.showToastRes(R.string.trtcvoiceroom_tips_open_audio)
                        }
                    }).request()

            } else {
                // This code makes MateDialErrorEvent go out on RxBus for other listeners.
                if (response?.code == 121058) {
                    RxBus.instance.post(MateDialErrorEvent())
                }

                // The recharge guide shows only when the current tracked activity is an
                // AppCompatActivity.
                if (response?.code == 121057) {
                    // 直接弹充值弹框即可。
                    val a = ActivityTracker.getInstance().currentActivity
                    if (a is AppCompatActivity && a.supportFragmentManager != null) {
                        RechargeGuideHelper.tryShowRechargeGuide(
                            a,
                            "1v1_match",
                            0,
                            CoinNotEnoughDialogCallback(a, 0, "1v1_match", "1v1_match")
                        )
                    }
                }
                // Every unsuccessful or failed dial ends in state 2 and a toast of the response
                // message, which may be null.
                viewState.postValue(2)
                ToastUtils2.showToastText(response?.message)
            }
        }
    }


    /**
     * Returns at once while a roll is running; otherwise it resets finished, shows loading and
     * enters state 0 before fetching.
     */
    fun random() {
        if (isRandomLoading) return
        isRandomLoading = true
        loadingLiveData.postValue(true)
        viewState.postValue(0)
        finishedLiveData.postValue(false)
        viewModelScope.launch {
            val response = try {
                ServiceFactory.createApi(MaterApi::class.java)
                    .getRandomMaterList(
                        materType = materType ?: "2",
                        gender = when (mode) {
                            // mode 0 and 1 pass through as the gender; any other mode, null
                            // included, sends -1.
                            0 -> 0
                            1 -> 1
                            else -> -1
                        }
                    )
            } catch (e: CancellationException) {
                // Cancellation is rethrown so a cleared ViewModel stops here; other errors become
                // null.
                throw e
            } catch (e: Exception) {
                null
            }
            loadingLiveData.postValue(false)
            if (response?.isSuccess == true) {
                val list = response.body
                // With an empty list, finished is only posted if a mate is already shown, so an
                // empty first roll leaves it false.
                if (list.isNullOrEmpty()) {
                    isRandomLoading = false
                    if (materLiveData.value != null) {
                        finishedLiveData.postValue(true)
                    }
                } else {
                    randomListUpdate(list)
                }
            } else {
                isRandomLoading = false
                // A failed fetch releases the guard and signals randomTimeLiveData, which allows a
                // retry.
                randomTimeLiveData.postValue(System.currentTimeMillis())
                ToastUtils2.showToastText(response?.message)
            }
        }

    }

    /**
     * Passes its arguments unchanged to the constructor and returns the new MateDialogViewModel
     * cast to T, whatever modelClass asks for.
     */
    class Factory(
        private val mode: Int?,
        private val index: Int?,
        private val materList: ArrayList<RecommendMater>?,
        private val materId: String?,
        private val materType: String?,
        private val source: String?,
        private val listJson: String?,
    ) :
        ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return MateDialogViewModel(
                mode,
                index,
                materList,
                materId,
                materType,
                source,
                listJson
            ) as T
        }
    }

    /**
     * viewModelScope cancels the coroutines and countdown itself; the RxBus subscriptions are
     * released here.
     */
    override fun onCleared() {
        super.onCleared()
        RxBus.dispose(disposables)
    }


}
