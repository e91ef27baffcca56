/*
 * Owns the billing connection. Construction starts the connection, onBillingSetupFinished records
 * the outcome for runWhenReady, and each disconnect schedules a reconnect on the main looper with
 * a doubling delay. consumePurchase and queryPurchasesAsync launch on Dispatchers.IO in scope and
 * pass the client's callbacks on to the caller's listener. PurchaseUpdateHandler shares
 * pendingCallback, productDetailsMap, scope and the companion busy flag with this class.
 */
package com.galviza.wallet.pay

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import com.melnorix.user.activity.ActionDispatcher
import com.galviza.login.fragment.SwitchFunction0
import com.galviza.wallet.viewmodel.ConsumeResultHandler
import com.galviza.wallet.viewmodel.PurchaseResultHandler
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlin.math.min

class GooglePayApi(
    val application: Application
) : BillingClientStateListener {

    /**
     * PurchaseUpdateHandler reads this and then clears it after each update, so a handler set here
     * receives at most one batch of results.
     */
    var pendingCallback: PurchaseResultHandler? = null

    private var setupFinished: Boolean = false
    private var retryDelayMs: Long = 1000L
    private var debugMessage: String? = null
    private var readyCallback: ((Boolean, Int, String?) -> Unit)? = null
    val productDetailsMap: HashMap<String, ProductDetails> = HashMap()
    val scope = MainScope()
    private val mainHandler: Handler = Handler(Looper.getMainLooper())

    val purchaseUpdateHandler: PurchaseUpdateHandler = PurchaseUpdateHandler(this)

    private val billingClientLazy = lazy(SwitchFunction0(this, 3))

    /**
     * This block must follow billingClientLazy, because properties and init blocks run in
     * declaration order. An exception from startConnection is swallowed, so setupFinished stays
     * false and runWhenReady keeps waiting.
     */
    init {
        try {
            billingClient.startConnection(this)
        } catch (_: Exception) {
        }
    }

    private var responseCode = -100

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        setupFinished = true
        this.responseCode = billingResult.responseCode
        debugMessage = billingResult.debugMessage
        // Code 0 is BillingResponseCode.OK. readyCallback is never cleared, so it fires again each
        // time a later reconnect finishes setup.
        if (this.responseCode == 0) {
            readyCallback?.invoke(true, this.responseCode, billingResult.debugMessage)
        } else {
            readyCallback?.invoke(false, this.responseCode, billingResult.debugMessage)
        }
    }

    override fun onBillingServiceDisconnected() {
        // Marking setup as finished lets runWhenReady answer at once, with the client's current
        // isReady and the last setup code.
        setupFinished = true
        mainHandler.postDelayed({
            billingClient.startConnection(this)
        }, retryDelayMs)
        // The delay doubles on each disconnect up to 900000 ms. The nth retry waits 1000·2^(n−1)
        // ms, so the tenth waits 512000 ms and the eleventh onward wait 900000 ms.
        retryDelayMs = min(2 * retryDelayMs, 15 * 60 * 1000L)
    }

    fun consumePurchase(purchase: Purchase, listener: ConsumeResultHandler) {
        val token = purchase.purchaseToken ?: throw IllegalArgumentException("Purchase token must be set")

        val params = ConsumeParams.newBuilder().setPurchaseToken(token).build()

        scope.launch(Dispatchers.IO) {
            val obfuscatedAccountId = purchase.accountIdentifiers?.obfuscatedAccountId
            // The CompletableDeferred turns consumeAsync's callback into a suspension point, so
            // the listener afterwards runs on the IO dispatcher.
            val pending = CompletableDeferred<ConsumeResult>()
            billingClient.consumeAsync(params) { billingResult, purchaseToken ->
                pending.complete(ConsumeResult(billingResult, purchaseToken))
            }
            val consumeResult = pending.await()

            listener(
                consumeResult.billingResult.responseCode,
                obfuscatedAccountId,
                consumeResult.purchaseToken
            )
        }
    }

    val billingClient: BillingClient
        get() = billingClientLazy.value as BillingClient

    fun queryPurchasesAsync(listener: ActionDispatcher) {
        if (!billingClient.isReady) {
            Log.e("paylog", "queryPurchases: BillingClient is not ready")
        }
        // The flag is shared by all instances. While it is set, the query is dropped and the
        // listener is never called. A client that is not ready only gets a log entry and is still
        // queried.
        if (isPurchaseBusy) {
            return
        }
        scope.launch(Dispatchers.IO) {
            val params = QueryPurchasesParams.newBuilder()
                .setProductType("inapp").build()
            billingClient.queryPurchasesAsync(params) { billingResult, purchases ->
                onPurchasesResult(listener, billingResult, purchases)
            }
        }
    }

    private fun onPurchasesResult(
        listener: ActionDispatcher,
        billingResult: BillingResult,
        purchaseRecordList: List<Purchase>?
    ) {
        if (billingResult.responseCode == 0) {
            // Any non-zero code yields an empty list, so callers must check the code to tell a
            // failure from having no purchases.
            listener(billingResult.responseCode, purchaseRecordList!!)
        } else listener(
            billingResult.responseCode,
            emptyList<Purchase>()
        )
    }

    fun runWhenReady(whenReady: (Boolean, Int, String?) -> Unit) {
        // Before setup finishes, only the latest callback is kept. An earlier waiter is replaced
        // and is never called.
        if (setupFinished) {
            whenReady(billingClient.isReady, responseCode, debugMessage)
        } else {
            this.readyCallback = whenReady
        }
    }

    companion object {
        var isPurchaseBusy = false
    }
}
