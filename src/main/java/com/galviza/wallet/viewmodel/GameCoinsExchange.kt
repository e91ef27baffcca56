/*
 * Exchanges coins for game coins through the wallet API, passing the view model's
 * thirdGameAccount. It then reports the outcome and either reloads account info or shows a toast
 * with the failure.
 */
package com.galviza.wallet.viewmodel

import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.wallet.api.DiamondList
import com.galviza.wallet.api.ExchangeRequest
import app.api2.ServiceFactory
import app.wallet.WalletApi
import kotlin.coroutines.cancellation.CancellationException

internal suspend fun WalletViewModel.gameCoinsExchange(
    inputCount: Long?,
    exchange: DiamondList.DiamondExchange?,
    from: String?
) {
    val result = try {
        ServiceFactory.createApi(WalletApi::class.java).exchangeCoinsForGameCoins(
            ExchangeRequest(
                inputCount,
                exchange?.purchaseId,
                thirdGameAccount
            )
        )
    } catch (e: Exception) {
        // Cancellation propagates so coroutine cancellation keeps working. Other exceptions yield
        // null, which is treated as a network failure.
        if (e is CancellationException) throw e
        null
    }
    // Only a successful status with a body of exactly true counts as success. The report labels a
    // null inputCount as "1".
    val success = result != null && result.isSuccess() && result.body == true
    // Report the exchange result
    ReportBuilder().eventName("wallet_token_exchange_result")
        .refer(if (success) "success" else "fail")
        .itemId(exchange?.purchaseId)
        .label((inputCount ?: 1).toString())
        .actionParam(from)
        .send()
    if (success) {
        // Unlike the diamond exchange, the account reload here is called with true.
        getAccountInfo(true)
    } else {
        if (result == null) ToastUtils2.showNetworkError() else ToastUtils2.showToastText(result.message)
    }
}
