package com.galviza.gift.dialog

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.api2.AppApiService
import app.api2.ServiceFactory
import app.gift.api.GiftApi
import app.util2.RxBus
import com.galviza.audiolive.common.data.IntimacyListRp
import com.galviza.audiolive.common.data.UserAccount
import com.galviza.audiolive.common.loadsir.ErrorCallback
import com.galviza.audiolive.common.loadsir.LoadingCallback
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.framework.livedata.BusMutableLiveData
import com.galviza.gift.api.GiftTabList
import com.galviza.gift.api.SendGift
import com.galviza.gift.data.BuffComboData
import com.galviza.gift.data.BuffComboLengthData
import com.galviza.gift.data.ComboLengthData
import com.galviza.gift.data.Gift
import com.galviza.gift.data.SendGiftResult
import com.galviza.audiolive.common.data.LuckyGiftResultList
import com.galviza.gift.data.WinCoinInfoData
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.callback.SuccessCallback
import event.UserAccountEvent
import kotlinx.coroutines.launch
import java.util.UUID

/**
 * The gift panel's state, shared (activity scope) by the panel, its gift pages, the bag page and
 * the buff-combo and lucky-result dialogs: the gift tabs of a room / chat / user ([roomId] by
 * [giftType]: 1 one user, 2 room, 3 group chat), the bag, the selected gift, the balance, sends
 * and their combo counts, lucky results, the room's online CPs and the first-recharge offer.
 */
