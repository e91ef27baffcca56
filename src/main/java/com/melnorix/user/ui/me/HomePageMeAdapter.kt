/*
 * Shows settings entries as pages. items holds the flat list, and each adapter position is one
 * page of up to pageSize entries. onCreateViewHolder picks the layout from pageSize alone: exactly
 * 10 inflates a ten-slot container, and any other value inflates a four-slot one. Each slot view
 * is checked to exist before its binding is built. onBindViewHolder passes the page index and the
 * whole list to the holder.
 */
package com.melnorix.user.ui.me

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.soldaren.melnorix.R
import com.melnorix.user.databinding.LayoutItemMeEnterBinding
import com.melnorix.user.databinding.LayoutItemMeEnterContainer4Binding
import com.melnorix.user.databinding.LayoutItemMeEnterContainerBinding
import com.melnorix.user.model.UserSettingModel
import kotlin.math.ceil

class HomePageMeAdapter @JvmOverloads constructor(val pageSize: Int = 10) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The list is public and mutable, and nothing here calls a notify method. Code that changes it
     * must notify the adapter itself.
     */
    val items = ArrayList<UserSettingModel>()

    override fun getItemCount(): Int {
        // Divides in floating point and rounds up, so a partial last page still gets a row. For
        // example, 23 items with pageSize 10 gives 2.3, which becomes 3 pages. 20 items gives
        // exactly 2, and an empty list gives 0.
        return ceil(items.size.toDouble() / pageSize).toInt()
    }

    /**
     * The index is a page position, not an index into items. Holders that are not
     * MeSettingContainerViewHolder are left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, currentListIndex: Int) {
        if (holder is MeSettingContainerViewHolder) {
            holder.bindItems(currentListIndex, items)
        }
    }

    /**
     * viewType is ignored, so every row this adapter creates uses the same layout and holder type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only a pageSize of exactly 10 takes the ten-slot branch. Any other value, such as 4 or
        // 8, uses the four-slot layout.
        return if (pageSize == 10) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_item_me_enter_container, parent, false)
            // Each slot is bound with the same entry binding. A missing slot ID throws
            // NullPointerException naming that resource.
            val ll1 = LayoutItemMeEnterBinding.bind(
                ViewBindings.findChildViewById<View>(view, R.id.ll_1)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ll_1))
            )
            val ll10 = LayoutItemMeEnterBinding.bind(
                ViewBindings.findChildViewById<View>(view, R.id.ll_10)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ll_10))
            )
            val ll2 = LayoutItemMeEnterBinding.bind(
                ViewBindings.findChildViewById<View>(view, R.id.ll_2)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ll_2))
            )
            val ll3 = LayoutItemMeEnterBinding.bind(
                ViewBindings.findChildViewById<View>(view, R.id.ll_3)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ll_3))
            )
            val ll4 = LayoutItemMeEnterBinding.bind(
                ViewBindings.findChildViewById<View>(view, R.id.ll_4)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ll_4))
            )
            val ll5 = LayoutItemMeEnterBinding.bind(
                ViewBindings.findChildViewById<View>(view, R.id.ll_5)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ll_5))
            )
            val ll6 = LayoutItemMeEnterBinding.bind(
                ViewBindings.findChildViewById<View>(view, R.id.ll_6)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ll_6))
            )
            val ll7 = LayoutItemMeEnterBinding.bind(
                ViewBindings.findChildViewById<View>(view, R.id.ll_7)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ll_7))
            )
            val ll8 = LayoutItemMeEnterBinding.bind(
                ViewBindings.findChildViewById<View>(view, R.id.ll_8)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ll_8))
            )
            val ll9 = LayoutItemMeEnterBinding.bind(
                ViewBindings.findChildViewById<View>(view, R.id.ll_9)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ll_9))
            )
            // ll_line_1 is only checked to exist; it is not passed to the container binding.
            if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_line_1) == null) {
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ll_line_1))
            }
            // The arguments follow the binding constructor's parameter order, which puts ll10
            // second. All the slots share one type, so putting them in numeric order would compile
            // but put entries in the wrong slots.
            val binding = LayoutItemMeEnterContainerBinding(
                view as LinearLayout, ll1, ll10, ll2, ll3, ll4, ll5, ll6, ll7, ll8, ll9
            )
            // The ten-slot binding goes to MeSettingAllViewHolder.
            MeSettingAllViewHolder(binding)
        } else {
            // Four-slot branch: it has no ll_line_1 check and binds only ll_1 to ll_4.
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_item_me_enter_container_4, parent, false)
            val ll1 = LayoutItemMeEnterBinding.bind(
                ViewBindings.findChildViewById<View>(view, R.id.ll_1)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ll_1))
            )
            val ll2 = LayoutItemMeEnterBinding.bind(
                ViewBindings.findChildViewById<View>(view, R.id.ll_2)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ll_2))
            )
            val ll3 = LayoutItemMeEnterBinding.bind(
                ViewBindings.findChildViewById<View>(view, R.id.ll_3)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ll_3))
            )
            val ll4 = LayoutItemMeEnterBinding.bind(
                ViewBindings.findChildViewById<View>(view, R.id.ll_4)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ll_4))
            )
            // As in the ten-slot branch, the inflated root must be a LinearLayout, or this cast
            // throws.
            val binding = LayoutItemMeEnterContainer4Binding(view as LinearLayout, ll1, ll2, ll3, ll4)
            // The four-slot binding goes to MeSettingSelfViewHolder.
            MeSettingSelfViewHolder(binding)
        }
    }
}
