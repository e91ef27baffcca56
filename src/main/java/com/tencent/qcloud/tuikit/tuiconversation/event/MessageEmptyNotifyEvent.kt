/*
 * RxBus event with a mode and a visibility flag, both reassignable.
 */
package com.tencent.qcloud.tuikit.tuiconversation.event

import app.util2.RxBus

class MessageEmptyNotifyEvent(
    var mode: Int,
    var visible: Boolean
) : RxBus.BusEvent()
