/*
 * Returns the activity's ViewModelStore, so ViewModels stored there outlive the fragment; throws
 * while the fragment is unattached.
 */
package com.galviza.gift.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityStoreProvider3(private val fragment: Fragment) : Function0<ViewModelStore> {
    override fun invoke() = fragment.requireActivity().viewModelStore
}
