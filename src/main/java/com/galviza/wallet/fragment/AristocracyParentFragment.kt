/*
 * Builds the aristocracy screen from an activity-scoped AristocracyViewModel: the first list it
 * emits becomes one list page and one header page per item, shown in two ViewPager2s that follow
 * each other's swipes through fake drags. The header pager shows its neighbours beside the current
 * page, and a transformer scales and shifts each header page's views. When the app bar collapses,
 * the radio layout fades and each list page receives the app bar's bottom edge. An RxBus event
 * opens a coin dialog, and a payFailed value opens a payment-failure dialog. The level code passed
 * in the arguments picks the first tab once and is then cleared.
 */
package com.galviza.wallet.fragment

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.TooltipCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.galviza.audiolive.common.base.BaseFragment
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.framework.base.FwApp
import com.galviza.ui_component.adapter.FragmentsAdapter
import com.galviza.wallet.databinding.FragmentAristocracyParentBinding
import com.galviza.wallet.viewmodel.AristocracyViewModel
import com.galviza.wallet.viewmodel.PayChannelViewModel
import com.soldaren.melnorix.R
import app.util2.RxBus
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlin.math.abs

@Route(path = "/wallet/AristocracyParentFragment")
class AristocracyParentFragment: BaseFragment() {
    private var defaultCode: String? = null
    private var param2: String? = null

    companion object {
        /** Exp gained: shows the coin dialog with it. Events can arrive after the fragment is
         * detached or after its state is saved; no dialog is shown then. */
        @JvmStatic
        fun showCoinDialog(fragment: AristocracyParentFragment, event: AristocracyExpEvent) {
            if (fragment.context == null || fragment.childFragmentManager.isStateSaved) return
            // A missing exp is sent to the dialog as 0.
            val exp = event.exp?.toLong() ?: 0L
            val dialog = AristocracyCoinDialogFragment()
            dialog.arguments = Bundle().apply {
                putLong("param_exp", exp)
            }
            dialog.show(fragment.childFragmentManager, null)
        }

        /**
         * Inflates a new binding on every call, separate from the instance held by the lazy
         * binding property.
         */
        @JvmStatic
        fun createBinding(owner: AristocracyParentFragment): FragmentAristocracyParentBinding = FragmentAristocracyParentBinding.inflate(owner.layoutInflater)

        /** Pushes the app bar's bottom to the child pages (the delayed post of onViewCreated). */
        @JvmStatic
        fun notifyFragmentsBottom(parent: AristocracyParentFragment, binding: FragmentAristocracyParentBinding) {
            parent.fragments.forEach {
                it.updateBottomMargin(binding.appBar.bottom)
            }
        }

        /**
         * Argument key for the level code; onCreate reads it and the list observer compares it
         * with each item's identityLevel.
         */
        const val DEFAULT = "default"
        @JvmStatic
        fun newInstance(param1: String?): AristocracyParentFragment {
            val fragment = AristocracyParentFragment()
            val args = Bundle()
            args.putString(DEFAULT, param1)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            defaultCode = it.getString(DEFAULT)
            param2 = it.getString("param2")
        }
        // Reported without a label each time the fragment is created; TabReportListener sends the
        // same event name with a level label.
        ReportBuilder()
            .eventName("me_aristoc_page_show")
            .send()
    }


    /**
     * Inflated once, on first access, and kept for the fragment's lifetime, so onCreateView
     * returns this same root every time.
     */
    private val binding: FragmentAristocracyParentBinding by lazy {
        FragmentAristocracyParentBinding.inflate(layoutInflater)
    }

    private val payChannelViewModel: PayChannelViewModel by activityViewModels()

