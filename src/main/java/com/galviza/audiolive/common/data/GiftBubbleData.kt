/*
 * Holds one gift bubble's message, icon, start and end times, tab and frequency, all nullable.
 */
package com.galviza.audiolive.common.data

data class GiftBubbleData(
    var id: String?,
    var message: String?,
    var icon: String?,
    var startTime: Long?,
    var endTime: Long?,
    var tabId:String?,
    var frequency:Int?
) : IKeep
