/*
 * Row model pairing an optional intimacy entry with a type code; the companion constants split
 * rows into title and item kinds for CP and confidant.
 */
package com.melnorix.user.net.model.rp

import com.galviza.audiolive.common.data.IKeep
import com.galviza.audiolive.common.data.IntimacyListRp

data class IntimacyDisbindItem(var intimacyItem: IntimacyListRp.IntimacyItemRp? = null, var type: Int) : IKeep {

    companion object {
        const val TYPE_CP_TITLE = 0
        const val TYPE_CONFIDANT_TITLE = 1
        const val TYPE_CP_ITEM = 2
        const val TYPE_CONFIDANT_ITEM=3
    }
}
