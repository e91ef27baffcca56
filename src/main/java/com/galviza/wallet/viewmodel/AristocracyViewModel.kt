/*
 * Runs the aristocracy subscription screen. It loads the product list from the wallet API, puts
 * the welfare and customer entries at the top of each item's details, and fetches the matching
 * store product details once billing is connected. Purchases go through in-app billing or a web
 * pay page, and the PayViewModel callbacks (onPurchaseConsumed, onPaySuccess) then verify or
 * record the order and refresh the list and user info. LiveData fields carry page state, progress
 * and one-shot events to the screen, and several are exposed a second time under getter aliases.
 * Every report goes through one reportEvent overload, which tags it with traceId.
 */
package com.galviza.wallet.viewmodel

import com.alibaba.android.arouter.launcher.ARouter
import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.android.billingclient.api.Purchase
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.callback.SuccessCallback
import com.soldaren.melnorix.R
import com.tencent.mars.xlog.Log
import com.galviza.audiolive.common.loadsir.EmptyDarkCallback
import com.galviza.audiolive.common.loadsir.ErrorCallback
import com.galviza.audiolive.common.loadsir.ErrorDarkCallback
import com.galviza.audiolive.common.loadsir.LoadingCallback
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.user.UserRouterService
import com.galviza.audiolive.common.utils.AdjustAttributionHandler
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.framework.livedata.BusMutableLiveData
import com.galviza.wallet.api.AristocracyDetail
import com.galviza.wallet.api.AristocracyListItem
import com.galviza.wallet.api.IProduct
import com.galviza.wallet.api.OrderInit
import com.galviza.wallet.api.OrderFailed
import com.galviza.wallet.data.PayChannel
import app.api2.ServiceFactory
import app.router.ServiceRouter
import app.wallet.AristocratOpen
import app.wallet.ClockIn
import app.wallet.WalletApi
import event.PayResultEvent
import payevent.ClockInEvent
import app.util2.RxBus
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.android.billingclient.api.ProductDetails
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Built by Factory with the Application, and calls the wallet API as soon as it is constructed.
 */
class AristocracyViewModel(application: Application) : PayViewModel(application) {

    /**
     * Null until the first "subscribe_click" report, then a fresh UUID for each click. It is sent
     * as extra3 on every later report, so all events of one purchase attempt share one id.
     */
    var traceId: String? = null

    /**
     * Posted only when a load succeeds with a non-empty body, after the detail lists of its items
     * have been changed.
     */
    val aristocracyList = MutableLiveData<List<AristocracyListItem>>()
    /**
     * Holds a LoadSir callback class: Loading before a load, Error when the request threw,
     * ErrorDark on a non-success response, EmptyDark on an empty body, Success otherwise.
     */
    val loadCallback = MutableLiveData<Class<out Callback>?>()
    /**
     * True only while subscribe waits for the order-init request, and set back to false whether
     * that request succeeds, fails or throws.
     */
    val loading = MutableLiveData<Boolean>()
    /** The blocking progress of a purchase, as the aristocracy screen shows it. */
    val showLoading: MutableLiveData<Boolean> get() = loading
    /**
     * Carries a timestamp, not a clock-in time: buyAristocracy and sendGift post the current
     * millis on code 120022, so each post is a new value even when two come in a row.
     */
    val clockInTime = BusMutableLiveData<Long>()
    /** A purchase the balance cannot cover (code 120022): the screen offers a recharge. */
    val rechargeGuideEvent: BusMutableLiveData<Long> get() = clockInTime
    /** The page state of the aristocracy screen (loading, error, success), as the list load sets it. */
    val callbackState: MutableLiveData<Class<out Callback>?> get() = loadCallback
    /** A purchase whose order check failed: (code, order id), as the pay flow posts it. */
    val payFailed: BusMutableLiveData<Pair<Int, String?>> get() = errorEvent

    /** Loads the aristocracy list again, with the loading page when [isShowLoading]. */
    fun loadData(isShowLoading: Boolean) = initAristocracyList(isShowLoading)

    /**
     * Starts the list load with the loading page and reloads the user info at construction. It
     * then reports Play Services availability as "gms_available" with the result code and its
     * error string, and ignores any exception so construction cannot fail on that check.
     */
    init {
        initAristocracyList()
        reloadUserInfo()

        try {
            val code = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(application, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE)
            reportEvent(
                "gms_available",
                code.toString(),
                GoogleApiAvailability.getInstance().getErrorString(code)
            )
        } catch (e: Exception) {
        }
    }