class GiftDialogViewModel(
    val roomId: String?,
    val giftType: Int,
    /** The room's extra info (or the caller's role / referrer) the panel was opened with. */
    val roomExtra: String?
) : ViewModel() {

    companion object {
        /** Gift tabs by "roomId-giftType", so a panel opened again shows its tabs at once. */
        @JvmField
        val tabCache = HashMap<String, List<GiftTabList>>()

        /** The same cache under the name the panel's header code reads. */
        @JvmField
        val headersKey: HashMap<String, List<GiftTabList>> = tabCache

        /** Error code of a send or purchase the balance cannot cover. */
        const val CODE_BALANCE_NOT_ENOUGH = 120022
    }

    class Factory(
        private val roomId: String?,
        private val giftType: Int,
        private val roomExtra: String?
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            GiftDialogViewModel(roomId, giftType, roomExtra) as T
    }

    private val giftApi by lazy { ServiceFactory.createApi(GiftApi::class.java) }

    /** Where the panel was opened from, sent with the reports. */
    var refer: String? = null

    val giftTabs = MutableLiveData<List<GiftTabList>>()

    /** The bag (unused gifts and equipment), shown as the last tab. */
    val gifts = MutableLiveData<List<Gift>>()
    val bagGifts: MutableLiveData<List<Gift>> get() = gifts

    /** True once the tabs and the bag have loaded and the pager can be built. */
    val tabsLoaded = MediatorLiveData<Boolean>().apply {
        addSource(giftTabs) { value = giftTabs.value != null && gifts.value != null }
        addSource(gifts) { value = giftTabs.value != null && gifts.value != null }
    }
    val loadState = MutableLiveData<Class<out Callback>>()

    val selectedGift = MutableLiveData<Gift?>()

    val account = MutableLiveData<UserAccount>()
    /** The balance under the name the room's account events update it by. */
    val accountInfo: MutableLiveData<UserAccount> get() = account

    val showFirstRecharge = MutableLiveData<Boolean>()
    /** One event per send the balance cannot cover. */
    val balanceNotEnough = BusMutableLiveData<Int>()

    /** A count to put in the number box for a gift: (purchaseId, count). */
    val giftCount = MutableLiveData<Pair<String?, Long>?>()

    val comboLength = MutableLiveData<ComboLengthData>()
    val winCoin = MutableLiveData<Long?>()
    val winCoinInfo = MutableLiveData<WinCoinInfoData>()
    val buffCombo = MutableLiveData<BuffComboData?>()
    val buffComboData = MutableLiveData<BuffComboLengthData?>()
    val luckyGiftResult = MutableLiveData<LuckyGiftResultList?>()

    /** The room's online CPs of the sender. */
    val cpList = MutableLiveData<List<IntimacyListRp.IntimacyItemRp>?>()

    /** Sends the last gift again; set by each send, run by the combo button. */
    var comboAction: (() -> Unit)? = null

    /** Set before a selection change that must keep the combo button showing. */
    var skipHideCombo = false

    private val cacheKey get() = "$roomId-$giftType"

    init {
        tabCache[cacheKey]?.let { giftTabs.value = it }
        loadGifts()
        refreshBag(false)
        // A balance change elsewhere (a recharge, a room event) updates the panel's balance.
        addCloseable(
            RxBus.instance.toFlowable(UserAccountEvent::class.java).subscribe({ account.postValue(it.account) }, {})
                .let { disposable -> AutoCloseable { disposable.dispose() } }
        )
    }

    /** Loads the gift tabs; the loading page shows only while nothing is cached. */
    private fun loadGifts() {
        viewModelScope.launch {
            if (giftTabs.value == null) {
                loadState.value = LoadingCallback::class.java
            }
            val response = try {
                giftApi.getGiftList(roomId, giftType)
            } catch (e: Exception) {
                null
            }
            val tabs = response?.body
            if (response != null && response.isSuccess && tabs != null) {
                tabCache[cacheKey] = tabs
                giftTabs.value = tabs
                loadState.value = SuccessCallback::class.java
            } else if (giftTabs.value == null) {
                loadState.value = ErrorCallback::class.java
            }
        }
    }

    /** The error page's retry. */
    fun reload() {
        loadGifts()
        if (gifts.value == null) {
            refreshBag(false)
        }
    }

    /**
     * Reloads the bag. A failed load leaves an empty bag, so the panel is not held up by it;
     * [showLoading] shows the loading page meanwhile.
     */
    fun refreshBag(showLoading: Boolean) {
        viewModelScope.launch {
            if (showLoading) {
                loadState.value = LoadingCallback::class.java
            }
            val response = try {
                giftApi.getInactiveGiftsAndEquipment()
            } catch (e: Exception) {
                null
            }
            val items = if (response != null && response.isSuccess) response.body.orEmpty() else null
            val bag = items?.map { item ->
                Gift(
                    currency = item.currency,
                    displayName = item.name,
                    effectiveUrl = item.effectUrl,
                    purchaseId = item.id?.toString(),
                    url = item.url,
                    quantity = item.total,
                    giftInfo = item.giftInfo,
                    type = Gift.BAG,
                    innerId = item.id?.toString(),
                    giftAndEquipment = item
                )
            }
            gifts.value = bag ?: gifts.value ?: emptyList()
            if (showLoading) {
                loadState.value = SuccessCallback::class.java
            }
        }
    }

    fun getAccountInfo() {
        viewModelScope.launch {
            val response = try {
                giftApi.getUserAccount()
            } catch (e: Exception) {
                null
            }
            if (response != null && response.isSuccess && response.body != null) {
                account.value = response.body
            }
        }
    }

    /** Shows the first-recharge entry while the user has never recharged. */
    fun checkFirstRechargeStatus() {
        viewModelScope.launch {
            val response = try {
                ServiceFactory.createApi(AppApiService::class.java).checkFirstRecharge()
            } catch (e: Exception) {
                null
            }
            showFirstRecharge.value = response != null && response.isSuccess && response.body == true
        }
    }

    fun getRoomOnlineCpList(businessSource: String?, personId: String?, familyId: String?, roomSystemId: String?) {
        viewModelScope.launch {
            val response = try {
                giftApi.getRoomOnlineCpList(businessSource, personId, familyId, roomSystemId)
            } catch (e: Exception) {
                null
            }
            cpList.value = if (response != null && response.isSuccess) response.body?.cpList else null
        }
    }

    /**
     * Puts the number of the selected headline gift that takes the headline into the number box.
     */
    fun occupyHeadline() {
        val gift = selectedGift.value ?: return
        val purchaseId = gift.purchaseId
        viewModelScope.launch {
            val response = try {
                giftApi.getTakeTopNeedGiftNum(purchaseId?.toLongOrNull())
            } catch (e: Exception) {
                null
            }
            val need = response?.body
            if (response != null && response.isSuccess && need != null) {
                giftCount.value = Pair(purchaseId, need)
            } else {
                ToastUtils2.showNetworkError()
            }
        }
    }

    /**
     * Sends [gift] as [sendGift] describes and returns the combo id the sends of this combo share:
     * the request's own, or a new one. The combo button sends the same again through
     * [comboAction]. A balance that cannot cover it raises [balanceNotEnough]; a lucky gift's
     * awards go to [luckyGiftResult] and [winCoin].
     */
    fun sendGift(sendGift: SendGift, gift: Gift, giftType: Int): String? {
        if (sendGift.comboId == null) {
            sendGift.comboId = UUID.randomUUID().toString()
        }
        val comboId = sendGift.comboId
        comboAction = { sendGift(sendGift, gift, giftType) }
        viewModelScope.launch {
            val response = try {
                giftApi.sendGift(sendGift)
            } catch (e: Exception) {
                null
            }
            if (response == null) {
                ToastUtils2.showNetworkError()
                return@launch
            }
            val result = response.body
            if (!response.isSuccess || result == null) {
                if (response.code == CODE_BALANCE_NOT_ENOUGH) {
                    comboAction = null
                    balanceNotEnough.setValue(gift.currency ?: 0)
                } else {
                    ToastUtils2.showToastText(response.message)
                }
                return@launch
            }
            comboLength.value = ComboLengthData(result.comboNumber, null, result.comboId ?: comboId)
            val awards = result.awardList
            if (!awards.isNullOrEmpty()) {
                luckyGiftResult.value = LuckyGiftResultList(
                    result.sendGiftCount, awards.toMutableList(), result.showRewardPopUp,
                    result.rewardPopUpContent, result.rewardResource, result.comboId ?: comboId
                )
                winCoin.value = awards.sumOf { it.award ?: 0L }
            }
            reportEvent("gift_dialog_send_gift", gift.purchaseId, sendGift.giftNum?.toString())
            getAccountInfo()
            if (gift.type == Gift.BAG) {
                refreshBag(false)
            }
        }
        return comboId
    }

    fun reportEvent(eventName: String, itemId: String?, actionParam: String? = null) {
        ReportBuilder().eventName(eventName)
            .itemId(itemId)
            .actionParam(actionParam)
            .refer(refer)
            .extra(giftType.toString())
            .send()
    }

    /** A tap in the panel: [eventName] with up to two details (item, action). */
    fun reportClick(eventName: String, itemId: String? = null, actionParam: String? = null) {
        reportEvent(eventName, itemId, actionParam)
    }

    /** A banner of the panel shown or tapped. */
    fun reportBanner(eventName: String, bannerRefer: String?, pageName: String?, url: String?) {
        ReportBuilder().eventName(eventName)
            .refer(bannerRefer)
            .itemId(pageName)
            .actionParam(url)
            .send()
    }
}
