/*
 * Copies profile data from a user query onto the view model's seatMap entries, then posts
 * micSeatList and, when asked, fetches battle values for the seated users. A failed query (code
 * -1) can be retried once through queryUserInfo with the same seatUsers, roomId and autoQuery.
 * userInfoRetryCount on the view model is the shared retry state, and a success (code 0) resets
 * it.
 */
package com.galviza.func.lantaren.ui.room.viewmodel

import androidx.lifecycle.viewModelScope
import app.helpers.MiscHelpers
import app.util2.JsonUtils
import com.tencent.trtcvoiceroom.model.TRTCVoiceRoomCallback
import com.tencent.trtcvoiceroom.model.TRTCVoiceRoomDef
import com.galviza.audiolive.common.data.HeaderEffectsTextStyle
import com.galviza.audiolive.common.viewmodel.lantaren.LantaRenSeatEntity
import com.galviza.audiolive.common.widget.LightTextConfig
import kotlinx.coroutines.launch

/**
 * 两处都是查询到麦位用户后更新麦位用户信息
 * */
class SeatUserInfoCallback(
    private val viewModel: LantaRenViewModel,
    private val autoQuery: Boolean,
    private val roomId: String?,
    private val retryEnabled: Boolean,
    private val seatUsers: List<LantaRenSeatEntity>?,
) : TRTCVoiceRoomCallback.UserListCallback {
    /**
     * The seat update and the post run whatever the code is, so a failed query still re-publishes
     * the current list.
     */
    override fun onCallback(code: Int, msg: String?, list: List<TRTCVoiceRoomDef.UserInfo>) {
        val userinfoMap = HashMap<String, TRTCVoiceRoomDef.UserInfo>()
        for (userinfo in list) {
            userinfoMap[userinfo.userId] = userinfo
        }

        val seatMap = viewModel.seatMap
        val newSeatList = viewModel.micSeatList
        // Only the entities in seatMap are mutated; micSeatList itself is posted as it stands.
        for ((_, seatUserEntity) in seatMap) {
            val userinfo = userinfoMap[seatUserEntity.userId]
            if (userinfo == null) {
                continue
            }
            if (seatUserEntity.userId == userinfo.userId) {
                seatUserEntity.userName = userinfo.userName
                seatUserEntity.userAvatar = userinfo.userAvatar
                seatUserEntity.effectUrl = userinfo.effectURL
                seatUserEntity.gender = userinfo.gender
                seatUserEntity.aristocratUrl = userinfo.aristocratUrl
                seatUserEntity.colorName =
                    JsonUtils.fromJson2(
                        userinfo.colorName,
                        LightTextConfig::class.java
                    )
                seatUserEntity.levelUrl = userinfo.levelUrl
                seatUserEntity.isUserMute = MiscHelpers.isUserMuted(userinfo.userId)
                // Parse errors are swallowed, so a bad conStyle leaves the entity's existing
                // contentStyle unchanged.
                if (userinfo.customUserInfoString != null && userinfo.customUserInfoString.containsKey(
                        "conStyle"
                    )
                ) {
                    userinfo.customUserInfoString["conStyle"]?.let {
                        try {
                            val json = String(it)
                            val contentStyle = JsonUtils.fromJson2(json, HeaderEffectsTextStyle::class.java)
                            seatUserEntity.contentStyle = contentStyle
                        } catch (_: Exception) {
                        }
                    }
                }
            }
        }
        viewModel.micSeatListLive.postValue(newSeatList)

        // 查询麦位用户pk积分
        if (autoQuery && !roomId.isNullOrEmpty()) {
            val userIds = LantaRenViewModel.collectUserIds(newSeatList)
            viewModel.fetchBattleValueOnMic(roomId, userIds)
        }

        // Trace: a first failure with the count at 0 raises it to 1 and re-queries; a second
        // failure sees 1 and returns. Codes other than 0 and -1 neither retry nor reset.
        if (code == -1 && retryEnabled) {
            if (viewModel.userInfoRetryCount > 0) {
                // 最多重试一次
                return
            }
            viewModel.userInfoRetryCount++
            viewModel.viewModelScope.launch {
                viewModel.queryUserInfo(seatUsers, roomId, autoQuery)
            }
        } else if (code == 0) {
            viewModel.userInfoRetryCount = 0
        }
    }
}
