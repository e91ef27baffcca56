/*
 * Shows a Ludo entry row whose bind does nothing, so its content comes only from the layout. Taps
 * on ludoEntry go to a RoomListClickListener built from this holder, the lifecycle scope and 0.
 * When the row is attached with non-null roomInfo and a non-empty source, it sends
 * "game_live_show" with the source and the position.
 */
package com.galviza.func.lantaren.ui.roomlist

import android.text.TextUtils
import androidx.lifecycle.LifecycleCoroutineScope
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.func.lantaren.data.RoomInfo
import com.galviza.func.lantaren.databinding.ItemLudoBinding

class LudoAndLiveViewHolder(
    binding: ItemLudoBinding,
    val source: String?,
    lifecycleScope: LifecycleCoroutineScope,
) : RoomInfoListAdapter.BaseViewHolder(binding.root) {
    companion object {
        const val defaultType = 0
    }

    override fun bind(data: RoomInfo?, payloads: MutableList<Any>) {}

    init {

        binding.ludoEntry.setOnClickListener(
            RoomListClickListener(this, lifecycleScope, 0)

        )
    }


    override fun onViewAttachedToWindow() {
        if (roomInfo == null) return
        if (!TextUtils.isEmpty(source)) {

            ReportBuilder()
                .eventName("game_live_show")
                .label(source!!)
                .extra("$bindingAdapterPosition")
                .send()
        }
    }
}
