/*
 * Carries the start and end times, banner, room id and title for creating an event; every field is
 * read-only and defaults to null.
 */
package com.galviza.func.actcenter.bean

import com.galviza.audiolive.common.data.IKeep

data class EventCreateParam(
        val startTime:String? = null,
        val endTime:String? = null,
        val banner:String? = null,
        val roomId:String? = null,
        val eventTitle:String? = null
): IKeep {
    override fun toString(): String {
        return "EventCreateParam(startTime=$startTime, endTime=$endTime, banner=$banner, roomId=$roomId, eventTitle=$eventTitle)"
    }
}
