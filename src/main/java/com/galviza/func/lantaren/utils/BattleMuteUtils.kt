/*
 * Holds process-wide battle mute flags and decides whether the opponent's voice counts as muted.
 * The user's choice is saved per user as JSON tagged with the battleId it was made in. It only
 * applies while battleId still matches that stored id. forceMute and then localMute take
 * precedence over the saved choice, so battleId must be set before a saved choice can be read back
 * or stored for the right battle.
 */
package com.galviza.func.lantaren.utils

import com.blankj.utilcode.util.GsonUtils
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.func.lantaren.data.BattleUserMuteSp
import app.util2.SpKv

object BattleMuteUtils {

    @JvmField
    var localMute: Boolean = false

    @JvmField
    var muteOpponentVoice: Boolean = false

    @JvmField
    var pendingMute: Boolean = false

    @JvmField
    var forceMute: Boolean = false

    @JvmField
    var battleId: String? = null

    object OpponentVoiceState {

        @JvmStatic
        fun isOpponentVoiceOff(): Boolean {
            //获取本地之前选择的是否关闭对方声音
            val userId = UserInfoService.getUserInfo()?.userId?.toString() ?: ""
            // The store name is built from the user id. With no user info the id is empty, so the
            // name falls back to the bare suffix.
            val mSharedPreferences = SpKv.getInstance("${userId}USER_INFO_SP")
            val string =
                mSharedPreferences.getString("SP_KET_TURN_OFF_OPPONENT_VOICE")
            if (string.isNullOrEmpty()) {
                return false
            }
            val battleUserMuteSp = string.let {
                val result: BattleUserMuteSp = GsonUtils.fromJson(it, BattleUserMuteSp::class.java)
                result
            }
            // A choice saved in battle "A" is ignored once battleId is "B", and the result is
            // false. If both ids are null they compare equal and the stored value is used.
            if (battleUserMuteSp.battleId == battleId) {
                return battleUserMuteSp.mute == true
            }
            return false
        }

        @JvmStatic
        fun isOpponentVoiceMuted(): Boolean {
            // Precedence is forceMute first, then localMute, then the saved per-battle choice. The
            // first two can only turn muting on, never off.
            if (forceMute) {
                return forceMute
            }
            if (localMute) {
                return localMute
            }
            return isOpponentVoiceOff()
        }

        @JvmStatic
        fun setLocalMute(localMute: Boolean) {
            BattleMuteUtils.localMute = localMute
        }

        @JvmStatic
        fun setForceMute(forceMute: Boolean) {
            BattleMuteUtils.forceMute = forceMute
        }

        @JvmStatic
        fun saveMuteOpponentVoice(mute: Boolean) {
            muteOpponentVoice = mute
            val bean = BattleUserMuteSp()
            // Takes whatever battleId holds at save time, null included. A later read only matches
            // that same id.
            bean.battleId = battleId
            bean.mute = muteOpponentVoice
            val userId = UserInfoService.getUserInfo()?.userId?.toString() ?: ""
            val mSharedPreferences = SpKv.getInstance("${userId}USER_INFO_SP")
            mSharedPreferences.putString2("SP_KET_TURN_OFF_OPPONENT_VOICE", GsonUtils.toJson(bean), false)
        }
    }

}
