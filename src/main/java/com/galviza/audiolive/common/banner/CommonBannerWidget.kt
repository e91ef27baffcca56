/*
 * Shows a configurable banner carousel as a fragment, loads its banners through
 * CommonBannerViewModel and reports view and click events. Position, config and refer come from
 * the fragment arguments and are read once through lazy properties. In onViewCreated the config is
 * applied to the banner view, a page-change callback is registered, the banner list is observed
 * and data is requested for the position. Each new list goes to the data listener, then to the
 * banner view, then into Glide preloading. Show events are reported only while logEventBool is
 * true; stopLoop clears it and startLoop sets it again.
 */
package com.galviza.audiolive.common.banner

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.text.util.TypedBundleLookups
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import app.util2.ImageLoader
import app.util2.RxBus
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.base.BaseFragment
import com.galviza.audiolive.common.databinding.CommonBannerWidgetBinding
import com.galviza.audiolive.common.user.UserLoginHelper
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.audiolive.common.utils.EventTracker
import com.galviza.audiolive.common.utils.UrlParamUtils
import com.galviza.audiolive.common.widget.SvgaView
import com.galviza.audiolive.common.widget.bean.BannerBean
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import event.InitEvent
import com.galviza.audiolive.common.lisenter.BannerControllerListener

class CommonBannerWidget : BaseFragment(), BannerControllerListener {
    /**
     * JvmStatic bridges that take the widget as an argument, so static callers can reach its
     * private readers and the banners observer.
     */
    companion object {
        @JvmStatic
        fun inflateBinding(w: CommonBannerWidget) = w.inflateBinding()

        @JvmStatic
        fun readBannerConfig(w: CommonBannerWidget) = w.readBannerConfig()

        @JvmStatic
        fun provideValue(w: CommonBannerWidget) = w.readBannerPosition()

        /** The banners observer; the list holds BannerBean items. */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun onBannerListChanged(w: CommonBannerWidget, list: List<*>?) = w.onBannerListChanged(list as List<BannerBean>?)

        const val POSITION_WALLET_RECHARGE = "userRecharge" // 钱包充值

        /**
         * Keys read from the fragment arguments by the lazy readers below.
         */
        private const val ARG_BANNER_CONFIG = "arg_config"
        private const val ARG_POSITION = "arg_position"
        private const val ARG_REFER = "arg_refer"  // event
    }

    interface DataChangeListener {
        fun onDataChange(banners: List<BannerBean>?)
    }

    /**
     * Holds a single listener; a new one replaces the old, and it is told before the banner view
     * refreshes.
     */
    private var mDataChangeListener: DataChangeListener? = null

    /**
     * Inflated on first access and then kept, so the same root view is returned each time the view
     * is recreated.
     */
    private val binding by lazy {
        inflateBinding()
    }

    private val viewModel by viewModels<CommonBannerViewModel>()

    /**
     * Gates every show-event report; it starts true.
     */
    private var logEventBool = true

    /**
     * Read once; later changes to the arguments are not seen.
     */
    private val bannerPosition by lazy {
        readBannerPosition()
    }

    private val bannerConfig by lazy {
        readBannerConfig()
    }

    private fun readBannerPosition(): String? {
        return arguments?.getString(ARG_POSITION)
    }

