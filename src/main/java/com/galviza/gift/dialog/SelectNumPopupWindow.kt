/*
 * Shows a fixed-size popup list of string choices; tapping a row hands its text to both optional
 * callbacks and then closes the popup. The window inflates, styles and pre-measures its layout
 * when it is constructed. The inner adapter builds rows whose click handlers reach back into the
 * outer window for its callbacks and for dismiss(), which is why the adapter and its holder are
 * inner classes.
 */
package com.galviza.gift.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DiffUtil
import com.soldaren.melnorix.R
import com.galviza.gift.databinding.PopupSelectPeopleItemBinding
import com.galviza.ui_component.adapter.SimpleAdapter
import util.dpToPx

/**
 * The size is 150dp by 260dp converted to pixels, and the final true makes the popup focusable.
 */
class SelectNumPopupWindow(val context: Context) :
    PopupWindow(
        LayoutInflater.from(context).inflate(R.layout.popup_select_people, null),
        dpToPx(150), dpToPx(260), true
    ) {

    /** The picked row's text: a count, or the "other" entry that opens free input. */
    var onItemClick: ((String) -> Unit)? = null

    /** The same pick for callers that hand in the panel's number callback. */
    var onNumSelected: GiftListStringCallback? = null

    init {
        setBackgroundDrawable(
            ResourcesCompat.getDrawable(
                context.resources,
                R.drawable.bg_gift_select_people,
                null
            )
        )
        // Together with the focusable flag, this lets a tap outside the window close it.
        isOutsideTouchable = true
        isSplitTouchEnabled = true
        // Measure up front so the size is known before the popup is shown
        contentView.measure(
            View.MeasureSpec.makeMeasureSpec(
                View.MeasureSpec.getSize(contentView.width),
                when (contentView.width) {
                    // Only a dimension equal to WRAP_CONTENT gets an UNSPECIFIED spec; any other
                    // value becomes an EXACTLY spec of that size.
                    ViewGroup.LayoutParams.WRAP_CONTENT -> View.MeasureSpec.UNSPECIFIED
                    else -> View.MeasureSpec.EXACTLY
                }
            ),
            View.MeasureSpec.makeMeasureSpec(
                View.MeasureSpec.getSize(contentView.height),
                when (contentView.height) {
                    ViewGroup.LayoutParams.WRAP_CONTENT -> View.MeasureSpec.UNSPECIFIED
                    else -> View.MeasureSpec.EXACTLY
                }
            )
        )
    }

    inner class PeopleListAdapter :
        SimpleAdapter<String>(
            object : DiffUtil.ItemCallback<String>() {
                /**
                 * Rows are compared by string value for both identity and contents, so equal
                 * labels count as the same item when diffing.
                 */
                override fun areItemsTheSame(oldItem: String, newItem: String) =
                    oldItem == newItem

                override fun areContentsTheSame(oldItem: String, newItem: String) =
                    oldItem == newItem
            }
        ) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHolder(
                PopupSelectPeopleItemBinding.inflate(LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

        inner class ViewHolder(val binding: PopupSelectPeopleItemBinding) :
            SimpleAdapter.BaseViewHolder<String>(binding.root) {

            init {
                itemView.setOnClickListener {
                    // The click reads the text shown on the row, which is what bind() last set.
                    // Each callback is skipped when null, and both run before the popup is
                    // dismissed.
                    binding.textView.text.toString().let { onItemClick?.invoke(it); onNumSelected?.invoke(it) }
                    dismiss()
                }
            }

            override fun bind(str: String?, listArray: MutableList<Any>?) {

                // A null item returns early and leaves the recycled row's previous text in place.
                str ?: return
                binding.textView.text = str
            }
        }
    }
}
