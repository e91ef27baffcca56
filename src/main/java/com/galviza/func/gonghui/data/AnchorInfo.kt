/*
 * Parcelable record of an anchor's identity and profile fields, all nullable and defaulting to
 * null. Its one behaviour is showing joinTime as a yyyy/MM/dd date.
 */
package com.galviza.func.gonghui.data

import android.os.Parcelable

import com.galviza.audiolive.common.data.IKeep

import kotlinx.parcelize.Parcelize

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Parcelize
data class AnchorInfo(
    val id: String? = null,
    val anchorId: String? = null,
    val userName: String? = null,
    val gender: String? = null,
    val anchorShowId: String? = null,
    val headAvatar: String? = null,
    val joinTime: Long? = null,
) : IKeep, Parcelable {

    private fun formatTime(time: Long): String {
        // A new formatter is built on each call. It uses the device's default time zone, so the
        // same instant can show a different day on different devices.
        val sdf = SimpleDateFormat("yyyy/MM/dd", Locale.US)
        val date = Date(time)
        return sdf.format(date)
    }

    fun formatJoinTime(): String {
        // A null, zero or negative joinTime returns an empty string instead of formatting it.
        if (joinTime != null && joinTime > 0) {
            return formatTime(joinTime)
        }
        return ""
    }
}
