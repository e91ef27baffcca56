/*
 * Shows a photo wall of PhotoModel entries and draws PhotoModel.EMPTY as a fixed no-photo image.
 * The adapter's mode is read in bind: only in mode 0 does a photo whose auditStatus is 0 show the
 * review label. Clicks report the current item and its position to onClick. diffCallback matches
 * photos by url and compares contents with PhotoModel's equals.
 */
package com.melnorix.user.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.soldaren.melnorix.R
import com.melnorix.user.databinding.ItemPhotoWallBinding
import com.melnorix.user.model.PhotoModel
import com.galviza.audiolive.common.utils.loadImageDefault
import com.galviza.ui_component.adapter.SimpleAdapter

class PhotoListAdapter(
    val mode:Int,
    val onClick: (PhotoModel, Int) -> Unit
) : SimpleAdapter<PhotoModel>(diffCallback) {

    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<PhotoModel>() {

            override fun areItemsTheSame(
                oldItem: PhotoModel,
                newItem: PhotoModel
            ): Boolean {
                // Two photos with the same url count as the same row, even when their other fields
                // differ.
                return oldItem.url == newItem.url
            }

            override fun areContentsTheSame(
                oldItem: PhotoModel,
                newItem: PhotoModel
            ): Boolean {
                return oldItem == newItem
            }

        }
    }

    /**
     * Declared inner so bind can read the adapter's mode.
     */
    inner class ViewHolder(
        val binding: ItemPhotoWallBinding,
        onClick: (PhotoModel, Int) -> Unit
    ) : SimpleAdapter.BaseViewHolder<PhotoModel>(binding.root) {

        init {
            // Clicks are dropped while the holder has no item.
            itemView.setOnClickListener { item?.let { onClick(it, bindingAdapterPosition) } }
        }

        override fun bind(item: PhotoModel?, payloads: MutableList<Any>?) {
            if (item == null) return
            // The label is hidden first so an EMPTY row, which returns early, never keeps a label
            // from a recycled row.
            binding.status.visibility=View.GONE
            // Compared with equals, so any model equal to EMPTY also gets the placeholder.
            if(item == PhotoModel.EMPTY){
                binding.iv.setImageResource(R.drawable.ic_user_no_photo)
                return
            }
            binding.iv.loadImageDefault(item.url,6)
            // Audit status 0 means the photo is still being reviewed.
            binding.status.visibility = if(mode == 0 && item.auditStatus == 0){
                View.VISIBLE
            }else{
                View.GONE
            }
            binding.status.setText(R.string.image_is_in_reviewing)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleAdapter.BaseViewHolder<PhotoModel> {
        val binding = ItemPhotoWallBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding,onClick)
    }
}
