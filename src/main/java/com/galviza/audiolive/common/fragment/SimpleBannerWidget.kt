/*
 * A fragment that shows a carousel of banner items, each either a still image or an SVGA
 * animation. newInstance stores the refer, onCreate reads it back, and onViewCreated applies
 * CommonBannerConfig to the banner view, ties it to the fragment lifecycle and builds it. A page
 * callback then reports a view event for each selected page while logEventBool is set. startLoop
 * and stopLoop from BannerControllerListener toggle that flag. refreshData stores the list the
 * callback reads links from, gives it to the banner and preloads the images. SimpleAdapter binds
 * each page and handles taps by routing to the link and reporting a click.
 */
package com.galviza.audiolive.common.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.galviza.audiolive.common.lisenter.BannerControllerListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.banner.CommonBannerConfig
import com.galviza.audiolive.common.base.BaseFragment
import com.galviza.audiolive.common.databinding.FragmentBannerWidgetSimpleBinding
import com.galviza.audiolive.common.network.Rp.SimpleBannerItemRp
import com.galviza.audiolive.common.user.UserLoginHelper
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.audiolive.common.utils.ScreenUtils
import com.galviza.audiolive.common.utils.EventTracker
import com.galviza.audiolive.common.utils.UrlParamUtils
import com.galviza.audiolive.common.widget.SvgaView
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import event.InitEvent
import app.util2.ImageLoader
import app.util2.RxBus

class SimpleBannerWidget : BaseFragment(), BannerControllerListener {
    /**
     * Every banner and indicator setting applied in onViewCreated is read from this config.
     */
    private val bannerConfig = CommonBannerConfig(-1)

