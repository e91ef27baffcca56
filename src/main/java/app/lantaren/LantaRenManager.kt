/*
 * Keeps one process-wide voice room alive as a floating room after its screen closes, and handles
 * the voice room SDK callbacks for it. showFloatRoom starts the float service, stores the room and
 * its chat history, and registers this object as the TRTCVoiceRoom delegate; exitOtherRoom and
 * releaseRoom clear that state and unregister the delegate. Incoming custom messages are filtered
 * by room id and then do one of four things: they are appended to the capped message list, passed
 * to the gift collector, cached as an invitation, or used to update battle mute flags in
 * BattleMuteUtils and the sub TRTC service. roomInfo and currentRoomId are shared state, and
 * addMessage accepts messages only while they agree.
 */
package app.lantaren

import com.galviza.audiolive.common.report.ReportBuilder
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.WindowManager
import com.soldaren.melnorix.R
import com.tencent.trtc.TRTCCloudDef
import com.tencent.trtcvoiceroom.model.TRTCVoiceRoom
import com.tencent.trtcvoiceroom.model.TRTCVoiceRoomDef
import com.tencent.trtcvoiceroom.model.TRTCVoiceRoomDelegate
import com.tencent.trtcvoiceroom.model.impl.base.TXSeatInfo
import com.tencent.trtcvoiceroom.model.impl.trtc.LantaRenSubTRTCService
import com.galviza.audiolive.common.data.custommsg.CustomRoomMessage
import com.galviza.audiolive.common.data.custommsg.RoomBattleReceiveInviteMessage
import com.galviza.audiolive.common.emoji.EmojiSvgaFactory
import com.galviza.audiolive.common.service.EquipmentPreviewService
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.utils.ScreenUtils
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.framework.base.FwApp
import com.galviza.func.lantaren.data.RoomInfo
import com.galviza.func.lantaren.floatroom.FloatRoomService
import com.galviza.func.lantaren.rocket.RocketResultDialogFragment
import com.galviza.func.lantaren.floatroom.model.ReceiveInviteCache
import com.galviza.func.lantaren.ui.base.MsgEntity
import com.galviza.func.lantaren.ui.room.RoomEventHandler
import com.galviza.func.lantaren.ui.room.LantaRenActivity
import com.galviza.func.lantaren.ui.utils.MsgEntityFactory
import com.galviza.func.lantaren.utils.BattleMuteUtils
import com.galviza.func.lantaren.utils.RoomExitUtils
import event.FinishEvent
import event.RocketRewardEvent
import app.util2.JsonUtils
import app.util2.RxBus
import app.router.ServiceRouter
import room.gift.GiftRecordCollector
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * The single instance comes from getInstance, and roomInfo decides whether callbacks act on a held
 * room.
 */
class LantaRenManager : TRTCVoiceRoomDelegate {
    var windowManager: WindowManager? = null
    var roomInfo: RoomInfo? = null
    /**
     * Set from roomInfo.roomSystemId in showFloatRoom; addMessage compares it with the live
     * roomInfo to drop messages once the held room changes or is cleared.
     */
    var currentRoomId: Long? = null
    var paused: Boolean = false
    /**
     * Holds the most recent ROOM_INVITATION_SENT payload together with its receive time; a newer
     * invitation replaces it, and releasing or exiting the held room sets it to null.
     */
    var receiveInviteCache: ReceiveInviteCache? = null
    /**
     * -1 means no room; releaseRoom acts only when this is 0 or more.
     */
    var pendingRoomId: Long = -1
    /**
     * Chat history for the floating room; addMessage trims it from the oldest end.
     */
    val messages = ArrayList<MsgEntity>()
    var disposables: CompositeDisposable? = null
    val context: Context = FwApp.context
    /**
     * Horizontal position: half the screen width, minus half of 60 dp, minus 9 dp. For example, on
     * a 1080 px wide screen where dipToPx gives 180 for 60 and 27 for 9, the result is 540 - 90 -
     * 27 = 423.
     */
    var floatRoomX = (ScreenUtils.getScreenWidth(context) / 2 - ScreenUtils.dipToPx(FwApp.context, 60) / 2) - ScreenUtils.dipToPx(FwApp.context, 9)
    var floatRoomSize = ScreenUtils.dipToPx(FwApp.context, 100)

