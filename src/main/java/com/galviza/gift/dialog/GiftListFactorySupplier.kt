/*
 * Hands back the host activity's default ViewModel factory whenever it is invoked, and it throws
 * through requireActivity when no activity is attached.
 */
package com.galviza.gift.dialog

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class GiftListFactorySupplier(private val fragment: Fragment): Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }

}