    /**
     * Maps store product id to ProductDetails and stays empty until billing connects and the
     * "subs" query returns. subscribe reads it for channel "3" and refuses any product missing
     * here, so a billing purchase cannot start before this query has finished.
     */
    val skuDetails = MutableLiveData<Map<String, ProductDetails>>()

    /**
     * Does nothing when no UserRouterService is registered.
     */
    fun reloadUserInfo() {
        ServiceRouter.findService(UserRouterService::class.java)?.reloadUserInfo()
    }

    /**
     * Opens the aristocracy with balance via openAristocrat. payResult is true during the request
     * and false after it, whatever the outcome. A true body refreshes the list and user info. Code
     * 120022 posts the recharge event. Any other result shows the server message, and a request
     * that threw shows nothing.
     */
    fun buyAristocracy(item: AristocracyListItem) {
        viewModelScope.launch {
            payResult.postValue(true)
            val response = try {
                ServiceFactory.createApi(WalletApi::class.java)
                    .openAristocrat(AristocratOpen(item.productId, item.discountTag))
            } catch (e: Exception) {
                null
            }
            payResult.postValue(false)
            if (response?.body == true) {
                initAristocracyList()
                reloadUserInfo()
            } else {
                if (response?.code == 120022) {
                    clockInTime.postValue(System.currentTimeMillis())
                } else {
                    response?.message?.let { ToastUtils2.showToastText(it) }
                }
            }
        }
    }

    /**
     * Returns false at once for a null item. On success it posts ClockInEvent with the welfare
     * amount parsed as an Int: "50" gives 50, while "5.5" or a missing welfare gives null. On
     * failure it shows the server message and returns false.
     */
    suspend fun clockIn(item: AristocracyListItem?, detail: AristocracyDetail): Boolean {
        return if (item == null) false else {
            val response = try {
                ServiceFactory.createApi(WalletApi::class.java).clockIn(
                    ClockIn(item.identityLevel, "1", item.productId)
                )
            } catch (e: Exception) {
                null
            }
            if (response?.isSuccess() == true) {
                RxBus.instance.post(ClockInEvent(detail.welfare?.amount?.toIntOrNull()))
                true
            } else {
                response?.message?.let { ToastUtils2.showToastText(it) }
                false
            }
        }
    }

    /**
     * With isShowLoading false, a refresh leaves the current page in place until the result
     * arrives. The other states are posted whatever the flag is.
     */
    fun initAristocracyList(isShowLoading: Boolean = true) {
        if (isShowLoading) {
            loadCallback.postValue(LoadingCallback::class.java)
        }
        viewModelScope.launch {
            val response = try {
                ServiceFactory.createApi(WalletApi::class.java).getAristocratList()
            } catch (e: Exception) {
                null
            }
            if (response == null) {
                loadCallback.postValue(ErrorCallback::class.java)
                return@launch
            }
            if (!response.isSuccess()) {
                loadCallback.postValue(ErrorDarkCallback::class.java)
                return@launch
            }
            if (!response.body.isNullOrEmpty()) {
                // Once billing is connected, load the store details of the listed products
                googlePayApi.runWhenReady { isConnected, code, message ->
                    val productIds = response.body.mapNotNull { it.productId }
                    reportEvent(
                        "getSku",
                        productIds.size.toString(),
                        isConnected.toString(),
                        code.toString(),
                        message
                    )
                    if (isConnected) {
                        viewModelScope.launch {
                            // Only the "subs" type is queried. A null map is posted as an empty
                            // one, and subscribe then treats every billing product as unavailable.
                            val data = queryProductDetails(productIds, "subs")
                            skuDetails.postValue(data.second ?: emptyMap())
                            reportEvent(
                                "getSku_result",
                                data.second.size.toString(),
                                data.first.toString(),
                                code.toString()
                            )
                        }
                    }
                }
                // Changes each item's details list in place. The customer entry is inserted at
                // index 0 first and the welfare entry after it, so details [A, B] become [welfare,
                // customer, A, B]. An item with null details gets nothing inserted.
                val list = response.body.map { data ->
                    data.customer?.let { customer ->
                        data.details?.let { details ->
                            val detail = AristocracyDetail(customer.desc, customer.name, customer.url, customer.jumpUrl).apply {
                                // Inside apply, customer resolves to the lambda parameter, so the
                                // shared customer object is marked enabled only when the item is
                                // owned.
                                customer.enabled = data.own
                            }
                            detail.customer = customer
                            details.add(0, detail)
                        }
                    }
                    data.welfare?.let { welfare ->
                        data.details?.let { details ->
                            val detail = AristocracyDetail(welfare.desc, welfare.name, welfare.url, welfare.jumpUrl)
                            detail.welfare = welfare
                            details.add(0, detail)
                        }
                    }
                    data
                }
                loadCallback.postValue(SuccessCallback::class.java)
                aristocracyList.postValue(list)
            } else {
                loadCallback.postValue(EmptyDarkCallback::class.java)
            }
        }
    }

