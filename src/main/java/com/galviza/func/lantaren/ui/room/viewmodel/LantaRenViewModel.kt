/*
 * Drives a voice room screen: it keeps the room info, PK and score board state, two seat lists
 * built with 16 entries each, the chat list and the battle data as LiveData, and fills them from
 * REST calls launched in viewModelScope and from TRTC callbacks. Incoming custom room messages
 * enter through onRecvRoomCustomMsg, which drops other rooms' messages and then updates LiveData,
 * appends chat entries through addMsg, or asks refreshAll for fresh server data. Seat state comes
 * from onSeatListChange, which rebuilds seatList, and from applySeatInfo, which patches the
 * entities reached through seatMap; profile lookups then fill names and avatars. Seat emoji clears
 * are delayed messages on two main-looper Handlers keyed by userId.hashCode(), and onCleared
 * removes them. Most requests take the room id from roomInfoLive, so their results depend on room
 * info having been loaded.
 */
package com.galviza.func.lantaren.ui.room.viewmodel

import activitycenter.TitleBarHelper
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.ArrayMap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.reflect.TypeToken
import com.soldaren.melnorix.R
import com.tencent.mars.xlog.Log
import com.tencent.trtcvoiceroom.model.TRTCVoiceRoom
import com.tencent.trtcvoiceroom.model.TRTCVoiceRoomCallback
import com.tencent.trtcvoiceroom.model.TRTCVoiceRoomDef
import com.tencent.trtcvoiceroom.model.TRTCVoiceRoomDef.SeatInfo
import com.galviza.audiolive.common.config.AppConfig
import com.galviza.audiolive.common.data.CmdServerSeatInfoModel
import com.galviza.audiolive.common.data.EmojiInfo
import com.galviza.audiolive.common.data.PkInfo
import com.galviza.audiolive.common.data.RoomUserTypeInfo
import com.galviza.audiolive.common.data.ScoreBoardInfo
import com.galviza.audiolive.common.data.custommsg.CustomRoomMessage
import com.galviza.audiolive.common.data.custommsg.UserSimpleInfoVO
import com.galviza.audiolive.common.emoji.EmojiSvgaFactory
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.utils.EventTracker
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.audiolive.common.viewmodel.lantaren.LantaRenSeatEntity
import com.galviza.framework.base.FwApp
import com.galviza.func.lantaren.data.AdminPermissions
import com.galviza.func.lantaren.data.BattleDetailModel
import com.galviza.func.lantaren.data.BattleMuteQueryModel
import com.galviza.func.lantaren.data.BattleValueOnMicRoomModel
import com.galviza.func.lantaren.data.MicPermissionCheck
import com.galviza.func.lantaren.data.RoomInfo
import com.galviza.func.lantaren.enumerate.BattleStatusEnum
import com.galviza.func.lantaren.enumerate.RoomTypeEnum
import com.galviza.func.lantaren.ui.base.MsgEntity
import com.galviza.func.lantaren.ui.create.UiActionHandler
import com.galviza.func.lantaren.ui.invite.InviteQueueFunction
import com.galviza.func.lantaren.ui.room.LantaRenFunctionD
import com.galviza.func.lantaren.ui.setting.viewmoel.EditRoomViewModel
import com.galviza.func.lantaren.ui.utils.RoomMessageUtils
import com.galviza.func.lantaren.viewmodel.MsgRVHelperViewModel
import event.AdminStatusTask
import event.RoomInfoChangedTask
import event.RoomTypeChangedTask
import java.lang.ref.WeakReference
import java.lang.reflect.Type
import java.util.Objects
import java.util.Timer
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.logging.AppLogger
import app.api2.AppApiService
import app.api2.ServiceFactory
import rank.TopUserItem
import app.api3.RoomService2
import com.tencent.trtcvoiceroom.model.TRTCVoiceRoomDef.UserInfo as LantaRenUserInfo
import util.AppExecutors
import app.util2.JsonUtils
import com.galviza.func.lantaren.data.SendBattleValueOnMicParams
import kotlin.jvm.internal.Ref

/**
 * voice room common viewModel
 * */
class LantaRenViewModel : EditRoomViewModel() {
    var isEmojiShowing = false
    /**
     * Guard for switchScoreBoard: while it is true, further calls return at once; it is set to
     * true just before the request is launched.
     */
    var isScoreBoardSwitching = false
    /**
     * Guard for stopPK: set before the end-PK request and reset after the response is handled, so
     * taps in between are ignored.
     */
    var isStoppingPk = false
    var isRefreshing = false
    var lastCleanTime: Long = 0L
    var msgRvHelper: MsgRVHelperViewModel? = null
    var emojiCountdownJob: Job? = null
    var unreadCount = 0
    var isBattleStarting = false
    /**
     * Timestamp of the last ROOM_TOPN_CHANGE applied; a message is used only when its timeStamp is
     * strictly greater, so an equal or older one (say 999 after 1000) is dropped.
     */
    var lastTopNTimeStamp: Long = 0
    /**
     * Same ordering rule, applied to ROOM_SCOREBOARD messages.
     */
    var lastScoreBoardTimeStamp: Long = 0
    /**
     * Same ordering rule, applied to ROOM_PK_SCORE messages.
     */
    var lastPkScoreTimeStamp: Long = 0
    /** The first room info answer arrived (FirstLoadEvent was posted). */
    var isFirstRoomInfoLoaded = false
    /** The room page view was reported for this room. */
    var hasReportedPageView = false
    /**
     * Set to true when a ROOM_USER_SET_ADMIN message names the current user.
     */
    var isAdminJustSet: Boolean = false
    var requestTag: String? = null
    /**
     * Cached outcome of the customer check; while it is null, customerCheck runs the check again,
     * otherwise it answers straight from this value.
     */
    var customerCheckResult: Boolean? = null
    var isSeatSyncing = false
    /**
     * Id of the current user; mute updates skip this user's seat, and admin, emoji and mic-value
     * logic compare against it, so it needs a value before those messages arrive.
     */
    var selfUserId: String? = null
    var idleCount = 0
    var lastEventTime = 0L
    var lastMessageTime: Long = 0
    /**
     * Guard for getUserEventSwitch so that only one activity-switch request runs at a time.
     */
    var isFetchingEventSwitch = false
    var refreshTimer: Timer? = null
    var isAudienceLive = false
    var countdownTimer: Timer? = null
    var isHuDongStatueFlowJobRunning = false

    /** 是否正在切换 superWinner，避免重复点击 */
    var isSuperWinnerSwitching = false

    companion object {
        /** Custom room message types of a room battle, handed to the battle seat view. */
        val BATTLE_MESSAGE_TYPES = setOf(
            "SEAT_BATTLE_VALUE", "BATTLE_ROOM_BOSS_INFO", "BATTLE_REMAINING_TIME",
            "ROOM_BATTLE_VALUE", "ROOM_BATTLE_RESULT", "OPPONENT_GROUP_INFO_CHANGED"
        )

        @JvmField
        var roomCounter: Long = 0

        /**
         * Clears the emoji of every seat whose userId equals s: z true drops the emojiInfo (used
         * by EmojiMuteHandler), z false drops the emojiSvga (used by SeatMessageHandler). The list
         * is reposted even when no seat matched. A null s matches seats whose userId is null,
         * since Kotlin's == treats two nulls as equal.
         */
        @JvmStatic
        fun clearSeatEmoji(model: LantaRenViewModel, s: String?, z: Boolean) {
            val list = model.seatList
            list.forEach {
                if (it.userId == s) {
                    if (z) {
                        it.emojiInfo = null
                    }
                    else {
                        it.emojiSvga = null
                    }
                }
            }
            model.seatListLive.postValue(list)
        }

        /**
         * True only when the shared TRTCVoiceRoom instance exists and reports its effect switch as
         * on; a null instance yields false.
         */
        @JvmStatic
        fun isEffectOpen() = TRTCVoiceRoom.sharedInstance(FwApp.getContext())?.effectIsOpen == true

        /**
         * Gives a seat its PK side from its index. In a PK room, indexes 1, 2, 5 and 6 go to team
         * 1, indexes 3, 4, 7 and 8 go to team 2, and any other index (such as 0) gets 0. When info
         * is null or is not a PK room, the team is null. Example: index 6 gives team 1 in a PK
         * room and null outside PK.
         */
        @JvmStatic
        fun assignPkTeam(entity: LantaRenSeatEntity, info: PkInfo?) {
            if (info != null && info!!.isPkRoom() && (entity?.index == 1 || entity?.index == 2 || entity?.index == 5 || entity?.index == 6)) {
                entity?.pkTeam = 1
            } else if (info != null && info!!.isPkRoom() && (entity?.index == 3 || entity?.index == 4 || entity?.index == 7 || entity?.index == 8)) {
                entity.pkTeam = 2
            } else {
                entity.pkTeam = if (info != null && info!!.isPkRoom()) 0 else null
            }
        }

        /**
         * Returns the non-null, non-empty user ids of the list in seat order. A null list yields
         * an empty list, and a user who holds two seats appears twice.
         */
        @JvmStatic
        fun collectUserIds(list: List<LantaRenSeatEntity>?): java.util.ArrayList<String> {
            val arrayList = java.util.ArrayList<String>()
            if (list != null) {
                for (lantaRenSeatEntity in list) {
                    val userId = lantaRenSeatEntity.userId
                    if (userId != null) {
                        if (userId.isNotEmpty()) {
                            arrayList.add(
                                userId
                            )
                        }
                    }
                }
            }
            return arrayList
        }

    }