    /**
     * Inflated lazily with no parent, so the first access builds the view; refreshData and
     * provideValue can use it before onCreateView, which just returns the same root.
     */
    private val binding by lazy {
        FragmentBannerWidgetSimpleBinding.bind(
            LayoutInflater.from(requireActivity()).inflate(
                R.layout.fragment_banner_widget_simple,
                null
            )
        )
    }
    /**
     * newInstance never sets EXTRA_POS, so this stays "" unless the caller supplies its own
     * arguments.
     */
    private var posStr = ""
    private var mRefer: String = "refer"
    /**
     * Gates the page-view reports; stopLoop clears it and startLoop sets it again.
     */
    private var logEventBool: Boolean = true
    private var isFirstEvent: Boolean = true
    /**
     * The list last given to refreshData; the page callback looks up links here by position.
     */
    private var bannerData: List<SimpleBannerItemRp>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            posStr = it.getString(EXTRA_POS).orEmpty()
            // The two-argument getString returns "refer" when the key is missing or holds null, as
            // it does after newInstance(null).
            mRefer = it.getString(EXTRA_REFER, "refer")
        }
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

        binding.bannerView.apply {

            // The adapter is set before create() so the pager is built with it.
            setAdapter(SimpleAdapter(posStr, mRefer))

            // An exception in any setter skips the settings after it, but create() below still
            // runs with whatever was applied.
            try {
                setIndicatorSlideMode(bannerConfig.indicatorSlideMode)
                setIndicatorStyle(bannerConfig.indicatorStyle)
                setScrollDuration(bannerConfig.scrollDuration)
                setInterval(bannerConfig.intervalTime)
                setAutoPlay(bannerConfig.autoPlay)
                setCanLoop(bannerConfig.canLoop)
                setUserInputEnabled(bannerConfig.userInputEnabled)
                // RTL mode is on only when the config allows it and the current layout is
                // right-to-left.
                setRtlMode(if (bannerConfig.supportRTLMode) ScreenUtils.isRtlLayout() else false)
                val normalColor = ContextCompat.getColor(
                    this.context,
                    bannerConfig.indicatorNormalSliderColorRes
                )
                val checkColor = ContextCompat.getColor(
                    this.context,
                    bannerConfig.indicatorCheckedSliderColor
                )
                setIndicatorSliderColor(
                    normalColor,
                    checkColor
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
                this.setShowIndicatorWhenOneItem(bannerConfig.showIndicatorWhenOneItem)
                setIndicatorVisibility(
                    if (!bannerConfig.indicatorVisible) View.GONE else View.VISIBLE
                )

            } catch (e: Exception) {
                e.printStackTrace()
            }


            // Inside apply, lifecycle is the fragment's lifecycle, so the banner view observes the
            // fragment.
            lifecycle.addObserver(this)
            // Builds the pager from the settings above, so it must come after them.
            this.create()

            this@SimpleBannerWidget.binding.bannerView.registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Page changes made while stopLoop is in effect go unreported.
                    if (!logEventBool) return
                    isFirstEvent = false
                    // The position is reported 1-based, and the link is looked up with getOrNull,
                    // so a position past the stored list, or no list, reports an empty link.
                    EventTracker.reportEventOnce(
                        "activity_banner_view",
                        (position + 1).toString(),
                        mRefer,
                        UrlParamUtils.getActivityIdFromUrl(
                            bannerData?.getOrNull(position)?.link ?: ""
                        ),
                        tag = bannerData?.getOrNull(position)?.link ?: ""

                    )
                }
            })

        }
    }

    /**
     * A null list leaves the banner's pages as they are but clears bannerData, so later page
     * reports carry empty links.
     */
    fun refreshData(data: List<SimpleBannerItemRp>?) {
        bannerData = data
        if (data != null) {
            binding.bannerView.refreshData(data)
            for (sp in data) {
                // Each preload sits in its own try, so one failure, such as requireContext
                // throwing while detached, does not stop the rest; the RESOURCE strategy keeps
                // decoded images in the disk cache.
                try {
                    Glide.with(requireContext())
                        .load(sp.image)
                        .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                        .preload()
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * reportOneBannerShowEvent is empty, so this call has no effect.
     */
    override fun reportBannerEvent() {
        reportOneBannerShowEvent()
    }

    /**
     * Only re-enables page-view reporting; the banner's own auto-play is not touched here.
     */
    override fun startLoop() {
        logEventBool = true
        reportOneBannerShowEvent()
    }

    override fun stopLoop() {
        logEventBool = false
    }

    private fun reportOneBannerShowEvent() {
        // Show events are not reported by this widget.
    }

    /**
     * posStr is a plain constructor parameter, not a property; only refer is kept for click
     * reports.
     */
    class SimpleAdapter(posStr: String, val refer: String) :
        BaseBannerAdapter<SimpleBannerItemRp>() {
        override fun getLayoutId(viewType: Int) = R.layout.simple_banner_item_image

        override fun bindData(
            holder: BaseViewHolder<SimpleBannerItemRp>,
            data: SimpleBannerItemRp?,
            position: Int,
            pageSize: Int
        ) {
            val iv = holder.findViewById<ImageView>(R.id.iv_banner)
            iv?.scaleType = ImageView.ScaleType.FIT_XY
            val svgaView = holder.findViewById<SvgaView>(R.id.iv_banner_svga)
            // The suffix check ignores case, so "intro.SVGA" goes to the SVGA view; only one of
            // the two views is left visible.
            if (data?.image?.endsWith(".svga", true) == true) {
                svgaView?.loadUrl(data.image, null)
                svgaView?.visibility = View.VISIBLE
                iv?.visibility = View.GONE

            } else {
                // The same drawable is passed as both the placeholder and the error image.
                ImageLoader.loadImage(
                    holder.itemView.context, data?.image, iv,
                    R.drawable.gradient_game_ic_place_holder,
                    R.drawable.gradient_game_ic_place_holder
                )
                svgaView?.visibility = View.GONE
                iv?.visibility = View.VISIBLE
            }
            // The listener captures this bind's data and position, and each rebind replaces it.
            holder.itemView.setOnClickListener {
                if (UserLoginHelper.showLoginIfGuest()) return@setOnClickListener
                // This routing matches kind 0 of ActionClickListener: a link with this prefix
                // posts an InitEvent, and any other link, or null, goes to the router.
                if (data?.link?.startsWith("melnorix://melnorix/friends/bannerToVoiceChat") == true) {
                    RxBus.Holder.INSTANCE.post(
                        InitEvent()
                    )
                } else {
                    AppHelper.getRouter()?.openUri(data?.link, null)
                }
                EventTracker.reportEventWithDefaults(
                    "activity_banner_click",
                    itemId = (position + 1).toString(),
                    refer = refer,
                    actionParam = UrlParamUtils.getActivityIdFromUrl(data?.link ?: ""),
                    label = data?.link ?: "",
                    extra = true,
                )
            }
        }
    }

    companion object {
        /**
         * Reading the binding triggers the lazy inflation, which calls requireActivity, so the
         * fragment must be attached.
         */
        @JvmStatic
        fun provideValue(target: SimpleBannerWidget) = target.binding

        const val EXTRA_POS = "pos"
        const val EXTRA_REFER = "refer"

        /**
         * Only the refer is stored; a null refer becomes "refer" in onCreate.
         */
        @JvmStatic
        fun newInstance(refer: String?): SimpleBannerWidget {
            return SimpleBannerWidget().apply {
                arguments = Bundle().apply {
                    putString(EXTRA_REFER, refer)
                }
            }
        }
    }
}
