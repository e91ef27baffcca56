/*
 * Shows a grid of coin packages to buy, for either the Google in-app billing list or a third-party
 * list tied to a chosen pay channel, depending on a flag set at creation. Both modes share
 * activity-scoped view models: the wallet coins model holds the lists, the selection and the load
 * status, and the wallet model runs purchases and price lookups. The view is built and the load
 * service registered before the observers are attached. Observers pass list updates to the
 * adapters and switch the page between content, empty and error states. Taps on a product or a
 * channel change selection state in the model, send a report event and then buy or open a
 * first-recharge page.
 */
package com.galviza.wallet.fragment

import android.annotation.SuppressLint
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.kingja.loadsir.callback.SuccessCallback
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.base.BaseFragment
import com.galviza.audiolive.common.loadsir.ErrorCallback
import com.galviza.audiolive.common.loadsir.FamilyEmptyCallback
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.framework.base.FwApp
import com.galviza.wallet.adapter.CoinPayChannelAdapter
import com.galviza.wallet.adapter.CoinProductListAdapter
import com.galviza.wallet.data.CoinProductData
import com.galviza.wallet.data.CoinsPayChannelData
import com.galviza.wallet.databinding.FragmentWalletCoinsChiledBinding
import com.galviza.wallet.viewmodel.WalletCoinsViewModel
import com.galviza.wallet.viewmodel.WalletViewModel
import event.HeartbeatEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext
import event.PayResultEvent
import app.util2.RxBus
import app.util2.dpToPx

class CoinsProductListFragment : BaseFragment() {
    /**
     * Reads the mode from the arguments; with no arguments or no key it falls back to the Google
     * mode.
     */
    private val isThirdChannel: Boolean by lazy {
        arguments?.getBoolean(ARG_IS_THIRD) ?: false
    }
    private val pagePreRefer: String? by lazy { readPagePreReferArg(this) }
    private val pageRefer: String? by lazy { readPageReferArg() }

    internal fun readPageReferArg(): String? = arguments?.getString("refer")
    /**
     * Tag of the status emissions this instance reacts to, set when the observers start.
     */
    private var loadingStatusKey :String = ""
    private val mChannelAdapter: CoinPayChannelAdapter by lazy { createChannelAdapter(this) }
    private val mCoinListAdapter: CoinProductListAdapter by lazy {
        CoinProductListAdapter {
            onClickCoinProduct(it)
        }
    }
    /**
     * Lazy, so onCreateView hands back the same inflated view each time the fragment asks for it.
     */
    private val binding by lazy { createBinding(this) }

    private val walletCoinsViewModel: WalletCoinsViewModel by activityViewModels()

    private val walletViewModel: WalletViewModel by activityViewModels { createWalletViewModelFactory() }

