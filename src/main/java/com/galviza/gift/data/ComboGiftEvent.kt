package com.galviza.gift.data

import app.util2.RxBus

class ComboGiftEvent : RxBus.BusEvent() {
    var buffComboId: String? = null

    var comboId: String? = null

    /**
     * The combo ids and slot results on this RxBus event stay null until the sender sets them.
     */
    var luckyGiftSlotResultList: ArrayList<LuckyGiftSlotResultList>? = null
}
