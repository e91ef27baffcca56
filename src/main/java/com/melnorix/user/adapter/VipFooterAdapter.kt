/*
 * Supplies a single footer row for the visitor list, shown only while visible is true. Its content
 * comes entirely from the layout, so binding does nothing. A ShortcutClickListener attached when
 * the holder is created handles the row's clicks.
 */
package com.melnorix.user.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.soldaren.melnorix.R
import com.melnorix.user.databinding.FooterVisitorVipBinding
import com.melnorix.user.helper.ShortcutClickListener

/**
 * 访问列表,VIP引导项
 */
class VipFooterAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Changing this sends no change notification, so the list sees the new count only after a
     * notify call or a fresh layout.
     */
    var visible: Boolean = false

    override fun getItemCount(): Int {
        return if (visible) 1 else 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.footer_visitor_vip, parent, false)
            ?: throw NullPointerException("rootView")
        // The cast assumes the footer layout's root is a ConstraintLayout.
        val layout = view as ConstraintLayout
        val binding = FooterVisitorVipBinding(layout)
        val with = ViewHolder(layout)

        // The listener is set once here because onBindViewHolder leaves the view untouched.
        with.itemView.setOnClickListener(ShortcutClickListener(8))
        return with
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

    }


    class ViewHolder(view: View) : RecyclerView.ViewHolder(view){
        /**
         * 0 is also what RecyclerView.Adapter returns from getItemViewType when it is not
         * overridden, as here.
         */
        companion object {
            /** The footer's one view type. */
            @JvmField
            val viewType = 0
        }
    }
}
