/*
 * Shows one equipment row and routes taps on it. Tapping anywhere on the row hands the current
 * equipment and the tapped view to the listener. When onClick receives the action button, it asks
 * the preview service to play that equipment's effect, using its position type, effect URL, name,
 * style and colour. Both paths read equipment at tap time, and while it is null a tap does
 * nothing.
 */
package com.galviza.func.backpack.list.adapter.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.equipment.EquipmentActionListener
import app.router.ServiceRouter
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.service.EquipmentPreviewService
import com.galviza.func.backpack.data.Equipment
import com.galviza.func.backpack.databinding.ItemEquipmentBinding

class EquipmentViewHolder(
    val listener: EquipmentActionListener,
    parent: ViewGroup
) : RecyclerView.ViewHolder(
    ItemEquipmentBinding.bind(
        LayoutInflater.from(parent.context).inflate(R.layout.item_equipment, parent, false)
    ).rootLayout
), View.OnClickListener {

    companion object {
        const val VIEW_TYPE = 0
    }

    @get:JvmName("bindingLazy")
    val binding by lazy {
        ItemEquipmentBinding.bind(itemView)
    }

    init {
        itemView.setOnClickListener { v ->
            equipment?.apply {
                listener.onEquipmentActionClicked(this, v)
            }
        }
    }

    /**
     * Both click paths read this when the tap happens, so the last value assigned is the one
     * reported, and null turns taps into no-ops.
     */
    var equipment: Equipment? = null

    fun getBinding() = binding

    /**
     * Only a view whose id matches btnAction triggers the preview, and any other view passed in is
     * ignored.
     */
    override fun onClick(v: View?) {
        if (v?.id == getBinding().btnAction.id) {
            // 预览特效
            equipment?.apply {
                ServiceRouter.findService(EquipmentPreviewService::class.java)?.also {
                    it.preview(
                        equipmentPositionType,
                        equipmentEffectUrl,
                        equipmentName,
                        contentStyle,
                        colorName
                    )
                }
            }

        }
    }
}
