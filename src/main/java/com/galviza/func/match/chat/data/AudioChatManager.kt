/*
 * Holds the state of one voice-call room in process-wide singleton fields and drives the shared
 * TRTCVoiceRoom through entering, re-entering and leaving. initRoom stores the call parameters,
 * attaches the delegate, enters the room and subscribes to tip events. destroy undoes these, exits
 * the room and resets the match live data. enterRoom reads the stored roomId and mute flags, so
 * they must be set first. The delegate field must be assigned before initRoom so that room
 * callbacks reach it.
 */
package com.galviza.func.match.chat.data

import android.os.Handler
import android.os.Looper
import android.util.Log
import schedulers.MainThreadScheduler
import app.util2.RxBus
import com.melnorix.user.ui.me.MeActionFunction
import com.tencent.trtc.TRTCCloud
import com.tencent.trtcvoiceroom.model.TRTCVoiceRoom
import com.tencent.trtcvoiceroom.model.impl.trtc.LantaRenTRTCService
import com.galviza.audiolive.common.config.StartupTask
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.framework.base.FwApp
import event.TipEvent
import io.reactivex.disposables.CompositeDisposable

object AudioChatManager {
    private val TAG = AudioChatManager::class.java.simpleName
    /**
     * Runs delayed work on the main thread. destroy clears every pending callback on it, including
     * queued re-entries and the startup task.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    var roomId: String? = null
    var itemId: String? = null
    var anchorUserId: String? = null
    var isCaller: Boolean? = null
    var ready: Boolean = false
    var refer: String? = null
    internal var delegate: AudioChatDelegate? = null
    val lantaRen: TRTCVoiceRoom by lazy { TRTCVoiceRoom.sharedInstance(FwApp.instance) }
    var micMuted = false
    var speakerMuted = false
    var lastUpdateTime = System.currentTimeMillis()
    var startTime: Long = 0
    var label: String? = null
    var extra3: String? = null
    var extra4: String? = null

    /**
     * Created by the first initRoom and disposed by destroy. A second initRoom without destroy
     * adds another tip subscription to the same set.
     */
    private var disposables: CompositeDisposable? = null

    fun initRoom(
        roomId: String?,    // 聊天室ID(TRTC的Room ID)
        itemId: String?,
        anchorUserId: String?,
        isCaller: Boolean?,
        ready: Boolean,
        refer: String?,
        startTime: Long,
        label: String?,
        extra3: String?,
        extra4: String?
    ) {
        Log.e(TAG, "onCreate $roomId $itemId")
        AudioChatManager.roomId = roomId
        AudioChatManager.itemId = itemId
        AudioChatManager.anchorUserId = anchorUserId
        AudioChatManager.isCaller = isCaller
        AudioChatManager.ready = ready
        AudioChatManager.refer = refer
        AudioChatManager.lastUpdateTime = System.currentTimeMillis()
        AudioChatManager.startTime = startTime
        AudioChatManager.label = label
        AudioChatManager.extra3 = extra3
        AudioChatManager.extra4 = extra4

        // The delegate is attached before enterRoom so that callbacks from entry reach it.
        lantaRen.setDelegate(delegate)
        lantaRen.setScene(2)
        TRTCCloud.sharedInstance(FwApp.instance)
            .setSystemVolumeType(2)
        enterRoom()
        // The startup task runs three seconds after entry is started.
        mainHandler.postDelayed(StartupTask(1), 3000)
        val disposable = RxBus.instance.toFlowable(TipEvent::class.java)
            .observeOn(MainThreadScheduler.mainThread())
            .subscribe { MeActionFunction(9).invoke(it) }
        if (disposables == null) {
            disposables = CompositeDisposable()
        }
        disposables!!.add(disposable)
    }

    fun destroy() {
        Log.e(TAG, "onDestroy $roomId $itemId")
        mainHandler.removeCallbacksAndMessages(null)
        disposables?.let { if (!it.isDisposed) it.dispose() }
        disposables = null

        LantaRenTRTCService.getInstance().stopMicrophone()
        lantaRen.removeDelegate(delegate)
        lantaRen.exitRoom(roomId, { _, _ -> }, { _, _ -> }, false)
        // refer, label, extra3, startTime and lastUpdateTime are not reset here and keep their
        // values until the next initRoom.
        roomId = null
        itemId = null
        anchorUserId = null
        isCaller = null
        ready = false
        delegate = null
        micMuted = false
        speakerMuted = false
        extra4 = null

        // Resets the shared live data's session flags, cancels its timer and then clears the
        // instance reference.
        AudioChatLiveData.instance?.apply {
            startTime = 0
            isConnected = false
            isFreeMode = false
            isPayMode = false
            timer?.cancel()
            timer = null
        }
        AudioChatLiveData.instance = null
    }

    /**
     * Empty means no error has been recorded, and reportEnter then sends "success".
     */
    var enterResult: String = ""

    fun enterRoom() {
        // Entry is skipped when ready is set with mic and speaker both muted, or when there is no
        // room id.
        if (ready && speakerMuted && micMuted) return
        if (roomId == null) return
        enterResult = ""
        try {
            lantaRen.enterRoom(
                roomId!!.toInt(),
                20,
                !micMuted,
                !speakerMuted,
                {
                    AudioChatLiveData.InstanceHolder.getInstance().isEnterRoom = true
                    if (roomId != null) {
                        reportEnter(roomId)   // 成功进入
                    }
                },
                {
                    // The failure callback only records the code here and sends no enter event
                    // itself.
                    enterResult = "code:$it-msg:"
                }
            )
        } catch (e: Exception) {
            // Exceptions thrown while starting entry, such as from a non-numeric roomId, are
            // recorded with code -1 and reported at once.
            enterResult = "code:-1-msg:${e.message}"
            reportEnter(roomId)   // 失败
        }
    }

    /**
     * The enter event name depends on caller side, and extra1 is the time elapsed since startTime
     * when startTime is positive; an enterResult left empty is sent as "success".
     */
    fun reportEnter(roomId: String?) {
        ReportBuilder()
            .eventName(if (isCaller == true) "voice_caller_enter" else "voice_called_enter")
            .refer(refer)
            .itemId(itemId)
            .label(label)
            .extra(enterResult.ifBlank { "success" })
            .extra1(if (startTime > 0) (System.currentTimeMillis() - startTime).toString() else null)
            .extra2(anchorUserId)
            .extra3(extra3)
            .actionParam(roomId ?: "")
            .send(true)
    }
}
