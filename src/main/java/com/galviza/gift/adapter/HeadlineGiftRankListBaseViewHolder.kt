/*
 * Shared base for every headline gift rank row: the adapter sets itemId and refer before each
 * bind, and subclasses call trackClick on avatar taps to report a click event that carries both
 * values.
 */
package com.galviza.gift.adapter

import com.galviza.audiolive.common.report.ReportBuilder
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.galviza.gift.data.HeadlineGiftRankModel

abstract class HeadlineGiftRankListBaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var itemId: String? = null
    var refer: String? = null
    abstract fun bind(data: HeadlineGiftRankModel)

    fun trackClick() {
        ReportBuilder().eventName("room_gift_headline_click")
            .itemId(itemId)
            .refer(refer)
            .label("rank_list")
            .extra("avatar")

            .sendOnlyShuShu()
    }
}
