/*
 * Creates a FamilyContactViewHolder for every row the parent list asks for, binding the list's
 * BlockedUserInfo items through ViewHolderFactory.
 */
package com.galviza.func.family.invite.list

import android.view.ViewGroup
import com.galviza.audiolive.common.data.BlockedUserInfo
import com.galviza.audiolive.common.widget.rv.SweetSimpleViewHolder
import ui.callback.ViewHolderFactory

class FamilyContactAdapter: ViewHolderFactory<BlockedUserInfo>() {

    override fun createViewHolder(parent: ViewGroup): SweetSimpleViewHolder<Any?> {
        return FamilyContactViewHolder(parent)
    }
}
