/*
 * Single-argument callback whose kind selects the action. Kinds 0 and 2 forward the value to a
 * static handler on the target fragment's class. Kind 1 shows the country name resolved from a
 * country code. Any other kind makes the dispatcher subscribe to model events again. The result is
 * Unit or whatever the forwarded handler returns.
 */
package com.galviza.wallet.fragment

import com.galviza.audiolive.common.utils.CountryNameResolver
import com.galviza.framework.base.FwApp
import com.galviza.wallet.data.RechargeChannelData
import app.valrilor.ValriLorDispatcher

class FragmentConsumer(
    val target: Any?,
    val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                FirstRechargeFragment.onRechargeChannelChanged(
                    target as FirstRechargeFragment,
                    p1 as RechargeChannelData?
                )
            }
            1 -> {
                val fragment = target as PayChannelCountrySelectDialogFragment
                val countryCode = p1 as String?
                fragment.binding.run {
                    // The country code may be null. The name is resolved with the application
                    // context's resources, not the fragment's.
                    tvCountry.text = CountryNameResolver.getCountryName(
                        FwApp.getContext().resources,
                        countryCode
                    )
                }
                Unit
            }
            2 -> {
                RechargeChannelListDialogFragment.onCountryCodeChanged(
                    target as RechargeChannelListDialogFragment,
                    p1 as String?
                )
            }
            else -> {
                val receive = target as ValriLorDispatcher
                val throwable = p1 as Throwable?
                receive.subscribeModelEvents()
                Unit
            }
        }
    }
}
