package com.galviza.func.lantaren.ui.utils

import com.galviza.audiolive.common.data.custommsg.CustomRoomMessage
import com.galviza.audiolive.common.data.custommsg.HudongInfo
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.func.lantaren.ui.base.MsgEntity
import com.galviza.func.lantaren.ui.room.viewmodel.LantaRenViewModel
import kotlin.random.Random

/**
 * Sends the room's interactive messages (roshambo, lucky number, dice, picture) from the tools
 * panel: the message goes to the room and, once sent, shows in the sender's own message list.
 */
object LantaRenUtils {

    interface Callback {
        fun onSuccess()

        fun onError(msg: String)
    }

    /**
     * [type] is ROOM_HUDONG_ROSHAMBO (result 0..2: rock, scissors, paper), ROOM_HUDONG_DICE
     * (0..5, faces 1..6) or ROOM_HUDONG_LUCKY_NUMBER (0..99); the result is drawn here.
     */
    @JvmStatic
    fun sendInteractiveEvent(viewModel: LantaRenViewModel, type: String, callback: Callback?) {
        val result = when (type) {
            CustomRoomMessage.ROOM_HUDONG_ROSHAMBO -> Random.nextInt(3)
            "ROOM_HUDONG_DICE" -> Random.nextInt(6)
            else -> Random.nextInt(100)
        }
        send(viewModel, type, HudongInfo(resultIndex = result), callback)
    }

    /** Sends an uploaded picture ([picUrl]) to the room. */
    @JvmStatic
    fun sendEffectMessage(viewModel: LantaRenViewModel, picUrl: String?) {
        picUrl ?: return
        send(viewModel, "ROOM_HUDONG_PIC", HudongInfo(picUrl = picUrl), null)
    }

    private fun send(viewModel: LantaRenViewModel, type: String, info: HudongInfo, callback: Callback?) {
        val message = RoomMessageUtils.createTextMessage("", null).apply {
            this.type = type
            content = null
            hudong = info
        }
        RoomMessageUtils.sendMessage(message) { code, msg ->
            if (code == 0) {
                viewModel.addMsg(MsgEntity.fromCustomRoomMessage(message))
                callback?.onSuccess()
            } else {
                ToastUtils2.showToastText(msg)
                callback?.onError(msg.orEmpty())
            }
        }
    }
}
