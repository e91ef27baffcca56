/*
 * Shows a timed recharge pack offer as a dialog-style screen. On creation it records the show
 * time, fetches the offer from the wallet API, fills the title, buy button and pack grid, and
 * starts a countdown that closes the screen once the offer's end time passes. Buying either opens
 * a channel picker, whose pick comes back through the channel view model's selectedChannel into
 * buyPack, or goes straight to the payment view model when channels are off. rechargeInfo holds
 * the fetched offer for both buy paths, so no purchase starts before the fetch fills it, and a
 * successful payment event for that product closes the screen.
 */
package com.galviza.wallet.act

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.TextAppearanceSpan
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.soldaren.melnorix.R
import com.tencent.mars.xlog.Log
import com.galviza.audiolive.common.base.BaseActivity
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.utils.StatusBarUtils
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.wallet.adapter.LowRechargePackAdapter
import com.galviza.wallet.data.CoinProductData
import com.galviza.wallet.data.LowRechargeInfo
import com.galviza.wallet.data.RechargeChannelData
import com.galviza.wallet.databinding.ActivitySurpriseRechargePackBinding
import com.galviza.wallet.fragment.RechargeChannelListDialogFragment
import com.galviza.wallet.viewmodel.RechargeChannelViewModel
import com.galviza.wallet.viewmodel.WalletViewModel
import app.wallet.WalletApi
import io.reactivex.android.schedulers.AndroidSchedulers
import app.api2.ServiceFactory
import event.PayResultEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import common.FastClickChecker
import app.util2.RxBus
import app.util2.dpToPx
import com.galviza.game.together.GridSpaceItemDecoration
import app.util2.SpKv
import app.util2.setTextOrHide

@Route(path = "/wallet/LowRechargePackDialog")
class LowRechargePackDialogActivity : BaseActivity() {

    private val binding: ActivitySurpriseRechargePackBinding by lazy {
        ActivitySurpriseRechargePackBinding.inflate(layoutInflater)
    }

    /**
     * Read lazily from the "refer" intent extra that start puts there; it goes into the reports
     * and the payment view model factory.
     */
    private val refer: String? by lazy { readRefer(this) }

    private val mAdapter by lazy { LowRechargePackAdapter() }
    /**
     * Set only by fillView, and set to null when the response body is null; onPaymentResult
     * compares its productId with the paid product.
     */
    private var rechargeInfo: LowRechargeInfo? = null
    /**
     * Kept so that starting a new countdown cancels the previous one instead of running two loops.
     */
    private var countDownJob: Job? = null

    private val payViewModel: WalletViewModel by viewModels { createPayViewModelFactory() }

    /**
     * Because viewModels is lazy, this factory, and with it refer, is only used when payViewModel
     * is first touched.
     */
    internal fun createPayViewModelFactory() = WalletViewModel.Factory(
        application,
        "LowRechargePackDialog",
        refer,
        LABEL
    )

    private val channelViewModel by viewModels<RechargeChannelViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        StatusBarUtils.setTranslucentStatusBar(this, null)
        setContentView(binding.root)
        // The show time is stored before the offer is fetched, so it is recorded even when the
        // fetch fails or returns no offer.
        SpKv.getInstance("user_info_sp")
            .putLong2(
                System.currentTimeMillis(),
                "last_time_show_low_recharge",
                false
            )

        getData()
        initView()
        initData()

        // Payment results are handled on the main thread, so onPaymentResult can call finish
        // directly.
        addDisposable(
            RxBus.Holder.INSTANCE.toFlowable(PayResultEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { onPaymentResult(it) }
        )

        ReportBuilder()
            .eventName("social_popup_show")
            .label(LABEL)
            .refer(refer)
            .send(true)
    }

    /**
     * Failed payments and payments for other products leave the screen open.
     */
    internal fun onPaymentResult(event: PayResultEvent) {
        //支付成功
        if (event.success == true && event.productId == rechargeInfo?.productId) {
            ReportBuilder()
                .eventName("social_popup_close")
                .label(LABEL)
                .actionParam("finish_pay")
                .refer(refer)
                .send(true)
            finish()
        }
    }

