/*
 * Mutable state for one buff combo: mode and buffStartTime start at zero, every other field at
 * null.
 */
package com.galviza.gift.data

data class BuffComboData(var buffComboId: String? = null,
                         var luckyGiftSlotResultList: ArrayList<LuckyGiftSlotResultList>? = null,
                         var mode: Int = 0,
                         var comboId: String? = null,
                         var buffStartTime: Long = 0L)