    /**
     * Main-looper Handler that clears seat SVGA emojis; it holds the view model strongly, which is
     * why onCleared removes its pending messages.
     */
    val seatMessageHandler by lazy {
        SeatMessageHandler(this)
    }
    /**
     * Clears a seat's emojiInfo after a delay. It holds only a WeakReference, so a pending message
     * does not keep a finished view model alive, and a collected model turns the message into a
     * no-op.
     */
    val emojiHandler by lazy { EmojiMuteHandler(WeakReference(this)) }
    val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    val selectedIndexLive = MutableLiveData<Int?>(-1)
    val roomInfoLive = MutableLiveData<RoomInfo?>(null)
    val pkInfoLive = MutableLiveData<PkInfo?>(null)
    val scoreBoardLive = MutableLiveData<ScoreBoardInfo?>(null)
    val onlineNumLive = MutableLiveData<Long>(0)
    val topNLive = MutableLiveData<List<TopUserItem>>(java.util.ArrayList())

    // 初始化座位Entity
    val seatList = ArrayList<LantaRenSeatEntity>()
    /**
     * seatListLive wraps the very same list object as seatList, so every post hands observers the
     * mutable list itself; observers read its current contents, but they are only notified on the
     * next post.
     */
    val seatListLive = MutableLiveData<List<LantaRenSeatEntity>>(seatList)

    val pendingSeatUserIds = ArrayList<String?>()

    /**
     * Profiles of top audience users by userId, filled by getAudienceList; an id that is already
     * present keeps its first profile.
     */
    val userEmojiMap = HashMap<String, LantaRenUserInfo>()

    val selectedSeatLive = MutableLiveData<LantaRenSeatEntity>()

    /**
     * Second set of seat entities, separate from seatList. applySeatInfo updates it through
     * seatMap as long as seatMap points to it (onSeatListChange repoints seatMap to seatList), and
     * refreshUserInfos fills in its names and avatars.
     */
    val micSeatList = ArrayList<LantaRenSeatEntity>()

    /**
     * Maps the keys "seat0" to "seat15" to seat entities, matching the keys in the server's seat
     * JSON; it is built over micSeatList in init and rebuilt over seatList by onSeatListChange.
     */
    val seatMap = ArrayMap<String, LantaRenSeatEntity>()

    val micSeatListLive = MutableLiveData<List<LantaRenSeatEntity>>(micSeatList)
    val targetSeatLive = MutableLiveData<LantaRenSeatEntity>()

    /**
     * Chat entries in arrival order; addMsg trims the oldest ones, and msgListLive wraps this same
     * list.
     */
    val msgList = ArrayList<MsgEntity>()
    val msgListLive = MutableLiveData<List<MsgEntity>>(msgList)
    val loadingLive = MutableLiveData<Boolean>()
    val battleDetailLive = MutableLiveData<BattleDetailModel>()
    val customMsgLive = MutableLiveData<CustomRoomMessage>()
    val userTypeList = ArrayList<RoomUserTypeInfo>()
    val userTypeLive = MutableLiveData<List<RoomUserTypeInfo>>(userTypeList)
    private var selectedRoomId: Long? = 0L

    /**
     * Captures the effect switch once at construction; a later change in TRTC shows here only if
     * something posts a new value.
     */
    val effectOpenLive = MutableLiveData<Boolean>(isEffectOpen())

    var adminPermissions = AdminPermissions()
    /**
     * Default of 5000 ms, replaced by the second init block with the Remote Config value
     * clean_ghost_delay; Remote Config returns 0 for a key that has no value.
     */
    var ghostCleanDelay: Long = 5000L

    val memberCountLive = MutableLiveData<Int>()
    val micSwitchLive = MutableLiveData<Boolean>()

    /**
     * Runs before the later property initializers and init blocks, in declaration order. It
     * creates 16 seats with indexes 0 to 15 in each of seatList and micSeatList, and 16 covers the
     * largest maxSeatCount. The two lists hold distinct objects, so a change to a seat entity in
     * one list does not show in the other.
     */
    init {
        var i = 0
        while (i < 16) {
            val information = LantaRenSeatEntity()
            information.index = i
            seatList.add(information)

            val information2 = LantaRenSeatEntity()
            information2.index = i
            micSeatList.add(information2)
            i++
        }
        for (i in micSeatList.indices) {
            // Keys follow the "seat" + index form, e.g. micSeatList[3] under "seat3", which is
            // what applySeatInfo looks up.
            seatMap.put("seat" + i, micSeatList[i])
        }
        // postValue works from any thread and reaches observers on a later main-thread pass,
        // although each LiveData already holds its list from its constructor.
        seatListLive.postValue(seatList)
        micSeatListLive.postValue(micSeatList)
    }

    /**
     * Read once when the view model is built; later Remote Config fetches do not change it.
     */
    val ghostCleanEnabled: Boolean = FirebaseRemoteConfig.getInstance().getBoolean("clean_ghost_enable")

    init {
        ghostCleanDelay = FirebaseRemoteConfig.getInstance().getLong("clean_ghost_delay")
    }

    // 缓存鬼魂用户
    val ghostUserIds = ArrayList<String>()

    /**
     * Decides whether a shown result of the user's own interactive emoji starts a countdown job or
     * cancels the running one; a new non-result interactive emoji from this user sets it back to
     * true.
     */
    var shouldStartEmojiTimer = true

    /**
     * addMsg trims to this size before appending, so the list holds at most 501 entries right
     * after an add.
     */
    val maxMsgCount = 500

    val emojiNameMap = HashMap<String, String>()

    val battleStateLive = MutableLiveData<Boolean>()
    val battleValueOnMicLive = MutableLiveData<BattleValueOnMicRoomModel>()
    val battleSeatCountLive = MutableLiveData<Int?>()
    val muteQueryLive = MutableLiveData<BattleMuteQueryModel?>()

    var needsInitialLoad = true

    // 最后刷新时间，初始化为当前时间
    val lastRefreshTimeLive =
            MutableLiveData<Long>(System.currentTimeMillis())
    val inviteLive = MutableLiveData<Int?>()

    val seatCounter: AtomicInteger = AtomicInteger(0)


    fun setSelectedRoomId(roomId: Long?) {
        selectedRoomId = roomId
    }

    /**
     * Falls back to the loaded room's id when systemId is null; if neither is available, no
     * request is made.
     */
    fun shareClick(systemId: String?) {
        (systemId ?: roomInfoLive.value?.roomSystemId)?.let {
            viewModelScope.launch {
                shareRoomRequest(it)
            }
        }
    }

    /**
     * 停止PK
     */
    fun stopPK() {
        // A second call while the first is still in flight returns here without making a request.
        if (isStoppingPk) return
        isStoppingPk = true

        viewModelScope.launch {
            // Any exception while building the parameters, the service or the call becomes a null
            // response, which skips all further handling and shows no toast.
            val resp = try {
                val params = mapOf(
                    "roomSystemId" to (roomInfoLive.value?.roomSystemId?.toString() ?: "")
                )
                val api = ServiceFactory.createApi(RoomService2::class.java)
                api.endPk(params)
            } catch (e: Exception) {
                null
            }

            if (resp != null) {
                if (resp.isSuccess) {
                    // The end-PK response body replaces the PK info, and then the whole room is
                    // reloaded.
                    pkInfoLive.postValue(resp.body)
                    // 刷新房间数据
                    refreshAll(roomInfoLive.value?.roomSystemId, "stopPK")
                    // When the Remote Config flag pk_refresh_handle_old is on, the PK refresh
                    // notice is also sent through RoomMessageUtils.
                    if (FirebaseRemoteConfig.getInstance().getBoolean("pk_refresh_handle_old")) {
                        RoomMessageUtils.notifyPkRefresh(roomInfoLive.value?.roomSystemId)
                    }
                    val systemId = roomInfoLive.value?.roomSystemId
                    val player = UserInfoService.getUserInfo()?.nickName
                    val tips = FwApp.getContext().getString(R.string.s_has_stopped_pk, player)
                    // 广播PK
                    if (systemId != null && !TextUtils.isEmpty(tips)) {
                        // Broadcasts a ROOM_SYSTEM_MSG carrying the localized stop text to the
                        // room; only when TRTC reports code 0 is the same text added to this
                        // user's own chat list as a type 1001 entry.
                        val message = CustomRoomMessage("ROOM_SYSTEM_MSG").apply {
                            roomId = systemId
                            msg = tips
                        }
                        TRTCVoiceRoom.sharedInstance(FwApp.getContext()).sendRoomCustomMsg(
                                JsonUtils.toJson2(message),
                                TRTCVoiceRoomCallback.ActionCallback { code, _ ->
                                    if (code == 0) {
                                        addMsg(
                                                MsgEntity(

                                                ).apply {
                                                    type = 1001
                                                    content =
                                                        FwApp.getContext().getString(
                                                            R.string.s_has_stopped_pk,
                                                            UserInfoService.getUserInfo()?.nickName
                                                        )
                                                }
                                        )
                                    }
                                }
                        )
                    }
                } else {
                    ToastUtils2.showToastMessage(resp.message)
                }
            }
            // Reset after the response is handled or dropped, so the next stopPK can run.
            isStoppingPk = false
        }
    }

    fun switchScoreBoard(
        systemId: Long?,
        a_: UiActionHandler?
    ) {
        if (isScoreBoardSwitching) return

        isScoreBoardSwitching = true

        viewModelScope.launch {
            // Wraps the UiActionHandler into a (Boolean) -> Unit callback for the suspend call; a
            // null handler passes null.
            applySwitchScoreBoard(systemId, a_?.let { handler -> { ok: Boolean -> handler.invoke(ok); Unit } })
        }
    }

    /** superWinner 按钮点击： open = 1 / close = 0 */
    fun switchSuperWinner(isOpen: Boolean) {
        // Returns while a switch is in progress; the flag is set inside the coroutine and cleared
        // in finally, including after a failure.
        if (isSuperWinnerSwitching) return
        viewModelScope.launch {
            try {
                isSuperWinnerSwitching = true
                val service = ServiceFactory.createApi(RoomService2::class.java)
                // Sends 1 to open and 0 to close for the current room.
                val result = service.switchSuperWinner(
                        roomInfoLive.value?.roomSystemId,
                        if (isOpen) 1 else 0
                )

                // A failed response or a body other than true shows the server message; an
                // exception shows the generic network error instead.
                if (!result.isSuccess || result.body != true) {
                    ToastUtils2.showToastMessage(result.message)
                }
            } catch (e: Exception) {
                ToastUtils2.showNetworkError()
            } finally {
                isSuperWinnerSwitching = false
            }
        }
    }

