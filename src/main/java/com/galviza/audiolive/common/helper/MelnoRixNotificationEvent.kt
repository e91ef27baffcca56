package com.galviza.audiolive.common.helper

import app.util2.RxBus
import com.galviza.audiolive.common.notify.MelnoRixNotification

/**
 * Bus event wrapping a MelnoRixNotification; CustomServicePopup subscribes on the main thread.
 */
class MelnoRixNotificationEvent(val notification: MelnoRixNotification) : RxBus.BusEvent()
