/*
 * Exchanges game coins for red diamonds through the wallet API, sending thirdGameAccount along
 * with the request, and reports the result. Success needs both isSuccess and a body equal to true,
 * and only then is account info refreshed with getAccountInfo(true). Any exception, unsuccessful
 * response or other body counts as a failure and shows the response message as a toast; that
 * message is null when the call threw.
 */
package com.galviza.wallet.viewmodel

import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.wallet.api.DiamondList
import com.galviza.wallet.api.RedDiamondExchangeRequest
import app.api2.ServiceFactory
import app.wallet.WalletApi

suspend fun WalletViewModel.redDiamondExchange(
    num: Long?,
    diamondExchange: DiamondList.DiamondExchange?,
    actionParam: String?,
) {
    val pair = try {
        val response = ServiceFactory.createApi(WalletApi::class.java).exchangeGameCoinsForRed(
            RedDiamondExchangeRequest(
                num,
                diamondExchange?.purchaseId,
                thirdGameAccount
            )
        )
        response
    } catch (e: Exception) {
        null
    }
    if (pair?.isSuccess == true && pair.body == true) {
        ReportBuilder()
            .eventName("wallet_red_diamond_exchange_result")
            .refer("success")
            .itemId(diamondExchange?.purchaseId)
            .label((num ?: 1L).toString())
            .actionParam(actionParam)
            .send()
        getAccountInfo(true)
    } else {
        ReportBuilder()
            .eventName("wallet_red_diamond_exchange_result")
            .refer("fail")
            .itemId(diamondExchange?.purchaseId)
            .label((num ?: 1L).toString())
            .actionParam(actionParam)
            .send()
        val errMsg = pair?.message
        ToastUtils2.showToastText(errMsg)
    }
}
