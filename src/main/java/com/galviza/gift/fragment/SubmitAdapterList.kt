/*
 * Passes a GiftEvent list to submitList; the callback runs once the new list is committed, and a
 * null list clears the adapter.
 */
package com.galviza.gift.fragment

import androidx.recyclerview.widget.ListAdapter
import com.galviza.audiolive.common.service.GiftEvent

fun ListAdapter<GiftEvent, *>.submitAdapterList(
    list: List<GiftEvent>?,
    commitCallback: Runnable?
) {
    submitList(list, commitCallback)
}
