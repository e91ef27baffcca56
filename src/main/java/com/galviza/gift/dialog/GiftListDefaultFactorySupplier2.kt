/*
 * Gives the host activity's default ViewModelProvider.Factory on every call; requireActivity
 * throws while the fragment is not attached to an activity.
 */
package com.galviza.gift.dialog

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class GiftListDefaultFactorySupplier2(private val fragment: Fragment): Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }

}