    init {
        // Rocket rewards are shown on the main thread, and only while a held room has a system id.
        val rocketDisposable = RxBus.getIns().toFlowable(RocketRewardEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { e -> roomInfo?.roomSystemId?.let { RocketResultDialogFragment.showV2RewardDialog(it, e.reward) { m -> RocketResultShower().invoke(m) } } }
        // The field starts as null, so the container is created on first use before any
        // subscription is added.
        if (disposables == null) {
            disposables = CompositeDisposable()
        }
        disposables!!.add(rocketDisposable)
        val finishDisposable = RxBus.getIns().toFlowable(FinishEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { }
        if (disposables == null) {
            disposables = CompositeDisposable()
        }
        disposables!!.add(finishDisposable)
    }

    /**
     * The float service is started before any state is stored, so a failing startService leaves
     * this object untouched. If the handler's target is not a LantaRenActivity, the cast throws
     * and the catch only logs it. In that case roomInfo and messages are already replaced, but the
     * delegate is not registered.
     */
    fun showFloatRoom(roomInfo: RoomInfo, messages: List<MsgEntity>, roomEventHandler: RoomEventHandler) {
        try {
            val intent = Intent(context, FloatRoomService::class.java)
            intent.putExtra("KEY_ROOM_INFO", roomInfo)
            context.startService(intent)
            this.roomInfo = roomInfo
            // The list is cleared and refilled rather than reassigned because messages is a val.
            // The caller's list is copied element by element.
            this.messages.clear()
            this.currentRoomId = roomInfo.roomSystemId
            this.messages.addAll(messages)
            (roomEventHandler.target as LantaRenActivity).userPositiveExit(true)
            // Registered last, so SDK callbacks only start once roomInfo and currentRoomId point
            // at the new room.
            TRTCVoiceRoom.sharedInstance(FwApp.context).setDelegate(this)
        } catch (e: Exception) {
            e.message?.let { Log.e("c", it) }
        }
    }

    /**
     * Exits pendingRoomId with the false flag and clears room and invite state. messages and
     * currentRoomId are kept, but addMessage still drops new entries because roomInfo is null.
     */
    fun releaseRoom() {
        if (pendingRoomId > -1) {
            RoomExitUtils.exitRoom2(pendingRoomId, null, false)
            roomInfo = null
            receiveInviteCache = null
            TRTCVoiceRoom.sharedInstance(FwApp.context).removeDelegate(this)
            TRTCVoiceRoom.sharedInstance(FwApp.context).removeDelegate(this)
        }
    }

    fun addMessage(messageEntity: MsgEntity) {
        // Example: with a held room id of 12 and currentRoomId 12 the message is kept; after an
        // exit sets roomInfo to null, every message is dropped.
        if (roomInfo == null || roomInfo!!.roomSystemId != currentRoomId) return
        // Removes from the front until 500 remain, then appends. A list that already holds 500
        // grows to 501, which is therefore its largest size after any call.
        if (messages.size > 500) {
            while (messages.size > 500) {
                messages.removeAt(0)
            }
        }
        messages.add(messageEntity)
    }

    /**
     * Stops the float service first; failures are only printed, and the exit continues.
     */
    fun exitOtherRoom(roomId: Long) {
        try {
            context.stopService(Intent(context, FloatRoomService::class.java))
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        roomInfo?.let {
            // The held room is left only when its id differs from roomId. Example: held room 7
            // with roomId 7 keeps roomInfo, but the delegate is still removed below.
            if (it.roomSystemId != null && it.roomSystemId != roomId) {
                var roomSystemId = it.roomSystemId
                var roomType = it.type
                RoomExitUtils.exitRoom2(roomSystemId!!, null, true)
                this.roomInfo = null
                receiveInviteCache = null
                TRTCVoiceRoom.sharedInstance(FwApp.context).removeDelegate(this)
            }
        }
        TRTCVoiceRoom.sharedInstance(FwApp.context).removeDelegate(this)
    }

    companion object {
        @Volatile
        private var instance: LantaRenManager? = null

        /**
         * Double-checked locking: the volatile field lets the unlocked first check see a fully
         * built instance, and the second check inside the lock stops two threads from both
         * creating one.
         */
        fun getInstance(): LantaRenManager {
            if (instance == null) {
                synchronized(LantaRenManager::class.java) {
                    if (instance == null) {
                        instance = LantaRenManager()
                    }
                }
            }
            return instance!!
        }
    }

    override fun onError(code: Int, errorMsg: String?) {}

    override fun onWarning(code: Int, warningMsg: String?) {}

    override fun onDebugLog(line: String?) {}

    override fun onRoomDestroy(roomId: String?) {
    }

    override fun onRoomInfoChange(roomInfo: TRTCVoiceRoomDef.RoomInfo?) {
    }

    override fun onSeatListChange(seatInfoList: MutableList<TRTCVoiceRoomDef.SeatInfo>?) {
    }

    /**
     * user must be non-null. Local emoji caching turns on only when the current user takes a seat.
     */
    override fun onAnchorEnterSeat(index: Int, user: TRTCVoiceRoomDef.UserInfo?, isForce: Boolean) {
        if (user!!.userId == UserInfoService.getUserId()) {
            EmojiSvgaFactory.useLocalEmojiCache = true
        }
    }

    /**
     * Mirrors onAnchorEnterSeat: the flag turns off only when the current user leaves a seat.
     */
    override fun onAnchorLeaveSeat(index: Int, user: TRTCVoiceRoomDef.UserInfo?, isForce: Boolean) {
        if (user!!.userId == UserInfoService.getUserId()) {
            EmojiSvgaFactory.useLocalEmojiCache = false
        }
    }

    override fun onMySelfLeaveSeat(p0: TRTCVoiceRoomDef.UserInfo?) {
    }

    /**
     * The parameter named userId carries seat info; its user field is compared with the current
     * user's id, so only the muted person sees the toast.
     */
    override fun onSeatForceMute(seatIndex: Int, userId: TXSeatInfo?, isMute: Boolean) {
        if (userId == null || TextUtils.isEmpty(userId.user)) return
        if (UserInfoService.getUserInfo() == null || !TextUtils.equals(userId.user, UserInfoService.getUserInfo()?.userId)) return
        ToastUtils2.showToastRes(if (isMute) R.string.you_are_muted_by_xxx else  R.string.you_are_unmuted_by_xxx)
    }

    override fun onSeatClose(seatIndex: Int, isClose: Boolean) {
    }

    override fun onSeatMute(seatIndex: Int, isMute: Boolean) {
    }

    override fun onTRTCAnchorEnter(userId: String?) {
    }

    override fun onTRTCAnchorExit(userId: String?) {
    }

    override fun onUserVolumeUpdate(volumes: MutableList<TRTCCloudDef.TRTCVolumeInfo>?, totalVolume: Int) {
    }

    override fun onUserMicrophoneMute(userId: String?, mute: Boolean) {
    }

    override fun onAudienceEnter(p0: TRTCVoiceRoomDef.UserInfo?) {
    }

    override fun onAudienceExit(p0: TRTCVoiceRoomDef.UserInfo?) {
    }

    override fun onReceiveNewInvitation(id: String?, inviter: String?, cmd: String?, content: String?) {
    }

    override fun onInviteeAccepted(id: String?, invitee: String?) {
    }

    override fun onInviteeRejected(id: String?, invitee: String?) {
    }

    override fun onInvitationCancelled(id: String?, inviter: String?) {
    }

    override fun onRecvRoomCustomMsg(cmd: String?, data: String?, userInfo: TRTCVoiceRoomDef.UserInfo?) {
        // Unparseable data, or no held room, ends handling here.
        var message = JsonUtils.fromJson2(data, CustomRoomMessage::class.java)
        if (message == null || roomInfo == null) return
        //拦截不需要显示在房间内的弹层房间消息
        if ((!(true == message.effectOutsideRoom || true == message.noticeOutsideRoom))
            && (message.roomId != null && message.roomId != roomInfo!!.roomSystemId)
        ) {
            // Example: a message for room 5 while room 9 is held is dropped unless
            // effectOutsideRoom or noticeOutsideRoom is true. A message with no roomId always
            // passes.
            return
        }

        cmd ?: return
        when (cmd) {
            //猜拳
            "ROOM_HUDONG_ROSHAMBO",
            //幸运号码
            "ROOM_HUDONG_LUCKY_NUMBER",
            //表情
            "EMOJI_MSG",
            //图片
            "ROOM_HUDONG_PIC",
            //掷骰子
            "ROOM_HUDONG_DICE",
            //@消息
            "ROOM_MSG_TEXT_WITH_AT" -> {
                // Chat-like messages are added only when visible and then return, so they never
                // reach the battle checks below.
                if (message.isVisible()) {
                    addMessage(MsgEntity.fromCustomRoomMessage(message))
                }
                return
            }

            //聊天室公屏火箭动效事件
            "CHAR_ROCKET_EVENT" -> {
                // A rocket with a URL is previewed, and the case then falls through to the battle
                // mute checks.
                if (!TextUtils.isEmpty(message.rocketUrl)) {
                    ServiceRouter.findService(EquipmentPreviewService::class.java)
                        ?.preview(
                            -15,
                            message.rocketUrl, null, null, null

                        )
                }
            }

            //公屏弹幕礼物
            "ROOM_USER_SEND_GIFT" -> {
                // The collector gets the message only when its stored room id equals the held one.
                // Two null ids also count as equal.
                var roomSystemId = roomInfo!!.roomSystemId
                var savedRoomId = GiftRecordCollector.instance?.roomInfo?.roomSystemId
                val collector = if (savedRoomId == roomSystemId) GiftRecordCollector.instance else null
                collector?.onRoomMessage(message)
                return
            }

            //接受连麦邀请
            "ROOM_INVITATION_SENT" -> {
                // The same data is parsed again as an invite message, and stamped with the local
                // receive time.
                var msg = JsonUtils.fromJson2(data, RoomBattleReceiveInviteMessage::class.java)
                msg?.let {
                    //缓存
                    receiveInviteCache = ReceiveInviteCache(System.currentTimeMillis(), it)
                }
                return
            }

            "ENTER_ROOM_BATTLE" -> {//邀请被接受
                // The toast appears only for the user who operated, with sourceType "0".
                if (TextUtils.equals(message.operatorId, UserInfoService.getUserId())
                    && TextUtils.equals(message.sourceType, "0")
                ) {
                    ToastUtils2.showToastRes(R.string.room_battle_match_was_successful)
                }
                return
            }

            "ROOM_USER_REMOVE" -> {
                if (message.userSimpleInfo != null
                    && UserInfoService.getUserInfo() != null && TextUtils.equals(
                        message.userSimpleInfo?.userId,
                        UserInfoService.getUserInfo()?.userId
                    )
                ) {
                    val roomSystemId = roomInfo!!.roomSystemId
                    if (roomSystemId != null) {
                        // -1 never matches a held room, so the held room is always left here.
                        exitOtherRoom(-1)
                    }
                    // The admin string is used unless the kicker has a non-empty nickname.
                    var kicker = FwApp.context.getString(R.string.pop_admin)
                    if (message.kickerInfo != null && !TextUtils.isEmpty(message.kickerInfo?.nickName)) {
                        kicker = message.kickerInfo!!.nickName!!
                    }
                    // A positive overTime, such as 30, is inserted into the timed kick text; zero
                    // or less uses the plain text.
                    if (message.overTime > 0) {
                        ToastUtils2.showToastText(FwApp.context.getString(R.string.toast_kick_out_room2, message.overTime.toString(), kicker))
                    } else {
                        ToastUtils2.showToastText(FwApp.context.getString(R.string.toast_kick_out_room, kicker))
                    }
                }
                return
            }

            "PK_SUP_MUTED_OTHER_REMOTE_AUDIO",
            "PK_SUB_MUTED_ALL_REMOTE_AUDIO",
            "BATTLE_CONNECTION_END" -> {
            }

            else -> return
        }

        // 火箭和静麦消息会依次继续执行下面的连麦检查
        //强制对方静麦
        if (cmd == "CHAR_ROCKET_EVENT" || cmd == "PK_SUP_MUTED_OTHER_REMOTE_AUDIO") {
            // Only rocket and PK_SUP messages for the held battle reach this point. A null muteAll
            // counts as false.
            if (roomInfo?.battleInfo != null && TextUtils.equals(message.battleId, roomInfo?.battleInfo?.battleId)) {
                BattleMuteUtils.localMute = true == message.muteAll
                //对方静麦
                LantaRenSubTRTCService.getInstance().muteAllRemoteAudio(BattleMuteUtils.OpponentVoiceState.isOpponentVoiceMuted())
            }
        }

        //强制自己静麦
        if (cmd != "BATTLE_CONNECTION_END") {
            // Runs for rocket, PK_SUP and PK_SUB messages. The run block yields the first battle
            // room id that differs from the held one. Example: held 100 with rooms [100, 200]
            // yields "200", so forceMute applies when beMutedRoomSystemId is "200". If no such
            // room exists, the block yields null, which matches a null beMutedRoomSystemId.
            if (roomInfo?.battleInfo != null && TextUtils.equals(message.battleId, roomInfo?.battleInfo?.battleId)
                && roomInfo?.roomSystemId != null
            ) {
                val roomId = roomInfo?.roomSystemId
                if (TextUtils.equals(
                        message.beMutedRoomSystemId, run {
                            if (roomInfo != null && roomInfo?.battleInfo != null) {
                                roomInfo?.battleInfo?.roomInfos?.let {
                                    for (i in 0 until it.size) {
                                        // This local roomInfo shadows the field inside the loop
                                        // and refers to a battle room entry.
                                        val roomInfo = it[i]
                                        if (roomInfo.roomId != null && roomId != null && !TextUtils.equals(
                                                roomInfo.roomId.toString(),
                                                roomId.toString()
                                            )
                                        ) {
                                            return@run roomInfo.roomId.toString()
                                        }
                                    }
                                }
                            }
                            null
                        }
                    )
                ) {
                    BattleMuteUtils.forceMute = true == message.muteAll
                    //对方静麦
                    LantaRenSubTRTCService.getInstance().muteAllRemoteAudio(BattleMuteUtils.OpponentVoiceState.isOpponentVoiceMuted())
                }
            }
        }

        //擂台连线结束
        //我是否在连麦房间
        if (roomInfo?.battleInfo != null && TextUtils.equals(message.battleRoomId, roomInfo?.battleInfo?.battleId)) {
            BattleMuteUtils.localMute = false
            //对方静麦
            BattleMuteUtils.OpponentVoiceState.saveMuteOpponentVoice(false)
            BattleMuteUtils.pendingMute = false
            BattleMuteUtils.forceMute = false
            LantaRenSubTRTCService.getInstance().exitRoom(null)
        }
    }

    override fun onRecvRoomTextMsg(message: String?, userInfo: TRTCVoiceRoomDef.UserInfo?) {
        // Null text becomes an empty string, and userInfo must be non-null. The result still
        // passes through the room check in addMessage.
        addMessage(MsgEntityFactory.createMsgEntity(message ?: "", userInfo!!))
    }

    override fun onSwitchToAudience() {
        // roomInfo must be non-null. The report is sent only when the held room has a system id,
        // which is used as the item id.
        roomInfo!!.roomSystemId?.let { ReportBuilder().eventName("onSwitchToAudience").itemId(roomInfo!!.roomSystemId.toString()).send() }
    }

    override fun onSwitchToAnchor() {
        roomInfo!!.roomSystemId?.let { ReportBuilder().eventName("onSwitchToAnchor").itemId(roomInfo!!.roomSystemId.toString()).send() }
    }
}