    fun getMicApplicationMember() {
        viewModelScope.launch {
            try {

                // Asks for the room's mic applications and posts only the total count to
                // memberCountLive.
                val res = ServiceFactory.createApi(AppApiService::class.java)
                    .getApplicationMicList(roomInfoLive.value?.roomSystemId.toString(), "")
                if (res.isSuccess) {
                    res.body?.apply {
                        memberCountLive.postValue(total)
                    }
                }
            } catch (e: Exception) {
                // the count simply stays unchanged on failure
            }
        }
    }

    /**
     * Parses a JSON list of key/value entries, the server's seat data, patches the matching seats
     * reached through seatMap, and then looks up the profiles of newly seated users. Null or empty
     * input, or an empty parsed list, changes nothing.
     */
    fun applySeatInfo(
        extraInfo: String?,
        selfUserId: String?,
        isOwnerClientUpdate: Boolean
    ) {
        if (extraInfo.isNullOrEmpty()) return
        val type: Type =
            object : TypeToken<List<HashMap<String?, String?>?>?>() {}.type

        val seatListTemp =
            JsonUtils.fromJsonType(extraInfo, type) as List<HashMap<String, String>>
        if (seatListTemp.isEmpty()) return

        // Keeps only the entries whose key contains "seat"; if a key repeats, the later entry
        // wins.
        val tempSeats = HashMap<String, SeatInfo>()

        seatListTemp.forEach { seatMap ->
            val key = seatMap["key"] as String

            if (key.contains("seat")) {
                val value = JsonUtils.fromJson2(seatMap["value"], CmdServerSeatInfoModel::class.java)
                val info = SeatInfo().apply {
                    userId = value.user
                    mute = value.mute
                    forceMute = value.forceMute
                    status = value.status
                }
                tempSeats[seatMap["key"] as String] = info
            }
        }

        val seatsToUpdate = java.util.ArrayList<String>()

        // Keys with no entity in seatMap, e.g. "seat20", are skipped. Example: seat3 held u5 and
        // its new value has user u7 and status 1, so seat3 gets u7, isUsed true and isClose false,
        // and u7 is queued for a profile lookup.
        tempSeats.forEach { (key, newSeatInfo) ->
            val seat = seatMap[key] ?: return@forEach

            val oldUserId = seat.userId
            val newUserId = newSeatInfo.userId

            // Only a non-null user who differs from the seat's previous user is queued, so a seat
            // that keeps its user is not looked up again.
            if (newUserId != null && newUserId != oldUserId) {
                seatsToUpdate.add(newUserId)
            }

            seat.userId = newSeatInfo.userId

            // A status other than 0, 1 or 2 leaves isUsed and isClose as they were, while the user
            // and the mute flags are still copied.
            when (newSeatInfo.status) {
                // seat taken
                1 -> {
                    seat.isUsed = true
                    seat.isClose = false
                }

                // seat closed
                2 -> {
                    seat.isUsed = false
                    seat.isClose = true
                    seat.clearUserInfo()
                }

                // seat free
                0 -> {
                    seat.isUsed = false
                    seat.isClose = false
                    seat.clearUserInfo()
                }
            }

            seat.isSeatMute = newSeatInfo.mute
            seat.isForceMute = newSeatInfo.forceMute
        }
        // isApply is true here, so once the profiles are in, the battle values of all mic users
        // are fetched whenever selfUserId is non-empty.
        refreshUserInfos(seatsToUpdate, selfUserId, true, isOwnerClientUpdate)
    }

    fun customerCheck(resultHandler: ((Boolean) -> Unit)) {
        // Answers synchronously when a cached result exists; otherwise the handler is passed to
        // the suspend check launched in viewModelScope.
        val result = customerCheckResult
        if (result != null) {
            resultHandler.invoke(result)
        } else {
            viewModelScope.launch {
                runCustomerCheck(resultHandler)
            }
        }
    }

