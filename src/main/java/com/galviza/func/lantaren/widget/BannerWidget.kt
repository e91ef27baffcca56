/*
 * Shows a swipeable banner carousel for one placement, whose key comes from the fragment
 * arguments, and reports which banner is in view. The nested ViewModel fetches the banner list and
 * publishes it through LiveData. The fragment observes that LiveData, hands the list to the banner
 * view and preloads each image. A refresh event from RxBus, or the first onCreate, starts a new
 * fetch. The BannerControllerListener callbacks turn view reporting on or off while the parent
 * pauses or resumes looping.
 */
package com.galviza.func.lantaren.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.soldaren.melnorix.R
import com.melnorix.user.badges.BadgeClickListener
import com.galviza.audiolive.common.banner.CommonBannerConfig
import com.galviza.audiolive.common.base.BaseFragment
import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.audiolive.common.databinding.FragmentBannerWidgetBinding
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.audiolive.common.utils.EventTracker
import com.galviza.audiolive.common.utils.UrlParamUtils
import com.galviza.audiolive.common.widget.SvgaView
import com.galviza.audiolive.common.widget.bean.BannerBean
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import app.api2.AppApiService
import app.api2.ServiceFactory
import app.util2.ImageLoader
import app.util2.RxBus
import app.util2.dpToPx
import app.lantaren.event.BannerRefreshEvent
import com.galviza.audiolive.common.lisenter.BannerControllerListener
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Route(path = "/LantaRen/BannerWidget")
class BannerWidget : BaseFragment(), BannerControllerListener {
    companion object {
        /**
         * Argument key for the placement string sent to the banner API; a missing value becomes
         * "".
         */
        const val EXTRA_POS = "pos"
        /**
         * Argument key for the refer value passed with page-selection reports.
         */
        const val EXTRA_REFER = "refer"

        /**
         * Refer used for reports made through reportBannerEvent and startLoop, in place of mRefer.
         */
        private const val EVENT_REFER = "message"

        // Static forms of the screen's inline lambdas, called by the dispatcher classes.
        @JvmStatic fun createBinding(f: BannerWidget) = f.binding
        // Forwards an Rx event to the screen's handler wrapped as a function (the dispatcher classes).
        @JvmStatic fun invokeCallback(callback: (Any?) -> Any?, value: Any?) = callback(value)
        /**
         * The list arrives untyped from the dispatcher classes and is cast to List<BannerBean>?. A
         * wrong element type fails only later, when an element is read.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic fun bindBannerList(f: BannerWidget, banners: List<Any?>?) = f.bindBannerList(banners as List<BannerBean>?)
    }

    /**
     * Kept by viewModels(), so a fetched list survives configuration changes and is delivered
     * again to a new view observer.
     */
    class BannerViewModel : ViewModel() {
        val bannerList = MutableLiveData<List<BannerBean>>()

        /**
         * Never reset, so the retry limit counts across every requestData call on this ViewModel,
         * refreshes included.
         */
        private var retryCount = 0

        // Gives up after four retries, waiting one second before each.
        private suspend fun retryReqData(position: String) {
            // Counts 0, 1, 2 and 3 pass, so at most four retries follow the first attempt, 1 s
            // apart.
            if (retryCount > 3) return
            retryCount++
            delay(1000)
            requestData(position)
        }

        fun requestData(position: String) {
            viewModelScope.launch {
                // Stays null only when the call throws, since the exception is swallowed. That
                // case alone leads to a retry.
                var responseEntity: ResponseEntity<List<BannerBean>?>? = null

                try {
                    responseEntity =
                        ServiceFactory.createApi(AppApiService::class.java).getBanner(position)
                } catch (exception: Exception) {
                }
                responseEntity?.apply {
                    // A response that arrives but is not successful posts nothing and is not
                    // retried.
                    if (isSuccess()) {
                        // postValue is used because the coroutine may not be on the main thread. A
                        // null body is posted as null.
                        bannerList.postValue(body)
                    }
                }
                if (responseEntity == null) {
                    retryReqData(position)
                }
            }
        }
    }

    /**
     * Lazy and held by the fragment, so one inflated view is reused each time onCreateView runs.
     * It uses the activity's inflater with no parent container.
     */
    private val binding by lazy {
        FragmentBannerWidgetBinding.inflate(LayoutInflater.from(requireActivity()))
    }

    private val viewModel by viewModels<BannerViewModel>()
    private var posStr: String = ""
    private var mRefer: String = "refer"
    /**
     * True while the parent lets the carousel loop; page-selection and loop reports are skipped
     * while it is false.
     */
    private var logEventBool = true
    /**
     * Stays true until the first page selection, which keeps reportOneBannerShowEvent silent
     * before the carousel has shown a page.
     */
    private var isFirstEvent = true
    private val bannerConfig: CommonBannerConfig = CommonBannerConfig(98.dpToPx())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        posStr = arguments?.getString(EXTRA_POS) ?: ""
        // getString with a default gives "refer" only when the key is absent or its value is null.
        arguments?.let { mRefer = it.getString(EXTRA_REFER, "refer") }
        addDisposable(RxBus.get().toFlowable(BannerRefreshEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { onBannerRefresh(it) })

        // Started before any view exists; LiveData keeps the result until the observer added in
        // onViewCreated receives it.
        viewModel.requestData(posStr)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.bannerView.apply {

            setAdapter(SimpleAdapter(posStr, mRefer))
            // If any setter throws, the later settings are skipped and only the stack trace is
            // printed. The adapter is already set, and the lifecycle and create steps below still
            // run.
            try {
                setIndicatorSlideMode(bannerConfig.indicatorSlideMode)
                setIndicatorStyle(bannerConfig.indicatorStyle)
                setScrollDuration(bannerConfig.scrollDuration)
                setInterval(bannerConfig.intervalTime)
                setCanLoop(bannerConfig.canLoop)
                setUserInputEnabled(bannerConfig.userInputEnabled)
                // Right-to-left scrolling is used only when the config allows it and
                // AppHelper.isArabic() is true.
                setRTLMode(if (bannerConfig.supportRTLMode) AppHelper.isArabic() else false)
                setIndicatorSliderColor(
                    ContextCompat.getColor(
                        context,
                        bannerConfig.indicatorNormalSliderColorRes
                    ),
                    ContextCompat.getColor(
                        context,
                        bannerConfig.indicatorCheckedSliderColor
                    )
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
                setIndicatorSliderGap(bannerConfig.indicatorSliderGap)
                showIndicatorWhenOneItem(bannerConfig.showIndicatorWhenOneItem)
                setIndicatorVisibility(if (bannerConfig.indicatorVisible) View.VISIBLE else View.GONE)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Here this is the banner view, which is added as an observer of the fragment's
            // lifecycle.
            lifecycle.addObserver(this)
            // Builds the pager with no data; bindBannerList later calls create again with the
            // list.
            create()
        }

        binding.bannerView.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // isFirstEvent is cleared only while reporting is enabled, so selections made
                // while looping is stopped do not unlock reportOneBannerShowEvent.
                if (logEventBool) {
                    isFirstEvent = false
                    // The index is reported 1-based, so page 0 is sent as "1". getOrNull gives an
                    // empty link when the list is missing or shorter than the page index.
                    EventTracker.reportEventOnce(
                        "activity_banner_view",
                        (position + 1).toString(),
                        mRefer,
                        UrlParamUtils.getActivityIdFromUrl(viewModel.bannerList.value?.getOrNull(position)?.link
                            ?: ""),
                        viewModel.bannerList.value?.getOrNull(position)?.link ?: ""
                    )
                }
            }
        })
        viewModel.bannerList.observe(viewLifecycleOwner) { bindBannerList(it) }
    }

