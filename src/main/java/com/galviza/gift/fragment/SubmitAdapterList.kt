package com.galviza.gift.fragment

import androidx.recyclerview.widget.ListAdapter
import com.galviza.audiolive.common.service.GiftEvent2

fun ListAdapter<GiftEvent2, *>.submitAdapterList(
    list: List<GiftEvent2>?,
    commitCallback: Runnable?
) {
    // A null list clears the adapter; the callback runs once the diff is committed.
    submitList(list, commitCallback)
}