    /**
     * Scoped to the activity, so the list and its state outlive this fragment's view.
     */
    private val viewMode: AristocracyViewModel by activityViewModels {
        AristocracyViewModel.Factory(FwApp.getApplication())
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    /**
     * Reloads the list with true and the pay channels with false; onResume reloads the list with
     * false instead.
     */
    override fun onReload(view: View?) {
        viewMode.loadData(true)
        payChannelViewModel.loadPayChannels(false)
    }

    /**
     * Set from outside the fragment; the next onResume reloads the list once and then clears the
     * flag.
     */
    var refresh = false
    override fun onResume() {
        super.onResume()
        if(refresh){
            viewMode.loadData(false)
            refresh = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            registerLoadService(content)
            // verticalOffset runs from 0 down to -totalScrollRange, so scale runs from 0 to 1; for
            // example, an offset of -150 with a range of 300 gives scale 0.5 and alpha 0.5.
            appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                val scale =
                    +(-verticalOffset.toFloat()) / appBarLayout.totalScrollRange
                radioLayout.alpha = 1 - scale
                // Does nothing until the list has arrived and fragments has been filled.
                fragments.forEach {
                    it.updateBottomMargin(appBarLayout.bottom)
                }
            })

            // Pushes the bottom edge once after 1000 ms, even if no offset change occurs.
            appBar.postDelayed({ notifyFragmentsBottom(this@AristocracyParentFragment, this) }, 1000)
            // The empty error handler stops stream errors from escaping subscribe; the disposable
            // is handed to addDisposable.
            addDisposable(
                RxBus.Holder.INSTANCE.toFlowable(AristocracyExpEvent::class.java)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ showCoinDialog(this@AristocracyParentFragment, it) }, {})
            )
            // Touches the shared view model so it is created with the activity
            payChannelViewModel
            viewMode.callbackState.observe(viewLifecycleOwner) {
                showCallBack(it)
            }
            viewMode.loading.observe(viewLifecycleOwner) {
                progress.visibility = if (it) View.VISIBLE else View.GONE
            }
            // first is converted to the Int code, and second must be a String or the cast throws;
            // type is always 1 here.
            viewMode.payFailed.observe(viewLifecycleOwner) {
                val code = it.first.toInt()
                val orderId = it.second as String
                val dialog = GpPayFailDialogFragment()

                dialog.arguments = Bundle().apply {
                    putInt("code", code)
                    putInt("type", 1)
                    putString("orderId", orderId)
                }
                dialog.show(childFragmentManager, "gp_fail_dialog")
            }
            // Pages are built only from the first emission; later lists leave the existing tabs
            // and pages unchanged.
            viewMode.aristocracyList.observe(viewLifecycleOwner) { list ->
                if (fragments.isNotEmpty()) {
                    return@observe
                }
                val tabList = list.map { it.title }.toTypedArray()
                list.forEachIndexed { index, aristocracyListItem ->
                    fragments.add(
                        AristocracyFragment().apply {
                            arguments = Bundle().apply {
                                // Each page receives its index in the list as arg_type, so page i
                                // matches list item i.
                                putInt("arg_type", index)
                            }
                        }
                    )
                    fragmentsHeader.add(
                        AristocracyHeaderFragment().apply {
                            arguments = Bundle().apply {
                                putInt("arg_type", index)
                            }
                        }
                    )
                }

                val fragmentsAdapter =
                    FragmentsAdapter(childFragmentManager, lifecycle, fragments)

                viewpager.adapter = fragmentsAdapter
                // Keeps up to 10 pages on each side of the current list page alive.
                viewpager.offscreenPageLimit = 10
                tabLayout.addOnTabSelectedListener(
                    TabReportListener(viewMode)
                )
                TabLayoutMediator(tabLayout, viewpager) { tab, position ->
                    tab.text = tabList[position]
                    // On API levels above M, the tab's tooltip is removed so a long press shows
                    // none.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                        TooltipCompat.setTooltipText(tab.view, null)
                    }
                }.attach()
                topViewpager.adapter = FragmentsAdapter(
                    childFragmentManager,
                    lifecycle,
                    fragmentsHeader
                )

                // Keep the header pager and the list pager scrolling together
                viewpager.registerOnPageChangeCallback(
                    BaseLinkPageChangeListener(viewpager, topViewpager)
                )
                // Registered in the opposite direction, so swiping the header pager also drives
                // the list pager.
                topViewpager.registerOnPageChangeCallback(
                    BaseLinkPageChangeListener(topViewpager, viewpager)
                )
                topViewpager.offscreenPageLimit = 2
                // The first child of ViewPager2 is its internal RecyclerView; 50 dp of padding on
                // each side, with clipping turned off, lets neighbouring header pages draw into
                // that padding.
                val recyclerView = topViewpager.getChildAt(0) as RecyclerView
                val padding = DimenUtils.dpToPx(50)
                recyclerView.setPadding(padding, 0, padding, 0)
                recyclerView.clipToPadding = false
                recyclerView.clipChildren = false
                viewpager.let { }
                // position is 0 for the centred page and ±1 for its neighbours; at 1, scale is
                // 0.74 and alpha is 0.18, while at 0 they are 1 and 0.7. With a cover 200 px wide
                // and a page 300 px wide, the cover shifts by -(26+33) = -59 px, and the sign
                // flips for RTL.
                topViewpager.setPageTransformer { page, position ->
                    val offset: Float = 0.26f
                    val tempopage = 1 - abs(position) * offset
                    // The !! calls throw if a header page's layout lacks these ids.
                    val co = page.findViewById<View>(R.id.cover_container)!!
                    val w = co.width.toFloat() * offset / 2f
                    val pageWidth1 = page.width.toFloat() * 0.22f / 2f
                    co.translationX =
                        -(w + pageWidth1) * position * if (page.layoutDirection == View.LAYOUT_DIRECTION_RTL) -1 else 1
                    co.scaleY = tempopage
                    co.scaleX = tempopage
                    co.alpha = tempopage * 2 - 1.3f
                    val of = page.findViewById<View>(R.id.state_own)!!
                    val on = page.findViewById<View>(R.id.state_not_own)!!
                    // Past ±0.3, the own and not-own views slide 150 dp for each unit beyond the
                    // threshold; for example, position 0.8 gives p = 0.5, which is 75 dp.
                    if (abs(position) > 0.3) {
                        val p = if (position > 0.0f) position - 0.3f else position + 0.3f
                        val fl = DimenUtils.dpToPx(150) * p
                        on.translationX =
                            fl * if (page.layoutDirection == View.LAYOUT_DIRECTION_RTL) -1 else 1
                        of.translationX =
                            DimenUtils.dpToPx(150) * p * if (page.layoutDirection == View.LAYOUT_DIRECTION_RTL) -1 else 1
                    } else {
                        on.translationX = 0f
                        of.translationX = 0f
                    }
                }
                // The last item whose identityLevel matches wins; if none matches, index stays 0.
                // The code is cleared after this first use.
                if(defaultCode!=null) {
                    var index = 0
                    list.forEachIndexed { i, aristocracyListItem ->
                        if(defaultCode==aristocracyListItem.identityLevel) {
                            index = i
                        }
                    }
                    binding.viewpager.setCurrentItem(index, false)
                    defaultCode = null
                }
            }
        }
    }

    /**
     * Filled once by the list observer and then read by the app bar listener and
     * notifyFragmentsBottom.
     */
    val fragments = arrayListOf<AristocracyFragment>()
    val fragmentsHeader = arrayListOf<Fragment>()

    /**
     * Mirrors swipes on selfViewPager onto linkPager as a fake drag and keeps the tab selection in
     * step with the selected page.
     */
    inner class BaseLinkPageChangeListener(
        selfViewPager: ViewPager2,
        linkViewPager: ViewPager2
    ) :
        ViewPager2.OnPageChangeCallback() {
        // The last selected page; when the scroll becomes idle, the linked pager snaps to it.
        var currentPosition = 0
        var lastScrollOffset = 0f
        val linkPager: ViewPager2

        init {
            linkPager = linkViewPager
        }

        // A real drag here starts a fake drag on the linked pager; when scrolling settles, the
        // fake drag ends and the linked pager jumps to currentPosition with no animation.
        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            val a1 = linkPager
            if (state == ViewPager2.SCROLL_STATE_IDLE) {
                a1.endFakeDrag()
                a1.setCurrentItem(currentPosition, false)
            }
            if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                a1.beginFakeDrag()
            }
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            val a1 = linkPager
            val recyclerView = a1.getChildAt(0) as RecyclerView
            val pageWidth =
                a1.width - recyclerView.paddingStart - recyclerView.paddingEnd
            // Measured in the linked pager's page width, so both pagers move by the same number of
            // pages; with pageWidth 300, position 1 and offset 0.5, this gives 450.
            val curScrollOffset: Float = position * pageWidth + (positionOffset) * pageWidth
            // Applied only while the linked pager is not idle, which is during the fake drag; a
            // move from 420 to 450 fakes a drag of -30 px in LTR and +30 px in RTL.
            if (a1.scrollState != ViewPager2.SCROLL_STATE_IDLE) {
                val delta = (if (a1.layoutDirection == View.LAYOUT_DIRECTION_RTL) -1 else 1) * -(
                        (curScrollOffset) - lastScrollOffset)
                a1.fakeDragBy(delta)
            }
            lastScrollOffset = curScrollOffset
        }

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // Selects the tab and scrolls the linked pager with animation only when the page
            // changes; any exception these calls throw is ignored.
            if (position != currentPosition) {
                try {
                    binding.tabLayout.selectTab(binding.tabLayout.getTabAt(position))
                    linkPager.setCurrentItem(position, true)
                } catch (e: Exception) {

                }
            }
            currentPosition = position
        }
    }
}
