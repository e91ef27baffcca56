/*
 * Event carrying an optional reward resource string, posted as an RxBus BusEvent.
 */
package com.galviza.gift.data

import app.util2.RxBus

data class LuckyGiftRewardEvent(
    val rewardResource:String? = null
): RxBus.BusEvent()
