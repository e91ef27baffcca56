/*
 * Queries in-app product details for the SKUs, merges them into the shared cache, reports counts
 * and code, then calls block with 1.
 */
package com.galviza.wallet.viewmodel

suspend fun WalletViewModel.getSkuDetailsResult(
    skuList: List<String>,
    code: Int,
    block: (debugMessage: Int) -> Unit
) {
    val result = queryProductDetails(skuList, "inapp")
    WalletViewModel.productDetailsCache.putAll(result.second)
    reportPayEvent(
        "getSku_result",
        result.second.size.toString(),
        result.first.toString(),
        code.toString()
    )
    block.invoke(1)
}
