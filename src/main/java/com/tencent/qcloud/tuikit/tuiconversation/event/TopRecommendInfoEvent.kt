/*
 * RxBus event carrying three optional lists of family, room-user and active-user data; each
 * defaults to null, so a receiver must null-check every list.
 */
package com.tencent.qcloud.tuikit.tuiconversation.event

import app.util2.RxBus
import com.galviza.audiolive.common.data.ActiveUsers
import com.galviza.audiolive.common.data.RoomUsers
import com.galviza.audiolive.common.data.TopFamily

class TopRecommendInfoEvent(
    var topFamily: ArrayList<TopFamily>? = null,
    var roomUsers: ArrayList<RoomUsers>? = null,
    var activeUsers: ArrayList<ActiveUsers>? = null,
) : RxBus.BusEvent()