    /**
     * Sends two reports first, the second with the purchase state. The success path needs both a
     * non-null purchase and response code 0, so code 0 with a null purchase is recorded as a
     * failure.
     */
    override fun onPurchaseConsumed(
        responseCode: Int,
        result2: ProductDetails?,
        purchase: Purchase?,
        errorMessage: String?,
        orderId: String
    ) {
        reportEvent(
            "google_pay_result",
            purchase?.products?.getOrNull(0),
            responseCode.toString(),
            orderId,
            purchase?.b(),
            errorMessage
        )
        reportEvent(
            "google_pay_result_state",
            purchase?.products?.getOrNull(0),
            responseCode.toString(),
            orderId,
            purchase?.b(),
            purchase?.purchaseState.toString()
        )
        if (purchase != null && responseCode == 0) {
            viewModelScope.launch {
                // Track the subscription with Adjust when it is enabled
                if (AdjustAttributionHandler.attributionReceived) {
                    Log.v("Referrer", "trackEvent isEnableAdjust=true event=af_subscribe")
                    Adjust.trackEvent(AdjustEvent("ADJUST_EVENT_TOKEN"))
                }
                // Verifies the order with type "3", the same code subscribe uses for the billing
                // channel. The list and user info are refreshed only when the check returns true.
                val isSuccess = orderCheck(purchase.d(), "3", orderId, purchase.b())
                if (isSuccess) {
                    initAristocracyList()
                    reloadUserInfo()
                }
            }
        } else {
            // Records the failed order with its response code on the IO dispatcher and ignores any
            // error, so a failed record is not reported anywhere.
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    ServiceFactory.createApi(WalletApi::class.java).submitOrderFailure(
                        OrderFailed(responseCode.toString(), orderId)
                    )
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * Reports only results whose source is "web". The list and user info are refreshed for every
     * call, even a null result.
     */
    override fun onPaySuccess(result: PayResultEvent?) {
        if (result != null && result.source == "web") {
            reportEvent(
                "web_pay_result",
                null,
                result.responseCode.toString(),
                result.message
            )
        }
        initAristocracyList()
        reloadUserInfo()
    }

    /**
     * Drops mchOrderId and forwards the rest, so reports from PayViewModel get the same refer and
     * traceId as this screen's own reports.
     */
    override fun reportEvent(
        eventName: String,
        productId: String?,
        result: String?,
        payChannel: String?,
        traceId: String?,
        result2: String?,
        mchOrderId: String?
    ) {
        reportEvent(eventName, productId, result, payChannel, traceId, result2)
    }

    /**
     * refer is always "subscribe_pay" and label is always null. A "subscribe_click" event replaces
     * traceId before the report is built, so the click itself carries the new id.
     */
    fun reportEvent(
        eventName: String,
        itemId: String?,
        actionParam: String? = null,
        extra: String? = null,
        extra1: String? = null,
        extra2: String? = null
    ) {
        if (eventName == "subscribe_click") {
            this.traceId = UUID.randomUUID().toString()
        }
        ReportBuilder()
            .eventName(eventName)
            .refer("subscribe_pay")
            .itemId(itemId)
            .actionParam(actionParam)
            .extra(extra)
            .extra1(extra1)
            .extra2(extra2)
            .extra3(this.traceId)
            .label(null)
            .send()
    }

    /**
     * Unlike buyAristocracy, it shows the message for every result except 120022, success
     * included, and on success refreshes only the user info, not the list.
     */
    fun sendGift(userId: String, productId: String) {
        viewModelScope.launch {
            payResult.postValue(true)
            val response = try {
                ServiceFactory.createApi(WalletApi::class.java)
                    .sendAristocratGift(hashMapOf("receiveUserId" to userId, "purchaseId" to productId))
            } catch (e: Exception) {
                null
            }
            payResult.postValue(false)
            if (response?.code == 120022) {
                clockInTime.postValue(System.currentTimeMillis())
            } else {
                ToastUtils2.showToastText(response?.message)
            }
            if (response?.isSuccess() == true) {
                reloadUserInfo()
            }
        }
    }

    /**
     * A null activity returns without any report. For channel "3", the product must already be in
     * skuDetails, or the method shows a failure toast and creates no order. Other channels create
     * the order without checking.
     */
    fun subscribe(fragmentActivity: FragmentActivity?, product: IProduct, payChannel: PayChannel) {
        if (fragmentActivity == null) {
            return
        }
        val productIdString = product.productIdString
        val priceString = product.priceString
        val currencyString = product.currencyString
        if (payChannel.payChannelCode == "3") {
            if (skuDetails.value?.get(productIdString) == null) {
                // Shown on the Main dispatcher, because the toast is raised from the caller's
                // thread.
                viewModelScope.launch(Dispatchers.Main) {
                    ToastUtils2.showToastRes(R.string.payment_fail)
                }
                reportEvent("orderInit", productIdString, extra = "google init failed", extra2 = payChannel.payDetail)
                return
            }
        }
        viewModelScope.launch {
            // Passes the product id as two of the order fields, with order type "2".
            val orderInfo = OrderInit(
                priceString,
                currencyString,
                productIdString,
                productIdString,
                orderType = "2",
                payChannel = payChannel.payChannelCode,
                payDetail = payChannel.payDetail
            )
            loading.postValue(true)
            val response = try {
                ServiceFactory.createApi(WalletApi::class.java).initOrder(orderInfo)
            } catch (e: Exception) {
                // A request that throws is reported here with its message. That is why the failure
                // report below is skipped for a null response.
                reportEvent("orderInit", productIdString, payChannel.payChannelCode, "exception", e.message, payChannel.payDetail)
                null
            }
            loading.postValue(false)
            if (response?.isSuccess() == true) {
                val orderId = response.body.orderId
                if (orderId == null) {
                    reportEvent("orderInit", productIdString, payChannel.payChannelCode, "orderId == null", extra2 = payChannel.payDetail)
                    ToastUtils2.toastHandler
                    return@launch
                }
                reportEvent("orderInit", productIdString, payChannel.payChannelCode, "success", orderId, payChannel.payDetail)
                if (payChannel.payChannelCode == "3") {
                    // Reads skuDetails again when this coroutine starts, so a map replaced by a
                    // later load is the one used for the purchase.
                    viewModelScope.launch {
                        val skuDetail = skuDetails.value?.get(productIdString)
                        reportEvent("launch_google", productIdString, payChannel.payChannelCode, orderId, skuDetail?.productId)
                        // The outcome of the purchase arrives later through onPurchaseConsumed
                        // with this orderId. The result reported here only tracks the launch.
                        val result = launchBillingFlow2(fragmentActivity, skuDetail, orderId)
                        reportEvent("launch_google_result", productIdString, result.toString(), orderId)
                    }
                } else {
                    val payUrl = response.body.payUrl
                    if (!payUrl.isNullOrEmpty()) {
                        reportEvent("launch_web", productIdString, payChannel.payChannelCode, orderId)
                        // Opens the web pay page with request code 123, passing the order and
                        // channel data as extras. A missing payUrl is only reported.
                        ARouter.getInstance().build("/wallet_func/PayWebActivity")
                            .withString("pay_url", response.body.payUrl)
                            .withString("productId", productIdString)
                            .withString("orderId", orderId)
                            .withString("payChannelCode", payChannel.payChannelCode)
                            .withString("payDetail", payChannel.payDetail)
                            .navigation(fragmentActivity, 123)
                    } else {
                        reportEvent("launch_web_failed", productIdString, payChannel.payChannelCode, orderId)
                    }
                }
            } else {
                response?.let {
                    reportEvent("orderInit", productIdString, payChannel.payChannelCode, "isSuccess = false", extra2 = payChannel.payDetail)
                }
                ToastUtils2.toastHandler
            }
        }
    }

    /**
     * Ignores modelClass and always builds an AristocracyViewModel, which is cast unchecked to the
     * requested type.
     */
    class Factory(val app: Application) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T = AristocracyViewModel(app) as T
    }
}