    private fun getData() {
        lifecycleScope.launch {
            try {
                val response =
                    ServiceFactory.createApi(WalletApi::class.java).getLowRechargeInfo()
                if (response?.isSuccess == true) {
                    val body = response.body
                    // fillView runs before the null check: a null body clears rechargeInfo and
                    // finishes the screen there, and the log below only records it.
                    fillView(body)
                    //触发产品详情接口
                    body?.productId?.let { productId ->
                        payViewModel.querySkuDetails(listOf(productId))
                    }
                    if (body == null) {
                        Log.e("jdoe","LowRechargePackDialogActivity#getData body is null")
                    }
                } else {
                    // Covers both a null response and a failed one; the toast falls back to a
                    // default when the message is missing.
                    ToastUtils2.showToastOrDefault(response?.message)
                }
            } catch (e: Exception) {
                Log.e("jdoe","LowRechargePackDialogActivity#getData Exception: ${e.message}",e)
                // Any exception from the request lands here, so the screen stays open with its
                // empty layout.
                ToastUtils2.showNetworkError()
            }
        }
    }

    private fun initData() {
        channelViewModel.refreshUserChannelStatus()
        //选中渠道
        channelViewModel.selectedChannel.observe(this) { buyPackForChannel(this, it) }
    }

    private fun initView() {

        binding.svgaHand.visibility = View.VISIBLE
        binding.drawButton.setOnClickListener { onBuyClick(it) }
        binding.buttonClose.setOnClickListener { onCloseClick(this, it) }

        binding.rvList.adapter = mAdapter
        // Packs are laid out four per row with 8 dp gaps both ways.
        binding.rvList.layoutManager = GridLayoutManager(this, 4)
        binding.rvList.addItemDecoration(GridSpaceItemDecoration(8.dpToPx(), 8.dpToPx()))

    }

    /** The buy button: shows the channels, or buys the pack when channels are off. */
    internal fun onBuyClick(view: View?) {
        // A click the checker flags with its 2000 ms window is dropped entirely, report included.
        if (!FastClickChecker.isFastClick(2000L)) {
            ReportBuilder()
                .eventName("social_popup_click")
                .label(LABEL)
                .actionParam("button")
                .extra2("buy")
                .refer(refer)
                .send(true)
            if (channelViewModel.isChannelEnabled) {
                //显示渠道列表
                showChannelList()
            } else {
                // Without channels this uses the same purchase call as channel code "3", pairing
                // productId with thirdProductId.
                rechargeInfo?.let {
                    val coinProduct = CoinProductData(it.productId, it.thirdProductId)
                    payViewModel.buyCoinProduct(
                        coinProduct,
                        this,
                        "lowRechargePackage"
                    )
                }
            }
        }
    }

    private fun buyPack(rechargeChannelData: RechargeChannelData?) {
        rechargeChannelData ?: return
        rechargeInfo?.let {
            // Channel code "3" buys with the third-party product id; every other code passes
            // productId twice along with the mapped channel.
            if (rechargeChannelData.payChannelCode == "3") {
                val coinProduct = CoinProductData(it.productId, it.thirdProductId)
                payViewModel.buyCoinProduct(
                    coinProduct,
                    this,
                    "lowRechargePackage"
                )
            } else {
                val coinProduct = CoinProductData(it.productId, it.productId)
                payViewModel.buy(
                    coinProduct,
                    rechargeChannelData.mapToCoinChannel(),
                    this,
                    "lowRechargePackage"
                )
            }
        }
    }

    /**
     * The chosen channel is not returned here; it arrives through selectedChannel, which initData
     * observes.
     */
    private fun showChannelList() {
        RechargeChannelListDialogFragment.show(
            supportFragmentManager,
            null,
            false
        )
    }

