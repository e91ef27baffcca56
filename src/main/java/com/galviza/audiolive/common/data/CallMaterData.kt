/*
 * Carries call parameters between call panels and times the call invitation against the IM server
 * clock. createTime defaults to the server time when the object is built, and timeOut defaults to
 * 60 seconds. isExpired checks the seconds elapsed since createTime against timeOut. expireTime
 * reports the seconds left, and isValid requires non-empty room, record and user ids.
 */
package com.galviza.audiolive.common.data

import android.text.TextUtils
import com.tencent.imsdk.v2.V2TIMManager

/**
 *@description 用于通话各面板 等等之间的参数传递
 */
data class CallMaterData(
    //通话类型
    var type: Int = 1,
    //房间id
    var roomId: String? = null,
    //记录id
    var recordId: String? = null,
    //本地生成的匹配id
    var localMatchId: String? = null,
    //userId
    var userId: String? = null,
    // 昵称
    var nickName: String? = null,
    // 头像
    var headAvatar: String? = null,
    // 创建时间（秒级）。 判断是否过期
    val createTime: Long = V2TIMManager.getInstance().serverTime,
    // 呼叫超时时间 为 整型 （秒级）
    val timeOut: Int = inviteTimeOut_IM,
    //邀请id
    var inviteId: String? = null,
    //来源，可为空
    var refer: String? = "",
    //可为空，区分通话的入口
    var extra3: String? = "",
    //匹配的标签名
    var label: String? = null
):IKeep {
    companion object {
        //通话 IM 超时时长（秒）
        const val inviteTimeOut_IM = 60

        //通话 match 超时时长（秒）
        const val inviteTimeOut_Match = 60
    }

    val expireTime: Long
        get() {
            if (isExpired()) {
                return 0
            }
            val calTime = timeOut - (V2TIMManager.getInstance().serverTime - createTime)
            return if (calTime <= 0 && timeOut > 0) {
                return 0
            } else if (calTime > 0 && timeOut > 0) {
                calTime.coerceAtMost(timeOut.toLong())
            } else {
                // A non-positive timeOut yields the match timeout of 60 seconds, not 0.
                inviteTimeOut_Match.toLong()
            }
        }

    fun isExpired(): Boolean {
        val mTimeOut = timeOut
        // A non-positive timeOut or createTime means the data never counts as expired.
        if (mTimeOut <= 0) {
            return false
        }
        if (createTime <= 0) {
            return false
        }
        // The comparison is strict, so at exactly timeOut seconds the call is not yet expired, and
        // expireTime returns 0 for it.
        return V2TIMManager.getInstance().serverTime - createTime > timeOut
    }

    fun isValid(): Boolean {
        return !TextUtils.isEmpty(roomId) && !TextUtils.isEmpty(recordId) && !TextUtils.isEmpty(
            userId
        )
    }
}
