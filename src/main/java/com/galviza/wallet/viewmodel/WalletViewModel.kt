/*
 * Runs the wallet screens on top of PayViewModel: it loads the balance, the coin packages and the
 * diamond, red diamond and game-coin exchange lists, and it starts purchases. Each list loader
 * first posts a LoadSir callback class to a state LiveData, either Loading or an Error, Empty or
 * Success result, and on success it also posts the items to a data LiveData. A purchase first
 * creates a server order, then launches Google Play billing with details from the shared
 * productDetailsCache, or opens the returned pay URL in PayWebActivity through ARouter. The cache
 * must already hold the store product's details, or a Google purchase stops before any order is
 * made. Every step is reported through reportPayEvent, and the work runs in viewModelScope.
 */
package com.galviza.wallet.viewmodel

import android.app.Application
import android.text.TextUtils
import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.alibaba.android.arouter.launcher.ARouter
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.ProductDetails
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.callback.SuccessCallback
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.audiolive.common.data.UserAccount
import com.galviza.audiolive.common.loadsir.EmptyCallback
import com.galviza.audiolive.common.loadsir.ErrorCallback
import com.galviza.audiolive.common.loadsir.LoadingCallback
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.user.UserRouterService
import com.galviza.audiolive.common.utils.AdjustAttributionHandler
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.framework.base.FwApp
import com.galviza.wallet.api.CoinListResponse
import com.galviza.wallet.api.DiamondList
import com.galviza.wallet.api.IProduct
import com.galviza.wallet.api.OrderInit
import com.galviza.wallet.api.OrderInitResponse
import com.galviza.wallet.data.CoinProductData
import com.galviza.wallet.data.CoinsPayChannelData
import com.galviza.wallet.data.PayChannel
import com.galviza.wallet.data.ThirdGameCoinData
import app.api2.ServiceFactory
import app.router.ServiceRouter
import app.util2.RxBus
import app.wallet.WalletApi
import event.LongValueEvent
import event.UserAccountEvent
import event.PayResultEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.UUID

/**
 * pageName goes out as extra3 on every report, and only the value "WalletActivity" enables the
 * third-game callback in onPaySuccess. referCode goes out as the report label and is appended to
 * CoinSeller links. label is only logged.
 */