    @SuppressLint("NotifyDataSetChanged")
    private fun initObserver() {
        // Both modes can share the activity-scoped model, so each instance only handles status
        // pairs tagged with its own key.
        loadingStatusKey = if(isThirdChannel)  "recharge" else "google"
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            // collectLatest drops the handling of an older status if a newer one arrives first.
            walletCoinsViewModel.statusFlowCopy.collectLatest {
                if(it.first == loadingStatusKey){
                    withContext(Dispatchers.Main) {
                        // status: 0 content, 1 empty, 3 error
                        when (it.second) {
                            0 -> {
                                showCallBack(SuccessCallback::class.java)
                            }
                            1 -> {
                                // The empty state gets a 20dp top margin before it is shown.
                                FamilyEmptyCallback.setMarginTop(loadService, 20.dpToPx())
                                showCallBack(FamilyEmptyCallback::class.java)
                            }
                            3 -> {
                                showCallBack(ErrorCallback::class.java)
                            }
                            else -> {
                                showCallBack(SuccessCallback::class.java)
                            }
                        }
                    }
                }

            }
        }
        if (isThirdChannel) {
            // A null value hides the "more channels" row, as toggleMoreChannel only shows it for
            // true.
            walletCoinsViewModel.hasMoreChannels.observe(viewLifecycleOwner) { toggleMoreChannel(this, it) }
            walletCoinsViewModel.isCollapsed.observe(viewLifecycleOwner) {
                // The arrow icon changes only while the row is visible; true picks the first
                // drawable.
                if (binding.llMoreChannel.visibility == View.VISIBLE) {
                    binding.ivMore.setImageResource(if (it) R.drawable.ic_dao_san_jiao_16 else R.drawable.ic_san_jiao_16)
                }
            }
            walletCoinsViewModel.payChannels.observe(viewLifecycleOwner) {
                // The full refresh runs in the commit callback, after the differ has applied the
                // new list.
                mChannelAdapter.submitList(it) {
                    mChannelAdapter.notifyDataSetChanged()
                }
            }
            walletCoinsViewModel.channelProducts.observe(viewLifecycleOwner) { submitCoinList(this, it) }
        } else {
            // Each Google list update fills the grid and also sets the page state, empty or
            // content, from its size.
            walletCoinsViewModel.googlePayProducts.observe(viewLifecycleOwner) { submitProductsAndShowState(this, it) }
            // Each new update time re-prices the current Google list through the billing lookup.
            walletCoinsViewModel.lastUpdateTime.observe(viewLifecycleOwner) { onGpProductsTick(this@CoinsProductListFragment, it) }
            // The Google list is requested here, while the third-party mode waits for its channel
            // data.
            walletCoinsViewModel.getGooglePayProductList()
        }
        addDisposable(
            RxBus.instance.toFlowable(HeartbeatEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Each heartbeat asks the model to drop first-recharge packages for this mode.
                    walletCoinsViewModel.removeFirstRechargeProducts(isThirdChannel)
                }
        )
        addDisposable(
            RxBus.instance.toFlowable(PayResultEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Only an explicit true counts; a false or null result leaves the list alone.
                    if (it.isSuccess == true) {
                        walletCoinsViewModel.removeFirstRechargeProducts(isThirdChannel)
                    }
                }
        )
    }


    private fun initRecChannel() {
        if (isThirdChannel) {
            binding.recPayChannel.visibility = View.VISIBLE
            // The count check keeps a reused view from stacking a second set of offsets.
            if (binding.recPayChannel.itemDecorationCount == 0) binding.recPayChannel.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // Every channel cell gets 5dp on top. Even positions get a 3dp gap on the
                    // right and odd ones on the left, mirrored in Arabic; position 4, for example,
                    // gets 3dp on the right in a left-to-right layout.
                    outRect.top = 5.dpToPx()
                    if (parent.getChildAdapterPosition(view) % 2 == 0) {
                        if (AppHelper.isArabic()) {
                            outRect.left = 3.dpToPx()
                        } else {
                            outRect.right = 3.dpToPx()
                        }
                    } else {
                        if (AppHelper.isArabic()) {
                            outRect.right = 3.dpToPx()
                        } else {
                            outRect.left = 3.dpToPx()
                        }
                    }
                }
            })
            binding.recPayChannel.adapter = mChannelAdapter
        } else {
            // In Google mode there are no channels, so the row is removed from layout.
            binding.recPayChannel.visibility = View.GONE
        }
    }

    private fun initRecCoinProduct() {
        binding.recCoins.visibility = View.VISIBLE
        // With no item animator, the list copies posted on selection swap in without change
        // animations.
        binding.recCoins.itemAnimator = null
        if (binding.recCoins.itemDecorationCount == 0) binding.recCoins.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // The first three positions (0 to 2) get no top gap and every later one gets 10dp.
                // By position % 3, the first cell gets 4dp on the right, the third 4dp on the
                // left, both mirrored in Arabic, and the middle 4dp on both sides; position 5
                // gives 5 % 3 = 2, so 10dp on top and 4dp on the left.
                val position = parent.getChildAdapterPosition(view)
                if (position > 2) {
                    outRect.top = 10.dpToPx()
                }
                when (position % 3) {
                    0 -> {
                        if (AppHelper.isArabic()) {
                            outRect.left = 4.dpToPx()
                        } else {
                            outRect.right = 4.dpToPx()
                        }
                    }
                    2 -> {
                        if (AppHelper.isArabic()) {
                            outRect.right = 4.dpToPx()
                        } else {
                            outRect.left = 4.dpToPx()
                        }
                    }
                    else -> {
                        outRect.left = 4.dpToPx()
                        outRect.right = 4.dpToPx()
                    }
                }
            }
        })
        binding.recCoins.adapter = mCoinListAdapter
    }

    private fun initView() {
        // Stays hidden until the model reports that more channels exist.
        binding.llMoreChannel.visibility = View.GONE
        binding.llMoreChannel.setOnClickListener { onMoreChannelClick(it) }
        initRecChannel()
        initRecCoinProduct()
        // Registered before initObserver runs, since the status handlers pass loadService and show
        // callbacks.
        registerLoadService(binding.recCoins)
    }

    /** The "more channels" row folds or unfolds the channel list. */
    internal fun onMoreChannelClick(view: View?) {
        // An unset value counts as expanded, so the first tap asks the model for the collapsed
        // display.
        val isCollapsed = walletCoinsViewModel.isCollapsed.value ?: false
        walletCoinsViewModel.updateChannelDisplay(!isCollapsed)
    }

    private fun onClickCoinProduct(it: CoinProductData) {
        //判断是否首充活动,并且跳转至首充链接
        if (it.isFirstRecharge()) {
            // A first-recharge package with no link does nothing on tap: it is neither selected
            // nor bought.
            if (it.firstRechargeLink != null) {
                // Links naming the first-recharge route open that screen in the app with the
                // current channel (the selected one, or the Google one in Google mode); any other
                // link goes to the UI service's URI handler, and if that service is null nothing
                // opens.
                if (it.firstRechargeLink!!.contains("/wallet/FirstRechargeActivity")) {
                    ARouter.getInstance()
                        .build("/wallet/FirstRechargeActivity")
                        .withParcelable(
                            "payChannel",
                            if (isThirdChannel) walletCoinsViewModel.selectedChannel else walletCoinsViewModel.googlePayChannel
                        )
                        .withBoolean("showChangeChannel", true)
                        .withString("refer", pageRefer)
                        .navigation(activity)
                } else {
                     AppHelper.getUIBusService()?.openUri(it.firstRechargeLink, null)
                }
                // After opening the page the tap ends, with no selection, report or purchase.
                return
            }
        } else {
            //选中
            val proList = if (isThirdChannel) {
                walletCoinsViewModel.channelProducts
            } else {
                walletCoinsViewModel.googlePayProducts
            }
            val oldList = proList.value
            // Copies of every item are posted with only the tapped product id selected; postValue
            // delivers them later, so observers see the change after this method returns.
            proList.postValue(oldList?.map { item ->
                item.copy(isSelected = item.productId == it.productId)
            })
            // Reports the coin count, the platform (the channel's, or the fixed Google name) and,
            // for channels only, the country.
            ReportBuilder("pay_coinpackage_click")
                .refer(pagePreRefer)
                .label(it?.rechargeCoinNum.toString())
                .extra1(
                    if (isThirdChannel) walletCoinsViewModel.selectedChannel?.payPlatform else {
                        "GoogleInAppBilling"
                    }
                ).extra3(
                    if (isThirdChannel) walletCoinsViewModel.selectedChannel?.country else null
                )
                .extra4(it?.bonusView)
                .send(true)
            if (!isThirdChannel) {
                walletViewModel.buyCoinProduct(it, activity, pageRefer)
                return
            }
            // With no selected channel the third-party purchase is skipped.
            walletCoinsViewModel.selectedChannel?.let { channelData ->
                walletViewModel.buy(it, channelData, activity, pageRefer)
            }
        }


    }

    private fun onClickPayChannel(it: CoinsPayChannelData) {
        mChannelAdapter.currentList.hashCode()
        val oldChannel = it.payChannel
        val channelList = walletCoinsViewModel.allChannels
        // A copy is stored, so later changes to the tapped item don't reach the stored selection.
        walletCoinsViewModel.selectedChannel = it.copy()
        // Marks only the channel with the same content as the tapped one as selected in the shown
        // list.
        walletCoinsViewModel.payChannels.postValue(walletCoinsViewModel.payChannels.value?.map {item->
            item.copy(isSelected = item.isContentSame(it))
        })
        // The grid switches to the tapped channel's own product list.
        walletCoinsViewModel.channelProducts.postValue(it.productList)

        // Sets the selected flag in place on each entry of the full channel list, going through a
        // snapshot while writing back by index.
        ArrayList(channelList).forEachIndexed { index, channel ->
            channelList[index].isSelected = channel.isContentSame(it)
        }
        ReportBuilder("pay_channel_click")
            .refer(pagePreRefer)
            .label(it.channelDesc)
            .extra(it.payPlatform)
            .extra3(it.country)
            .send(true)
    }



    /** The channel's products, as the shared callback hands them on. */
    @Suppress("UNCHECKED_CAST")
    internal fun onProductsLoaded(list: List<*>?) = mCoinListAdapter.submitList(list as List<CoinProductData>?)

    private fun updateGPProducts(it: List<CoinProductData>) {
        // Only products with a non-blank third-party id go into the price lookup; the fallback to
        // an empty string is never reached after the filter.
        val productIdList =
            it.filter { item ->
                !item.thirdProductId.isNullOrBlank()
            }.map { item ->
                item.thirdProductId ?: ""
            }
        walletViewModel.querySkuDetailsWithCallback(ArrayList(productIdList)) { _ ->
            if (WalletViewModel.productDetailsCache.isNotEmpty()) {
                walletCoinsViewModel.googlePayProducts.postValue(it.map { item ->
                    val productDetail =
                        WalletViewModel.productDetailsCache[item.thirdProductIdString]
                    // A product with a cached one-time offer takes its formatted price; otherwise
                    // it keeps its own price.
                    val offerPrice =
                        productDetail?.oneTimePurchaseOfferDetails?.formattedPrice
                            ?: (item.price)
                    item.copy(
                        price = offerPrice
                    )

                })
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onReload(view: View?) {
        super.onReload(view)
        // A retry fetches again for the active mode; the channel fetch uses the stored country
        // code, or an empty one if it is null.
        if (isThirdChannel) {
            walletCoinsViewModel.getThirdPayChannelList(walletCoinsViewModel.countryCode.orEmpty())
        } else {
            walletCoinsViewModel.getGooglePayProductList()
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initObserver()
    }

    companion object {
        /** The chosen channel's products go to the coin list. */
        @JvmStatic
        fun submitCoinList(fragment: CoinsProductListFragment?, list: List<*>?) {
            fragment?.onProductsLoaded(list)
        }

        @JvmStatic
        fun createBinding(fragment: CoinsProductListFragment): FragmentWalletCoinsChiledBinding =
            FragmentWalletCoinsChiledBinding.inflate(fragment.layoutInflater)

        /** The Google products: the list and, by whether it is empty, the page state. */
        @JvmStatic
        fun submitProductsAndShowState(fragment: CoinsProductListFragment, list: List<*>?): Any {
            // The cast to the product type happens inside onProductsLoaded.
            fragment.onProductsLoaded(list)
            if(!list.isNullOrEmpty()){
                fragment.showCallBack(SuccessCallback::class.java)
            }else{
                fragment.showCallBack(FamilyEmptyCallback::class.java)
            }
            // The result is typed as Any, so Unit is returned.
            return Unit
        }

        /** An update signal: re-prices the current Google list. */
        @JvmStatic
        fun onGpProductsTick(fragment: CoinsProductListFragment, time: Long?) =
            fragment.walletCoinsViewModel.googlePayProducts.value?.let {
                // Does nothing while the Google list has no value.
                fragment.updateGPProducts(it)
            }

        @JvmStatic
        fun createWalletViewModelFactory() = WalletViewModel.Factory(FwApp.getApplication())

        /** The pay channels' adapter; a tap picks the channel. */
        @JvmStatic
        fun createChannelAdapter(fragment: CoinsProductListFragment) = CoinPayChannelAdapter {
            fragment.onClickPayChannel(it)
        }

        @JvmStatic
        fun readPagePreReferArg(fragment: CoinsProductListFragment): String? = fragment.arguments?.getString("bundle_pre_refer")

        /** The "more channels" row shows while the channel list has more than it shows. */
        @JvmStatic
        fun toggleMoreChannel(fragment: CoinsProductListFragment, hasMore: Boolean?) {
            // Only an explicit true shows the row; false and null hide it.
            fragment.binding.llMoreChannel.visibility = if (hasMore == true) View.VISIBLE else View.GONE
        }

        private const val ARG_IS_THIRD = "isThirdChannel"
        /**
         * The refer, pre-refer and mode flag go in under the keys the lazy readers above look up.
         */
        fun newInstance(refer: String?,preRefer:String?, isThird: Boolean): CoinsProductListFragment {
            val fragment = CoinsProductListFragment()
            val bundle = Bundle()
            bundle.putBoolean(ARG_IS_THIRD, isThird)
            bundle.putString("refer", refer)
            bundle.putString("bundle_pre_refer", preRefer)
            fragment.arguments = bundle
            return fragment
        }
    }
}
