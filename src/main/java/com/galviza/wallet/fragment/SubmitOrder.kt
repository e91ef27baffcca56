package com.galviza.wallet.fragment

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.galviza.wallet.data.CoinsPayChannelData
import com.galviza.wallet.api.IProduct
import com.galviza.wallet.viewmodel.WalletViewModel

/** Google Pay's channel code, used when the offer names no channel. */
const val DEFAULT_PAY_CHANNEL_ID = "3"

/**
 * Buys [product] through [payChannelCode] for the recharge-retention dialogs, with the wallet
 * view model of the activity behind [context]; nothing happens without a product or an activity.
 */
fun submitOrder(context: Context, refer: String, payChannelCode: String, product: IProduct?) {
    product ?: return
    val activity = context as? FragmentActivity ?: return
    val walletModel = ViewModelProvider(activity, WalletViewModel.Factory(activity.application))[WalletViewModel::class.java]
    walletModel.buy(product, CoinsPayChannelData(payChannelCode = payChannelCode), activity, refer)
}