    /**
     * Missing arguments or a missing value fall back to a default CommonBannerConfig on both API
     * branches.
     */
    @Suppress("DEPRECATION")
    private fun readBannerConfig(): CommonBannerConfig {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.let { TypedBundleLookups.getBannerConfig(it) as CommonBannerConfig? }
                    ?: CommonBannerConfig()
        } else {
            arguments?.getParcelable(ARG_BANNER_CONFIG)
                    ?: CommonBannerConfig()
        }
    }

    private fun inflateBinding(): CommonBannerWidgetBinding {
        val inflate = CommonBannerWidgetBinding.inflate(layoutInflater)
        return inflate
    }

    private val mRefer by lazy {
        readRefer()
    }

    private fun readRefer(): String? {
        return arguments?.getString(ARG_REFER)
    }

    /**
     * Stays true until the first page selection with logging on, and until then
     * reportOneBannerShowEvent reports nothing.
     */
    private var isFirstEvent = true

    /**
     * The binding is cached across view recreation, so the page-change callback is added only once.
     */
    private var pageCallbackRegistered = false

    /**
     * A null list is still passed to the listener and the banner view, but nothing is preloaded.
     * Preload errors, such as requireContext throwing when detached, are swallowed per item so the
     * remaining images still preload.
     */
    private fun onBannerListChanged(it: List<BannerBean>?) {
        mDataChangeListener?.onDataChange(it)
        binding.bannerView.refreshData(it)
        it?.forEach { bannerItem ->
            try {
                Glide.with(requireContext())
                    .load(bannerItem.image)
                    .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                    .preload()
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Reports only while attached, after a page has been selected, and when the current index fits
     * the list. With 3 banners and currentItem 2 it reports "3" and "${mRefer}3"; with currentItem
     * 3 it reports nothing.
     */
    private fun reportOneBannerShowEvent() {
        if (isAdded && !isDetached && logEventBool) {
            val currentItem = binding.bannerView.currentItem
            // First trigger does not report
            if (!isFirstEvent && (viewModel.banners.value?.size
                    ?: 0) > currentItem && currentItem >= 0
            ) {
                EventTracker.reportEventOnce(
                    "activity_banner_view",
                    (currentItem + 1).toString(),
                    "$mRefer${currentItem + 1}",
                    UrlParamUtils.getActivityIdFromUrl(viewModel.banners.value?.getOrNull(currentItem)?.link
                            ?: ""),
                    viewModel.banners.value?.getOrNull(currentItem)?.link ?: ""
                )
            }
        }
    }

    /**
     * Ignores the inflater and container and returns the cached binding root.
     */
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.innerCard.radius = bannerConfig.roundCorner.toFloat()
        // Sets layoutParams.height, a pixel value, before create() builds the pager.
        binding.bannerView.layoutParams.height = bannerConfig.bannerHeight
        binding.bannerView.apply {
            // banner需要统计埋点信息，这里传入
            setAdapter(CommonBannerAdapter(mRefer))
            // The first setter that throws is printed and skips the ones after it, while the
            // earlier ones stay applied.
            try {
                setIndicatorSlideMode(bannerConfig.indicatorSlideMode)
                setIndicatorStyle(bannerConfig.indicatorStyle)
                setScrollDuration(bannerConfig.scrollDuration)
                setInterval(bannerConfig.intervalTime)
                setCanLoop(bannerConfig.canLoop)
                setUserInputEnabled(bannerConfig.userInputEnabled)
                // Right-to-left is used only when the config allows it and the app reports Arabic.
                setRtlMode(if(bannerConfig.supportRTLMode) AppHelper.isArabic() else false)
                setIndicatorSliderColor(
                    ContextCompat.getColor(context, bannerConfig.indicatorNormalSliderColorRes),
                    ContextCompat.getColor(context, bannerConfig.indicatorCheckedSliderColor)
                )
                setIndicatorSliderRadius(
                    bannerConfig.indicatorSliderNormalRadius,
                    bannerConfig.indicatorSliderCheckedRadius
                )
                setIndicatorSliderWidth(
                    bannerConfig.indicatorNormalSliderWidth,
                    bannerConfig.indicatorCheckedSliderWidth
                )
                setIndicatorHeight(bannerConfig.indicatorHeight)
                setIndicatorGap(bannerConfig.indicatorSliderGap)
                setShowIndicatorWhenOneItem(bannerConfig.showIndicatorWhenOneItem)
                setIndicatorVisibility(if(bannerConfig.indicatorVisible) View.VISIBLE else View.GONE)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // The banner view is added as a lifecycle observer so it can follow the fragment's
        // lifecycle.
        lifecycle.addObserver(binding.bannerView)
        binding.bannerView.create()
        // Without this guard, each view recreation would add another callback on the cached view
        // and report every page selection more than once.
        if (!pageCallbackRegistered) binding.bannerView.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                if (logEventBool) {
                    // Clearing this lets startLoop report the current banner from now on.
                    isFirstEvent = false
                    EventTracker.reportEventOnce(
                        "activity_banner_view",
                        (position + 1).toString(),
                        "$mRefer${position + 1}",
                        UrlParamUtils.getActivityIdFromUrl(viewModel.banners.value?.getOrNull(position)?.link
                                ?: ""),
                        viewModel.banners.value?.getOrNull(position)?.link ?: ""
                    )
                }
            }
        })
        pageCallbackRegistered = true
        // Observes with viewLifecycleOwner so the observer is dropped with the view, and it is
        // attached before the request so the result is delivered here.
        viewModel.banners.observe(viewLifecycleOwner) { onBannerListChanged(it) }
        viewModel.requestData(bannerPosition)
    }

    /**
     * Requests the same position again; the result arrives through the observer set in
     * onViewCreated.
     */
    fun refreshData() {
        viewModel.requestData(bannerPosition)
    }

    /**
     * Only turns reporting back on and reports the current banner; the carousel itself is not
     * touched here.
     */
    override fun startLoop() {
        logEventBool = true
        reportOneBannerShowEvent()
    }

    override fun reportBannerEvent() {
    }

    /**
     * Stops show-event reporting; looping is left to the banner view.
     */
    override fun stopLoop() {
        logEventBool = false
    }

    fun setBannerDataListener(listener: DataChangeListener) {
        mDataChangeListener = listener
    }

    /**
     * refer is the prefix of the click event label, followed by the 1-based page.
     */
    class CommonBannerAdapter(val refer: String?) :
            BaseBannerAdapter<BannerBean>() {
        override fun getLayoutId(viewType: Int): Int {
            return R.layout.common_banner_item
        }

        override fun bindData(
                holder: BaseViewHolder<BannerBean>,
                data: BannerBean?,
                position: Int,
                pageSize: Int
        ) {
            // Either view may be absent, and calls on a missing one are skipped.
            val bannerImg = holder.findViewById(R.id.iv_banner) as ImageView?
            val bannerSvgaImg = holder.findViewById(R.id.iv_banner_svga) as SvgaView?
            if (data != null && data.image != null && data.image?.endsWith(".svga", true) == true) {
                bannerSvgaImg?.loadUrl(data.image, null)
                bannerSvgaImg?.visibility = View.VISIBLE
                bannerImg?.visibility = View.GONE
            } else {
                ImageLoader.loadImage(
                    holder.itemView.context,
                    data?.image, bannerImg,
                    R.drawable.ic_default_long,
                    R.drawable.ic_default_long
                )
                bannerSvgaImg?.visibility = View.GONE
                bannerImg?.visibility = View.VISIBLE
            }
            // The click listener is replaced on every bind. When showLoginIfGuest returns true,
            // the click does nothing further.
            holder.itemView.setOnClickListener {
                if (!UserLoginHelper.showLoginIfGuest()) {
                    // Voice chat banners are handled through the event bus
                    if (data?.link?.startsWith("melnorix://melnorix/friends/bannerToVoiceChat", false) == true) {
                        RxBus.Holder.INSTANCE.post(InitEvent())
                    }else {
                        AppHelper.getUIBusService()?.openUri(data?.link, null)
                    }
                    // Both routes report the click at once, 1-based: position 0 gives "1" and
                    // "${refer}1".
                    EventTracker.reportEvent(
                        "activity_banner_click",
                        (position + 1).toString(),
                        "$refer${position + 1}",
                        actionParam = UrlParamUtils.getActivityIdFromUrl(data?.link ?: ""),
                        label = data?.link ?: "",
                        immediate = true
                    )
                }
            }
        }

    }
}
