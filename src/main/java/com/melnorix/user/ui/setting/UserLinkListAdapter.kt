/*
 * Shows paged user rows in one of two layouts, chosen when each holder is created from the current
 * displayMode. Dark holders receive the view model and fragment manager after construction. Plain
 * holders receive the click callback and source through their constructor. Only dark holders get
 * the real payload list on a partial rebind; plain holders always receive an empty list.
 */
package com.melnorix.user.ui.setting

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.melnorix.user.databinding.ItemBlockedUserInfoBinding
import com.melnorix.user.databinding.ItemDarkBlockedUserInfoBinding
import com.galviza.audiolive.common.data.BlockedUserInfo
import com.galviza.audiolive.common.viewmodel.LantaRenCommonViewModel

class UserLinkListAdapter(
    val viewModel: LantaRenCommonViewModel? = null,
    val fragmentManager: FragmentManager? = null,
    val onItemClick: ((BlockedUserInfo) -> Unit)? = null,
    val source: String = "other"
) :
    PagingDataAdapter<BlockedUserInfo, RecyclerView.ViewHolder>(POST_COMPARATOR) {

    /**
     * Any value other than "modeDark" gives plain rows. It is read only when a holder is created,
     * so changing it later leaves existing holders in their old layout.
     */
    var displayMode = "modeDark"

    companion object {
        /**
         * Payload of a partial rebind that only refreshes a row's lock (follow request in
         * flight); holders skip the full rebind when every payload is this marker.
         */
        @JvmField
        val lock = Any()

        // Items match only by identity; contents always count as changed.
        val POST_COMPARATOR = object : DiffUtil.ItemCallback<BlockedUserInfo>() {
            override fun areItemsTheSame(oldItem: BlockedUserInfo, newItem: BlockedUserInfo): Boolean {
                // A reloaded page with equal but new objects counts as different items, so those
                // rows are removed and inserted rather than updated.
                return oldItem === newItem
            }

            override fun areContentsTheSame(oldItem: BlockedUserInfo, newItem: BlockedUserInfo): Boolean {
                // Returning false makes every matched item rebind on each diff.
                return false
            }

            // A null payload means such changes come through as full rebinds with an empty payload
            // list.
            override fun getChangePayload(oldItem: BlockedUserInfo, newItem: BlockedUserInfo): Any? {
                return null
            }
        }
    }

    override fun onBindViewHolder(holderLink: RecyclerView.ViewHolder, position: Int) {
        if (holderLink is UserLinkInfoViewDarkHolder) {
            // The dark holder is passed the item even when it is null, for example a paging
            // placeholder; the plain holder below skips null items.
            holderLink.bind(getItem(position), ArrayList())
        }
        if (holderLink is UserLinkInfoViewHolder) {
            getItem(position)?.let {
                holderLink.bind(it, ArrayList())
            }
        }
    }

    /**
     * viewType is ignored; only displayMode picks the layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (displayMode == "modeDark") {
            val viewHolder = UserLinkInfoViewDarkHolder(
                ItemDarkBlockedUserInfoBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            // These are set after construction, so the holder must not need them during its own
            // initialisation.
            viewHolder.viewModel = viewModel
            viewHolder.fragmentManager = fragmentManager
            return viewHolder
        }
        val viewHolder =
            UserLinkInfoViewHolder(
                ItemBlockedUserInfoBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent
                ), onItemClick, source
            )
        return viewHolder
    }

    override fun onBindViewHolder(
        holderLink: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (holderLink is UserLinkInfoViewDarkHolder) {
            // The real payloads are passed on, so a dark row can skip its full rebind when only
            // the lock marker arrives.
            holderLink.bind(getItem(position), payloads)
        }
        if (holderLink is UserLinkInfoViewHolder) {
            getItem(position)?.let {
                // Payloads are dropped here, so plain rows always do a full rebind.
                holderLink.bind(it, ArrayList())
            }
        }
    }
}
