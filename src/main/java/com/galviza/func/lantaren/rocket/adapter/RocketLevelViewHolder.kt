/*
 * Inflates one rocket level row and forwards taps to the listener, passing the model and position
 * the adapter stored at bind time. A tap before the first bind does nothing, because both values
 * are still null.
 */
package com.galviza.func.lantaren.rocket.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import be.RocketLevelClickListener
import com.soldaren.melnorix.R
import com.galviza.func.lantaren.data.RocketLevel
import com.galviza.func.lantaren.databinding.ItemRocketLevelBinding

class RocketLevelViewHolder(
    val listener: RocketLevelClickListener,
    parent: ViewGroup,
) : RecyclerView.ViewHolder(
    ItemRocketLevelBinding.bind(
        LayoutInflater.from(parent.context).inflate(
            R.layout.item_rocket_level, parent, false
        )
    ).root
) {
    /**
     * The binding made in the constructor is not kept, so this builds a second binding over the
     * same itemView on first access.
     */
    val binding: ItemRocketLevelBinding by lazy {
        ItemRocketLevelBinding.bind(itemView)
    }
    companion object {
        const val ITEM_VIEW_TYPE = 0
    }

    var model: RocketLevel? = null

    /** The bound level, under the name the shared click dispatcher reads. */
    val rocketLevel: RocketLevel? get() = model

    /**
     * This is the position at bind time. It changes only when the adapter rebinds this holder.
     */
    var position:Int?=null

    init {
        itemView.setOnClickListener {
            position?.let {
                model?.let { m -> listener.onRocketLevelClick(m, it) }
            }
        }
    }

}
