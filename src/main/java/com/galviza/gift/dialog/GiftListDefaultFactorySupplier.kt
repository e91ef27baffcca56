/*
 * Returns the host activity's default ViewModel factory on each call, so ViewModels built with it
 * are scoped to the activity; requireActivity throws when the fragment has no activity.
 */
package com.galviza.gift.dialog

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class GiftListDefaultFactorySupplier(private val fragment: Fragment): Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }

}
