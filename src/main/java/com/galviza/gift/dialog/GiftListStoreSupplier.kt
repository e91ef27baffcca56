/*
 * Returns the ViewModelStore of the host activity each time, which ties ViewModels to the
 * activity; it throws when the fragment is detached.
 */
package com.galviza.gift.dialog

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class GiftListStoreSupplier(private val fragment: Fragment): Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
