/*
 * Shows a paged list of FamilyUser rows, using one of two row layouts chosen once per adapter by
 * listType. Each created holder gets the shared click callback. On every bind the holder is cast
 * to SimpleAdapter.BaseViewHolder, given the current item and asked to bind it, with or without
 * change payloads.
 */
package com.galviza.func.family.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.galviza.func.family.data.FamilyUser
import com.galviza.func.family.databinding.ItemFamilyUserBinding
import com.galviza.func.family.databinding.ItemFamilyUserTransferBinding
import com.galviza.ui_component.adapter.SimpleAdapter

class FamilyUserListAdapter(
    /**
     * "TRANSFER" selects the transfer item layout; any other value uses the default one.
     * */
    private val listType: String?,
    private val onClickListener: (Int, FamilyUser, Int) -> Unit,
) : PagingDataAdapter<FamilyUser, RecyclerView.ViewHolder>(diffCallback) {

    companion object {
        /** Payload of a row whose agree/refuse state alone changed (no full rebind needed). */
        const val PAYLOAD_UPDATE = "payload_update"

        /**
         * Rows count as the same user by userId and as unchanged only when the whole FamilyUser is
         * equal.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<FamilyUser>() {

            override fun areItemsTheSame(oldItem: FamilyUser, newItem: FamilyUser): Boolean =
                oldItem.userId == newItem.userId

            override fun areContentsTheSame(oldItem: FamilyUser, newItem: FamilyUser): Boolean =
                oldItem == newItem

            // With null, a content change carries no diff payload, so the holder is rebound with
            // an empty payload list.
            override fun getChangePayload(oldItem: FamilyUser, newItem: FamilyUser): Any? {
                return null
            }
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder, position: Int
    ) {
        (holder as SimpleAdapter.BaseViewHolder<FamilyUser>).run {
            // getItem returns null for a paging placeholder; item is then cleared and bind
            // skipped, leaving the views as they were.
            val playItem = getItem(position)
            item = playItem
            playItem?.also {
                bind(it, null)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        // viewType is ignored, so every row in one adapter uses the same layout.
        return if (listType == "TRANSFER") {
            val binding = ItemFamilyUserTransferBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            FamilyUserTransferViewHolder(
                binding, onClickListener
            )
        } else {
            val binding = ItemFamilyUserBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            FamilyUserViewHolder(
                binding, onClickListener
            )
        }
    }

    /**
     * payloads is empty for a full rebind and otherwise holds the objects sent with a partial
     * change notification.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>
    ) {
        (holder as SimpleAdapter.BaseViewHolder<FamilyUser>).run {
            val playItem = getItem(position)
            item = playItem
            playItem?.also {
                bind(it, payloads)
            }
        }
    }


}
