/*
 * Loads the coin list for a refer source by picking one of four endpoints, then posts a load state
 * and the priced list to LiveData. A thrown call or an unsuccessful response posts ErrorCallback,
 * and an empty product list posts EmptyCallback. Otherwise the body is appended to
 * PayViewModel.coinList, and querySkuDetails runs before posting so that cached formatted prices
 * can be copied into each item. Each branch reports request_coinList_result with the milliseconds
 * elapsed since startedAt.
 */
package com.galviza.wallet.viewmodel

import com.kingja.loadsir.callback.SuccessCallback
import com.galviza.audiolive.common.loadsir.EmptyCallback
import com.galviza.audiolive.common.loadsir.ErrorCallback
import app.api2.ServiceFactory
import app.wallet.WalletApi

suspend fun WalletViewModel.initCoinsList(refer: String, startedAt: Long) {
    // Exceptions from any endpoint are caught here, reported with their message, and turned into
    // null.
    val response = try {
        // For example, "1v1_match" and "1v1_recommend" share getMaterCoinFastListMain, and any
        // unlisted refer, including an empty one, falls to getFastCoinList.
        when (refer) {
            "1v1" -> {
                ServiceFactory.createApi(WalletApi::class.java).getMaterCoinFastList()
            }
            "1v1_match", "1v1_recommend" -> {
                ServiceFactory.createApi(WalletApi::class.java).getMaterCoinFastListMain()
            }
            "wallet" -> {
                ServiceFactory.createApi(WalletApi::class.java).getCoinList()
            }
            else -> {
                ServiceFactory.createApi(WalletApi::class.java).getFastCoinList()
            }
        }
    } catch (e: Exception) {
        reportPayEvent(
            "request_coinList_result",
            (System.currentTimeMillis() - startedAt).toString(),
            "error",
            e.message,
        )
        null
    }
    if (response == null) {
        coinListStateLiveData.postValue(ErrorCallback::class.java)
        return
    }

    if (response.isSuccess) {
        val body = response.body!!
        val skus = body.map { it.productId }
        if (skus.isEmpty()) {
            reportPayEvent(
                "request_coinList_result",
                (System.currentTimeMillis() - startedAt).toString(),
                "skus.isEmpty",
            )
            coinListStateLiveData.postValue(EmptyCallback::class.java)
            return
        }
        // This appends to the shared list without clearing it first.
        PayViewModel.coinList.addAll(body)
        reportPayEvent(
            "request_coinList_result",
            (System.currentTimeMillis() - startedAt).toString(),
            "success",
            skus.size.toString()
        )
        querySkuDetails(skus)
        if (body.isNotEmpty()) {
            coinListStateLiveData.postValue(SuccessCallback::class.java)
            coinListLiveData.postValue(body.map {
                // Items whose productId is missing from the cache get a null showPrice.
                val skuDetails = WalletViewModel.productDetailsCache[it.productId]?.oneTimePurchaseOfferDetails
                it.copy(showPrice = skuDetails?.formattedPrice)
            })
        } else {
            coinListStateLiveData.postValue(EmptyCallback::class.java)
        }
    } else {
        reportPayEvent(
            "request_coinList_result",
            (System.currentTimeMillis() - startedAt).toString(),
            "isSuccess==false",
        )
        coinListStateLiveData.postValue(ErrorCallback::class.java)
    }
}
