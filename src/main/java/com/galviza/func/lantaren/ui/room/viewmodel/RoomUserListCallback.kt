/*
 * Handles the result of a user query for the seated users: returned users are matched to seats by
 * userId and their profile fields are copied onto the view model's seatList entry at the same
 * index, after which the list is published and follow-up loads run. After the copy it refreshes
 * the score board and posts PkCreateResult on RxBus. It then launches the audience, score-board
 * and seat-emoji loads, and fetches battle values while a battle is in progress. Flags on the view
 * model gate these steps: isLoadingPk and needsInitialLoad make two loads one-shot, and
 * isMicCheckPending is set on every callback. startTime is read at the end to sample how long the
 * query took.
 */
package com.galviza.func.lantaren.ui.room.viewmodel

import androidx.lifecycle.viewModelScope
import app.helpers.MiscHelpers
import app.util2.JsonUtils
import com.tencent.trtcvoiceroom.model.TRTCVoiceRoomCallback
import com.tencent.trtcvoiceroom.model.TRTCVoiceRoomDef
import com.galviza.audiolive.common.data.HeaderEffectsTextStyle
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.widget.LightTextConfig
import com.galviza.func.lantaren.enumerate.BattleStatusEnum
import kotlin.random.Random
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import app.lantaren.event.PkCreateResult
import app.util2.RxBus

class RoomUserListCallback(
    private val seats: List<TRTCVoiceRoomDef.SeatInfo>,
    private val viewModel: LantaRenViewModel,
    private val startTime: Ref.LongRef,
) : TRTCVoiceRoomCallback.UserListCallback {

    /**
     * code and msg are never checked, so the seat refresh and every follow-up below also run on a
     * failed or empty result.
     */
    override fun onCallback(code: Int, msg: String?, list: List<TRTCVoiceRoomDef.UserInfo>) {
        // Lookup by userId; if the list holds the same userId twice, the later entry wins.
        val userinfoMap = HashMap<String, TRTCVoiceRoomDef.UserInfo>()
        for (userinfo in list) {
            userinfoMap[userinfo.userId] = userinfo
        }
        // seats and viewModel.seatList are matched by index, so both must list the seats in the
        // same order.
        for (i in seats.indices) {
            val userinfo: TRTCVoiceRoomDef.UserInfo? = userinfoMap[seats[i].userId]
            if (userinfo == null) {
                continue
            }
            // An index past the end of seatList ends the loop at the break below. For example,
            // with 10 seats and 8 entries, indices 8 and 9 are never updated.
            if (i < viewModel.seatList.size) {
                val entity = viewModel.seatList[i]
                // Updates only when the entry at this index still holds the queried user, so a
                // seat that changed hands since the query keeps its new occupant.
                if (userinfo.userId == entity.userId) {
                    entity.userName = userinfo.userName
                    entity.userAvatar = userinfo.userAvatar
                    entity.effectUrl = userinfo.effectURL
                    entity.gender = userinfo.gender
                    entity.aristocratUrl = userinfo.aristocratUrl
                    entity.colorName =
                        JsonUtils.fromJson2(userinfo.colorName, LightTextConfig::class.java)
                    entity.levelUrl = userinfo.levelUrl
                    entity.isUserMute = MiscHelpers.isUserMuted(userinfo.userId)
                    // Emoji state is cleared on every refresh; firstLoadSeatEmojiInfo reloads it
                    // only on the first load.
                    entity.emojiInfo = null
                    if (userinfo.customUserInfoString != null && userinfo.customUserInfoString.containsKey(
                            "conStyle"
                        )
                    ) {
                        // The bytes are decoded as UTF-8 before JSON parsing; on a parse error the
                        // entity keeps its previous contentStyle.
                        userinfo.customUserInfoString["conStyle"]?.let {
                            try {
                                val json = String(it)
                                val contentStyle = JsonUtils.fromJson2(json, HeaderEffectsTextStyle::class.java)
                                entity.contentStyle = contentStyle
                            } catch (_: Exception) {
                            }
                        }
                    }
                    LantaRenViewModel.assignPkTeam(entity, viewModel.pkInfoLive.value)
                    // Refreshing the local user's own seat stops any running emoji countdown.
                    if (userinfo.userId == viewModel.selfUserId) {
                        viewModel.emojiCountdownJob?.cancel()
                    }
                }
            } else {
                break
            }
        }
        viewModel.updateSeatScoreBoard(viewModel.scoreBoardLive.value)
        RxBus.getCacheInstance().post(PkCreateResult())
        // The audience list is loaded only on the first callback; isLoadingPk stays true
        // afterwards.
        if (!viewModel.isLoadingPk) {
            viewModel.viewModelScope.launch {
                viewModel.getAudienceList()
            }
            viewModel.isLoadingPk = true //此次加载成功后，后面的次数全部不再加载
        }

        // The same seatList instance is posted, so observers see the entries mutated above.
        viewModel.seatListLive.postValue(viewModel.seatList)
        val roomSystemId = viewModel.roomInfoLive.value?.roomSystemId
        if (roomSystemId != null) {
            viewModel.viewModelScope.launch {
                viewModel.refreshScoreBoardInfo(roomSystemId)
            }
        }

        viewModel.isMicCheckPending = true

        // 确保的此逻辑仅用于首次加载，不用于其他切换麦位水泡出错处理
        if (viewModel.needsInitialLoad) {
            viewModel.needsInitialLoad = false
            viewModel.viewModelScope.launch{
                viewModel.firstLoadSeatEmojiInfo()
            }
        }


        // Battle values are fetched only when battleInfo exists and its status equals BATTLING.
        if (viewModel.roomInfoLive.value?.battleInfo != null) {
            // 只有在pk战斗中才查麦上用户PK分数
            val currentStatus = viewModel.roomInfoLive.value?.battleInfo?.currentStatus
            if (currentStatus != null && currentStatus == BattleStatusEnum.BATTLING.value) {
                val userIds = LantaRenViewModel.collectUserIds(viewModel.seatList)
                viewModel.fetchBattleValueOnMic(viewModel.roomInfoLive.value?.roomSystemId.toString(), userIds)
            }
        }

        // 测试查询麦上玩家的耗时
        val startVal: Long = startTime.element
        val finishVal = System.currentTimeMillis()
        try {
            var cost = finishVal - startVal
            // Random.nextInt(10) yields 0 to 9, so only 8 and 9 pass, which samples about 20% of
            // calls; a cost of zero or less is not reported.
            if (Random.nextInt(10) > 7 && cost > 0) {
                val rsId = viewModel.roomInfoLive.value?.roomSystemId?.toString()
                ReportBuilder().eventName("getUserInfoListCost")
                    .itemId(rsId)
                    .actionParam(cost.toString())
                    .send()
            }
        } catch (th: Throwable) {
            // 日志不重要，异常直接跳过
        }
    }
}
