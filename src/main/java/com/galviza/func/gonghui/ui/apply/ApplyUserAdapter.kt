/*
 * Supplies list rows for ApplyUserInfo items, building a new ApplyUserViewHolder attached to the
 * given parent on each createViewHolder call.
 */
package com.galviza.func.gonghui.ui.apply

import android.view.ViewGroup
import com.galviza.audiolive.common.widget.rv.SweetSimpleViewHolder
import com.galviza.func.gonghui.data.ApplyUserInfo
import ui.callback.ViewHolderFactory

class ApplyUserAdapter : ViewHolderFactory<ApplyUserInfo>() {

    override fun createViewHolder(parent: ViewGroup): SweetSimpleViewHolder<Any?> {
        return ApplyUserViewHolder(parent)
    }
}