class WalletViewModel(
    application: Application,
    val pageName: String? = null,
    val referCode: String? = null,
    val label: String? = null
) : PayViewModel(application) {

    /**
     * Filled only by a successful getAccountInfo; account exposes the same object.
     */
    val userAccountLiveData = MutableLiveData<UserAccount>()
    /**
     * getAccountInfo sets this true before its request and false after it, whether the request
     * succeeded, failed or threw.
     */
    val accountLoadingLiveData = MutableLiveData<Boolean>()
    /**
     * Posted by getNewPackageData; it holds null when the request throws or the body is null.
     */
    val newPackageLiveData = MutableLiveData<CoinListResponse>()
    /**
     * onPaySuccess searches this list for the entry where isNewPackage() is true; if the value is
     * null, the third-game callback never runs.
     */
    val coinListLiveData = MutableLiveData<List<CoinListResponse>>()
    /**
     * Holds a LoadSir callback class, not data; initCoinsList posts LoadingCallback here, and
     * callBackClass exposes it.
     */
    val coinListStateLiveData = MutableLiveData<Class<out Callback>>()
    /**
     * When the server sends an exchange product, it sits at index 0, followed by the regular list.
     */
    val diamondListLiveData = MutableLiveData<List<DiamondList.DiamondExchange>>()
    /**
     * Receives LoadingCallback first, then ErrorCallback, EmptyCallback or SuccessCallback from
     * initDiamondsList.
     */
    val diamondListStateLiveData = MutableLiveData<Class<out Callback>>()
    /**
     * Built like diamondListLiveData, but by initRedDiamondsList.
     */
    val redDiamondListLiveData = MutableLiveData<List<DiamondList.DiamondExchange>>()
    val redDiamondStateLiveData = MutableLiveData<Class<out Callback>>()
    /**
     * Built like diamondListLiveData, but by initGameCoinsList from the game point list.
     */
    val gameCoinListLiveData = MutableLiveData<List<DiamondList.DiamondExchange>>()
    val gameCoinStateLiveData = MutableLiveData<Class<out Callback>>()
    /**
     * Replaced on each successful initRedDiamondsList, null when the body has no exchange product;
     * the same object is flagged and put at the head of the red list.
     */
    var redExchangeProduct: DiamondList.DiamondExchange? = null
    /**
     * Set the same way by initGameCoinsList.
     */
    var gameCoinsExchangeProduct: DiamondList.DiamondExchange? = null
    /**
     * Set true at the end of every onPaySuccess, whether or not the payment succeeded;
     * refreshEvent exposes it.
     */
    val webPayFinishedLiveData = MutableLiveData<Boolean>()
    /**
     * Sent as the order's from field by both buy and buyByPayChannel.
     */
    var payFrom: String? = null
    /**
     * Stored by initCoinsList and sent as refer only by buyByPayChannel; buy uses its gid argument
     * instead.
     */
    var coinListSource: String? = null

    /**
     * Coins of the last product passed to buy or buyByPayChannel; it keeps its old value when
     * coins is empty or not a whole number. onPaySuccess needs it above 0 to call the third game.
     */
    var coinAmount: Long = 0L
    /**
     * buyByPayChannel sets it true only while its order request runs; loading and loadingLiveData
     * expose the same object.
     */
    val payLoadingLiveData = MutableLiveData<Boolean>()

    //有值时，新人礼包充值成功后回调第三方游戏
    var thirdGameAccount: String? = null

    /**
     * Set by initDiamondsList from the body's exchange product, flagged isExchangeProduct and
     * shown first in the diamond list.
     */
    var diamondExchangeProduct: DiamondList.DiamondExchange? = null

    /**
     * Handles a pay result from PayViewModel. Example: the payment succeeds for productId "np1",
     * the new-package entry also has "np1", thirdGameAccount is "acc" and coinAmount is 500, so
     * ThirdGameCoinData("acc", 500) is sent. Without a third-game account, or with coinAmount 0,
     * nothing is sent.
     */
    override fun onPaySuccess(result: PayResultEvent?) {
        // Only web results are reported here; a null message is sent as the text "null" by
        // toString.
        if (result != null && result.source == "web") {
            reportPayEvent("web_pay_result", null, result.message.toString(), result.orderId)
        }
        // Both the page check and a true success flag are required; a null result skips the block.
        if (pageName == "WalletActivity" && result?.success == true) {
            result?.productId?.let {
                // Compares the paid product with the product id of the first new-package entry in
                // the coin list.
                coinListLiveData.value?.find { it.isNewPackage() }?.productId?.let { npID ->
                    if (it == npID && !thirdGameAccount.isNullOrEmpty() && coinAmount > 0) {
                        // thirdGameAccount is copied into a val in the data object, so later
                        // changes to the field do not affect this callback.
                        val thirdGameCoinData = ThirdGameCoinData(thirdGameAccount ?: "", coinAmount)
                        // The callback is a suspend call, so it runs in viewModelScope and does
                        // not block this handler.
                        viewModelScope.launch {
                            thirdGameRechargeCoinCallback(thirdGameCoinData)
                        }
                    }
                }
            }
        }
        // These three steps run for every result, success or failure: refresh the balance without
        // the game-coin event, clear payResult and signal the web pay page.
        getAccountInfo(false)
        payResult.postValue(false)
        webPayFinishedLiveData.postValue(true)
    }

    /**
     * Maps the base class's reports onto reportPayEvent: result becomes extra, errorMessage
     * extra1, orderId extra2 and paymentDetail extra4.
     */
    override fun reportEvent(
        eventName: String,
        itemId: String?,
        actionParam: String?,
        result: String?,
        errorMessage: String?,
        orderId: String?,
        paymentDetail: String?
    ) {
        reportPayEvent(eventName, itemId, actionParam, result, errorMessage, orderId, paymentDetail)
    }

    /**
     * Reports a consumed Google purchase twice, with our orderId as extra and Google's purchase
     * orderId as extra1, then hands it to consumePurchase. The first store product of the purchase
     * is used as the item, or null if there is none.
     */
    override fun onPurchaseConsumed(
        responseCode: Int,
        billingResult: ProductDetails?,
        purchase: Purchase?,
        s: String?,
        orderId: String
    ) {
        // Both reports share the item and code. The first carries s, the second carries
        // purchase?.purchaseState.
        reportPayEvent("google_pay_result", purchase?.products?.getOrNull(0), responseCode.toString(), orderId, purchase?.orderId, s)
        reportPayEvent("google_pay_result_state", purchase?.products?.getOrNull(0), responseCode.toString(), orderId, purchase?.orderId, purchase?.purchaseState.toString())
        // Consumption is handled before payResult changes, with the tag "pay_result".
        consumePurchase(responseCode, billingResult, purchase, orderId, "pay_result")
        //支付结果
        if (responseCode == 0) {
            // Only code 0 shows the pay result; any other code leaves payResult as it was.
            payResult.postValue(true)
            // The reset after 5 seconds belongs to viewModelScope, so it is dropped if the model
            // is cleared first.
            viewModelScope.launch {
                delay(5000)
                payResult.postValue(false)
            }
        }
    }

    /**
     * Loads the balance when the model is created, without the game-coin event. It then reports
     * the Play services availability code with its error text as gms_available.
     */
    init {
        getAccountInfo(postEvent = false)
        val bizId = UUID.randomUUID().toString()
        // Any exception from the availability check is swallowed, so it cannot stop the model from
        // being built.
        try {
            val googleApiAvailability: GoogleApiAvailability = GoogleApiAvailability.getInstance()
            val i = googleApiAvailability.isGooglePlayServicesAvailable(application, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE)
            reportPayEvent("gms_available", i.toString(), googleApiAvailability.getErrorString(i))
        } catch (_: Exception) {
        }
    }

    /**
     * Starts a purchase through a CoinsPayChannelData. It returns at once without an activity.
     * Channel code "3" goes through Google billing and needs cached details for thirdProductId;
     * any other channel opens the server's pay URL. payResult marks progress, and failures post a
     * PayResultEvent with success false on RxBus.
     */
    fun buy(
        product: IProduct,
        payChannel: CoinsPayChannelData,
        activity: FragmentActivity?,
        gid: String?
    ) {
        activity ?: return
        val productId = product.productIdString
        val thirdProductId = product.thirdProductIdString
        val currencyCode = product.currencyString
        Log.e("jdoe", "buy=$label product=$product thirdProductId=$thirdProductId payChannel=$payChannel")
        // Example: coins "500" makes coinAmount 500. "5.5" or "abc" throws in toLong, is caught,
        // and leaves the earlier coinAmount.
        if (!TextUtils.isEmpty(product.coins)) {
            try {
                coinAmount =product.coins?.toLong()?:0
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Checked before any order exists, so a Google purchase without loaded store details never
        // creates a server order.
        if (payChannel.payChannelCode == "3" &&
            productDetailsCache[thirdProductId] == null
        ) {
            // The failure UI is shown on the main dispatcher; the report and event below do not
            // wait for it.
            viewModelScope.launch(Dispatchers.Main) {
                showBuyFailure()
            }
            reportPayEvent("orderInit", productId, extra = "google init failed", extra2 = payChannel.paymentDetail)
            RxBus.getDefault()
                .post(
                    PayResultEvent(
                        false,
                        productId,
                        message = "skuDetails is null"
                    )
                )
            return
        }
        // This path sends amount "0"; buyByPayChannel sends the product's price instead.
        val orderInitRequest = OrderInit(
            amount = "0",
            currency = currencyCode,
            productId = productId,
            thirdProductId = thirdProductId,
            payChannel = payChannel.payChannelCode,
            payDetail = payChannel.paymentDetail,
            firstPay = product.isFirst1(),
            country = payChannel.country,
            payType = payChannel.payType,
            refer = gid,
            from = payFrom
        )
        // payResult goes true before the order request. Only the web and failure branches below
        // clear it again.
        viewModelScope.launch {
            payResult.postValue(true)
            // Runs on the IO dispatcher and finishes before initOrderV2 is called with the same
            // request object.
            withContext(Dispatchers.IO) { applyYiDunToken(orderInitRequest) }
            // A thrown request shows the recharge-failed toast, is reported as "exception" and
            // becomes null. A null here falls into the failure branch, which posts the event with
            // a null message and no second toast.
            val responseEntity: ResponseEntity<OrderInitResponse>? = try {
                ServiceFactory.createApi(WalletApi::class.java).initOrderV2(orderInitRequest)
            } catch (e: Exception) {
                ToastUtils2.showToastText(
                    FwApp.instance.getString(R.string.fail_to_recharge_toast)
                )
                reportPayEvent("orderInit", productId, payChannel.payChannelCode, "exception", e.message, payChannel.paymentDetail)
                null
            }
            // body!! assumes a successful response always has a body.
            if (responseEntity?.isSuccess == true) {
                //准备支付
                val orderId = responseEntity.body!!.orderId ?: run {
                    // A successful response without an orderId counts as a failure: it is
                    // reported, payResult is cleared and a failed event carries the reason.
                    reportPayEvent("orderInit", productId, payChannel.payChannelCode, "orderId == null", extra2 = payChannel.paymentDetail)
                    payResult.postValue(false)
                    RxBus.getDefault().post(PayResultEvent(false, productId, null, message = "orderId == null"))
                    return@launch
                }
                // The Adjust event is tracked only after attribution has been received; otherwise
                // it is skipped and not queued.
                if (AdjustAttributionHandler.attributionReceived) {
                    val adjustEvent = AdjustEvent("ADJUST_EVENT_TOKEN")
                    Adjust.trackEvent(adjustEvent)
                }

                // The success report carries the order id as extra1 and the payment detail as
                // extra2.
                reportPayEvent("orderInit", productId, payChannel.payChannelCode, "success", orderId, payChannel.paymentDetail)
                //拉起
                if (payChannel.payChannelCode == "3") {
                    // The same cache entry the early check found; it is read again here, after the
                    // network call.
                    val productDetail = productDetailsCache[thirdProductId]
                    reportPayEvent("launch_google", productId, payChannel.payChannelCode, orderId, (productDetail?.productId ?: "null").toString())

                    // The result of launchBillingFlow2 is only reported here; the outcome of the
                    // purchase arrives later through the base class callbacks.
                    val i = launchBillingFlow2(activity, productDetail, orderId)
                    reportPayEvent("launch_google_result", productId, i.toString(), orderId)
                } else {
                    // On the web path payResult is cleared before navigation, because the payment
                    // goes on in PayWebActivity.
                    payResult.postValue(false)
                    val payUrl = responseEntity.body!!.payUrl
                    if (!payUrl.isNullOrEmpty()) {
                        reportPayEvent("launch_web", productId, payChannel.payChannelCode, orderId)

                        // Opened with request code 123, so the result comes back to the given
                        // activity.
                        ARouter.getInstance().build("/wallet_func/PayWebActivity")
                            .withString("pay_url", responseEntity.body!!.payUrl)
                            .withString("productId", productId)
                            .withString("orderId", orderId)
                            .withString("payChannelCode", payChannel.payChannelCode)
                            .withString("payDetail", payChannel.paymentDetail)
                            .navigation(activity, 123)
                    } else {
                        // A successful order without a pay URL is only reported; the user sees
                        // nothing and no event is posted.
                        reportPayEvent("launch_web_failed", productId, payChannel.payChannelCode, orderId)
                    }
                }
            } else {
                //异常
                if (responseEntity != null) {
                    // Only a response with isSuccess false is reported here, since an exception
                    // was already reported in the catch.
                    reportPayEvent("orderInit", productId, payChannel.payChannelCode, "isSuccess = false", extra2 = payChannel.paymentDetail)
                }
                responseEntity?.message?.let {
                    ToastUtils2.showToastText(it)
                }
                // Every failed order clears payResult and posts a failed event with the server
                // code, or null when no response came.
                payResult.postValue(false)
                RxBus.getDefault().post(
                    PayResultEvent(
                        false,
                        productId,
                        message = responseEntity?.code?.toString()
                    )
                )
            }
        }
    }

    /**
     * The older purchase path, for a PayChannel. Unlike buy, it uses productId as the store id,
     * sends the product's price, refers the order to coinListSource, shows progress through
     * payLoadingLiveData, and posts no PayResultEvent. Channels of type CoinSeller skip the order
     * and open a link.
     */
    fun buyByPayChannel(activity: FragmentActivity?, product: IProduct, payChannel: PayChannel
    ) {
        // Without an activity nothing happens, not even a report.
        activity ?: return
        Log.e("######", "buy=$label")
        val productId = product.productIdString
        // Google details are therefore looked up by the server product id, not by a separate
        // third-party id.
        val thirdProductId = productId
        val price = product.priceString
        val currencyCode = product.currencyString
        // Same coin parsing as in buy: a bad number leaves coinAmount unchanged.
        if (!TextUtils.isEmpty(product.coins)) {
            try {
                coinAmount =product.coins?.toLong()?:0
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // The same cache check as in buy, but it shows the old failure UI and posts no event.
        if (payChannel.payChannelCode == "3" &&
            productDetailsCache[thirdProductId] == null
        ) {
            viewModelScope.launch(Dispatchers.Main) {
                showBuyOldFailure()
            }
            reportPayEvent("orderInit", productId, extra = "google init failed", extra2 = payChannel.payDetail)
            return
        }
        // CoinSeller channels never create an order here; every other pay type goes through
        // initOrder.
        if (payChannel.payType != "CoinSeller") {
            val orderInitRequest = OrderInit(
                amount = price,
                currency = currencyCode,
                productId = productId,
                thirdProductId = thirdProductId,
                payChannel = payChannel.payChannelCode,
                payDetail = payChannel.payDetail,
                firstPay = product.isFirst1(),
                country = payChannel.country,
                payType = payChannel.payType,
                refer = coinListSource,
                from = payFrom
            )

            // payLoadingLiveData is true only around the request and goes false right after it,
            // whatever the result.
            viewModelScope.launch {
                payLoadingLiveData.postValue(true)
                // A thrown request shows the toast, is reported and becomes null, which takes the
                // failure branch.
                val responseEntity: ResponseEntity<OrderInitResponse>? = try {
                    ServiceFactory.createApi(WalletApi::class.java)
                        .initOrder(orderInitRequest)
                } catch (e: Exception) {
                    ToastUtils2.showToastText(
                        FwApp.instance.getString(R.string.fail_to_recharge_toast)
                    )
                    reportPayEvent("orderInit", productId, payChannel.payChannelCode, "exception", e.message, payChannel.payDetail)
                    null
                }
                payLoadingLiveData.postValue(false)
                if (responseEntity?.isSuccess == true) {
                    // A missing orderId is only reported; there is no toast and no event.
                    val orderId = responseEntity.body!!.orderId ?: run {
                        reportPayEvent("orderInit", productId, payChannel.payChannelCode, "orderId == null", extra2 = payChannel.payDetail)
                        return@launch
                    }
                    //准备支付
                    if (AdjustAttributionHandler.attributionReceived) {
                        val adjustEvent = AdjustEvent("ADJUST_EVENT_TOKEN")
                        Adjust.trackEvent(adjustEvent)
                    }
                    // The Adjust check and the success report match the buy path.
                    reportPayEvent("orderInit", productId, payChannel.payChannelCode, "success", orderId, payChannel.payDetail)
                    //拉起
                    if (payChannel.payChannelCode == "3") {
                        //跳转谷歌
                        val productDetail = productDetailsCache[thirdProductId]
                        // Reports the cached detail's product id as text, giving "null" when
                        // nothing is cached for the id.
                        reportPayEvent("launch_google", productId, payChannel.payChannelCode, orderId, (productDetail?.productId ?: null).toString())

                        // Launches billing with the order id, so the purchase can be matched to
                        // this server order.
                        val i = launchBillingFlow2(activity, productDetail, orderId)
                        reportPayEvent("launch_google_result", productId, i.toString(), orderId)
                    } else {
                        // Payments off Google open the server URL in PayWebActivity with request
                        // code 123.
                        val payUrl = responseEntity.body!!.payUrl
                        if (!payUrl.isNullOrEmpty()) {
                            reportPayEvent("launch_web", productId, payChannel.payChannelCode, orderId)
                            ARouter.getInstance().build("/wallet_func/PayWebActivity")
                                .withString("pay_url", responseEntity.body!!.payUrl)
                                .withString("productId", productId)
                                .withString("orderId", orderId)
                                .withString("payChannelCode", payChannel.payChannelCode)
                                .withString("payDetail", payChannel.payDetail)
                                .navigation(activity, 123)
                        } else {
                            // A successful order without a URL is only reported.
                            reportPayEvent("launch_web_failed", productId, payChannel.payChannelCode, orderId)
                        }
                    }

                } else {
                    //异常
                    if (responseEntity != null) {
                        // Only a response that says it failed is reported here; exceptions were
                        // reported in the catch.
                        reportPayEvent("orderInit", productId, payChannel.payChannelCode, "isSuccess = false", extra2 = payChannel.payDetail)
                    }
                    responseEntity?.message?.let {
                        ToastUtils2.showToastText(it)
                    }
                }
            }
        } else {
            // Example: link "L?a=1", coins "500" and referCode "r" give "L?a=1&coins=500&refer=r".
            // A null coins or referCode is written as "null".
            val link = payChannel.link + "&coins=" + product.coins + "&refer=" + referCode
            // If no UI bus service is found, the link is not opened and nothing is reported.
            AppHelper.getUIBusService()?.openUri(link, null)
        }

    }

    /**
     * 砖石兑换
     * @param product DiamondList.DiamondExchange
     */
    fun exchangeDiamonds(
        product: DiamondList.DiamondExchange?,
        supplierId: Long?,
        gid: String?
    ) {
        // Passes supplierId first to diamondsExchange, then the product and gid.
        viewModelScope.launch {
            diamondsExchange(supplierId, product, gid)
        }
    }

    /**
     * Sends the purchase feedback in viewModelScope; the caller does not wait for it.
     */
    fun sendFeedback(
        reasonCode: Int?,
        feedbackId: String?,
        sessionId: String?,
        supplierId: String?
    ) {
        viewModelScope.launch {
            submitFeedback(reasonCode, feedbackId, sessionId, supplierId)
        }
    }

    /**
     * Game-coin exchange, launched like exchangeDiamonds but with a required from string in place
     * of gid.
     */
    fun exchangeGameCoins(
        product: DiamondList.DiamondExchange?,
        supplierId: Long?,
        from: String
    ) {
        // The arguments are passed in the order gameCoinsExchange takes them: supplierId, product,
        // from.
        viewModelScope.launch {
            gameCoinsExchange(supplierId, product, from)
        }
    }


    /**
     * Fetches the wallet account. On success it posts a UserAccountEvent, updates
     * userAccountLiveData and asks UserRouterService to refresh the balance. With postEvent true
     * it also posts the game-coin balance as a LongValueEvent. On failure or exception only the
     * loading flag changes.
     */
    fun getAccountInfo(postEvent: Boolean = true) {
        // Posted before launch, so observers see loading even before the coroutine starts.
        accountLoadingLiveData.postValue(true)
        viewModelScope.launch {
            val responseEntity: ResponseEntity<UserAccount>? = try {
                ServiceFactory.createApi(WalletApi::class.java).getAccountInfo()
            } catch (e: Exception) {
                null
            }
            accountLoadingLiveData.postValue(false)
            responseEntity?.apply {
                if (isSuccess) {
                    // body!! assumes a successful response always carries an account.
                    val account = body!!
                    if (postEvent)
                        RxBus.getDefault().post(LongValueEvent(account.gameCoinsBalance))
                    RxBus.getDefault().post(UserAccountEvent(account))
                    userAccountLiveData.postValue(account)

                    // The balance refresh is skipped when no UserRouterService is registered.
                    val service = ServiceRouter.findService(
                        UserRouterService::class.java
                    )
                    service?.refreshBalance(account)
                }
            }

        }
    }

    /**
     * Loads the new-user package. Its showPrice comes from cached Google details, so on the first
     * load, before the details exist, it is null. The store details are queried at the end, so a
     * later load can show the price.
     */
    fun getNewPackageData() {
        viewModelScope.launch {
            var responseEntity: ResponseEntity<CoinListResponse?>? = try {
                ServiceFactory.createApi(WalletApi::class.java).getNewPackageCoin()
            } catch (e: Exception) {
                null
            }
            var item = responseEntity?.body?.let {
                // copy keeps the response object as it is; only the copy gets the formatted price.
                it.copy(showPrice = productDetailsCache[it.productId]?.oneTimePurchaseOfferDetails?.formattedPrice)
            }
            newPackageLiveData.postValue(item)
            item?.let {
                // Only a non-null package is added to coinList.
                coinList.add(it)
            }
            responseEntity?.body?.productId?.let {
                // The query uses the raw body's product id, so it runs even when showPrice was
                // already found.
                querySkuDetails(listOf(it))
            }
        }
    }

    /** Loads the Google store details of [skus] into the cache, then calls [block] (with 1). */
    fun queryGoogleProducts(skus: List<String>, block: (Int) -> Unit) {
        // Runs in viewModelScope, so an unfinished query is cancelled when the model is cleared.
        viewModelScope.launch {
            getSkuDetailsResult(skus, 0, block)
        }
    }

    /** A purchase in progress, as the transparent Google buy screen shows it. */
    val loading: MutableLiveData<Boolean> get() = payLoadingLiveData

    /** The same purchase progress, under the first-recharge screen's name. */
    val loadingLiveData: MutableLiveData<Boolean> get() = payLoadingLiveData

    // The coin screen's names for this model's state.
    /** Work the coin screen runs before it reloads, one task after another on the main thread. */
    val taskQueue = TaskQueue()
    /**
     * The coin screen observes the same object as userAccountLiveData.
     */
    val account: MutableLiveData<UserAccount> get() = userAccountLiveData
    /**
     * Coin list load state, as LoadSir callback classes.
     */
    val callBackClass: MutableLiveData<Class<out Callback>> get() = coinListStateLiveData
    /** The balance is being fetched (the refresh icon spins). */
    val refreshing: MutableLiveData<Boolean> get() = accountLoadingLiveData
    /** A web payment finished: the screen reloads balance, coins and channels. */
    val refreshEvent: MutableLiveData<Boolean> get() = webPayFinishedLiveData
    /** A Google order whose check failed: (code, order id). */
    val gpPayFail: LiveData<Pair<Int, String>> = errorEvent.map { Pair(it.first, it.second.orEmpty()) }
    /** A third-party order that failed again: (times failed, order id). */
    val thirdPayFail: LiveData<Pair<Int, String>> = failCountEvent.map { Pair(it.first, it.second.orEmpty()) }
    /** A product to buy again at once (the order check asks for a retry). */
    val autoPayProductId: LiveData<String> get() = productIdEvent
    /** A payment finished: the pay channels are loaded again. */
    val refreshPayChannel: LiveData<Boolean> get() = payFinished

    /** Fetches the balance again; [postEvent] also posts the game-coin balance. */
    fun refreshBalance(postEvent: Boolean) = getAccountInfo(postEvent)

    /** Loads the coin packages for [refer]. */
    fun loadCoins(refer: String?) = initCoinsList(refer)

    /** A pay action of the coin screen, reported as a pay event. */
    fun reportPayAction(action: String, productId: String?) = reportPayEvent(action, productId)

    /** Buys [product] through Google Play for the screen [refer]. */
    fun payWithGoogle(product: CoinProductData, activity: FragmentActivity?, refer: String?) =
        buyCoinProduct(product, activity, refer)

    /** Buys [product] through the third-party [channel] for the screen [refer]. */
    fun payWithThirdChannel(product: IProduct, channel: CoinsPayChannelData, activity: FragmentActivity?, refer: String?) =
        buy(product, channel, activity, refer)

    /** Loads the Google store details of [productIds] into the cache, then hands them to [callback]. */
    fun queryProductDetails(productIds: List<String>, callback: (List<ProductDetails>) -> Unit) =
        querySkuDetailsWithCallback(ArrayList(productIds), callback)

    /**
     * The same query with a callback that does nothing; only the cache is filled.
     */
    fun querySkuDetails(skus: List<String>) {
        viewModelScope.launch {
            getSkuDetailsResult(skus, 0) { }
        }
    }

    /**
     * Queries the details of in-app products, stores them in productDetailsCache, then passes only
     * the returned details to the callback, on viewModelScope's main dispatcher. Ids Google does
     * not return get no entry and no callback item.
     */
    fun querySkuDetailsWithCallback(skus: ArrayList<String>, resultCallback: (List<ProductDetails>) -> Unit) {
        viewModelScope.launch {
            val result = queryProductDetails(skus, "inapp")
            productDetailsCache.putAll(result.second)
            resultCallback(result.second.values.toList())
        }
    }

    /**
     * A Google purchase through buy with channel code "3"; every other channel field keeps its
     * default.
     */
    fun buyCoinProduct(product: CoinProductData, activity: FragmentActivity?, gid: String?) {
        buy(product, CoinsPayChannelData(payChannelCode = "3"), activity, gid)
    }

    /**
     * Remembers the source for later orders, marks the list as loading and reports
     * request_coinList. The start time is taken before launch and passed to the suspend overload
     * of initCoinsList with two arguments, which is a different method, not a recursive call.
     */
    fun initCoinsList(coinListSource: String?) {
        this.coinListSource = coinListSource
        coinListStateLiveData.postValue(LoadingCallback::class.java)
        val start = System.currentTimeMillis()
        reportPayEvent("request_coinList", "")
        viewModelScope.launch {
            initCoinsList(coinListSource.orEmpty(), start)
        }
    }

    /**
     * Loads the diamond exchange list. null response means Error; isSuccess false means Error;
     * otherwise the exchange product, if any, is flagged and put at index 0. Example: list [a, b]
     * with exchange e becomes [e, a, b]; no list and no exchange means Empty. The state is posted
     * before the data.
     */
    fun initDiamondsList() {
        diamondListStateLiveData.postValue(LoadingCallback::class.java)
        viewModelScope.launch {
            var responseEntity: ResponseEntity<DiamondList>? = try {
                ServiceFactory.createApi(WalletApi::class.java).getDiamondList()
            } catch (e: Exception) {
                null
            }
            // The response is null only when the request threw.
            if (responseEntity == null) {
                diamondListStateLiveData.postValue(ErrorCallback::class.java)
                return@launch
            }
            if (responseEntity.isSuccess) {
                val diamondList = responseEntity.body
                diamondExchangeProduct = diamondList?.exchangeProduct
                val list = diamondList?.list
                val linkedList = ArrayList(list.orEmpty())
                diamondExchangeProduct?.apply {
                    isExchangeProduct = true
                    linkedList.add(0, this)
                }
                if (linkedList.isNullOrEmpty()) {
                    diamondListStateLiveData.postValue(EmptyCallback::class.java)
                } else {
                    diamondListStateLiveData.postValue(SuccessCallback::class.java)
                    diamondListLiveData.postValue(linkedList)
                }
            } else {
                diamondListStateLiveData.postValue(ErrorCallback::class.java)
            }

        }
    }

    /**
     * Same steps as initDiamondsList, for the game point list and gameCoinsExchangeProduct.
     */
    fun initGameCoinsList() {
        gameCoinStateLiveData.postValue(LoadingCallback::class.java)
        viewModelScope.launch {
            val responseEntity: ResponseEntity<DiamondList>? = try {
                ServiceFactory.createApi(WalletApi::class.java).getGamePointList()
            } catch (e: Exception) {
                null
            }
            if (responseEntity == null) {
                gameCoinStateLiveData.postValue(ErrorCallback::class.java)
                return@launch
            }
            if (responseEntity.isSuccess) {
                val diamondList = responseEntity.body
                gameCoinsExchangeProduct = diamondList?.exchangeProduct
                val list = diamondList?.list
                val linkedList = ArrayList(list.orEmpty())
                gameCoinsExchangeProduct?.apply {
                    isExchangeProduct = true
                    linkedList.add(0, this)
                }
                if (linkedList.isNullOrEmpty()) {
                    gameCoinStateLiveData.postValue(EmptyCallback::class.java)
                } else {
                    gameCoinStateLiveData.postValue(SuccessCallback::class.java)
                    gameCoinListLiveData.postValue(linkedList)
                }
            } else {
                gameCoinStateLiveData.postValue(ErrorCallback::class.java)
            }

        }

    }

    /**
     * Same steps as initDiamondsList for red diamonds, except that Loading is posted inside the
     * coroutine rather than before launch.
     */
    fun initRedDiamondsList() {
        viewModelScope.launch {
            redDiamondStateLiveData.postValue(LoadingCallback::class.java)
            val responseEntity: ResponseEntity<DiamondList>? = try {
                ServiceFactory.createApi(WalletApi::class.java).getRedDiamondList()
            } catch (e: Exception) {
                null
            }
            if (responseEntity == null) {
                redDiamondStateLiveData.postValue(ErrorCallback::class.java)
                return@launch
            }
            if (responseEntity.isSuccess) {
                val redDiamondList = responseEntity.body
                redExchangeProduct = redDiamondList?.exchangeProduct
                val list = redDiamondList?.list
                val linkedList = ArrayList(list.orEmpty())
                redExchangeProduct?.apply {
                    isExchangeProduct = true
                    linkedList.add(0, this)
                }
                if (linkedList.isNullOrEmpty()) {
                    redDiamondStateLiveData.postValue(EmptyCallback::class.java)
                } else {
                    redDiamondStateLiveData.postValue(SuccessCallback::class.java)
                    redDiamondListLiveData.postValue(linkedList)
                }
            } else {
                redDiamondStateLiveData.postValue(ErrorCallback::class.java)
            }

        }
    }

    /**
     * 红钻兑换
     * @param product DiamondList.DiamondExchange
     */
    fun exchangeRedDiamonds(product: DiamondList.DiamondExchange?, supplierId: Long?, gid: String?) {
        // Passes supplierId first to redDiamondExchange, like exchangeDiamonds does.
        viewModelScope.launch {
            redDiamondExchange(supplierId, product, gid)
        }
    }

    /**
     * Sends one analytics event. Every event gets refer "wallet_pay", pageName as extra3 and
     * referCode as label; the other arguments map one to one onto the builder fields.
     */
    fun reportPayEvent(
        eventName: String,
        itemId: String?,
        actionParam: String? = null,
        extra: String? = null,
        extra1: String? = null,
        extra2: String? = null,
        extra4: String? = null
    ) {
        val bizId = if (eventName == "coin_click" || eventName == "coin_click_first") {
            UUID.randomUUID().toString()
        } else {
            null
        }
        val first = if (eventName == "coin_click_first") {
            "0"
        } else null
        ReportBuilder().eventName(eventName)
            .refer("wallet_pay")
            .itemId(itemId).actionParam(actionParam)
            .extra(extra).extra1(extra1).extra2(extra2)
            .extra3(pageName).label(referCode)
            .extra4(extra4).send()
    }

    /**
     * Builds a WalletViewModel with the given page, refer code and label for any requested
     * modelClass, and casts it to T.
     */
    class Factory(
        val app: Application,
        val pageNameStr: String? = null,
        val referCodeStr: String? = null,
        val labelStr: String? = null
    ) : ViewModelProvider.Factory {
        /**
         * A new model is built on every call; all instances share the same productDetailsCache.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val local = labelStr
            Log.e("######", "label=$local")
            val productDetailsCache = WalletViewModel.productDetailsCache
            return WalletViewModel(
                app,
                pageNameStr,
                referCode = referCodeStr,
                label = labelStr
            ) as T
        }
    }

    /**
     * One map of Google product details for the whole process, keyed by store product id. Details
     * loaded through one model are seen by every other. Both buy paths read it, and
     * querySkuDetailsWithCallback fills it.
     */
    companion object {
        @JvmField
        val productDetailsCache = hashMapOf<String?, ProductDetails>()
    }

}
