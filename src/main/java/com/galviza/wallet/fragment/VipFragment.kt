/*
 * Shows a user's VIP page. The fragment requests VIP data from its view model in onCreate, and
 * once the view exists it observes the result and turns it into two linked pagers of level cards,
 * a grid of rights rows and a bottom bar. onVipModelChanged receives each result: it builds the
 * rights rows, stores the model in mVipModel, then fills the pagers through initVipView and the
 * bar through initVipBottom. vipCardDatas is shared by both pager adapters and by the page
 * listener, which keeps the header and level pagers scrolling together and swaps backgrounds and
 * tags as the selected level changes. Clicks on the rules text, back arrow and level-up button go
 * through static handlers in the companion object.
 */
package com.galviza.wallet.fragment

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.kingja.loadsir.callback.SuccessCallback
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.base.BaseFragment
import com.galviza.audiolive.common.config.AppUrls
import com.galviza.audiolive.common.loadsir.ErrorDarkCallback
import com.galviza.audiolive.common.loadsir.LoadingCallback
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.audiolive.common.utils.EventTracker
import com.galviza.audiolive.common.utils.GradientApplier
import com.galviza.audiolive.common.utils.StatusBarUtils
import com.galviza.audiolive.common.utils.ViewUtils2
import com.galviza.audiolive.common.utils.runThrottledDefault
import com.galviza.framework.base.FwApp
import com.galviza.wallet.adapter.VipCardPagerAdapter
import com.galviza.wallet.adapter.VipLevelPagerAdapter
import com.galviza.wallet.data.VipCardModel
import com.galviza.wallet.databinding.FragmentVipBinding
import com.galviza.wallet.viewmodel.VipViewModel
import app.wallet.billing.DeepLinkData
import app.flow.FlowLayoutBinder
import app.util2.ImageLoader
import router.RouteNavigator

@Route(path = "/wallet/VipFragment")
class VipFragment : BaseFragment() {

    /**
     * The model last rendered, compared by identity in onVipModelChanged to skip rebuilding, and
     * read by the page listener for its rights list.
     */
    var mVipModel: DeepLinkData? = null
    private var param1: String? = null
    private var param2: String? = null
    /**
     * One card per value area of the model, in the same order; both pagers' page positions index
     * into this list.
     */
    val vipCardDatas = ArrayList<VipCardModel>()
    /**
     * Read lazily, so the arguments are already in place when onCreate first asks for data.
     */
    private val userId: String by lazy { resolveUserId(this) }

    /**
     * Inflated once for the fragment's life, so onCreateView hands back the same view hierarchy,
     * with whatever content it was filled with, each time the view is recreated.
     */
    private val binding: FragmentVipBinding by lazy { FragmentVipBinding.inflate(layoutInflater) }

    private val viewModel: VipViewModel by viewModels()

    /**
     * The title, rules text and back arrow are all tinted white, and the bottom bar stays hidden
     * until initVipBottom has data for it.
     */
    private fun initBar() {
        binding.title.setTextColor(Color.parseColor("#FFFFFF"))
        binding.ruleTv.setTextColor(Color.parseColor("#FFFFFF"))

        binding.ruleTv.setOnClickListener { handleClick(this, it) }
        ImageViewCompat.setImageTintList(
            binding.back,
            ColorStateList.valueOf(Color.parseColor("#FFFFFF"))
        )
        binding.back.setOnClickListener { onBackClick(this, it) }
        binding.vipBottomContainer.visibility = View.GONE

    }

    /**
     * Fills both bottom labels' templates with an empty argument, so they read sensibly before the
     * level and experience values arrive.
     */
    private fun initPreVipView() {
        binding.reachBottomTv.text =
            String.format(getString(R.string.vip_reach_to_next_level), "")
        binding.needExpBottomTv.text =
            String.format(getString(R.string.vip_need_exp_to_next_level), "")
    }

    private fun initView() {
        // Observing with viewLifecycleOwner ties delivery to the view's lifetime rather than the
        // fragment's.
        viewModel.vipData.observe(viewLifecycleOwner) { onVipModelChanged(this, it) }
    }

