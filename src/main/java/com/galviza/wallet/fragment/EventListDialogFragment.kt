/*
 * Shows a bottom-sheet list of Event rows read from the fragment arguments and reports the tapped
 * one to a callback the caller sets. The lazily built binding backs the view. EventAdapter binds
 * each row from items and marks it selected where it matches. A row tap calls selectionState
 * before dismissing the sheet.
 */
package com.galviza.wallet.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.galviza.wallet.data.Event
import com.galviza.wallet.databinding.FragmentItemListDialogListDialogBinding
import com.galviza.wallet.databinding.FragmentItemListDialogListDialogItemBinding

/**
 * Bottom sheet of the record filter of the transaction records: one row per event type
 * ("ARG_ITEM_LIST"), the current one ("ARG_CURRENT") marked selected. A tap hands the event to
 * [selectionState] and closes the sheet.
 */
class EventListDialogFragment : BottomSheetDialogFragment() {

    /**
     * Set by the caller before the sheet is shown; when null, a tap only closes the sheet.
     */
    var selectionState: ((Event) -> Unit)? = null

    private val binding by lazy { FragmentItemListDialogListDialogBinding.inflate(layoutInflater) }

    /**
     * A missing argument gives an empty list, so the sheet shows no rows.
     */
    private val items: List<Event> by lazy {
        arguments?.getParcelableArrayList<Event>("ARG_ITEM_LIST").orEmpty()
    }

    private val current: Event? by lazy { arguments?.getParcelable("ARG_CURRENT") }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = EventAdapter()
    }

    private fun onEventClick(event: Event) {
        selectionState?.invoke(event)
        // dismissAllowingStateLoss lets the tap close the sheet even after the host has saved its
        // state.
        dismissAllowingStateLoss()
    }

    private inner class EventAdapter : RecyclerView.Adapter<EventViewHolder>() {
        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventViewHolder =
            EventViewHolder(FragmentItemListDialogListDialogItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: EventViewHolder, position: Int) {
            val event = items[position]
            holder.binding.titleText.text = event.eventName
            // A row is highlighted when its own selected flag is set or when its eventCode matches
            // the current event's. With current code 2, for example, the row with code 2 is marked
            // even if its flag is false, and a flagged row stays marked too.
            holder.binding.titleText.isSelected = event.selected || event.eventCode == current?.eventCode
            holder.itemView.setOnClickListener { onEventClick(event) }
        }
    }

    private class EventViewHolder(val binding: FragmentItemListDialogListDialogItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
