/*
 * Function object that, by the kind set at construction, asks a fragment of the matching type for
 * an adapter, binding, argument value or view-model factory; any kind outside 0–6 inflates the
 * VipFragment binding.
 */
package com.galviza.wallet.fragment

import androidx.fragment.app.Fragment
import com.galviza.wallet.viewmodel.AristocracyViewModel

class FragmentValueProvider(
    val fragment: Fragment,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> CoinsFragment.createAdapterOf(fragment as CoinsFragment)
            1 -> CoinsFragmentV2.createAdapterOf(fragment as CoinsFragmentV2)
            2 -> CoinsProductListFragment.readThirdChannelArg(fragment as CoinsProductListFragment)
            3 -> FirstRechargeFragment.selectSuperPack(fragment as FirstRechargeFragment)
            // requireActivity throws IllegalStateException when the fragment is not attached, so
            // this kind must only be invoked while it is attached.
            4 -> ((fragment as GpPayFailDialogFragment).requireActivity().application)
                .let {
                    AristocracyViewModel.Factory(it)
                }
            5 -> RechargeBackFragment.createAdapterOf(fragment as RechargeBackFragment)
            6 -> RecordListFragment.createBinding(fragment as RecordListFragment)
            else -> VipFragment.inflateBinding(fragment as VipFragment)
        }
    }

}
