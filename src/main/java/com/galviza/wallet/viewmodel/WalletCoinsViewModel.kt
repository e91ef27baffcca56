/*
 * Loads the data behind the wallet's coin recharge screen: the Google Pay product list, the
 * third-party pay channels for a country, and the coin seller list. Each load writes its progress
 * to the shared statusFlow as a (section, code) pair. The codes are 0 while loading, 1 when the
 * response is empty, 2 when data arrived and 3 on failure; the seller load never reports 1.
 * rechargeEnabled is gated by a two-count latch. initData counts it down once after the
 * view-status request, and getThirdPayChannelList counts it down once when it finishes, so both
 * must run before the waiting coroutine posts anything.
 */
package com.galviza.wallet.viewmodel

import android.text.TextUtils

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.utils.CountryNameResolver
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.framework.base.FwApp
import com.galviza.wallet.data.CoinProductData
import com.galviza.wallet.data.CoinsPayChannelData
import com.galviza.wallet.data.PayChannelResponse
import com.galviza.wallet.fragment.coinseller.Record

import app.api2.AppApiService
import app.api2.ServiceFactory
import app.wallet.WalletApi
import app.util2.SpKv

import java.util.concurrent.CountDownLatch

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class WalletCoinsViewModel : ViewModel() {

    /**
     * google 支付渠道
     */
    var googlePayChannel: CoinsPayChannelData? = null

    /**
     * Builds the visible channel list from allChannels, cutting it to the first 6 only when
     * collapsed and more than 6 exist. With 9 channels, collapsed shows 6 and expanded shows 9.
     * With 4 channels, both show 4. toList posts a snapshot, so a later clear or reorder of
     * allChannels does not change a list already posted; the channel objects themselves are still
     * shared.
     */
    fun updateChannelDisplay(collapsed: Boolean) {
        val originList = allChannels
        val displayList = if (collapsed && originList.size > 6) {
            allChannels.subList(0, 6).toList()
        } else {
            allChannels.toList()
        }
        // Depends only on the total count, not on the collapsed state, so the expand/collapse
        // control stays visible in both states.
        hasMoreChannels.postValue(originList.size > 6)
        isCollapsed.postValue(collapsed)
        payChannels.postValue(displayList)
    }

    /**
     * 是否展示第三方支付渠道
     */
    var showThirdPayChannel: Boolean = false

    /**
     * 展示第三方支付渠道的国家信息
     */
    val countryName: MutableLiveData<String?> = MutableLiveData()

    /**
     * 第三方支付渠道返回的首充商品
     */
    var firstRechargeProduct: CoinProductData? = null

    /**
     * 国家代码
     */
    var countryCode: String? = null

    /**
     * 第三方可选支付渠道
     */
    val payChannels = MutableLiveData<List<CoinsPayChannelData>>()
    /**
     * 所有渠道的数据
     */
    val allChannels: ArrayList<CoinsPayChannelData> = ArrayList<CoinsPayChannelData>()

    /**
     * One flow is shared by all three loads, so it only holds the latest section's state. A fast
     * load can overwrite another section's loading state before observers see it.
     */
    val statusFlow = MutableStateFlow(Pair("init", -1))
    /**
     * Refers to the same flow instance, not a snapshot, so writes through either name are seen by
     * both.
     */
    val statusFlowCopy = statusFlow

    /**
     * Products of the currently selected third-party channel, reposted when the selection is set
     * or first-recharge items are removed.
     */
    val channelProducts = MutableLiveData<List<CoinProductData>>()
    /**
     * google可选商品列表
     */
    val googlePayProducts: MutableLiveData<List<CoinProductData>> = MutableLiveData()

    /**
     * Posted after every Google product load, including failed and empty ones.
     */
    val lastUpdateTime = MutableLiveData<Long>()

    /**
     * coin销售代理商列表
     */
    val coinSellerRecords: MutableLiveData<List<Record>?> = MutableLiveData<List<Record>?>()

    /**
     * 等待初始化的两个请求完成
     */
    val initLatch = CountDownLatch(2)

    /**
     * Posted once, after the latch opens, as userChannelEnabled AND showThirdPayChannel.
     */
    val rechargeEnabled: MutableLiveData<Boolean> = MutableLiveData()

    val isLoading: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * 第三方支付渠道是否折叠
     */
    val isCollapsed = MutableLiveData<Boolean>()

    /**
     * Set to the first channel after a successful third-party load; keeps its previous value when
     * that load yields no channels.
     */
    var selectedChannel: CoinsPayChannelData? = null

    val hasMoreChannels = MutableLiveData<Boolean>()

    var userChannelEnabled = false

    /**
     * Waits one second after posting the loading state before calling the API. A thrown exception
     * becomes a null response and takes the failure branch, which posts null records.
     */
    fun getCoinSellerList() {
        viewModelScope.launch {
            statusFlow.value = Pair("agent", 0)
            delay(1000)
            val resp = try {
                ServiceFactory.createApi(WalletApi::class.java).getCoinUserList()
            } catch (e: Exception) {
                null
            }
            if (resp == null || !resp.isSuccess()) {
                ToastUtils2.showToastOrDefault(resp?.message)
                statusFlow.value = Pair("agent", 3)
                coinSellerRecords.postValue(null)
            } else {
                statusFlow.value = Pair("agent", 2)
                coinSellerRecords.postValue(resp.body)
            }
        }
    }

    /**
     * Picks the first channel whose code is "3" from the response. If no channel matches, or it
     * has no products, the status is 1 and an empty list is posted.
     */
    fun getGooglePayProductList() {
        viewModelScope.launch {
            statusFlow.value = Pair("google", 0)
            val resp: ResponseEntity<PayChannelResponse>? = try {
                ServiceFactory.createApi(WalletApi::class.java).getPayChannelList(
                    null,
                    3
                )
            } catch (e: Exception) {
                null
            }
            val list: MutableList<CoinProductData> = mutableListOf()
            if (resp == null || !resp.isSuccess()) {
                statusFlow.value = Pair("google", 3)
                ToastUtils2.showToastOrDefault(resp?.message)
            } else {
                val channels = resp.body?.channelList
                if (channels.isNullOrEmpty()) {
                    statusFlow.value = Pair("google", 1)
                } else {
                    val channel =
                        channels.find { it.payChannelCode == "3" }
                    val channelList = channel?.productList
                    if (channelList.isNullOrEmpty()) {
                        statusFlow.value = Pair("google", 1)
                    } else {
                        statusFlow.value = Pair("google", 2)
                        // first recharge
                        if (channel?.showFirstRecharge == 1 && !resp.body?.firstRechargeBgUrl.isNullOrBlank()) {
                            list.add(
                                CoinProductData(
                                    "first_recharge",
                                    firstRechargeBgUrl = resp.body?.firstRechargeBgUrl,
                                    firstRechargeLabelUrl = resp.body?.firstRechargeLabelUrl,
                                    firstRechargeLink = resp.body?.firstRechargeLink,
                                )
                            )
                        }
                        channel?.productList?.let { products -> list.addAll(products) }
                    }
                    // Recorded whenever a matching channel exists, even if its product list was
                    // empty.
                    channel?.let {
                        googlePayChannel = CoinsPayChannelData(
                            payLogoUrl = it.payLogoUrl,
                            payChannel = it.payChannel,
                            payChannelCode = it.payChannelCode,
                        )
                    }
                }
            }
            // Also runs on failure, so observers get an empty list rather than stale products.
            googlePayProducts.postValue(list)
            lastUpdateTime.postValue(System.currentTimeMillis())
        }
    }

    /**
     * Stores countryCode before the request, so it reflects the latest requested country even if
     * the request fails. Both branches count the latch down exactly once.
     */
    fun getThirdPayChannelList(countryCode: String) {
        viewModelScope.launch {
            statusFlow.value = Pair("recharge", 0)
            this@WalletCoinsViewModel.countryCode = countryCode
            val resp = try {
                ServiceFactory.createApi(WalletApi::class.java).getPayChannelList(
                    countryCode,
                    1
                )
            } catch (e: Exception) {
                null
            }
            if (resp == null || !resp.isSuccess()) {
                statusFlow.value = Pair("recharge", 3)
                payChannels.postValue(null)
                ToastUtils2.showToastOrDefault(resp?.message)
                showThirdPayChannel = false
                initLatch.countDown()
            } else {
                // 缓存所有渠道数据
                allChannels.clear()
                // If the body is null, allChannels stays empty and no country name, first-recharge
                // product or cached country is updated.
                resp.body?.let { body ->
                    val channels = body.channelList
                    if (channels.isNullOrEmpty()) {
                        statusFlow.value = Pair("recharge", 1)
                    } else {
                        statusFlow.value = Pair("recharge", 2)
                        allChannels.addAll(body.channelList!!)
                    }
                    // 显示国家名
                    countryName.postValue(CountryNameResolver.getCountryName(
                        FwApp.app.resources,
                        body.country
                    ))
                    // first recharge
                    firstRechargeProduct = if (!body.firstRechargeBgUrl.isNullOrBlank()) CoinProductData(
                        "first_recharge",
                        firstRechargeBgUrl = body.firstRechargeBgUrl,
                        firstRechargeLabelUrl = body.firstRechargeLabelUrl,
                        firstRechargeLink = body.firstRechargeLink,
                    ) else null
                    // 缓存本地
                    val userId = UserInfoService.getUserId()
                    // Uses a per-user store when a user id exists, otherwise a shared store name.
                    val sp = if (TextUtils.isEmpty(userId)) SpKv.getInstance(
                        "user_info_sp"
                    ) else {
                        SpKv.getInstance(userId + "_user_info_sp")
                    }
                    sp.putString2(
                        "sp_wallet_last_channel_country",
                        body.country,
                        false
                    )
                }
                // 国家下列表缓存选中渠道项
                val userId = UserInfoService.getUserInfo()?.userId?.toString() ?: ""
                // The picked code is read from a store keyed by the numeric user id plus
                // "USER_INFO_SP". Without user info, the key is just "USER_INFO_SP".
                val selectedChannelCode = SpKv.getInstance(
                    userId + "USER_INFO_SP"
                ).getString("USER_THIRD_CHANNEL_CODE_PICKED")
                if (!selectedChannelCode.isNullOrBlank()) {
                    val index = allChannels.indexOfFirst { it.payChannelCode == selectedChannelCode }
                    // Moves the previously picked channel to the front. With the pick at index 3
                    // of 5, it becomes index 0 and indexes 0–2 shift to 1–3. Index 0 needs no
                    // move, and -1 (not found) leaves the order unchanged.
                    if (index > 0 && index < allChannels.size) {
                        val channel = allChannels.removeAt(index)
                        allChannels.add(0, channel)
                    }
                }
                // 首冲
                firstRechargeProduct?.let { firstRecharge ->
                    allChannels.forEach { channel ->
                        if (channel.showFirstRecharge == 1) {
                            // Each flagged channel gets a new list starting with the same shared
                            // first-recharge instance, followed by its own products.
                            val productList = mutableListOf<CoinProductData>()
                            productList.add(firstRecharge)
                            channel.productList?.let { products -> productList.addAll(products) }
                            channel.productList = productList
                        }
                    }
                }
                // 默认选中第一个
                allChannels.forEachIndexed { index, coinsPayChannelData ->
                    coinsPayChannelData.isSelected = index == 0
                    // Selection always goes to index 0, which after the reorder above is the
                    // picked channel when one was found.
                    if (index == 0) {
                        selectedChannel = coinsPayChannelData
                        channelProducts.postValue(coinsPayChannelData.productList)
                    }
                }
                // 初始显示渠道和收起按钮
                updateChannelDisplay(true)
                showThirdPayChannel = resp.body?.viewThirdPayChannel ?: false
                initLatch.countDown()
            }
        }
    }

    /**
     * The IO coroutine blocks on the latch with no timeout. It stays blocked until this method's
     * request and getThirdPayChannelList have both finished.
     */
    fun initData() {
        viewModelScope.launch(Dispatchers.IO) {
            // Exceptions from the wait or the posts are swallowed, which leaves isLoading true.
            runCatching {
                isLoading.postValue(true)
                initLatch.await()
                isLoading.postValue(false)
                // Reads of the two plain vars happen after await. The latch's countDown/await
                // ordering makes writes made before each countDown visible on this IO thread.
                rechargeEnabled.postValue(userChannelEnabled && showThirdPayChannel)
            }
        }
        viewModelScope.launch {
            // A thrown exception or a null body both count as disabled.
            val hasEnabled = try {
                val resp = ServiceFactory.createApi(AppApiService::class.java)
                    .getPayChannelViewStatus()
                resp.body ?: false
            } catch (e: Exception) {
                false
            }
            userChannelEnabled = hasEnabled
            initLatch.countDown()
        }
    }

    /**
     * Clearing firstRechargeProduct stops later third-party code in this class from re-adding it
     * until getThirdPayChannelList assigns it again.
     */
    fun removeFirstRechargeProducts(isThirdPay: Boolean) {
        firstRechargeProduct = null
        if (isThirdPay) {
            allChannels.forEach { channel ->
                channel.productList = channel.productList
                    ?.filter { !it.isFirstRecharge() }?.toMutableList()
            }
            // selectedChannel normally is one of allChannels, so this repeats the filter.
            // Filtering is idempotent, so that is harmless.
            selectedChannel?.productList = selectedChannel?.productList
                ?.filter { !it.isFirstRecharge() }?.toMutableList()
            channelProducts.postValue(selectedChannel?.productList)
            // Reads the last applied value; a postValue still pending is not seen here.
            payChannels.value?.let { channels ->
                channels.forEach { channel ->
                    channel.productList = channel.productList
                        ?.filter { !it.isFirstRecharge() }?.toMutableList()
                }
                // Reposts the same list instance, after its channels were edited in place, to
                // notify observers.
                payChannels.postValue(channels)
            }
        } else {
            // Posts a filtered copy; googlePayChannel is left as it was.
            googlePayProducts.value?.let { products ->
                googlePayProducts.postValue(products.filter { !it.isFirstRecharge() })
            }
        }
    }
}
