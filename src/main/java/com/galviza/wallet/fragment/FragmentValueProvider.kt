package com.galviza.wallet.fragment

import androidx.fragment.app.Fragment
import com.galviza.wallet.viewmodel.AristocracyViewModel

/**
 * Takes a Fragment rather than Any. Kinds 0–6 cast to their own fragment types, and every other
 * kind is cast to VipFragment.
 */
class FragmentValueProvider(
    val fragment: Fragment,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> throw IllegalStateException("no caller creates case 0") // no caller creates case 0 (nothing constructs FragmentValueProvider)
            1 -> throw IllegalStateException("no caller creates case 1") // no caller creates case 1 (nothing constructs FragmentValueProvider)
            2 -> throw IllegalStateException("no caller creates case 2") // no caller creates case 2 (nothing constructs FragmentValueProvider)
            3 -> throw IllegalStateException("no caller creates case 3") // no caller creates case 3 (nothing constructs FragmentValueProvider)
            // requireActivity throws IllegalStateException when the fragment is not attached. The
            // factory receives the Application, not the activity.
            4 -> ((fragment as GpPayFailDialogFragment).requireActivity().application)
                .let {
                    AristocracyViewModel.Factory(it)
                }
            5 -> throw IllegalStateException("no caller creates case 5") // no caller creates case 5 (nothing constructs FragmentValueProvider)
            6 -> throw IllegalStateException("no caller creates case 6") // no caller creates case 6 (nothing constructs FragmentValueProvider)
            else -> throw IllegalStateException("no caller creates case $kind") // no caller creates these cases (nothing constructs FragmentValueProvider)
        }
    }

}
