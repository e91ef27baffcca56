/*
 * Banner adapter that shows each String item in one text view. Every view type uses the same
 * layout, and the text view binding is built by hand on each bind.
 */
package com.melnorix.user.ui.mate

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.soldaren.melnorix.R
import com.melnorix.user.databinding.UserItemVoiceRecBinding
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class RecTipsBannerAdapter : BaseBannerAdapter<String>() {
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.user_item_voice_rec
    }

    override fun bindData(
        holder: BaseViewHolder<String>?,
        data: String?,
        position: Int,
        pageSize: Int
    ) {
        // With a null holder there is no view to fill, so the call returns without doing anything.
        if (holder == null) return
        val itemView: View = holder.itemView
        // The text view is found again on every bind. A layout without tv_content throws
        // NullPointerException naming the missing ID.
        val view = ViewBindings.findChildViewById<TextView>(itemView, R.id.tv_content)
            ?: throw NullPointerException(
                "Missing required view with ID: " + itemView.resources.getResourceName(R.id.tv_content)
            )
        // The item's root view must be a ConstraintLayout, or this cast throws.
        val binding = UserItemVoiceRecBinding(itemView as ConstraintLayout, view)
        // A null item sets null text, which the TextView shows as empty.
        binding.tvContent.text = data
    }
}
