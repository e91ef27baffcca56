/*
 * Posts third-game recharge coin data to the wallet API's recharge callback endpoint; an exception
 * is caught and treated as a null response, after which the function returns.
 */
package com.galviza.wallet.viewmodel

import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.wallet.data.ThirdGameCoinData
import app.api2.ServiceFactory
import app.wallet.WalletApi

suspend fun WalletViewModel.thirdGameRechargeCoinCallback(gameCoinData: ThirdGameCoinData) {
    val pair = try {
        ServiceFactory.createApi(WalletApi::class.java).thirdGameRechargeCallback(gameCoinData)
    } catch (e: Exception) {
        null
    }
    // Every outcome only reads the shared toast handler.
    if (pair == null) {
        ToastUtils2.handler
        return
    }
    if (pair.isSuccess) {
        ToastUtils2.handler
    } else {
        ToastUtils2.handler
    }
}
