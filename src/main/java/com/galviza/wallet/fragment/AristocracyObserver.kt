/*
 * Routes LiveData updates by kind. Kind 0 picks the item matching the fragment's type from a list
 * of aristocracy items, stores it on the fragment, sends its details to the adapter and fills the
 * price text and button from it. Any other kind passes a string and code pair to the parent
 * fragment's pay-fail dialog.
 */
package com.galviza.wallet.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.utils.formatNumber
import com.galviza.wallet.api.AristocracyListItem

class AristocracyObserver(
    val fragment: Fragment,
    val kind: Int
) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (kind) {
            0 -> {
                val fragment = fragment as AristocracyFragment
                val it = t as List<AristocracyListItem>
                // Null when no item matches the fragment's type, and then the whole update is
                // skipped. The previous item, list and labels stay as they were.
                val item = kotlin.collections.d0_2.z(fragment.type, it) as AristocracyListItem?
                if (item != null) {
                    fragment.listItem = item

                    fragment.adapter.value.submitList(item.details)
                    // Currency "1" is priced in dollars, anything else in coins.
                    if (item.currency == "1") {
                        fragment.binding?.run {
                            descriptionText.text = fragment.getString(
                                R.string.dollar_price,
                                item.price.formatNumber()
                            )
                            progressButton.setText(R.string.subscribe)
                        }
                    } else {
                        fragment.binding?.run {
                            descriptionText.text = fragment.getString(
                                R.string.coins_price,
                                item.price.formatNumber()
                            )
                            progressButton.setText(R.string.activate)
                        }
                    }
                    // This runs after either currency branch, so the button's enabled state always
                    // follows the item. Nothing is written when the binding is null.
                    fragment.binding?.progressButton?.isEnabled = item.enable
                }
            }
            else -> {
                AristocracyParentFragment.showGpPayFailDialog(
                    fragment as AristocracyParentFragment,
                    t as Pair<String, Int>
                )
            }

        }
    }
}
