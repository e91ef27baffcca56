/*
 * Binds a title row by showing the RoomInfo's roomName. On attach it sends an ExploreRecommend
 * event labelled with source that carries the row position.
 */
package com.galviza.func.lantaren.ui.roomlist

import androidx.lifecycle.LifecycleCoroutineScope
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.func.lantaren.data.RoomInfo
import com.galviza.func.lantaren.databinding.ItemTitleBinding

class TitleViewHolder(val binding: ItemTitleBinding,private val source: String?,lifecycleScope: LifecycleCoroutineScope)
    : RoomInfoListAdapter.BaseViewHolder(binding.root) {

    companion object {
        const val VIEW_TYPE_TITLE = 0
    }

    override fun bind(info: RoomInfo?, payloads: MutableList<Any>) {
        binding.titleText.text = info?.roomName
    }

    override fun onViewAttachedToWindow() {
        roomInfo?.let {
            if (source.isNullOrEmpty()) {
                return
            }
            // Unlike room rows, no cache or visibility check gates this event, so each attach with
            // a non-empty source and a non-null roomInfo sends it again.
            ReportBuilder()
                .eventName("ExploreRecommend")
                .label(source)
                .extra("$bindingAdapterPosition")
                .send()
        }
    }
}
