/*
 * Holds one seat's integer status, two mute flags and an optional user.
 */
package com.galviza.audiolive.common.data

data class CmdServerSeatInfoModel(
    var status: Int = 0,
    var mute: Boolean = false,//true禁用自身麦克风
    var forceMute: Boolean = false,//true 不允许解注麦位
    var user: String? = null
) : IKeep
