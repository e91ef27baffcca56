/*
 * Shows a looping banner carousel for the position key passed in the fragment arguments, and
 * reports which banner the user is viewing. BannerViewModel fetches the list through AppApiService
 * and retries after exceptions, then posts the list to its banners LiveData. The fragment observes
 * that LiveData, refreshes the banner view and preloads each image with Glide, while SimpleAdapter
 * draws each page as either an SVGA animation or a still image. A BannerRefreshEvent on RxBus
 * triggers a new request. The host toggles reporting through startLoop and stopLoop, which set
 * logEventBool.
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
import com.melnorix.user.badges.BannerClickListener
import com.galviza.audiolive.common.banner.CommonBannerConfig
import com.galviza.audiolive.common.base.BaseFragment
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.audiolive.common.utils.EventTracker
import com.galviza.audiolive.common.utils.UrlParamUtils
import com.galviza.audiolive.common.widget.SvgaView
import com.galviza.audiolive.common.widget.bean.BannerBean
import com.galviza.func.lantaren.databinding.FragmentBannerWidgetBigBinding
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import app.api2.AppApiService
import app.api2.ServiceFactory
import app.util2.ImageLoader
import app.util2.RxBus
import app.util2.dpToPx
import app.lantaren.event.BannerRefreshEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.galviza.audiolive.common.lisenter.BannerControllerListener

@Route(path = "/LantaRen/BannerWidgetBig")
class BannerWidgetBig : BaseFragment(), BannerControllerListener {

    /**
     * Built lazily on first access, which is the onCreateView return, so the view tree is inflated
     * once per fragment instance and reused if the view is recreated.
     */
    private val binding: FragmentBannerWidgetBigBinding by lazy { inflateBinding(this) }
    private val viewModel: BannerViewModel by viewModels()
    /**
     * Position key sent to getBanner; stays empty when the arguments carry no EXTRA_POS, and the
     * request is still made with that empty key.
     */
    private var posStr = ""
    /**
     * Gates both page-change reporting and reportOneBannerShowEvent; stopLoop clears it and
     * startLoop sets it again.
     */
    private var logEventBool: Boolean = true
    private val bannerConfig = CommonBannerConfig(bannerHeight = 300.dpToPx())


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        posStr = arguments?.getString(EXTRA_POS) ?: ""
        // Every BannerRefreshEvent delivered on the main thread re-fetches the list for the same
        // posStr.
        addDisposable(RxBus.Holder.INSTANCE.toFlowable(BannerRefreshEvent::class.java)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe {
                viewModel.requestData(posStr)
            })
        // Runs before any view exists; the observer added in onViewCreated still gets the result,
        // because LiveData hands its latest value to a new observer.
        viewModel.requestData(posStr)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.bannerView.setAdapter(SimpleAdapter())
        // A failure in any setter is only printed, so the banner is still created with whatever
        // settings were applied before the exception.
        try {
            binding.bannerView.apply {
                setIndicatorSlideMode(bannerConfig.indicatorSlideMode)
                setIndicatorStyle(bannerConfig.indicatorStyle)
                setScrollDuration(bannerConfig.scrollDuration)
                setInterval(bannerConfig.intervalTime)
                setCanLoop(bannerConfig.canLoop)
                setUserInputEnabled(bannerConfig.userInputEnabled)
                setRTLMode(if (bannerConfig.supportRTLMode) AppHelper.isArabic() else false)
                setIndicatorSliderColor(
                    ContextCompat.getColor(
                        context,
                        bannerConfig.indicatorNormalSliderColorRes
                    ),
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
                setIndicatorSliderGap(bannerConfig.indicatorSliderGap)
                showIndicatorWhenOneItem(bannerConfig.showIndicatorWhenOneItem)
                setIndicatorVisibility(if (bannerConfig.indicatorVisible) View.VISIBLE else View.GONE)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Registers the banner view as an observer of the fragment lifecycle, so it receives the
        // fragment's lifecycle events.
        lifecycle.addObserver(binding.bannerView)
        binding.bannerView.create()
        // Runs after create() so the indicator layout exists; it raises the indicator 100dp above
        // the bottom edge.
        binding.bannerView.findViewById<View>(R.id.bvp_layout_indicator)?.apply {
            val params = layoutParams as? ViewGroup.MarginLayoutParams
            params?.setMargins(0, 0, 0, 100.dpToPx())
            layoutParams = params
        }

        binding.bannerView.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // While reporting is on, the first selected page also clears isFirstEvent, which
                // unlocks reportOneBannerShowEvent. The slot is 1-based, so position 0 is reported
                // as "1". getOrNull with an empty-string fallback covers a page whose banner is
                // missing from the list.
                if (logEventBool) {
                    isFirstEvent = false
                    EventTracker.reportEventOnce(
                        "activity_banner_view",
                        (position + 1).toString(), EVENT_REFER,
                        UrlParamUtils.getActivityIdFromUrl(viewModel.banners.value?.getOrNull(position)?.link ?: ""),
                        viewModel.banners.value?.getOrNull(position)?.link ?: ""
                    )
                }
            }
        })
        viewModel.banners.observe(viewLifecycleOwner) { onBannerListChanged(it) }
    }

    /**
     * Passes the list, possibly null, straight to the banner view. It then asks Glide to preload
     * every image into the disk cache so the pages can show them without a fresh download.
     */
    private fun onBannerListChanged(banners: List<BannerBean>?) {
        binding.bannerView.refreshData(banners)
        banners?.forEach { banner ->
            try {
                // requireContext throws if the fragment is no longer attached; the empty catch
                // drops that and any other preload failure, so the remaining images are still
                // attempted.
                Glide.with(requireContext())
                    .load(banner.image)
                    .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                    .preload()
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Every page uses the same layout, which holds both an ImageView and an SvgaView, and bindData
     * shows exactly one of them.
     */
    class SimpleAdapter : BaseBannerAdapter<BannerBean>() {
        override fun bindData(
            holder: BaseViewHolder<BannerBean>,
            data: BannerBean?,
            position: Int,
            pageSize: Int
        ) {
            val image = holder.findViewById<ImageView>(R.id.iv_banner)
            val svgaView = holder.findViewById<SvgaView>(R.id.iv_banner_svga)
            // Matching ignores case, so "a.SVGA" also takes the animation path; a null item or
            // null image falls through to ImageLoader with the placeholder drawable.
            if (data != null && data.image?.endsWith(".svga", true) == true) {
                svgaView?.loadUrl(data.image) {
                    svgaView.startAnimation()
                }
                svgaView?.visibility = View.VISIBLE
                image?.visibility = View.GONE
            } else {
                ImageLoader.loadImage(
                    image,
                    data?.image,
                    R.drawable.ic_banner_place_holder,
                    R.drawable.ic_banner_place_holder
                )
                svgaView?.visibility = View.GONE
                image?.visibility = View.VISIBLE
            }

            // Set on every bind, so a recycled page always carries the listener for its current
            // item and position.
            holder.itemView.setOnClickListener(
                BannerClickListener(
                    position,
                    1,
                    data
                )
            )
        }

        override fun getLayoutId(viewType: Int): Int {
            return R.layout.banner_item_image
        }
    }

    /**
     * Lives in the fragment's ViewModel scope, so the banner list and the retry counter outlive
     * view recreation.
     */
    class BannerViewModel : ViewModel() {
        val banners = MutableLiveData<List<BannerBean>>()

        private var retryCount = 0

        // Retries a failed request at most four times, one second apart.
        private suspend fun retryReqData(position: String) {
            // retryCount is never reset, so the limit of four retries covers every request this
            // ViewModel makes, including requests after a success.
            if (retryCount > 3) return
            retryCount++
            delay(1000)
            requestData(position)
        }

        fun requestData(position: String) {
            viewModelScope.launch {
                // Any exception from creating the API or calling getBanner becomes null. A
                // response that is not successful posts nothing and is not retried.
                val bannerResp = try {
                    ServiceFactory.createApi(AppApiService::class.java).getBanner(position)
                } catch (e: Exception) {
                    null
                }
                bannerResp?.let { data ->
                    if (data.isSuccess) {
                        banners.postValue(data.body)
                    }
                }
                // Each retry calls requestData, which launches a fresh coroutine rather than
                // looping in this one.
                if (bannerResp == null) retryReqData(position)
            }
        }
    }

    companion object {
        const val EXTRA_POS = "pos"

        @JvmStatic
        fun inflateBinding(f: BannerWidgetBig) = FragmentBannerWidgetBigBinding.inflate(LayoutInflater.from(f.requireActivity()))
        private const val EVENT_REFER: String = "chatroom_homepage"

        // Static forms of the screen's inline lambdas, called by the dispatcher classes.
        @JvmStatic fun onRefreshEvent(f: BannerWidgetBig, event: BannerRefreshEvent?) = f.viewModel.requestData(f.posStr)
        @Suppress("UNCHECKED_CAST")
        @JvmStatic fun onBannerListChanged(f: BannerWidgetBig, banners: List<*>?) = f.onBannerListChanged(banners as List<BannerBean>?)
    }

    /**
     * Stays true until a page is selected while reporting is on, which keeps
     * reportOneBannerShowEvent silent until then.
     */
    private var isFirstEvent = true

    // Reports the current banner only after a page change has already been reported.
    private fun reportOneBannerShowEvent() {
        // Skips reporting when the fragment is not attached or reporting is off, since binding and
        // the banner view may not be usable then.
        if (isAdded && !isDetached && logEventBool) {
            val current = binding.bannerView.currentItem
            if (!isFirstEvent) {
                // Bounds check on the current item: with three banners, only items 0 to 2 are
                // reported, and an empty or null list reports nothing.
                if ((viewModel.banners.value?.size
                        ?: 0) > current && current >= 0
                ) {
                    EventTracker.reportEventOnce(
                        "activity_banner_view",
                        (current + 1).toString(), EVENT_REFER,
                        UrlParamUtils.getActivityIdFromUrl(
                            viewModel.banners.value?.getOrNull(
                                current
                            )?.link ?: ""
                        ),
                        viewModel.banners.value?.getOrNull(current)?.link ?: ""
                    )
                }
            }
        }
    }

    override fun reportBannerEvent() {
        reportOneBannerShowEvent()
    }

    /**
     * Turns reporting back on and immediately reports the banner that is currently shown.
     */
    override fun startLoop() {
        logEventBool = true
        reportOneBannerShowEvent()
    }

    /**
     * Only stops reporting; nothing here touches the banner view's own looping.
     */
    override fun stopLoop() {
        logEventBool = false
    }
}
