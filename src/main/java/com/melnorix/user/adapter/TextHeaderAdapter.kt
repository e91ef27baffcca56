/*
 * Supplies a header list section with at most one row, which shows the fixed text given to the
 * constructor. The row exists only while visible is true. The binding is assembled by hand from
 * the inflated layout, and each holder sets its click listener once when it is created.
 */
package com.melnorix.user.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.clicks2.ClickRouter
import com.soldaren.melnorix.R
import com.melnorix.user.databinding.HeaderItemTextBinding

class TextHeaderAdapter(val text: String?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Setting this sends no change notification, so the list only sees the new count after a
     * notify call or a fresh layout.
     */
    var visible: Boolean = false

    override fun getItemCount(): Int {
       return if (visible) {
            1
        } else {
            0
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.header_item_text, parent, false)
        // Throws if the header layout has no view with id tv, naming the missing id.
        val tv = ViewBindings.findChildViewById<TextView>(view, R.id.tv)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv))
        // The cast assumes the layout's root view is a ConstraintLayout.
        val binding = HeaderItemTextBinding(view as ConstraintLayout, tv)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).binding.tv.text = text
    }


    inner class ViewHolder(val binding: HeaderItemTextBinding) : RecyclerView.ViewHolder(binding.root){
        init {
            // Each holder gets its own ClickRouter for the whole row.
            itemView.setOnClickListener(ClickRouter(7))
        }
    }
}
