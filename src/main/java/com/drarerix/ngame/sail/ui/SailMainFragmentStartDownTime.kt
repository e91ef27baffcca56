/*
 * Runs a countdown for SailMainFragment: startDownTime hands the seconds to
 * LiveMiscUtils.countDownTime and forwards each tick to updateCountdown. updateCountdown writes
 * mm:ss to tvTime, or to tvTime2 with a suffix when complete is true.
 */
package com.drarerix.ngame.sail.ui

import com.soldaren.melnorix.R
import com.galviza.audiolive.common.utils.LiveMiscUtils
import com.galviza.framework.base.FwApp

internal suspend fun SailMainFragment.startDownTime(time: Long, complete: Boolean = false) {
    // toInt keeps only the low 32 bits, so times beyond the Int range wrap.
    LiveMiscUtils.countDownTime(time.toInt(), onStart = {
    }, onEnd = {
    }, onCountdown = {
        updateCountdown(complete, this, it)
    })
}

/**
 * One countdown tick of [startDownTime] (also DownTimeTickCallback's): shows [it] seconds as
 * mm:ss on the sheet, and reloads it at zero.
 */
fun updateCountdown(complete: Boolean, fragment: SailMainFragment, it: Int) {
    with(fragment) {
        // For 125 seconds, mins is 2 and seconds is 5, giving "02:05"; from 6000 seconds on, mins
        // has three digits.
        val mins = it / 60
        val seconds = it % 60
        val stringBuilder = StringBuilder()
        if (mins >= 10) {
            stringBuilder.append(mins)
        } else {
            stringBuilder.append("0")
            stringBuilder.append(mins)
        }
        stringBuilder.append(":")
        if (seconds >= 10) {
            stringBuilder.append(seconds)
        } else {
            stringBuilder.append("0")
            stringBuilder.append(seconds)
        }
        if (complete) {
            binding.tvTime2.text = stringBuilder.toString() +" "+ FwApp.instance.resources.getString(R.string.ngame_treasure_dis)
        } else {
            binding.tvTime.text = stringBuilder.toString()
        }
        if (it == 0) {
            refresh()
        }
    }
}
