/*
 * Builds family-star list rows: each call inflates the item layout from the parent's context and
 * wraps the binding in a FamilyStarItemViewHolder.
 */
package com.galviza.func.family.star

import android.view.LayoutInflater
import android.view.ViewGroup
import com.galviza.audiolive.common.widget.rv.SweetSimpleViewHolder
import com.galviza.func.family.data.FamilyStar
import com.galviza.func.family.databinding.LayoutItemFamilyStarBinding
import ui.callback.ViewHolderFactory

class FamilyStarViewHolderFactory : ViewHolderFactory<FamilyStar>() {

    override fun createViewHolder(parent: ViewGroup): SweetSimpleViewHolder<Any?> {
        val inflater = LayoutInflater.from(parent.context)
        // Passing false leaves the new row unattached, so the list parent can add it itself.
        val layout = LayoutItemFamilyStarBinding.inflate(inflater, parent, false)
        return FamilyStarItemViewHolder(layout)
    }
}
