package com.galviza.gift.data

import app.util2.RxBus

/**
 * 恢复连送combo的事件
 */
internal class RestoreComboEvent : RxBus.BusEvent()
