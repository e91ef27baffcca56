/*
 * Returns the host activity's ViewModelStore, so ViewModels kept there outlive the fragment; it
 * throws when the fragment is detached.
 */
package com.galviza.gift.dialog

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class GiftListDefaultStoreSupplier(private val fragment: Fragment): Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