    /**
     * The level shows as "V" plus levelName, and the experience text sits beside it; both use the
     * same two-color gradient and font, and only then is the container made visible.
     */
    private fun initVipBottom(it: DeepLinkData) {
        binding.reachBottomLevelTv.text = "V${it.levelName}"
        val startColor = Color.parseColor("#DFD1C4")
        val endColor = Color.parseColor("#C6AF98")
        ViewUtils2.setTextColorDelayed(binding.reachBottomLevelTv, startColor, endColor)
        ViewUtils2.setCalvierFont(binding.reachBottomLevelTv)
        binding.needExpBottomNumTv.let { text ->
            text.text = it.expText
            ViewUtils2.setTextColorDelayed(text, startColor, endColor)
            ViewUtils2.setCalvierFont(text)
        }
        binding.vipBottomContainer.visibility = View.VISIBLE

    }

    /**
     * Without value areas nothing is built, and the pagers and tag grid are left as they were.
     */
    private fun initVipView(it: DeepLinkData) {
        if (it.valueArea == null) {
            return
        }
        //vip数据callback
        it.valueArea.forEach { area ->
            // 配置vip_card数据
            vipCardDatas.add(
                VipCardModel(
                    it.cardImage,
                    it.cardTitle,
                    area.minValue,
                    "${area.valueText}",
                    it.vipLevel,
                    it.cardSubtitle,
                    it.textStyle,
                    it.vipLevelValue.toInt(),
                    it.rightMax
                )
            )
        }

        // 最小值和最大值的计算
        if (vipCardDatas.size > 0) {
            // Splits the value line between neighboring cards at the midpoint of their vipValue.
            // With values 0, 100 and 300, card 0 gets 0 to 50, card 1 gets 51 to 200 (half of 200
            // is 100, added to 100) and card 2 gets 201 to 300. The first card's left edge and the
            // last card's right edge are its own value, and a null vipValue throws.
            for (i in vipCardDatas.indices) {
                val vipCardModel = vipCardDatas[i]
                if (i + 1 < vipCardDatas.size) {
                    val vipCardModel2 = vipCardDatas[i + 1]
                    val s = (vipCardModel2.vipValue?.toInt()!! - vipCardModel.vipValue?.toInt()!!) / 2
                    vipCardModel.rightMaxValue = vipCardModel.vipValue?.toInt()!! + s

                    vipCardModel2.leftMinValue = vipCardModel.rightMaxValue!! + 1
                }
                if (i == 0) {
                    vipCardModel.leftMinValue = vipCardModel.vipValue?.toInt()
                }
                if (i == vipCardDatas.size - 1) {

                    vipCardModel.rightMaxValue = vipCardModel.vipValue?.toInt()
                }
            }
        }


        //配置header_vip_card_adapter
        binding.vipHeaderVp.adapter = VipCardPagerAdapter(requireContext(), vipCardDatas)

        binding.vipHeaderVp.offscreenPageLimit =
            4
        // vipLevel is used directly as a page index, so card i is expected to belong to level i; a
        // null vipLevel throws here.
        binding.vipHeaderVp.setCurrentItem(it.vipLevel!!.toInt(), false)

        // Each pager gets a listener that drives the other one; the level pager registers the
        // mirror-image listener further down.
        binding.vipHeaderVp.registerOnPageChangeCallback(
            BaseLinkPageChangeListener(
                binding.vipHeaderVp,
                binding.vipLevelVp
            )
        )
        binding.vipHeaderVp.setPageTransformer(VipHeaderPagerTransformer())

        // 配置vipLevelVp
        binding.vipLevelVp.adapter = VipLevelPagerAdapter(vipCardDatas).apply {
            // 设置viewWidth
            viewWidth = binding.vipLevelVp.width
        }
        // Keeps six pages on each side laid out, so the neighbors scaled by the transformer are
        // already present.
        binding.vipLevelVp.offscreenPageLimit = 3 * 2
        binding.vipLevelVp.setCurrentItem(it.vipLevel!!.toInt(), false)

        (binding.vipLevelVp.getChildAt(0) as RecyclerView).let {
            // ViewPager2 holds its pages in an internal RecyclerView as its first child. Removing
            // its padding and clipping lets scaled neighbor cards draw outside their own bounds.
            it.setPadding(0, 0, 0, 0)
            it.setClipToPadding(false)
            it.setClipChildren(false)
        }

        val transformer = VipCardPagerTransformer()
        util.dpToPx(16.0f)
        binding.vipLevelVp.setPageTransformer(transformer)
        binding.vipLevelVp.registerOnPageChangeCallback(
            BaseLinkPageChangeListener(
                binding.vipLevelVp,
                binding.vipHeaderVp
            )
        )

        // The benefits title gets the same gradient as the rights names; the color is set to white
        // first, and the gradient is applied later through post.
        binding.vipBenifits.let { text ->
            val startColor = Color.parseColor("#F8F6F4")
            val endColor = Color.parseColor("#B49385")
            text.setTextColor(Color.WHITE)
            text.post(
                GradientApplier(text, startColor, endColor)
            )
        }
        // Background and tag icons start from the initially selected level; the page listener
        // refreshes them when a different page is selected.
        updateLevelRes(it.vipLevel)
        FlowLayoutBinder.bindTagIcons(binding.flContent, it.vipLevel, it.rights)
        binding.vipBottomLevelUpTv.setOnClickListener { onReplenishClick(this, it) }

        // 关闭两个pager的过滚效果
        (binding.vipLevelVp.getChildAt(0) as RecyclerView).overScrollMode =
            RecyclerView.OVER_SCROLL_NEVER
        (binding.vipHeaderVp.getChildAt(0) as RecyclerView).overScrollMode =
            RecyclerView.OVER_SCROLL_NEVER
    }


