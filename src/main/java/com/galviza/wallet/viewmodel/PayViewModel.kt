/*
 * Runs Google Play purchases for a wallet. It launches the billing flow tagged with an order id,
 * then consumes the returned purchase and stores it in a local Room table as awaiting
 * verification. It asks the server to verify the purchase and deletes the row once the server
 * reports a settled status. Results travel as PayResultEvent on RxBus, which this ViewModel also
 * subscribes to and hands to the overridable onPaySuccess, delaying successes by three seconds.
 * Rows left over are re-checked from init. On failure, the server's showCode decides which
 * LiveData a pay-result screen receives.
 */
package com.galviza.wallet.viewmodel

import android.app.Activity
import android.app.Application
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.galviza.audiolive.common.data.UserAccount
import event.UserAccountEvent
import androidx.room.Room
import app.api2.ServiceFactory
import app.util2.RxBus
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.framework.livedata.BusMutableLiveData
import com.galviza.wallet.api.CoinListResponse
import com.galviza.wallet.api.OrderCheck
import com.galviza.wallet.api.OrderCheckResponse
import com.galviza.wallet.api.OrderFailed
import com.galviza.wallet.db.PayDatabase
import com.galviza.wallet.pay.GooglePayApi
import google.order.GoogleOrderDao
import app.wallet.billing.GoogleOrder
import event.PayResultEvent
import io.reactivex.disposables.Disposable
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import app.wallet.WalletApi

open class PayViewModel(val app: Application) : ViewModel() {

    companion object {
        /**
         * Held in the companion, so one list is shared by every PayViewModel instance and reads
         * from Java as a plain static field.
         */
        @JvmField val coinList: ArrayList<CoinListResponse> = ArrayList()
    }


    //错误 code/OrderId
    val errorEvent = BusMutableLiveData<Pair<Int, String?>>()
    /**
     * Receives a product id to retry or attribute when the failure report answers with showCode 1
     * or 3.
     */
    val productIdEvent = BusMutableLiveData<String>()
    /**
     * Receives the order id only when the failure report answers with showCode 3.
     */
    val orderIdEvent = BusMutableLiveData<String?>()
    val payResult = MutableLiveData<Boolean>()
    /**
     * Set to true only on the failure path, and only when consumePurchase was called with from
     * equal to "pay_result".
     */
    val payFinished = MutableLiveData<Boolean>()

    //支付失败的次数
    val failCountEvent = MutableLiveData<Pair<Int, String?>>()

    /**
     * Assigned in init and disposed in onCleared.
     */
    private val busSubscriber: Disposable

    /**
     * Double-checked locking on PayDatabase.INSTANCE builds the database at most once across
     * threads. Destructive migration means a schema change drops any stored orders that were still
     * awaiting verification.
     */
    private val orderDao: GoogleOrderDao by lazy {
        (PayDatabase.INSTANCE ?: synchronized(PayDatabase) {
            PayDatabase.INSTANCE ?: Room.databaseBuilder(app.applicationContext, PayDatabase::class.java, "google-order-db")
                .fallbackToDestructiveMigration().build().also { PayDatabase.INSTANCE = it }
        }).getPayDao()
    }

    /**
     * Created on first use, so building the ViewModel makes no network setup.
     */
    private val payApi by lazy { ServiceFactory.createApi(WalletApi::class.java) }

    /**
     * Owns billingClient, productDetailsMap and pendingCallback, which launchBillingFlow2 fills
     * and onCleared shuts down.
     */
    val googlePayApi = GooglePayApi(app)

    // Account balances: the main screen loads them on resume through walletRepository; refreshBalance re-posts the last one at once.
    val userAccount = MutableLiveData<UserAccount>()
    val walletRepository by lazy { WalletRepository(viewModelScope, payApi) }
    /**
     * If no account has been loaded yet, nothing is posted.
     */
    fun refreshBalance() { userAccount.value?.let { RxBus.getDefault().post(UserAccountEvent(it)) } }