    private fun fillView(entity: LowRechargeInfo?) {
        // Assigned before the null check so that an empty response also drops any earlier offer.
        rechargeInfo = entity
        entity ?: run {
            finish()
            return
        }

        // countdown is an absolute end time in milliseconds, compared with
        // System.currentTimeMillis in the loop.
        startCountDownTime(entity.countdown)

        binding.tvTitle.text = entity.productTitle ?: getString(R.string.task_congratulations)
        binding.tvSubtitle.text = entity.productSubtitle
        // The span covers the first case-insensitive match of price in buyText: with buyText "Only
        // $0.99 now" and price "$0.99", indexOf gives 5 and the span runs over 5 until 10.
        binding.drawButton.text = SpannedString(SpannableStringBuilder().apply {
            append(entity.buyText)
            // runCatching discards any exception thrown while building the span, so the button
            // keeps the plain text.
            runCatching {
                //buyText 中price字样加大加粗，其他地方适当加大
                val pair = entity.price?.takeIf { price ->
                    price.isNotBlank()
                }?.let { price ->
                    entity.buyText?.takeIf { buyText ->
                        buyText.isNotBlank()
                    }?.let { buyText ->
                        val indexOf = buyText.indexOf(price, ignoreCase = true)
                        return@let indexOf to indexOf + price.length
                    }
                } ?: (0 to 0)

                // A blank price or buyText gives (0 to 0) and a price not found gives (-1 to
                // length - 1); neither passes this check, so no span is set.
                if (pair.first >= 0 && pair.second > 0) {
                    setSpan(
                        TextAppearanceSpan(
                            this@LowRechargePackDialogActivity,
                            R.style.text_appearance_low_recharge_price
                        ),
                        pair.first,
                        pair.second,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
            }
        })
        binding.tvOff.setTextOrHide(entity.discountText)

        val infoList = entity.infoList
        // The adapter's list is emptied and refilled, and a null infoList leaves the grid empty;
        // the full refresh below redraws every item.
        mAdapter.packs.apply {
            clear()
            if (infoList != null) {
                addAll(infoList)
            }
        }
        mAdapter.notifyDataSetChanged()
    }

    private fun startCountDownTime(countdown: Long) {
        countDownJob?.cancel()
        // The coroutine belongs to lifecycleScope, so it is cancelled when the activity is
        // destroyed and delay stops it there.
        countDownJob = lifecycleScope.launch {
            repeat(Int.MAX_VALUE) {
                var isFinish = false
                // The remaining time is recomputed from the clock on each tick, so delays do not
                // add up; integer division truncates, so 65 999 ms left shows as 65.
                val second = (countdown - System.currentTimeMillis()) / 1000
                if (second <= 0) {
                    isFinish = true
                }
                // The lambda's isFinish is the widget's own flag and shadows the local one; either
                // of them being true closes the screen.
                binding.countDown.setTime(second) { _, isFinish ->
                    if (isFinish) {
                        finish()
                    }
                }
                // The past-due value is still passed to setTime once before the loop ends.
                if (isFinish) {
                    return@launch
                }
                delay(1000)
            }
        }
    }

    companion object {
        /** The close button: the click is reported and the page closes. */
        @JvmStatic
        fun onCloseClick(activity: LowRechargePackDialogActivity, v: View?) {
            ReportBuilder()
                .eventName("social_popup_click")
                .label(LABEL)
                .actionParam("button")
                .extra2("close")
                .refer(activity.refer)
                .send(true)
            activity.finish()
        }

        /** A channel was picked: the pack is bought through it. */
        @JvmStatic
        fun buyPackForChannel(activity: LowRechargePackDialogActivity, data: RechargeChannelData?): Any? = activity.buyPack(data)

        @JvmStatic
        fun readRefer(owner: LowRechargePackDialogActivity): String? = owner.intent.getStringExtra("refer")

        @JvmStatic
        fun createBinding(owner: LowRechargePackDialogActivity): ActivitySurpriseRechargePackBinding = ActivitySurpriseRechargePackBinding.inflate(owner.layoutInflater)

        private const val LABEL = "surprise_recharge"
        /**
         * A null context starts nothing; refer is stored under the "refer" extra that readRefer
         * reads back.
         */
        fun start(context: Context?, refer: String?) {
            context ?: return
            val intent = Intent(context, LowRechargePackDialogActivity::class.java)
            intent.putExtra("refer", refer)
            context.startActivity(intent)
        }
    }
}
