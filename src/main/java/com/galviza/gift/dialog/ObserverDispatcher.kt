/*
 * Routes each LiveData emission to one fragment, chosen by branch: 1 builds the gift grid of a
 * GiftListFragment from the tab lists, any other value except 0 passes a loading flag to
 * EnterNumFragment. The gift path pads the list into pages of 8, picks a selected gift, reorders
 * the items and refreshes the fragment, writing to its gifts, selectedGift, hasCurrency5Gift and
 * scrolled state.
 */
package com.galviza.gift.dialog

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer

import com.galviza.gift.api.GiftTabList
import com.galviza.gift.data.Gift
import com.galviza.login.fragment.EnterNumFragment

/**
 * Shared observer that routes LiveData changes to one of several fragments,
 * selected by [branch].
 */
class ObserverDispatcher<T>(val fragment: Fragment, val branch: Int) :
    Observer<T> {
    override fun onChanged(t: T) {
        when (branch) {
            0 -> {
                // no caller creates case 0 (nothing constructs ObserverDispatcher with branch 0)
                throw IllegalStateException("no caller creates case 0")
            }
            1 -> {
                // Both casts are unchecked, so a different fragment type makes the cast throw.
                onGiftDataObtain(fragment as GiftListFragment, t as List<GiftTabList>)
            }
            else -> {
                // A null emission counts as not loading.
                EnterNumFragment.onLoadingChanged(fragment as EnterNumFragment, (t as Boolean?) == true)
            }
        }
    }

    private fun onGiftDataObtain(fragment: GiftListFragment, t: List<GiftTabList>) {
        with(fragment) {
            // The list is built only while the adapter is missing or empty, so later emissions are
            // ignored once items are shown.
            if ((binding!!.recyclerView.adapter?.itemCount ?: 0) <= 0) {
                // A tabIndex outside the tab lists gives null, and then only hasCurrency5Gift is
                // set, to false.
                val giftList = t.getOrNull(tabIndex)?.list
                hasCurrency5Gift = giftList?.find { it.currency == 5 } != null
                val realList = giftList?.toMutableList()
                if (realList != null) {
                    // Pad the list so every page holds a full 8 items
                    val remainder = realList.size % 8
                    // For example, 13 gifts leave remainder 5, so 3 HOLDER items make 16; an empty
                    // list gets none.
                    if (remainder != 0) {
                        val needAdd = 8 - remainder
                        repeat(needAdd) {
                            realList.add(Gift.HOLDER)
                        }
                    }

                    // Selection tries the purchase id from the arguments first, then the gift
                    // already kept in selectedGift, then the first item.
                    val selectedPurchaseId: String? = arguments?.getString("ARG_GIFT_SELECTED")
                    var mutSelectGift: Gift? =
                        realList.find { it.purchaseId == selectedPurchaseId }
                    if (mutSelectGift != null) {
                        mutSelectGift.selected = true
                        // The view model's selectedGift is updated only while the fragment is
                        // resumed.
                        val isResumed = lifecycle.currentState == Lifecycle.State.RESUMED
                        selectedGift = mutSelectGift
                        if (isResumed) {
                            viewModel().selectedGift.value = mutSelectGift
                        }
                    }
                    if (mutSelectGift == null) {
                        val currentKeepSelectGift = selectedGift
                        mutSelectGift =
                            realList.find { it.purchaseId == currentKeepSelectGift?.purchaseId }
                    }
                    if (mutSelectGift == null) {
                        val isResumed = lifecycle.currentState == Lifecycle.State.RESUMED
                        mutSelectGift = realList.firstOrNull()
                        selectedGift = mutSelectGift
                        if (isResumed) {
                            viewModel().selectedGift.value = mutSelectGift
                        }
                        selectedGift = mutSelectGift
                    }
                    gifts.clear()

                    // Reorder each page of 8 from row-major into a 2-row column layout
                    val sortGifts = realList.mapIndexed { index, gift ->
                        realList[index / 8 * 8 + (index % 8 / 2) + index % 2 * 4]
                    }
                    // Positions 0 to 7 of a page take items 0,4,1,5,2,6,3,7, and position 9 takes
                    // item 12.
                    gifts.addAll(sortGifts)
                    updateList()
                    // The scrolled flag limits this to one scroll; a negative indicator position
                    // falls back to 0.
                    if (pendingScroll && !scrolled) {
                        scrolled = true
                        val pos =
                            if (binding!!.indicator.getLastPosition() >= 0) binding!!.indicator.getLastPosition() else 0
                        scrollToPosition(pos)
                    }
                }
            }
        }
    }
}
