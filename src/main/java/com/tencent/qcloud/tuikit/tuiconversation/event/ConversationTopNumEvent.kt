/*
 * RxBus event carrying three counts and a flag; each defaults to zero or false.
 */
package com.tencent.qcloud.tuikit.tuiconversation.event

import app.util2.RxBus

class ConversationTopNumEvent(
    val count: Int = 0,
    val unRead:Int = 0,
    val friendModel:Boolean = false,
    val source:Int = 0
) : RxBus.BusEvent()
