/*
 * Gives the activity's ViewModelStore on each call, so the ViewModels share the activity's scope;
 * requireActivity throws if the fragment is detached.
 */
package com.galviza.gift.dialog

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class GiftListDefaultStoreSupplier2(private val fragment: Fragment): Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
