/*
 * RxBus event that carries a batch of GiftEvent objects posted together.
 */
package com.galviza.gift.data

import com.galviza.audiolive.common.service.GiftEvent
import app.util2.RxBus

class AssembleGiftEvent(
    val giftEventList: ArrayList<GiftEvent>
) : RxBus.BusEvent()
