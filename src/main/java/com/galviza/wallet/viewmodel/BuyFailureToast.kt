/*
 * Shows the payment-failure string resource as a toast.
 */
package com.galviza.wallet.viewmodel

import com.soldaren.melnorix.R
import com.galviza.audiolive.common.utils.ToastUtils2

internal fun showBuyFailure() {
    ToastUtils2.showToastRes(R.string.payment_fail)
}
