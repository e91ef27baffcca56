/*
 * Binds one paged history record into its row. The click listener is attached once, at
 * construction. bind stores the current model, then fills the rank, avatar, name, item text and an
 * elapsed-time label.
 */
package com.galviza.func.lantaren.ui.popwidget.valrilor.list

import androidx.recyclerview.widget.RecyclerView
import com.soldaren.melnorix.R
import com.galviza.audiolive.fragment.friend.DispatchingClickListener
import com.galviza.framework.base.FwApp
import com.galviza.func.lantaren.databinding.ItemValriLorHisBinding
import com.galviza.func.lantaren.ui.popwidget.valrilor.model.ValriLorHisModel

class DataViewHolder(val binding: ItemValriLorHisBinding) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * Set on every bind, null included, so it always matches the row's latest item.
     */
    var model: ValriLorHisModel? = null

    init {
        itemView.setOnClickListener(DispatchingClickListener(this, 15))
    }

    fun bind(baseModel: ValriLorHisModel?, payloads: MutableList<Any>, position: Int) {
        this.model = baseModel
        // A null model, such as a paging placeholder, leaves the views showing their previous
        // content.
        if (baseModel == null) return
        binding.apply {
            tvKey.text = (position + 1).toString()
            ehv.setHeaderUrl(baseModel.headAvatar)
            tvName.text = baseModel.userName ?: ""
            tvContent.text = baseModel.turntableItem ?: ""
            // Worked example: timestamps 150000 ms apart give time 150, sec 2 and min 30; 150 is
            // not under 60, so the label is "2m " plus pan_ago. At 45 seconds, min is 45 and the
            // label is "45s ".
            tvTime.text = run {
                // Elapsed seconds since the draw
                val time =
                    (baseModel.systemTimeStamp - baseModel.turntableTime) / 1000
                val sec = time / 60
                val min = time % 60
                if (time < 60) {
                    "$min" + "s " + (FwApp.application.resources.getString(R.string.pan_ago) ?: "")
                } else
                    "$sec" + "m " + (FwApp.application.resources.getString(R.string.pan_ago) ?: "")
            }
        }
    }

    companion object {
        const val VIEW_TYPE = 0
    }
}
