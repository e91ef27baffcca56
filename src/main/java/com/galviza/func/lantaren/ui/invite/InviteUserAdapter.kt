/*
 * Supplies the factory that creates an InviteUserViewHolder for each BlockedUserInfo row.
 */
package com.galviza.func.lantaren.ui.invite

import android.view.ViewGroup
import com.galviza.audiolive.common.data.BlockedUserInfo
import com.galviza.audiolive.common.widget.rv.SweetSimpleViewHolder
import ui.callback.ViewHolderFactory

class InviteUserAdapter : ViewHolderFactory<BlockedUserInfo>() {
    override fun createViewHolder(parent: ViewGroup): SweetSimpleViewHolder<BlockedUserInfo> {
        return InviteUserViewHolder(parent)
    }
}