    companion object {
        /** The VIP data: the rights list, the level pages and the bottom bar (null shows the error page). */
        @JvmStatic
        fun onVipModelChanged(fragment: VipFragment, it: DeepLinkData?) = with(fragment) {
            // A null model shows ErrorDarkCallback, and anything else shows SuccessCallback,
            // before any view is touched.
            if (it == null) {
                showCallBack(ErrorDarkCallback::class.java)
            } else {
                showCallBack(SuccessCallback::class.java)
            }
            if (it == null) {
                return@with
            }
            // The retained views already show this data; only the bottom bar is shown again.
            if (it === mVipModel) {
                initVipBottom(it)
                return@with
            }
            val inflater = layoutInflater
            val flContent = binding.flContent
            //填充view
            it.rights?.forEach { data ->
                val root = inflater.inflate(R.layout.item_vip_rights, null, false)
                // Each rights row needs all four child views; a missing one throws with its
                // resource name.
                val iv_icon = ViewBindings.findChildViewById<AppCompatImageView>(root, R.id.iv_icon)
                    ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.iv_icon))
                val tv_button = ViewBindings.findChildViewById<TextView>(root, R.id.tv_button)
                    ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.tv_button))
                val tv_name = ViewBindings.findChildViewById<TextView>(root, R.id.tv_name)
                    ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.tv_name))
                ViewBindings.findChildViewById<TextView>(root, R.id.tv_tag)
                    ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.tv_tag))

                //加载图标
                ImageLoader.loadImage(iv_icon, data.iconUrl)
                //设置文本
                tv_name.setText(data.name)
                val startColor = Color.parseColor("#F8F6F4")
                val endColor = Color.parseColor("#B49385")
                tv_name.setTextColor(Color.WHITE)
                tv_name.post(
                    GradientApplier(tv_name, startColor, endColor)
                )
                //标签是链接，添加点击跳转链接
                if (data.type == 1) {
                    // Type 1 rows swap the name for a gold-bordered "contact now" button that
                    // opens the row's link through the UI bus service; nothing opens when that
                    // service is absent.
                    tv_name.visibility = View.GONE
                    tv_button.visibility = View.VISIBLE
                    val text =
                        FwApp.instance.resources.getString(R.string.contact_now) ?: ""
                    tv_button.text = text
                    val startColor = Color.parseColor("#F8F6F4")
                    val endColor = Color.parseColor("#B49385")
                    tv_button.setTextColor(Color.WHITE)
                    tv_button.post(
                        GradientApplier(tv_button, startColor, endColor)
                    )
                    tv_button.setBackgroundResource(R.drawable.gradient_border_golden)

                    tv_button.setOnClickListener {
                        AppHelper.getUIBusService()?.openUri(data.link, null)
                    }
                }
                // An empty listener still makes the row clickable, so taps land on the row itself.
                root.setOnClickListener { }
                root.tag = data.tag
                // Every row gets FlowLayoutBinder.itemWidth and wraps its height.
                flContent.addView(root, ViewGroup.LayoutParams(FlowLayoutBinder.itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT))
            }

            // Set before initVipView registers the page listeners, which read mVipModel's rights
            // when a page is selected.
            mVipModel = it
            initVipView(it)
            initVipBottom(it)
        }

        /** The user whose VIP page this is, from the arguments; empty when none was given. */
        @JvmStatic
        fun resolveUserId(fragment: VipFragment): String = fragment.arguments?.getString("userId") ?: ""

        /**
         * Creates a new instance of this fragment.
         */
        @JvmStatic
        fun newInstance(): VipFragment {
            val fragment = VipFragment()
            return fragment
        }

        /** Opens the VIP help page on the WAP host. */
        @JvmStatic
        fun openVipHelp(): Any {
            AppHelper.getUIBusService()?.let {
                it.openUri(
                    AppUrls.httpScheme
                            + "://" + AppUrls.getWapHost() + "/vip_help?lang=" + AppHelper.getLanguage2() + "&country=" + AppHelper.getDefaultLanguage(),
                    null
                )
            }
            return Unit
        }

        /** The rules text opens the VIP help page. */
        @JvmStatic
        fun handleClick(f: VipFragment, view: View?) {
            runThrottledDefault({ openVipHelp() }, f)
        }

        @JvmStatic
        fun onBackClick(f: VipFragment, view: View?) {
            // Hands the back arrow to the activity's back handling; nothing happens once the
            // fragment is detached.
            f.activity?.onBackPressed()
        }

        /** "Level up" opens the wallet's coins page to recharge. */
        @JvmStatic
        fun onReplenishClick(f: VipFragment, view: View?) {
            // Opens WalletActivity with index "0", an empty refer and the label "vip".
            runThrottledDefault({
                RouteNavigator.getInstance().build("/wallet/WalletActivity")
                    .withString("index", 0.toString())
                    .withString("refer", "")
                    .withString("label", "vip")
                    .navigation()
            }, f)
        }
    }

    /**
     * Data is requested here, before any view exists; it is rendered only once initView starts
     * observing it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBarDarkMode(requireActivity())
        arguments?.apply {
            param1 = getString("param1")
            param2 = getString("param2")
        }
        // userId is empty when the arguments carry none.
        viewModel.getVipData(userId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    /**
     * Shows the loading page and fetches again; the new result reaches onVipModelChanged through
     * the observer.
     */
    override fun onReload(v: View?) {
        super.onReload(v)
        showCallBack(LoadingCallback::class.java)
        viewModel.getVipData(userId)

    }

    override fun onResume() {
        super.onResume()
        // Reported on every resume, not only the first time the page is shown.
        EventTracker.reportEventWithDefaults("me_vip_page_show")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered before initView, since the observer set up there calls showCallBack.
        registerLoadService(binding.nsContent)
        binding.vStatusBar.let {
            // The spacer takes the status bar's height, so content starts below it.
            it.layoutParams.height = StatusBarUtils.getStatusBarHeight(requireContext())
        }


        //加载内容数据
        initPreVipView()
        initBar()
        initView()
    }


    /**
     * Mirrors this pager's scrolling onto linkViewPager by fake-dragging it. Each scroll event
     * becomes an absolute pixel offset in the linked pager's width, and only the change since the
     * last event is dragged. When the scroll settles, the linked pager is snapped to the selected
     * page.
     */
    inner class BaseLinkPageChangeListener(
        selfViewPager: ViewPager2,
        val linkViewPager: ViewPager2
    ) :
        ViewPager2.OnPageChangeCallback() {
        /**
         * The absolute offset of the previous scroll event, so each event drags only by the
         * difference.
         */
        private var lastPixelOffset = 0f
        /**
         * The last selected page. It is used to skip repeated selections and as the page the
         * linked pager snaps to once scrolling stops.
         */
        private var lastPosition = 0

        override fun onPageScrollStateChanged(state: Int) {
            val viewPager22 = linkViewPager
            // In ViewPager2, state 0 is idle and state 1 is dragging. A user drag here starts a
            // fake drag on the linked pager, and going idle ends it and jumps there without
            // animation.
            if (state == 0) {
                viewPager22.endFakeDrag()
                viewPager22.setCurrentItem(lastPosition, false)
            }
            if (state == 1) {
                viewPager22.beginFakeDrag()
            }
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            val viewPager2 = linkViewPager
            val availableSpace =
                viewPager2.width - viewPager2.paddingStart - viewPager2.paddingEnd
            // With a linked width of 1000 and no padding, position 1 at offset 0.25 gives 1250;
            // after a previous 1000, the linked pager is dragged by -250 in left-to-right layout.
            val pixelOffset = availableSpace * positionOffset + position * availableSpace
            // Drags are only sent while the linked pager is not idle, that is, between
            // beginFakeDrag and endFakeDrag.
            if (viewPager2.scrollState != ViewPager2.SCROLL_STATE_IDLE) {
                // Right-to-left flips the drag sign. The extra
                // negation turns forward scrolling into the negative pixel drag that fakeDragBy
                // expects.
                viewPager2.fakeDragBy((if (viewPager2.layoutDirection == View.LAYOUT_DIRECTION_RTL) -1 else 1).toFloat() * -(pixelOffset - lastPixelOffset))
            }
            lastPixelOffset = pixelOffset
        }

        override fun onPageSelected(position: Int) {
            // On a new page, the linked pager animates to the same position, and the background
            // and tags follow that card's level; the modulo keeps the index inside vipCardDatas.
            // Any exception here is discarded, and lastPosition is still updated.
            if (position != lastPosition) {
                try {
                    linkViewPager.setCurrentItem(position, true)
                    val item = vipCardDatas[position % vipCardDatas.size]
                    updateLevelRes(item.vipLevel)
                    FlowLayoutBinder.bindTagIcons(
                        binding.flContent,
                        item.vipLevel,
                        mVipModel?.rights
                    )

                } catch (e: Exception) {

                }
            }
            lastPosition = position
        }
    }

    /**
     * Picks one background set per level band: 0 to 6, 7 to 9, 10 to 13 and 14 to 16. Null,
     * negative and higher levels reuse the 14 to 16 set, and each band sets the page, benefits and
     * bottom bar backgrounds together.
     */
    private fun updateLevelRes(vipLevel: Int?) {
        when (vipLevel) {
            0, 1, 2, 3, 4, 5, 6 -> {
                binding.root.background =
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.vip_1_6_bg
                    )

                binding.vipBenifitsContainer.background = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.vip_benifits_bg_1_6
                )

                binding.vipBottomContainer.background = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.vip_bottom_bg_1_6
                )

            }
            7, 8, 9 -> {
                binding.root.background =
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.vip_7_9_bg
                    )

                binding.vipBenifitsContainer.background = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.vip_benifits_bg_7_9
                )

                binding.vipBottomContainer.background = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.vip_bottom_bg_7_9
                )

            }
            10, 11, 12, 13 -> {
                binding.root.background =
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.vip_10_13_bg
                    )

                binding.vipBenifitsContainer.background = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.vip_benifits_bg_10_13
                )

                binding.vipBottomContainer.background = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.vip_bottom_bg_10_13
                )

            }
            14, 15, 16 -> {
                binding.root.background =
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.vip_14_16_bg
                    )

                binding.vipBenifitsContainer.background = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.vip_benifits_bg_14_16
                )

                binding.vipBottomContainer.background = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.vip_bottom_bg_14_16
                )

            }
            else -> {
                binding.root.background =
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.vip_14_16_bg
                    )

                binding.vipBenifitsContainer.background = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.vip_benifits_bg_14_16
                )

                binding.vipBottomContainer.background = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.vip_bottom_bg_14_16
                )
            }
        }
    }


    /**
     * Scales only each page's level_container, so its frame keeps full size.
     */
    inner class VipCardPagerTransformer : ViewPager2.PageTransformer {

        override fun transformPage(page: View, position: Float) {

            // 缩放比例
            val ratio = when {
                position < -2 -> 0.8f
                position in -2f..-1f -> 0.8f
                // Pages one or more positions away stay at 0.8 and grow linearly to 1 at the
                // center; position -0.5 gives 0.8 + 0.5 × 0.2 = 0.9. Exactly 0 falls to the else
                // branch and gives 1.
                position > -1 && position < 0 -> 0.8f + (1 + position) * (1 - 0.8f)
                position > 0 && position <= 1 -> 0.8f + (1 - position) * (1 - 0.8f)
                position in 1f..2f -> 0.8f
                position > 2 -> 0.8f
                else -> 1f
            }
            (page.findViewById<View>(R.id.level_container) as View).also {
                it.scaleY = ratio
                it.scaleX = ratio


            }

        }
    }

    /**
     * Same curve as the level pager, but only the whole page's height is scaled; position 1.5
     * gives 0.8 and position 0.25 gives 0.95.
     */
    inner class VipHeaderPagerTransformer : ViewPager2.PageTransformer {
        override fun transformPage(page: View, position: Float) {

            // 缩放比例
            val ratio = when {
                position < -1 -> 0.8f
                position >= -1 && position < 0 -> 0.8f + (1 + position) * (1 - 0.8f)
                position > 0 && position <= 1 -> 0.8f + (1 - position) * (1 - 0.8f)
                position > 1 -> 0.8f
                else -> 1f
            }

            page.scaleY = ratio

        }
    }


}