    class SeatMessageHandler(viewModel: LantaRenViewModel) :
        Handler(Looper.getMainLooper()) {

        private val viewModel: LantaRenViewModel

        init {
            this.viewModel = viewModel
        }

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            try {
                // msg.obj must be the user id as a String; anything else throws and is silently
                // ignored. This handler clears the seat's SVGA (z false).
                val userId = msg.obj as String
                clearSeatEmoji(viewModel, userId, false)
            } catch (_: Exception) {
            }
        }
    }

    class EmojiMuteHandler(viewModel: WeakReference<LantaRenViewModel>) :
        Handler(Looper.getMainLooper()) {
        private val viewModel: WeakReference<LantaRenViewModel> = viewModel
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            try {
                val userId = msg.obj as String
                // Clears the seat's emojiInfo (z true), but only if the view model has not been
                // collected.
                val model = viewModel.get()
                if (model != null) {
                    clearSeatEmoji(model, userId, true)
                }
            } catch (_: Exception) {
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Drops every pending delayed clear so that no handler touches the seat lists after the
        // view model is cleared; reading the lazy handlers here creates any that were never used.
        seatMessageHandler.removeCallbacksAndMessages(null)
        mainHandler.removeCallbacksAndMessages(null)
        emojiHandler.removeCallbacksAndMessages(null)
    }

    /**
     * 返回正在对战的对手房间id
     */
    val opponentRoomId: String?
        get() {
            // Returns, as text, the first room in battleInfo.roomInfos whose id differs from this
            // room's; e.g. ids 100 and 200 with this room being 100 give "200". The result is null
            // when there is no battle info or every entry matches this room.
            val info = roomInfoLive.value
            if (info?.battleInfo != null) {
                val battleInfo = info.battleInfo
                if (battleInfo != null) {
                    battleInfo.roomInfos?.forEach {
                        if (it.roomId != roomInfoLive.value?.roomSystemId) {
                            return it.roomId.toString()
                        }
                    }
                }
            }
            return null
        }

    val maxSeatCount: Int
        get() = when (roomInfoLive.value?.type) {
            RoomTypeEnum.ZERO_TO_TEN.index -> 10
            RoomTypeEnum.LIVE.index -> 10
            RoomTypeEnum.ONE_TO_EIGHT.index -> 9
            RoomTypeEnum.ONE_TO_FOUR_TO_FOUR.index -> 9
            RoomTypeEnum.LUDO.index -> 8
            RoomTypeEnum.GAME.index -> 8
            RoomTypeEnum.ZERO_TO_FIFTEEN.index -> 15
            RoomTypeEnum.ONE_TO_FIFTEEN.index -> 16
            else -> 9
        }
    val role: String
        get() = roomInfoLive.value?.getRole() ?: ""

    fun getUserType(userId: String?): Int {
        // Linear search of the last ROOM_CURRENT_USER_ROLE list; a null id, or a user who is not
        // in the list, gives 3.
        userId?.let {
            for (item in userTypeList) {
                if (TextUtils.equals(userId, item.userId)) {
                    return item.userType
                }
            }
        }
        return 3
    }

    /**
     * check PK status
     */
    fun isBattleActive(): Boolean {
        // True when the room's battle status is any of BATTLING, MATCHING, INVITED or
        // TO_BE_CONFIRMED; the status is converted with toInt() before each comparison, and
        // missing battle info gives false.
        var isBattleOrRemind = false
        var info: RoomInfo?
        // 正在对战
        info = roomInfoLive.value
        if (info?.battleInfo != null) {
            if (roomInfoLive.value?.battleInfo?.currentStatus?.toInt() == BattleStatusEnum.BATTLING.value) {
                isBattleOrRemind = true
            }
        }
        info = roomInfoLive.value
        // 匹配中
        if (info?.battleInfo != null) {
            if (roomInfoLive.value?.battleInfo?.currentStatus?.toInt() == BattleStatusEnum.MATCHING.value) {
                isBattleOrRemind = true
            }
        }
        info = roomInfoLive.value
        // 正在邀请
        if (info?.battleInfo != null) {
            if (roomInfoLive.value?.battleInfo?.currentStatus?.toInt() == BattleStatusEnum.INVITED.value) {
                isBattleOrRemind = true
            }
        }
        info = roomInfoLive.value
        // PK待确认
        if (info?.battleInfo != null) {
            if (roomInfoLive.value?.battleInfo?.currentStatus?.toInt() == BattleStatusEnum.TO_BE_CONFIRMED.value) {
                isBattleOrRemind = true
            }
        }
        return isBattleOrRemind
    }

    /**
     * 检查座位是否可用
     *
     * @param position 座位ID
     * @return 是否可用
     */
    fun isSeatAvailable(position: Int?): Boolean {
        if (position == null) {
            return false
        }
        val list = seatListLive.value ?: return false
        // An index is valid only when it is below both maxSeatCount and the list size; e.g. in a
        // LUDO room (8 seats) position 8 is refused even though the list has 16 entries.
        if (position < 0 || position >= maxSeatCount || position >= list.size) {
            return false
        }
        val userBean = list[position]
        // A seat is free only when it is neither taken nor closed.
        return !userBean.isUsed && !userBean.isClose
    }

    /** How many seats of the room's [maxSeatCount] are free: neither taken nor closed ([isSeatAvailable]). */
    fun countAvailableSeats(): Int = (0 until maxSeatCount).count { isSeatAvailable(it) }

    /**
     * 检查座位是否关闭
     *
     * @param position 座位ID
     * @return 是否关闭
     */
    fun isSeatClosed(position: Int?): Boolean {
        if (position == null) {
            return false
        }
        val list = seatListLive.value ?: return false
        // Null or out-of-range positions count as not closed.
        if (position < 0 || position >= maxSeatCount || position >= list.size) {
            return false
        }
        return list[position].isClose
    }

    /**
     * 用户禁麦
     *
     * @param mute      禁麦状态
     * @param isMaster 是否为主播
     */
    fun updateUserMute(mute: Boolean, isMaster: Boolean) {
        val list = seatList
        list.forEach {
            // Applies to every taken seat whose user is someone else. The last clause skips all
            // seats when isMaster is true and mute is false, so a master call can mute but not
            // unmute, while other callers can do both.
            if (it.isUsed
                    && !it.userId.isNullOrEmpty()
                    && it.userId != selfUserId
                    && !(isMaster && !mute)
            ) {
                it.isUserMute = mute
                // Writes the same state into the TRTC instance's userMuteMap under the user's id.
                TRTCVoiceRoom.sharedInstance(FwApp.getContext()).userMuteMap[it.userId] = mute
            }
        }
        seatListLive.postValue(list)
    }

    /**
     * 更新座位禁言
     *
     * @param userId   用户Id
     * @param isMute   禁麦状态
     * @param isMaster 是否为主播
     */
    fun updateSeatUserMute(userId: String?, isMute: Boolean, isMaster: Boolean) {
        if (userId != null) {
            // On the user's own seat, the user mute flag changes. On another user's seat, a master
            // call changes the user mute flag and any other call changes the seat mute flag.
            // Nothing is posted when the user holds no seat.
            val seat = findSeatByUserId(userId)
            val isSelf = TextUtils.equals(userId, selfUserId)
            if (seat != null) {
                if (isSelf) {
                    seat.isUserMute = isMute
                } else {
                    if (isMaster) {
                        seat.isUserMute = isMute
                    } else {
                        seat.isSeatMute = isMute
                    }
                }
                seatListLive.postValue(seatList)
            }
        }
    }

    fun updateSeatScoreBoard(scoreBoardInfo: ScoreBoardInfo?) {
        var hasScoreMax = false
        seatList.forEach {
            // A seat shows the board only when the board is switched on and the room type lies in
            // the enum index range from ZERO_TO_TEN to ONE_TO_FOUR_TO_FOUR or from ZERO_TO_FIFTEEN
            // to ONE_TO_FIFTEEN; a null type is in neither range.
            it.scoreboardSwitch = scoreBoardInfo?.scoreboardSwitch == true && (roomInfoLive.value?.type in RoomTypeEnum.ZERO_TO_TEN.index..RoomTypeEnum.ONE_TO_FOUR_TO_FOUR.index || roomInfoLive.value?.type in RoomTypeEnum.ZERO_TO_FIFTEEN.index..RoomTypeEnum.ONE_TO_FIFTEEN.index)
            val score = scoreBoardInfo?.getScore(it.userId)
            it.score = score
            // 最高名次只保留一个
            val isMax = scoreBoardInfo?.isMaxScore(score) == true
            // Only the first seat in seat order with the top score is flagged; e.g. if seats 2 and
            // 5 both top the board at 300, seat 2 gets isScoreMax and seat 5 does not.
            it.isScoreMax = isMax && !hasScoreMax
            if (isMax) hasScoreMax = true
        }
        seatListLive.postValue(seatList)
    }

    fun onRecvRoomCustomMsg(
            cmd: String,
            customRoomMessage: CustomRoomMessage,
            userInfo: TRTCVoiceRoomDef.UserInfo
    ) {
        // Room-battle messages go to the battle seat view, which keeps only those of its battle.
        if (cmd in BATTLE_MESSAGE_TYPES) {
            // Battle messages are forwarded before the room filter below, so messages about the
            // opponent room reach the battle view too; a missing type is filled in from cmd.
            if (customRoomMessage.type == null) customRoomMessage.type = cmd
            battleMessageLiveData.postValue(customRoomMessage)
        }
        // messages of another room are ignored
        if (customRoomMessage.roomId != null && customRoomMessage.roomId != roomInfoLive.value?.roomSystemId) {
            // A message naming another room stops here; a message without a roomId is handled as
            // this room's.
            return
        }
        when (cmd) {
            "CREATE_ROOM_PK_SUCCESS" -> {
                // Reloads the room, PK, score board and manager data, then tells the user that a
                // PK was created.
                refreshAll(roomInfoLive.value?.roomSystemId, "onRecvRoomCustomMsg.CREATE_ROOM_PK_SUCCESS")
                ToastUtils2.showToastRes(R.string.toast_room_owner_create_pk)
            }

            "ROOM_HUDONG_ROSHAMBO" -> {
                addMsg(MsgEntity.fromCustomRoomMessage(customRoomMessage))
            }

            "ROOM_TOPN_CHANGE" -> {
                // Messages without a timeStamp are ignored, as are ones not newer than
                // lastTopNTimeStamp; a newer one replaces the whole top list and the online
                // number.
                val timeStamp = customRoomMessage.timeStamp ?: return
                if (timeStamp > lastTopNTimeStamp) {
                    lastTopNTimeStamp = timeStamp
                    val list = java.util.ArrayList<TopUserItem>()
                    customRoomMessage.topN?.forEach { vo ->
                        list.add(TopUserItem().apply {
                            headAvatar = vo.headAvatar
                            userId = vo.userId.toString()
                            nickName = vo.nickName
                        })
                    }
                    topNLive.postValue(list)
                    onlineNumLive.postValue(customRoomMessage.onlineNum)
                }
            }

            // a battle that begins (a match paired the room) shows with the room's refreshed info
            "ROOM_INFO_CHANGED", CustomRoomMessage.ENTER_ROOM_BATTLE -> {
                refreshAll(roomInfoLive.value?.roomSystemId, "onRecvRoomCustomMsg.ROOM_INFO_CHANGED")
            }

            CustomRoomMessage.ROOM_MANAGER_CLEAR_MSG -> clearMsgList()

            "ROOM_PK_RESULT" -> {
                // The PK result is posted first in every case, and then an analytics event records
                // the room, the flag and the message's room type.
                pkInfoLive.postValue(customRoomMessage.pkResult)
                EventTracker.report(
                        "ROOM_PK_RESULT",
                        roomInfoLive.value?.roomSystemId?.toString(),
                        FirebaseRemoteConfig.getInstance().getBoolean("pk_refresh_handle_old").toString(),
                        null,
                        customRoomMessage.roomType?.toString() ?: ""
                )
                // When the message carries a room type and the flag pk_refresh_handle_old is off,
                // the local room info is patched instead of reloaded: a type change of a loaded
                // room runs RoomTypeChangedTask, and the new type is written into the current
                // RoomInfo object, which is then reposted.
                if (customRoomMessage.roomType != null
                        && !FirebaseRemoteConfig.getInstance().getBoolean("pk_refresh_handle_old")) {
                    Log.d(
                            "PKRoomInfoRefresh",
                            "ROOM_PK_RESULT not refresh, roomtype:${customRoomMessage.roomType}, pkStatus:${customRoomMessage.pkResult?.pkStatus}"
                    )
                    if (customRoomMessage.roomType != roomInfoLive.value?.type && roomInfoLive.value?.type != null) {
                        AppExecutors.Holder.instance.execute(RoomTypeChangedTask(roomInfoLive.value?.roomSystemId))
                    }
                    val value = roomInfoLive.value
                    value?.type = customRoomMessage.roomType
                    roomInfoLive.postValue(value)
                    return
                }
                // Otherwise the whole room is reloaded and the PK refresh notice is sent.
                Log.d("PKRoomInfoRefresh", "ROOM_PK_RESULT refresh")
                refreshAll(roomInfoLive.value?.roomSystemId, "onRecvRoomCustomMsg.ROOM_PK_RESULT")
                RoomMessageUtils.notifyPkRefresh(roomInfoLive.value?.roomSystemId)
            }

            "ROOM_PK_SCORE" -> {
                // Ordered by timeStamp like ROOM_TOPN_CHANGE. Scores keep their old values when
                // the message leaves them null, while the MVP and charm entries are replaced even
                // by null; if no PK info is loaded, the null value is posted as it is.
                val timeStamp = customRoomMessage.timeStamp ?: return
                if (timeStamp > lastPkScoreTimeStamp) {
                    lastPkScoreTimeStamp = timeStamp
                    val value = pkInfoLive.value
                    if (value != null) {
                        value.blueScore = customRoomMessage.blueScore ?: value.blueScore
                        value.redScore = customRoomMessage.redScore ?: value.redScore
                        value.roomUserPkMvpVO = customRoomMessage.roomUserPkMvpVO
                        value.roomUserPkCharmVO = customRoomMessage.roomUserPkCharmVO
                    }
                    pkInfoLive.postValue(value)
                }
            }

            "ROOM_SYSTEM_MSG" -> {
                // A system message with empty text adds nothing.
                if (TextUtils.isEmpty(customRoomMessage.getMsgStr())) return
                addMsg(MsgEntity().apply {
                    type = 1001
                    content = customRoomMessage.getMsgStr()
                })
            }

            "ROOM_HUDONG_LUCKY_NUMBER" -> {
                addMsg(MsgEntity.fromCustomRoomMessage(customRoomMessage))
            }

            "EMOJI_MSG" -> {
                addMsg(MsgEntity.fromCustomRoomMessage(customRoomMessage))
            }

            "ROOM_HUDONG_PIC" -> {
                addMsg(MsgEntity.fromCustomRoomMessage(customRoomMessage))
            }

            "CHAT_ROCKET_CHANGE_ICON" -> {
                // Sets the rocket icon flag, which is true only when the message says true, posts
                // it, and then reloads the room info.
                val value = roomInfoLive.value
                value?.changeRocketIcon = customRoomMessage.changeIcon == true
                roomInfoLive.postValue(value)
                refreshOnlyRoomInfo("onRecvRoomCustomMsg.ROOM_ROCKET_STATUS", roomInfoLive.value?.roomSystemId, null)
            }

            "ROOM_SCOREBOARD" -> {
                // Applied only when the message is newer than lastScoreBoardTimeStamp and the
                // board is currently switched on; a message that arrives while the local board is
                // off, or before it is loaded, is dropped and does not advance the timestamp.
                val timeStamp = customRoomMessage.timeStamp ?: return
                if (timeStamp > lastScoreBoardTimeStamp && scoreBoardLive.value?.scoreboardSwitch == true) {
                    lastScoreBoardTimeStamp = timeStamp
                    val value = scoreBoardLive.value
                    if (value != null) {
                        value.scoreboardSwitch = customRoomMessage.scoreboardSwitch
                        value.startTimeStamp = customRoomMessage.startTimeStamp
                        value.endTimeStamp = customRoomMessage.endTimeStamp
                        value.scoreboards = customRoomMessage.scoreboards?.toMutableList()
                    }
                    scoreBoardLive.postValue(value)
                }
            }

            "ROOM_USER_UNSET_ADMIN" -> {
                // Acts only when the message names the current user: admin rights are removed from
                // the loaded room info, RoomInfoChangedTask runs when room info exists, and
                // AdminStatusTask runs in every case, possibly with null.
                if (Objects.equals(customRoomMessage.userSimpleInfo?.userId?.toString(), selfUserId)) {
                    val value = roomInfoLive.value
                    value?.isAdministrator(false)
                    if (value != null) {
                        AppExecutors.Holder.instance.execute(RoomInfoChangedTask(value))
                    }
                    roomInfoLive.postValue(value)
                    AppExecutors.Holder.instance.execute(AdminStatusTask(value))
                }
            }

            "ROOM_CONTRIBUTION_CHANGE" -> {
                // A message without a contribution is ignored; otherwise the value is stored as
                // the room's income.
                val contribution = customRoomMessage.contribution ?: return
                val value = roomInfoLive.value
                value?.income = contribution.toLong()
                roomInfoLive.postValue(value)
            }

            "ROOM_CURRENT_USER_ROLE" -> {
                // Replaces the user type list that getUserType reads; a message without the list
                // leaves it unchanged.
                val roomUserTypeInfos = customRoomMessage.roomUserTypeInfos ?: return
                userTypeList.clear()
                userTypeList.addAll(roomUserTypeInfos)
                userTypeLive.postValue(userTypeList)
            }

            "ROOM_HUDONG_DICE" -> {
                addMsg(MsgEntity.fromCustomRoomMessage(customRoomMessage))
            }

            "INTERACT_EMOJI_MSG", "EMOJI_INTERACT_SHOW" -> {
                Log.d("InteractEmojiInfo", "onRecvGroupCustomMessage: $customRoomMessage")
                // Uses the message's emojiInfo, or builds one from its interactEmojiInfo; the
                // result goes through addEmojiResultIMMsg, which also writes the chat entry.
                val emojiInfo = customRoomMessage.emojiInfo
                        ?: EmojiInfo.fromInteractEmoji(customRoomMessage.interactEmojiInfo)
                addEmojiResultIMMsg(emojiInfo, customRoomMessage.userSimpleInfo, true)
            }

            "ROOM_TOOL_GAME_SUPER_WINNER" -> {
                val value = roomInfoLive.value
                // Acts only when the message's roomId equals the loaded room's id, which a message
                // without a roomId fails once room info is loaded.
                if (customRoomMessage.roomId == value?.roomSystemId) {
                    // Status 1 needs AppConfig.shouldForceUpdate to be true and a gameInfo to be
                    // present; if either is missing, a custom_message_error event is reported and
                    // nothing changes. Any other status clears gameInfo. The status is then stored
                    // and the room info reposted.
                    if (customRoomMessage.superWinnerStatus == 1) {
                        if (!AppConfig.shouldForceUpdate(FwApp.getContext())) {
                            ReportBuilder().eventName("custom_message_error").label(cmd)
                                    .actionParam("cVcs is false").refer("voice_room").send()
                            return
                        }
                        if (customRoomMessage.gameInfo == null) {
                            ReportBuilder().eventName("custom_message_error").label(cmd)
                                    .actionParam("gameInfo is null").refer("voice_room").send()
                            return
                        }
                        value?.gameInfo = customRoomMessage.gameInfo
                    } else {
                        value?.gameInfo = null
                    }
                    value?.superWinnerStatus = customRoomMessage.superWinnerStatus
                    roomInfoLive.postValue(value)
                }
            }

            "ROOM_USER_SET_ADMIN" -> {
                // Mirror of ROOM_USER_UNSET_ADMIN for granting rights; it also sets isAdminJustSet
                // and posts the room info before running the tasks.
                if (Objects.equals(customRoomMessage.userSimpleInfo?.userId?.toString(), selfUserId)) {
                    val value = roomInfoLive.value
                    value?.isAdministrator(true)
                    isAdminJustSet = true
                    roomInfoLive.postValue(value)
                    if (value != null) {
                        AppExecutors.Holder.instance.execute(RoomInfoChangedTask(value))
                    }
                    AppExecutors.Holder.instance.execute(AdminStatusTask(value))
                }
            }

            "ROOM_MSG_TEXT_WITH_AT" -> {
                // A message that reports itself as not visible adds nothing.
                if (!customRoomMessage.isVisible()) return
                addMsg(MsgEntity.fromCustomRoomMessage(customRoomMessage))
            }

            "ROOM_USER_JOIN" -> {
                // Join notice with the user's nickname, or an empty name when the nickname is
                // missing.
                addMsg(MsgEntity().apply {
                    type = 1001
                    content = FwApp.getContext().getString(
                            R.string.xxx_joined_room,
                            customRoomMessage.userSimpleInfo?.nickName ?: ""
                    )
                })
            }
        }
    }

    fun addEmojiResultIMMsg(emojiInfo: EmojiInfo?, bean: UserSimpleInfoVO?, shouldSendMsg: Boolean) {
        // Only emojis of type "4" with a known sender are handled; anything else returns at once.
        if (emojiInfo == null || bean == null || emojiInfo?.type != "4") return
        // For interactType 1, the entry is either the start (showResult false) or the result
        // (showResult true); every other interact type takes the plain emoji branch below.
        if (emojiInfo?.interactType == 1) {
            val v = seatListLive
            val u = seatList
            u.forEach { seat ->
                if (seat.userId == bean.userId) {
                    // A different emoji id cancels the sender's pending emojiInfo clear, while the
                    // same id keeps it.
                    if (seat.emojiInfo?.id != emojiInfo?.id) {
                        emojiHandler.removeMessages(seat?.userId.hashCode())
                    }


                    // The sender's own seat gets a copy with remainderTimes 1. Other seats keep
                    // the result as sent, or get a copy with remainderTimes 99999 while no result
                    // has arrived.
                    seat.emojiInfo = if (bean.userId == selfUserId) {
                        emojiInfo.copy(remainderTimes = 1)
                    } else if (emojiInfo.showResult) {
                        emojiInfo
                    } else {
                        emojiInfo!!.copy(remainderTimes = 99999)
                    }

                    seat.userSimpleInfoVO = bean
                    // Posted inside the loop, once for each seat that the sender holds.
                    v.postValue(u)
                }
            }

            // push msg
            val msgEntity = MsgEntity().apply {
                userId = bean?.userId
                userName = bean?.nickName
                userAvatar = bean?.headAvatar
                bubbleUrl = bean?.chatBubbleUrl
                effectsUrl = bean?.effectsUrl
                contentStyle = bean?.contentStyle
                colorName = bean?.colorName
                vipUrl = bean?.vipUrl
                levelUrl = bean?.levelUrl
                aristocratUrl = bean.aristocratUrl
                userNewUrl = bean.userNewUrl
                familyTag = bean.familyTag
                age = bean.age
                gender = bean.gender?.toString()
                this.emojiInfo = emojiInfo
                // A result entry carries no text, and a start entry carries the localized summon
                // text; the type is 1009 for a result and 1007 otherwise.
                content = if (emojiInfo.showResult) null else (FwApp.getContext().resources.getString(
                        R.string.summoned_the_magic_ball
                ) ?: "")
                roleTag = bean.identityTagName
                deeplink = bean?.deepLinkUrl
                type =
                    if (emojiInfo.showResult) 1009 else 1007
                badgeIconList = bean.badgeIconList
            }
            Log.d(
                    "InteractEmojiInfo",
                    "addEmojiResultIMMsg userId:${bean?.userId} nickName=${bean?.nickName} selfId=${selfUserId}"
            )
            if (emojiInfo.showResult) {
                // The result entry is added 1.5 s later through the coroutine's delay; with
                // shouldSendMsg false, the chat entry is skipped but the seats and flags are still
                // updated.
                if (shouldSendMsg) {
                    viewModelScope.launch {
                        delay(1500L) // 延迟 1.5 秒发送消息
                        addMsg(msgEntity) // 发送延迟后的消息
                    }
                }
                if (bean.userId == selfUserId) {
                    EmojiSvgaFactory.isResultShowing = true

                    // For the user's own result, a countdown of countdown + 2 seconds starts when
                    // allowed; otherwise any running countdown job is cancelled.
                    if (shouldStartEmojiTimer) {
                        emojiCountdownJob = createHuDongStatueFlow(emojiInfo.countdown + 2)
                        emojiCountdownJob?.start()
                    } else {
                        emojiCountdownJob?.cancel()
                    }
                }
            } else {
                // The start of the user's own interactive emoji re-arms the countdown and marks
                // the emoji as playing without a result.
                if (bean.userId == selfUserId) {
                    shouldStartEmojiTimer = true
                    EmojiSvgaFactory.isResultShowing = false
                    EmojiSvgaFactory.isEmojiPlaying = true
                }
                if (shouldSendMsg) addMsg(msgEntity)
            }
        } else {
            // emoji
            emojiInfo?.showResult = true
            // Plain emojis are always treated as results, and a countdown of zero or less becomes
            // 5 seconds; this mutates the caller's EmojiInfo object.
            emojiInfo?.run {
                if (countdown <= 0) {
                    countdown = 5
                }
            }
            val v = seatListLive
            val u = seatList
            u.forEach {
                if (it.userId == bean?.userId) {
                    if (it.emojiInfo?.id != emojiInfo?.id) {
                        emojiHandler.removeMessages(it.userId.hashCode())
                    }
                    it.emojiInfo = emojiInfo
                    it.userSimpleInfoVO = bean
                    v.postValue(u)
                }
            }

            if (shouldSendMsg) {
                viewModelScope.launch {
                    // Here the chat entry is written by the delayed helper instead of directly.
                    addEmojiResultIMMsgDelayed(bean, emojiInfo)
                }
            }
            if (bean.userId == selfUserId) {
                EmojiSvgaFactory.isEmojiPlaying = true
                // For the user's own emoji, a countdown of countdown + 2 seconds keeps the playing
                // flag set; e.g. countdown 5 gives a 7-second flow with 8 ticks.
                emojiCountdownJob = createHuDongStatueFlow(emojiInfo.countdown + 2)
                emojiCountdownJob?.start()
            }
        }

        bean?.userId?.let {
            if (emojiInfo.showResult) {
                // Schedules the seat's emojiInfo clear countdown * 1000 + 1500 ms later, replacing
                // any pending clear for the same user; e.g. countdown 5 clears after 6500 ms.
                // Start entries (showResult false) schedule nothing.
                val countdown = emojiInfo.countdown * 1000
                // + 1.5s bubble anim delay
                emojiHandler.removeMessages(it.hashCode())
                emojiHandler.sendMessageDelayed(Message().apply {
                    what = it.hashCode()
                    obj = it
                }, countdown + 1500)
            }
        }
    }

    fun refreshAll(roomId: Long?, from: String) {
        refreshAllInfo(from, roomId, null)
    }

    /**
     * Reloads the room info with the optional callback. For a non-null roomId, it also launches
     * three independent coroutines for PK info, score board, and owners/managers; they run
     * concurrently, so their results may arrive in any order. A null roomId only logs.
     */
    fun refreshAllInfo(
            from: String,
            roomId: Long?,
            function: ((RoomInfo?) -> Unit)?
    ) {
        Log.i("PKRoomInfoRefresh", "refreshAllInfo from: $from")
        refreshOnlyRoomInfo("$from.refreshAllInfo", roomId, function)
        roomId?.let {
            viewModelScope.launch {
                refreshPkInfo(it)
            }
        }
        roomId?.let {
            viewModelScope.launch {
                refreshScoreBoardInfo(it)
            }
        }

        roomId?.let {
            viewModelScope.launch {
                refreshOwnersAndManagers(it)
            }
        }
    }

    fun refreshOnlyRoomInfo(from: String, roomId: Long?, function: ((RoomInfo?) -> Unit)?) {
        AppLogger.debug("refreshOnlyRoomInfo.from=$from")
        roomId?.let {
            viewModelScope.launch {
                // Adapts the nullable-parameter callback to the (RoomInfo) -> Unit form of the
                // suspend overload; a null roomId makes no request.
                refreshOnlyRoomInfo(it, function?.let { f -> { info: RoomInfo -> f(info) } })
            }
        }
    }

    /**
     * Fetches TRTC profiles for userIds, copies avatar and name into the first micSeatList seat
     * holding each id, and posts micSeatList; on a non-zero code nothing is posted. With isApply
     * and a non-empty selfUserId, the battle values of every mic user are fetched next. An empty
     * id list skips the lookup but still posts, and may still fetch battle values.
     */
    fun refreshUserInfos(userIds: List<String>, selfUserId: String?, isApply: Boolean, isOwnerClientUpdate: Boolean) {
        if (userIds.size > 0) {
            TRTCVoiceRoom.sharedInstance(FwApp.getContext()).getUserInfoList(
                    userIds,
                    TRTCVoiceRoomCallback.UserListCallback { code, msg, list ->
                        if (code != 0) {
                            Log.d("LantaRenViewModel", "getUserInfoList fail:$msg")
                            return@UserListCallback
                        }
                        list?.forEach { userInfo ->
                            userInfo?.apply {
                                val lantaRenSeatEntity = micSeatList.find { it.userId == userId }
                                if (lantaRenSeatEntity != null) {
                                    lantaRenSeatEntity.userAvatar = userAvatar
                                    lantaRenSeatEntity.userName = userName
                                }
                            }
                        }
                        micSeatListLive.postValue(micSeatList)
                        if (isApply) {
                            if (!selfUserId.isNullOrEmpty()) {
                                getBattleValueOnMic(selfUserId, collectUserIds(micSeatList))
                            }
                        }
                    })
        } else {
            micSeatListLive.postValue(micSeatList)
            if (isApply) {
                if (!selfUserId.isNullOrEmpty()) {
                    getBattleValueOnMic(selfUserId, collectUserIds(micSeatList))
                }
            }
        }
    }

    fun reqMuteOnOpposite(muteStatus: Int?, battleId: String?, opponentRoomId: String?) {
        viewModelScope.launch {
            // Launches the suspend request with named arguments; muteStatus is passed as muteType.
            reqMuteOnOpposite(battleId = battleId, oppositeRoomId = opponentRoomId, muteType = muteStatus)
        }
    }

    fun checkMicPermission(data: MicPermissionCheck, callBack: InviteQueueFunction?) {
        viewModelScope.launch {
            // Adapts InviteQueueFunction to an (Int) -> Unit callback; a null callBack passes
            // null.
            checkMicPermissionRequest(data, callBack?.let { f -> { code: Int -> f.invoke(code); Unit } })
        }
    }

    fun getBattleValueOnMic(selfUserId: String?, userIds: java.util.ArrayList<String>) {
        // Nothing is fetched for an empty id list or while no room info is loaded; the room id is
        // sent as text.
        if (userIds.isEmpty()) return
        viewModelScope.launch {
            fetchBattleValueOnMic(roomInfoLive.value?.roomSystemId?.toString() ?: return@launch, userIds)
        }
    }

    fun checkLockInviteMic(
            index: Int?,
            onSuccess: (() -> Unit)?,
            onFail: (() -> Unit)?
    ) {
        viewModelScope
                .launch {
                    // A failed response calls onFail and then toasts the server message if there
                    // is one; an exception is only printed, so neither callback runs.
                    try {
                        val api = ServiceFactory.createApi(RoomService2::class.java)
                        val params = mapOf(
                                "roomId" to roomInfoLive.value?.roomSystemId.toString(),
                                "micPosition" to index.toString()
                        )
                        api.checkLockInviteMic(params).apply {
                            if (isSuccess) {
                                onSuccess?.invoke()
                            } else {
                                onFail?.invoke()
                                message?.apply {
                                    ToastUtils2.showToastText(this)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
    }

    /** Empties the room's chat list (cleared by its owner or an admin, or on this screen only), shown from its latest end. */
    fun clearMsgList() {
        msgList.clear()
        msgListLive.postValue(msgList)
        msgRvHelper?.atBottom?.value = true
    }

    fun addMsg(msgEntity: MsgEntity) {

        // Dynamic, non-interactive emojis of a type other than "0" that have a dynamicUrl play on
        // the sender's seats as an SVGA instead of becoming chat entries.
        var isHandled = false
        msgEntity.emojiInfo?.apply {
            if (type != "0") {
                // dynamic emoji plays on the sender's seat instead of the message list
                if (!EmojiInfo.isInteractEmoji(this) && !TextUtils.isEmpty(dynamicUrl)) {
                    seatList.forEach { seat ->
                        if (seat.userId == msgEntity.userId) {
                            val equalsCache = seat.emojiInfo?.id == this.id
                            seat.emojiSvga = this.dynamicUrl
                            seatListLive.postValue(seatList)

                            // A new emoji id cancels the pending SVGA clear of that seat's user;
                            // equalsCache compares against the seat's emojiInfo id, not against
                            // the SVGA.
                            if (!equalsCache) {
                                seatMessageHandler.removeMessages(seat?.userId.hashCode())
                            }
                            isHandled = true
                        }
                    }
                }
            }
        }

        if (isHandled) {
            // 无需添加到消息列表
            return
        }


        // Counts unread entries only while the helper reports that the list is scrolled away from
        // the bottom; at the bottom, or without a helper, the count resets to 0.
        val notAtBottom = msgRvHelper?.atBottom?.value == false
        unreadCount = if (notAtBottom) unreadCount + 1 else 0

        // Drops the oldest entries until 500 remain, then appends; e.g. 501 entries become 500 and
        // then 501 again.
        if (msgList.size > maxMsgCount) {
            while (msgList.size > maxMsgCount) {
                msgList.removeAt(0)
            }
        }
        msgList.add(msgEntity)
        msgListLive.postValue(msgList)
    }

    //清除XXX的表情tag
    fun scheduleSeatEmojiClear(delay: Long, userId: String) {
        // Pending clears are keyed by userId.hashCode(), so a new call replaces the user's earlier
        // clear; after delay ms, SeatMessageHandler removes the seat's SVGA.
        val what = userId.hashCode()
        seatMessageHandler.removeMessages(what)
        seatMessageHandler.sendMessageDelayed(Message().apply {
            this.what = what
            this.obj = userId
        }, delay)
    }


    fun getUserEventSwitch() {
        viewModelScope.launch {
            // Skips the request once the activity-center flag holds any value, or while a fetch is
            // running; a failed fetch leaves the flag null, so a later call tries again.
            if (TitleBarHelper.isActivityCenterOpen != null) {
                // activity has been set
                return@launch
            }
            if (isFetchingEventSwitch) {
                // in fetching progress
                return@launch
            }
            isFetchingEventSwitch = true
            var msg = try {
                val api = ServiceFactory.createApi(AppApiService::class.java)
                api.getLastActivity()
            } catch (e: Exception) {
                null
            }
            msg?.body?.apply {
                TitleBarHelper.isActivityCenterOpen = isOpenActivityCenter
                TitleBarHelper.activityCenterVersion = version
            }
            isFetchingEventSwitch = false
        }
    }


    /**
     * battle again
     */
    fun battleAgain(
            battleId: String?,
            targetRoomId: String?,
            config: ((String?, Int?, String?) -> Unit)?
    ) {
        // Does nothing without loaded room info. ONE_TO_EIGHT rooms resend the battle invitation,
        // and other rooms request a new battle only when both ids are present; config is handed on
        // unchanged.
        roomInfoLive.value?.run {
            if (type == RoomTypeEnum.ONE_TO_EIGHT.index) {
                // PK 房间
                viewModelScope.launch {
                    sendBattleInvitationAgain(battleId, targetRoomId, config)
                }
            } else {
                // 语音房
                viewModelScope.launch {
                    battleAgainRequest(targetRoomId ?: return@launch, battleId ?: return@launch, config)
                }
            }
        }
    }

    fun battleConnectionEnd(battleId: String?) {
        viewModelScope.launch {
            // A null battleId makes no request.
            endBattleConnectionRequest(battleId ?: return@launch)
        }
    }

    fun battleGetMicList(battleId: String?) {
        viewModelScope.launch {
            // A null battleId makes no request.
            fetchBattleMicList(battleId ?: return@launch)
        }
    }

    fun battleMuteQuery(remoteId: Long?, selfId: String?) {
        viewModelScope.launch {
            // selfId is required, while remoteId may be null.
            fetchBattleMuteQuery(selfId ?: return@launch, remoteId)
        }
    }

    /**
     * Reports and removes users that are recorded as ghosts but no longer hold a valid seat.
     */
    fun cleanGhost() {
        val ghosts = java.util.ArrayList<String>()
        for (userId in ghostUserIds) {
            val seat = findSeatByUserId(userId)
            // still on a valid seat, not a ghost
            if (seat != null && seat.index < maxSeatCount) {
                continue
            }
            ReportBuilder().eventName("clean_ghost")
                    .itemId(roomInfoLive.value?.roomSystemId?.toString())
                    .extra(roomInfoLive.value?.type?.toString())
                    .extra1(userId)
                    .extra2(seat?.index?.toString())
                    .send()
            ghosts.add(userId)
        }
        // With nothing to clean, an empty-result event and a toast follow, and the ghost cache is
        // emptied.
        if (ghosts.isEmpty()) {
            ReportBuilder().eventName("clean_ghost_empty")
                    .itemId(roomInfoLive.value?.roomSystemId?.toString())
                    .extra(roomInfoLive.value?.type?.toString())
                    .send()
            ToastUtils2.showToastText("ghost not found")
            ghostUserIds.clear()
            return
        }
        viewModelScope.launch {
            try {
                val api = ServiceFactory.createApi(RoomService2::class.java)
                val resp = api.cleanGhost(
                        roomInfoLive.value?.roomSystemId?.toString(),
                        ghosts.toTypedArray()
                )
                ReportBuilder().eventName("clean_ghost_result")
                        .itemId(roomInfoLive.value?.roomSystemId?.toString())
                        .extra(roomInfoLive.value?.type?.toString())
                        .extra1(ghosts.size.toString())
                        .extra2(resp.code.toString())
                        .send()
                // The ghost cache is emptied after any response, whether it succeeded or not; an
                // exception reports clean_ghost_error and keeps the cache for a later run.
                if (resp.isSuccess) {
                    ToastUtils2.showToastText("${ghosts.size} ghost clean success: \n" + JsonUtils.toJson2(ghosts))
                } else {
                    ToastUtils2.showToastMessage(resp.message)
                }
                ghostUserIds.clear()
            } catch (e: Exception) {
                ReportBuilder().eventName("clean_ghost_error")
                        .itemId(roomInfoLive.value?.roomSystemId?.toString())
                        .extra(roomInfoLive.value?.type?.toString())
                        .extra1(ghosts.size.toString())
                        .extra2(e.message)
                        .send()
                e.printStackTrace()
            }
        }
    }

    /**
     * Counts down the interactive emoji and keeps the emoji state flags in sync while it runs.
     */
    fun createHuDongStatueFlow(countdown: Long): Job {
        // Emits countdown, countdown - 1, and so on down to 0, one second apart, so countdown 7
        // gives 8 ticks over about 8 seconds, and a negative value emits nothing. The counting
        // runs on Dispatchers.IO, while onEach and onCompletion run in viewModelScope's context.
        // onCompletion also runs when the job is cancelled. launchIn starts collecting at once and
        // returns its Job.
        return flow {
            var remaining = countdown
            while (remaining >= 0) {
                emit(remaining)
                delay(1000L)
                remaining--
            }
        }.flowOn(Dispatchers.IO)
                .onEach { EmojiSvgaFactory.isEmojiPlaying = true }
                .onCompletion { EmojiSvgaFactory.isEmojiPlaying = false }
                .launchIn(viewModelScope)
    }

    fun getEmptySeatCount(): Int {
        var count = 0
        seatListLive.value?.forEach {
            // Counts the free seats below maxSeatCount; e.g. a LIVE room with seats 0 to 9 free
            // gives 9, because seat 0 is skipped.
            if (!it.isUsed && !it.isClose && it.index < maxSeatCount) {
                // the host seat of a live room is never counted
                if (roomInfoLive.value?.type == RoomTypeEnum.LIVE.index && it.index == 0) {
                    return@forEach
                }
                count++
            }
        }
        return count
    }

    fun findFirstEmptySeat(): Int {
        val list = seatListLive.value ?: return -1
        for (i in list.indices) {
            val item = list[i]
            val type = roomInfoLive.value?.type
            // Returns the first free index below maxSeatCount. Seat 0 is skipped in LIVE rooms,
            // and also in ONE_TO_EIGHT rooms while isBattleActive holds and the user is neither
            // owner nor admin; when nothing matches, the result is -1.
            if (!item.isUsed && !item.isClose && item.index < maxSeatCount) {
                return if (type == RoomTypeEnum.LIVE.index) {
                    if (item.index != 0) {
                        item.index
                    } else {
                        continue
                    }
                } else if (type == RoomTypeEnum.ONE_TO_EIGHT.index && isBattleActive() && roomInfoLive.value?.isOwnerOrAdmin()?.not() == true) {
                    if (item.index != 0) item.index else continue
                } else {
                    item.index
                }
            }
        }
        return -1
    }

    fun findSeatByUserId(userId: String): LantaRenSeatEntity? {
        // Returns the first seat in seatList held by that user, or null.
        return seatList.firstOrNull { userId == it.userId }
    }

    /**
     * fetch admin permissions and set admin permission
     *
     * @param id
     */
    fun getAdminPermissions(id: String?) {
        viewModelScope.launch {
            // A null id makes no request.
            runLoadAdminPermissions(id ?: return@launch)
        }
    }

    fun getBattleDetail(contextid: String?) {
        viewModelScope.launch {
            try {
                val resp = ServiceFactory.createApi(RoomService2::class.java).getBattleDetail(contextid)
                // Only successful responses are posted; failures are logged.
                if (resp.isSuccess) battleDetailLive.postValue(resp.body)
            } catch (e: Exception) {
                Log.e("LantaRenViewModel", "battle detail failed", e)
            }
        }
    }


    // ---- room-battle seat view (RoomPKSeatListFragment): own and opponent seats ----

    /** This room's seats while a battle runs (left side). */
    val ownSeatList get() = seatList
    val ownSeatListLiveData get() = seatListLive

    /** The opponent room's seats (right side), from its mic list or group info. */
    val opponentSeatList = ArrayList<LantaRenSeatEntity>()
    /**
     * Receives copies of opponentSeatList, so observers never share the list that
     * updateOpponentGroupInfo clears.
     */
    val opponentSeatListLiveData = MutableLiveData<List<LantaRenSeatEntity>?>()

    /** Room-battle messages (seat battle values, boss seats, remaining time, room values, opponent seats). */
    val battleMessageLiveData = MutableLiveData<CustomRoomMessage>()

    /** The seat whose user is talking now, per side. */
    val ownTalkSeatLiveData = MutableLiveData<LantaRenSeatEntity?>()
    val opponentTalkSeatLiveData = MutableLiveData<LantaRenSeatEntity?>()

    /** The room's first load is done once its info is known. */
    val isFirstLoaded: Boolean
        get() = roomInfoLive.value != null

    /**
     * Clears [userId]'s seat emoji once its animation ([duration] ms) has played; a newer emoji of
     * the same user replaces the pending clear.
     */
    fun setEmojiDuration(duration: Long, userId: String) {
        // Message.obtain binds the message to emojiHandler under the user's hashCode, the same key
        // that addEmojiResultIMMsg uses, so either path replaces the other's pending clear.
        emojiHandler.removeMessages(userId.hashCode())
        emojiHandler.sendMessageDelayed(Message.obtain(emojiHandler, userId.hashCode(), userId), duration)
    }

    /** User ids of the occupied seats of [seats], in seat order. */
    fun getSeatUserIds(seats: List<LantaRenSeatEntity>): ArrayList<String> {
        val ids = ArrayList<String>()
        seats.forEach { seat -> seat.userId?.takeIf { it.isNotEmpty() }?.let { ids.add(it) } }
        return ids
    }

    /** Loads the opponent room's mic list and shows it on the right side. */
    fun fetchOpponentSeatList(opponentRoomId: String?) {
        // Ignores null, the empty string and the text "null", which is what toString() gives for a
        // null id.
        if (opponentRoomId.isNullOrEmpty() || opponentRoomId == "null") return
        viewModelScope.launch {
            try {
                val resp = ServiceFactory.createApi(RoomService2::class.java).getBattleMicList(opponentRoomId)
                if (resp.isSuccess) updateOpponentGroupInfo(resp.body, opponentRoomId, true)
            } catch (e: Exception) {
                Log.e("LantaRenViewModel", "opponent mic list failed", e)
            }
        }
    }

    /**
     * Rebuilds the opponent seats from its group info (the same "seatN" key/value list as the
     * room's own mic list). Seats keep the profile already known for the same user; [force] posts
     * the list even when nothing changed.
     */
    fun updateOpponentGroupInfo(groupInfo: String?, opponentRoomId: String?, force: Boolean) {
        if (groupInfo.isNullOrEmpty()) return
        val entries = try {
            val type: Type = object : TypeToken<List<HashMap<String?, String?>?>?>() {}.type
            JsonUtils.fromJsonType(groupInfo, type) as? List<HashMap<String, String>>
        } catch (e: Exception) {
            null
        } ?: return
        // Previous opponent seats by user id (for a repeated id the last one wins, and empty seats
        // fall under null); used to carry profiles over.
        val known = opponentSeatList.associateBy { it.userId }
        val seats = ArrayList<LantaRenSeatEntity>()
        entries.forEach { entry ->
            val key = entry["key"] ?: return@forEach
            if (!key.startsWith("seat")) return@forEach
            // The index comes from the key, e.g. "seat4" gives 4; keys with a non-numeric suffix,
            // missing values and unparsable JSON are skipped.
            val index = key.removePrefix("seat").toIntOrNull() ?: return@forEach
            val value = JsonUtils.fromJson2(entry["value"], CmdServerSeatInfoModel::class.java) ?: return@forEach
            // copy() keeps the known seat's other fields, such as its profile, without changing
            // the old entity.
            val seat = known[value.user]?.copy() ?: LantaRenSeatEntity()
            seat.index = index
            seat.userId = value.user
            // Unlike the own seats, a seat counts as taken when it has a non-empty user rather
            // than status 1; it counts as closed when its status is 2.
            seat.isUsed = !value.user.isNullOrEmpty()
            seat.isClose = value.status == 2
            seat.isUserMute = value.mute
            seat.isForceMute = value.forceMute
            seats.add(seat)
        }
        seats.sortBy { it.index }
        // Without force, an unchanged list, compared element by element with the entities' equals,
        // is not reposted.
        if (!force && seats == opponentSeatList) return
        opponentSeatList.clear()
        opponentSeatList.addAll(seats)
        opponentSeatListLiveData.postValue(ArrayList(opponentSeatList))
        Log.i("LantaRenViewModel", "opponent seats of $opponentRoomId: ${opponentSeatList.size}")
    }

    // ---- merged from the other version of this class ----

    // 麦位PK值
    val battleValueLive = MutableLiveData<BattleValueOnMicRoomModel>()

    /** The running battle's countdown timer (BattleCountdownTask), restarted with each battle update. */
    var battleTimer: Timer? = null

    /** Seconds left in the room battle; the countdown task counts it down. */
    val battleRemainingSeconds = AtomicInteger(0)

    /** Each countdown tick's remaining seconds, for the battle bar. */
    val battleCountdownLiveData = MutableLiveData<Int>()

    /** Set once the first seat-list callback has loaded the audience list. */
    var isLoadingPk = false

    /** Set by each seat-list callback; a mic check may run once seats are known. */
    var isMicCheckPending = false

    /** The emoji playing on the user's own seat, the job that clears it and its handler key. */
    var currentEmoji: String? = null
    var emojiJob: Job? = null
    var emojiKey: String? = null

    val roomInfoLiveData: MutableLiveData<RoomInfo?>
        get() = roomInfoLive

    fun refreshRoom(roomId: Long?, from: String) {
        refreshAll(roomId, from)
    }

    suspend fun firstLoadSeatEmojiInfo() {
        runFirstLoadSeatEmojiInfo()
    }

    /**
     * TRTC's seat list: rebuilds the seat entities (status 1 taken, 2 closed, 0 free) and looks up
     * the seated users' profiles; RoomUserListCallback then fills names and avatars and posts the
     * list.
     */
    fun onSeatListChange(seats: List<SeatInfo>) {
        // Reuses the same list objects, so seatListLive sees the new contents; seatMap is rebuilt
        // over seatList, so from now on applySeatInfo patches these entities and not micSeatList.
        seatList.clear()
        seatMap.clear()
        seats.forEachIndexed { i, seat ->
            val entity = LantaRenSeatEntity(index = i, userId = seat.userId)
            entity.isUsed = seat.status == 1
            entity.isClose = seat.status == 2
            entity.isSeatMute = seat.mute
            entity.isForceMute = seat.forceMute
            // PK teams come from the PK info loaded at this moment; a later PK change does not
            // reassign them here.
            assignPkTeam(entity, pkInfoLive.value)
            seatList.add(entity)
            seatMap["seat$i"] = entity
        }
        seatListLive.postValue(seatList)
        // Empty seats are left out of the profile lookup, and the start time is passed along to
        // the callback.
        val userIds = seats.mapNotNull { it.userId }.filter { it.isNotEmpty() }
        val start = Ref.LongRef().apply { element = System.currentTimeMillis() }
        TRTCVoiceRoom.sharedInstance(FwApp.getContext())
            .getUserInfoList(userIds, RoomUserListCallback(seats, this, start))
    }

    /** Fetches the PK values of the users on mic; the result is posted to battleValueLive. */
    fun fetchBattleValueOnMic(roomSystemId: String, onMicUserIds: List<String>) {
        viewModelScope.launch {
            try {
                val response = ServiceFactory.createApi(RoomService2::class.java)
                    .sendBattleValueOnMic(SendBattleValueOnMicParams(roomSystemId, onMicUserIds))
                if (response.isSuccess()) {
                    val battleValue = BattleValueOnMicRoomModel()
                    battleValue.roomId = roomSystemId
                    battleValue.battleValues = response.body
                    // viewModelScope runs on the main dispatcher, so the value can be set
                    // directly.
                    battleValueLive.value = battleValue
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    suspend fun getAudienceList() {
        try {
            val startTime = System.currentTimeMillis()
            val response = ServiceFactory.createApi(RoomService2::class.java)
                .getTopOnlineAudience(roomInfoLive.value?.roomSystemId, 3)
            val timeCost = System.currentTimeMillis() - startTime

            ReportBuilder()
                .eventName("getAudienceListCost")
                .itemId(roomInfoLive.value?.roomSystemId?.toString())
                .extra(response.code.toString())
                .extra1(response.message)
                .actionParam(timeCost.toString())
                .send()

            if (response.isSuccess()) {
                val topOnline = response.body
                if (topOnline != null) {
                    val onlineNum = topOnline.onlineNum
                    val topN = java.util.ArrayList<TopUserItem>()
                    topOnline.onlineList.forEach {
                        topN.add(TopUserItem().apply {
                            headAvatar = it.headAvatar
                            userId = it.userId?.toString()
                            nickName = it.nickName
                        })
                        LantaRenUserInfo().apply {
                            userId = it.userId?.toString()
                            userAvatar = it.headAvatar
                            userName = it.nickName
                        }.also { info ->
                            // 根据userId确定是否已经有缓存的映射关系
                            val id = info.userId
                            // The first profile seen for an id is kept.
                            if (id != null && !userEmojiMap.contains(id)) {
                                userEmojiMap[id] = info
                            }
                        }
                    }

                    // Posts the top list only while the current one is empty, so a top list that
                    // is already filled, e.g. by ROOM_TOPN_CHANGE, is not replaced.
                    if (topNLive.value != null && topNLive.value!!.isEmpty()) {
                        topNLive.postValue(topN)
                        onlineNumLive.postValue(onlineNum.toLong())
                    }
                }
            }
        } catch (e: Exception) {
            // Any failure, including parsing, shows a fetch-failed toast.
            ToastUtils2.showToastRes(R.string.fetch_data_failed)
        }
    }

    suspend fun refreshAudienceList(userList: MutableLiveData<List<com.galviza.audiolive.common.data.UserInfo>>) {
        try {
            val response = ServiceFactory.createApi(RoomService2::class.java)
                .getTopOnlineAudience(roomInfoLive.value?.roomSystemId, 50)
            if (response.isSuccess()) {
                response.body?.let { body ->
                    val members = arrayListOf<com.galviza.audiolive.common.data.UserInfo>()
                    body.onlineList.forEach {
                        com.galviza.audiolive.common.data.UserInfo().apply {
                            userId = it.userId.toString()
                            nickName = it.nickName
                            headAvatar = it.headAvatar
                        }.also { u -> members.add(u) }
                    }
                    userList.postValue(members)
                }
            }
        } catch (e: Exception) {
            // 请求失败时忽略，列表保持不变
        }
    }

    /** Profile lookups of seated users that failed in a row; one retry is made (SeatUserInfoCallback). */
    var userInfoRetryCount = 0

    /** Looks up the seated users' profiles and fills their seats; with autoQuery the battle values follow. */
    fun queryUserInfo(seatUsers: List<LantaRenSeatEntity>?, roomId: String?, autoQuery: Boolean) {
        // Null seats, or seats without users, give an empty id list, which is still sent to TRTC;
        // the callback receives the seats themselves.
        val userIds = seatUsers?.mapNotNull { it.userId }?.filter { it.isNotEmpty() } ?: emptyList()
        TRTCVoiceRoom.sharedInstance(FwApp.getContext())
            .getUserInfoList(userIds, SeatUserInfoCallback(this, autoQuery, roomId, true, seatUsers))
    }

    suspend fun queryUserInfoDelayed(userIds: List<String>, selfUserId: String?, refreshBattleValue: Boolean) {
        // Waits 500 ms first; refreshBattleValue is passed as isApply and the owner-client flag is
        // always false.
        delay(500)
        refreshUserInfos(userIds, selfUserId, refreshBattleValue, false)
    }

    /** Whether seat [index] holds a user. */
    fun isSeatTaken(index: Int): Boolean = !seatList.getOrNull(index)?.userId.isNullOrEmpty()

    /** An invitation's seat is taken: a free seat is offered instead when there is one. */
    fun handleSeatTaken(index: Int, onAccept: () -> Unit, onDecline: () -> Unit) {
        // Decides through findFirstEmptySeat, so its seat-0 rules for LIVE rooms and battles
        // apply; any free seat means accept, and no free seat means decline.
        if (findFirstEmptySeat() >= 0) onAccept() else onDecline()
    }
}
