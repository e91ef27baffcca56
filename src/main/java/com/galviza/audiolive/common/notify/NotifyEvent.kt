package com.galviza.audiolive.common.notify

import app.util2.RxBus

/** Posted on the bus when a notification arrives for the main screen. */
class NotifyEvent : RxBus.BusEvent()
