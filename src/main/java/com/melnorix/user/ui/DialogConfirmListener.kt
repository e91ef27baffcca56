package com.melnorix.user.ui

import android.content.DialogInterface
import com.galviza.wallet.api.AristocracyListItem
import com.galviza.wallet.fragment.AristocracyFragment

/**
 * Positive button of the "buy with coins" confirmation on the aristocracy page: closes the dialog
 * and buys [item] through the page's view model. [payType] is the currency the click was
 * reported with ("coin" here).
 */
class DialogConfirmListener(
    val item: AristocracyListItem,
    val kind: Int,
    val payType: String,
    val fragment: AristocracyFragment
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
        fragment.viewModel.buyAristocracy(item)
    }
}
