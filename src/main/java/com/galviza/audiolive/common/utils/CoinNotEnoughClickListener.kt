/*
 * Handles a button press in the coin shortfall dialog: it reports coin_not_enough_click with refer
 * as label, dismisses the dialog and opens the wallet screen, whichever button was pressed.
 */
package com.galviza.audiolive.common.utils

import android.content.DialogInterface
import com.galviza.audiolive.common.report.ReportBuilder
import router.RouteNavigator

class CoinNotEnoughClickListener(
    private val refer: String,
    private val type: Int,
    private val label: String,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        ReportBuilder()
            .eventName("coin_not_enough_click")
            .label(refer)
            .send()
        dialog.dismiss()
        // type is passed as the wallet's index string, e.g. 2 becomes "2".
        RouteNavigator.getInstance().build("/wallet/WalletActivity")
            .withString("index", type.toString())
            .withString("refer", refer)
            .withString("label", label)
            .navigation()
    }
}
