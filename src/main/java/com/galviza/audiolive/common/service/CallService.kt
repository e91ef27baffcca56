/*
 * ARouter provider contract for call state and control: Boolean status queries, joining or leaving
 * a match pool, and starting or cancelling a call. startCall returns a nullable String and
 * cancelCall takes a callId; both report through the Tencent IM SDK's V2TIMCallback.
 */
package com.galviza.audiolive.common.service

import com.alibaba.android.arouter.facade.template.IProvider
import com.tencent.imsdk.v2.V2TIMCallback
import com.galviza.audiolive.common.data.CallMaterData

/**
 * 黑绿通话服务接口
 */
interface CallService : IProvider {

    /**
     * 正在聊天中，包括快速匹配、推荐聊天、被随机聊天 打电话、打电话等等都算
     */
    fun isFloatCallServiceAlive(): Boolean

    /**
     * 是否正在匹配，快速匹配的蓝色页面
     */
    fun isInMatching(): Boolean

    /**
     * onResult is nullable; pass null to ignore the Boolean outcome.
     */
    fun enterMatchPool(onResult: ((Boolean) -> Unit)?)

    fun exitMatchPool(onResult: ((Boolean) -> Unit)?)


    /**
     * 是否在房间里
     */
    fun isInChatting(): Boolean

    fun isInChattingPage(): Boolean

    /**
     * 拨打电话
     */
    fun startCall(
        roomId: String?,
        userId: String?,
        callMaterData: CallMaterData,
        callback: V2TIMCallback?
    ): String?

    /**
     * 取消拨打电话
     */
    fun cancelCall(callId: String?, callback: V2TIMCallback?)

}
