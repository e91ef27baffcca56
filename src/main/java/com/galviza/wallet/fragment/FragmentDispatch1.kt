/*
 * Uses the same index-based dispatch as the zero-argument variant, but passes its single argument
 * to the chosen fragment action, cast to the type that action expects: a payment result, a loading
 * flag, a diamond exchange item or, for any other index, a countdown time.
 */
package com.galviza.wallet.fragment

import androidx.fragment.app.Fragment
import com.galviza.wallet.api.DiamondList
import payment.PayResultEvent

/** One-argument callback that runs the action selected by [index] on the given fragment. */
class FragmentDispatch1<T, R>(val fragment: Fragment, val index: Int) : Function1<T, R> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(it: T): R {
        return when (index) {
            0 -> ({
                fragment as CoinsProductListFragment
                CoinsProductListFragment.refreshOnPaymentResult(fragment, it as PayResultEvent?)
            })()

            1 -> ({
                fragment as FirstRechargeFragment
                FirstRechargeFragment.onLoadingChanged(fragment, it as Boolean?)
            })()

            2 -> ({
                fragment as GameCoinsFragment
                GameCoinsFragment.handleExchangeClick(fragment, it as DiamondList.DiamondExchange?)
            })()

            else -> ({
                fragment as SurpriseRechargeWheelDialog
                with(fragment) {
                    // A null time throws NullPointerException at !!, and a non-Long argument
                    // throws ClassCastException.
                    binding.countDownView.setTime((it as Long?)!!)
                }
            })()
        } as R
    }
}
