package com.galviza.wallet.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

/**
 * Handles a LiveData change according to kind. Kind 0 updates an AristocracyFragment from the item
 * list. Any other kind shows the pay-failure dialog on an AristocracyParentFragment. Both fragment
 * and payload are cast unchecked, so kind must match what was observed.
 */
class AristocracyObserver(
    val fragment: Fragment,
    val kind: Int
) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (kind) {
            // no caller creates any case (nothing constructs AristocracyObserver)
            else -> throw IllegalStateException("no caller creates case $kind")
        }
    }
}
