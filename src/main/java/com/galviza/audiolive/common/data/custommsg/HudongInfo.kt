/*
 * Holds interaction state, and isPlayedFlag treats only isPlayed == 1 as played.
 */
package com.galviza.audiolive.common.data.custommsg

import com.galviza.audiolive.common.data.IKeep

data class HudongInfo(
    var isPlayed: Int = 0,
    var picUrl: String? = null,
    var resultIndex: Int = 0
) : IKeep {
    /** 是否播放过互动*/
    fun isPlayedFlag() : Boolean{
        return isPlayed == 1
    }
}
