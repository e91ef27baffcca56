/*
 * Supplies the row factory for AnchorInfo lists, building a new GuildAnchorViewHolder inflated
 * against the given parent on every create call.
 */
package com.galviza.func.gonghui.ui.anchor

import android.view.ViewGroup
import com.galviza.audiolive.common.widget.rv.SweetSimpleViewHolder
import com.galviza.func.gonghui.data.AnchorInfo
import ui.callback.ViewHolderFactory

class GuildAnchorAdapter: ViewHolderFactory<AnchorInfo>() {
    override fun createViewHolder(parent: ViewGroup): SweetSimpleViewHolder<Any?> {
        return GuildAnchorViewHolder(parent)
    }
}