    /**
     * The stored-order check is launched before the subscription exists; it runs on its own IO
     * coroutine and does not wait.
     */
    init {
        checkLocalOrders()
        // Sees every PayResultEvent on the bus, including the ones consumePurchase posts after
        // verification. The error handler is empty, so a stream error reaches no caller.
        busSubscriber = RxBus.instance.toFlowable(PayResultEvent::class.java)
            .subscribe({
                if (it.result) {
                    val paySuccessEvent = it
                    // MainScope is not tied to this ViewModel, so the delayed call still fires
                    // after onCleared.
                    MainScope().launch {
                        delay(3000)
                        onPaySuccess(paySuccessEvent)
                    }
                } else {
                    // Failures go through at once, with no delay.
                    onPaySuccess(it)
                }
            }, {})
    }

    /**
     * Despite its name, this hook receives failures too; overrides must check event.result.
     */
    open fun onPaySuccess(event: PayResultEvent?) {
    }

    /**
     * Skips work when the table is empty or when GooglePayApi.isPurchaseBusy is set, so an order
     * whose flow is still open is not verified twice. Each row is verified with channel "3". Rows
     * the server does not confirm stay in the table for the next call.
     */
    fun checkLocalOrders() {
        MainScope().launch(Dispatchers.IO) {
            try {
                val dbData = orderDao.getAllList()
                if (dbData.isEmpty()) {
                    return@launch
                }
                if (GooglePayApi.isPurchaseBusy) {
                    return@launch
                }
                reportEvent(
                    eventName = "checkDB",
                    itemId = dbData.size.toString()
                )

                run breaking@{
                    dbData.forEach {
                        reportEvent(
                            eventName = "checkDB_item",
                            itemId = it.orderId,
                            actionParam = it.googleOrderId
                        )

                        // Network errors make this false, so the row is kept rather than lost.
                        val success = orderCheck(it.purchaseToken, orderId = it.orderId, googleOrderId  = it.googleOrderId, type = "3")
                        if (success) {
                            // A row whose orderId is null can never be deleted here and is
                            // re-checked on every call.
                            it.orderId?.let { orderId ->
                                orderDao.deleteByOrderId(orderId)
                                reportEvent(
                                    eventName = "deleteByOrderId",
                                    itemId = orderId
                                )
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // An exception from the DAO stops the loop, leaving the remaining rows unchecked
                // until the next run.
                reportEvent(
                    eventName = "checkDB",
                    itemId = "error",
                    actionParam = e.message
                )
            }
        }
    }

    /**
     * Returns the billing response code, or -100 when no flow could be built.
     */
    fun pay(activity: Activity, productDetails: ProductDetails?, orderId: String): Int {
        return launchBillingFlow2(activity, productDetails, orderId)
    }

    fun launchBillingFlow2(activity: Activity, productDetails: ProductDetails?, orderId: String): Int {
        val handler = PurchaseResultHandler(this, orderId, productDetails)

        if (productDetails == null) {
            // The handler gets -100 before returning, so the caller receives the same code through
            // both the return value and the callback.
            handler(-100, null, "productDetails == null")
            return -100
        }

        googlePayApi.run {
            productDetailsMap[productDetails.productId] = productDetails
            if (productDetails.productType == "subs") {  // 订阅类型
                // Only the first offer's token is used; a subscription with no offers yields an
                // empty list.
                val productDetailsParamsList = productDetails.subscriptionOfferDetails?.firstOrNull()?.offerToken?.let {
                    listOf(
                        BillingFlowParams.ProductDetailsParams.newBuilder()
                            .setProductDetails(productDetails)
                            .setOfferToken(it)  // 设置订阅的 offer token
                            .build()
                    )
                } ?: emptyList()

                if (productDetailsParamsList.isEmpty()) {
                    handler(-100, null, "No valid offer token found")
                    return -100
                } else {
                    val billingFlowParams = BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(productDetailsParamsList)
                        .setObfuscatedAccountId(orderId)
                        .build()
                    // Only logs; launchBillingFlow is still attempted, and its response code is
                    // returned.
                    if (!billingClient.isReady) {
                        Log.e("changyun", "launchBillingFlow: BillingClient is not ready")
                    }
                    val billingResult = billingClient.launchBillingFlow(activity, billingFlowParams)
                    val responseCode = billingResult.responseCode
                    // The callback and busy flag are set only on OK. A refused launch leaves any
                    // earlier pendingCallback in place and does not block checkLocalOrders.
                    if (responseCode == BillingClient.BillingResponseCode.OK) {
                        pendingCallback = handler
                        GooglePayApi.isPurchaseBusy = true
                    }
                    return responseCode
                }
            } else {  // 一次性商品
                // One-time products need no offer token.
                val productDetailsParamsList = listOf(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetails)
                        .build()
                )

                val billingFlowParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(productDetailsParamsList)
                    .setObfuscatedAccountId(orderId)
                    .build()
                if (!billingClient.isReady) {
                    Log.e("changyun", "launchBillingFlow: BillingClient is not ready")
                }
                val billingResult = billingClient.launchBillingFlow(activity, billingFlowParams)
                val responseCode = billingResult.responseCode
                if (responseCode == BillingClient.BillingResponseCode.OK) {
                    pendingCallback = handler
                    GooglePayApi.isPurchaseBusy = true
                }
                return responseCode
            }
        }
    }


    /**
     * True only when the call succeeds and orderStatus is "2" or "3"; status "1", for example,
     * gives false. Any exception, including a failed cast of the body, also gives false.
     */
    suspend fun orderCheck(purchaseToken: String?, type: String, orderId: String?, googleOrderId: String?): Boolean {
        try {
            val checkResponse = payApi.checkOrder(OrderCheck(receipt = purchaseToken, payChennel = type, orderId = orderId, thirdOrderId = googleOrderId))
            return checkResponse.isSuccess() && ((checkResponse.body as OrderCheckResponse).orderStatus in arrayOf("2", "3"))
        } catch (e: Exception) {
        } // 没上报成功
        return false
    }


    /**
     * Public entry to the private extension below, which needs googlePayApi as its receiver.
     */
    suspend fun queryProductDetails(
        productIdList: List<String>, productType: String
    ) = googlePayApi.queryProductDetails(productIdList, productType)

    private suspend fun GooglePayApi.queryProductDetails(
        productIdList: List<String>,
        @BillingClient.ProductType productType: String
    ): Pair<Int, Map<String, ProductDetails>> {
        // Resumes with Pair(responseCode, details by product id); the list may be null when it comes
        // from the billing callback.
        return suspendCancellableCoroutine { continuation ->
            val products = productIdList.map {
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(it)
                    .setProductType(productType)
                    .build()
            }
            // Empty only when productIdList is empty; resumes at once with -1000 and never
            // queries.
            if (products.isNullOrEmpty()) {
                continuation.resume(Pair(-1000, emptyMap<String, ProductDetails>()))
                Log.d("changyun", "Product list cannot be empty.")
            } else {
                QueryProductDetailsParams.newBuilder().setProductList(products)
                    .let { params ->
                        billingClient.queryProductDetailsAsync(
                            params.build()
                        ) { billingResult, productDetailsList ->
                            continuation.resume(Pair(billingResult.responseCode, productDetailsList.orEmpty().associateBy { it.productId }))
                        }
                    }
            }
            // The async query is not cancelled. Its later resume on a cancelled continuation is
            // ignored by suspendCancellableCoroutine.
            continuation.invokeOnCancellation {
                // If the coroutine is cancelled, we don't need to do anything.
            }
        }
    }

    /**
     * The success path needs all three: a non-null purchase, PURCHASED state and code OK. A
     * pending purchase or code -100 takes the failure path.
     */
    fun consumePurchase(
        code: Int,
        productDetails: ProductDetails?,
        purchase: Purchase?,
        orderId: String?,
        from: String,
    ) {
        if (purchase != null && purchase.purchaseState == Purchase.PurchaseState.PURCHASED && code == BillingClient.BillingResponseCode.OK) {  //OrderStatus 待校验
            // Consumption and the database-and-verify coroutine run at the same time; verification
            // does not wait for the consume result.
            googlePayApi.consumePurchase(purchase, ConsumeResultHandler(this, productDetails, orderId, purchase, from))
            MainScope().launch(Dispatchers.IO) {
                orderDao.insert(
                    GoogleOrder(
                        status = 65,   //待校验
                        orderId = purchase.accountIdentifiers?.obfuscatedAccountId,
                        sku = purchase.skus.firstOrNull(),
                        purchaseToken = purchase.purchaseToken,
                        packageName = purchase.packageName,
                        googleOrderId = purchase.orderId
                    )
                )
                //上报结果
                reportEvent(
                    eventName = "insertDb",
                    itemId = purchase.skus.firstOrNull(),
                    actionParam = purchase.accountIdentifiers?.obfuscatedAccountId,
                )
                val response = orderCheck(purchase.purchaseToken, orderId = orderId, googleOrderId = purchase.orderId, type = "3")
                // Posted whether or not verification passed; true reaches onPaySuccess after the
                // three-second delay in init.
                RxBus.instance.post(PayResultEvent(result = response, productDetails?.productId, orderId))
                // The row is deleted only when the server confirms; otherwise checkLocalOrders
                // retries it later.
                if (response) orderId?.let {
                    orderDao.deleteByOrderId(it)
                    reportEvent(
                        eventName = "deleteByOrderId",
                        itemId = orderId
                    )
                }
            }
        } else {//code为 -100是路由后才有
            // Records the code, the token, the caller tag and the purchase state to help explain
            // why consumption was not attempted.
            reportEvent(eventName = "consume_result_fail", itemId = productDetails?.productId, actionParam = code.toString(), extra = orderId, extra1 = purchase?.purchaseToken, extra2 = from, extra3 = purchase?.purchaseState?.toString())
            // Posted before the server is told, so subscribers learn of the failure even if the
            // report below fails.
            RxBus.instance.post(PayResultEvent(result = false, productId = productDetails?.productId, orderId = orderId,  responseCode = code.toString()))
            MainScope().launch(Dispatchers.IO) {
                try {
                    // The server's answer to the failure report drives the screen. Any exception
                    // here, including a bad body cast, is swallowed and posts nothing.
                    val tryAgain = payApi.submitOrderFailure(OrderFailed(code.toString(), orderId, purchase?.orderId, purchase?.purchaseState, purchase?.purchaseToken))
                    //消费失败不用回调页面
                    if (from != "pay_result") return@launch
                    payFinished.postValue(true)
                    // For example, showCode 3 posts the product id and then the order id. showCode
                    // 2 posts the billing code with the order id, and other values post nothing
                    // here.
                    when ((tryAgain.body as OrderCheckResponse).showCode) {
                        1 -> productDetails?.productId?.let { //重试,商品ID
                            productIdEvent.postValue(it)
                        }

                        2 -> errorEvent.postValue(Pair(code, orderId)) //原先
                        3 -> {
                            productDetails?.productId?.let { productId -> //归因,不变,GoogleOrderId
                                productIdEvent.postValue(productId)
                            }
                            orderIdEvent.postValue(orderId)
                        }
                    }
                    // showCode 5 posts the server's failure count, so the screen can count
                    // repeated failures for this order.
                    if ((tryAgain.body as OrderCheckResponse).showCode == 5) {
                        tryAgain.body?.failCount?.let {
                            failCountEvent.postValue(Pair(it.toInt(), orderId))
                        }
                    }
                } catch (_: Exception) {}
            }
        }
    }

    open fun onPurchaseConsumed(code: Int, productDetails: ProductDetails?, purchase: Purchase?, from: String?, orderId: String) {
    }

    /**
     * Open so subclasses can redirect analytics. Every event is tagged with refer "pay_viewModel".
     */
    open fun reportEvent(
        eventName: String,
        itemId: String?,
        actionParam: String? = null,
        extra: String? = null,
        extra1: String? = null,
        extra2: String? = null,
        extra3: String? = null
    ) {
        ReportBuilder().eventName(eventName)
            .refer("pay_viewModel")
            .itemId(itemId)
            .actionParam(actionParam)
            .extra(extra)
            .extra1(extra1)
            .extra2(extra2)
            .extra3(extra3)
            .send()
    }

    /**
     * Ends the billing connection only if it is ready, and stops the bus subscription. Coroutines
     * started in MainScope are not cancelled.
     */
    override fun onCleared() {
        super.onCleared()
        googlePayApi.run {
            if(billingClient.isReady) billingClient.endConnection()
        }
        RxBus.disposeIfNotDisposed(busSubscriber)
    }

    /**
     * Returns a PayViewModel whatever modelClass asks for. The cast is unchecked, so requesting
     * another type fails only where the result is used.
     */
    class Factory(private val application: Application) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return PayViewModel(application) as T
        }
    }
}