    private fun bindBannerList(banners: List<BannerBean>?) {
        // A null list is passed through to create; preloading below is then skipped.
        binding.bannerView.create(banners)
        banners?.forEach { banner ->
            try {
                // Warms Glide's disk cache with each image so later display is faster. Errors are
                // ignored, including the IllegalStateException requireContext throws once the
                // fragment is detached.
                Glide.with(requireContext())
                    .load(banner.image)
                    .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                    .preload()
            } catch (e: Exception) {
            }
        }
    }

    class SimpleAdapter(posStr: String, val refer: String) : BaseBannerAdapter<BannerBean>() {

        override fun bindData(
            holder: BaseViewHolder<BannerBean>,
            data: BannerBean?,
            position: Int,
            pageSize: Int
        ) {
            val logoIv = holder.findViewById<ImageView>(R.id.iv_banner)
            val svgaView = holder.findViewById<SvgaView>(R.id.iv_banner_svga)
            // The case-insensitive check sends "x.SVGA" and "x.svga" to the animated view. Every
            // other URL, or a null image, goes through ImageLoader with a placeholder.
            if (data?.image?.endsWith(".svga", true) == true) {
                svgaView?.loadUrl(data?.image, null)
                // Only one of the two views is visible at a time, so a recycled holder does not
                // keep the previous page's view.
                svgaView?.visibility = View.VISIBLE
                logoIv?.visibility = View.GONE
            } else {
                ImageLoader.load(
                    holder.itemView.context,
                    data?.image,
                    logoIv,
                    R.drawable.ic_default_long,
                    R.drawable.ic_default_long
                )
                svgaView?.visibility = View.GONE
                logoIv?.visibility = View.VISIBLE
            }
            // Set again on every bind, so the listener always carries the current data and
            // position.
            holder.itemView.setOnClickListener(BadgeClickListener(data, position, 3, this))
        }

        override fun getLayoutId(viewType: Int): Int {
            return R.layout.banner_item_image
        }
    }

    override fun reportBannerEvent() {
        reportOneBannerShowEvent()
    }

    /**
     * Turns reporting back on and reports the banner currently shown.
     */
    override fun startLoop() {
        logEventBool = true
        reportOneBannerShowEvent()
    }

    override fun stopLoop() {
        logEventBool = false
    }

    private fun reportOneBannerShowEvent() {
        // Reading binding and viewModel from a fragment that is not added is avoided here.
        if (!isAdded || isDetached) return
        if (!logEventBool) return
        val currentItemPos = binding.bannerView.currentItem
        if (isFirstEvent) return
        // Bounds check: with 3 banners, currentItem values 0 to 2 are reported and any others are
        // dropped; an empty or missing list reports nothing.
        if ((viewModel.bannerList.value?.size ?: 0) > currentItemPos && currentItemPos >= 0) {
            EventTracker.reportEventOnce(
                "activity_banner_view",
                (currentItemPos + 1).toString(),
                EVENT_REFER,
                UrlParamUtils.getActivityIdFromUrl(
                    viewModel.bannerList.value?.getOrNull(
                        currentItemPos
                    )?.link ?: ""
                ),
                viewModel.bannerList.value?.getOrNull(currentItemPos)?.link ?: ""
            )
        }
    }

    internal fun onBannerRefresh(event: BannerRefreshEvent) {
        // Fetches again for the same placement; the new list reaches the banner view through the
        // LiveData observer.
        viewModel.requestData(posStr)
    }
}
