/*
 * Fetches activity banners for a position and room and shows them as stacked, auto-scrolling
 * banner groups. onCreate calls getActivityList and posts the response body into
 * ActiveViewModel.banners. onViewCreated observes that LiveData, and bindActiveList rebuilds the
 * views with one ActiveLayout per inner list. Each MessageReadEvent from RxBus runs
 * loadOnViewCreated, which repeats the fetch. The binding is created lazily once per fragment
 * instance, so every onCreateView returns the same root, and bindActiveList empties it before
 * adding new groups.
 */
package com.galviza.audiolive.common.widget.active

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.widget.ViewPager2
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.base.BaseFragment
import com.galviza.audiolive.common.databinding.FragmentActiveBinding
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.audiolive.common.utils.EventTracker
import com.galviza.audiolive.common.utils.UrlParamUtils
import com.galviza.audiolive.common.widget.bean.BannerBean
import app.api2.AppApiService
import app.api2.ServiceFactory
import app.util2.RxBus
import util.dpToPx
import event.MessageReadEvent
import kotlinx.coroutines.launch

class ActiveFragment : BaseFragment() {

    /**
     * A null list leaves the root empty. Each layout is inserted at child index 0, so the groups
     * appear in reverse order: with three lists, the group for index 2 becomes the first child.
     */
    private fun bindActiveList(it: List<List<BannerBean>>?) {
        // Each banner view was added as an observer of the fragment lifecycle (see the setup
        // below), so it is unregistered before its layout is removed; otherwise a removed banner
        // would keep receiving lifecycle callbacks.
        for (i in 0 until binding.root.childCount) {
            (binding.root.getChildAt(i) as? ActiveLayout)?.let { lifecycle.removeObserver(it.binding.bannerView2) }
        }
        binding.root.removeAllViews()
        it?.forEachIndexed { index, bannersForOnePosition ->
            val layout = ActiveLayout(context)
            this@ActiveFragment.binding.root.addView(layout, 0, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            layout.roomId = roomId
            layout.index = index
            // The source tag depends on pos and the group index. For example, pos "familyOne" with
            // index 1 gives "familyroom_rightbanner2", and any other pos with index 0 gives
            // "chatroom_rightbanner1". Index 3 and above get "".
            layout.bannerSource = if(TextUtils.equals("familyOne", pos)){
                when (index) {
                    0 -> layout.familyroomBanner1
                    1 -> layout.familyroomBanner2
                    2 -> layout.familyroomBanner3
                    else -> ""
                }
            }else{
                when (index) {
                    0 -> layout.chatroomBanner1
                    1 -> layout.chatroomBanner2
                    2 -> layout.chatroomBanner3
                    else -> ""
                }
            }
            // setScrollDuration(500) and setInterval(5000) set the banner timing, and the banner's
            // own indicator is hidden because indicatorView2 is driven instead. Here `lifecycle`
            // is the fragment's lifecycle, and create() runs only after the adapter and RTL mode
            // are set.
            layout.binding.bannerView2.apply {
                setScrollDuration(500)
                setInterval(5000)
                setIndicatorVisibility(View.GONE)
                lifecycle.addObserver(this)
                setRTLMode(AppHelper.isArabic())
                setAdapter(layout.SimpleAdapter())
                create()
                // Scroll and selection events are forwarded to indicatorView2 so that it tracks
                // the pages, and each selection reports a view event.
                registerOnPageChangeCallback(object :ViewPager2.OnPageChangeCallback(){
                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) {
                        layout.binding.indicatorView2.onPageScrolled(
                            position,
                            positionOffset,
                            positionOffsetPixels
                        )
                    }

                    override fun onPageSelected(position: Int) {
                        layout.binding.indicatorView2.onPageSelected(position)
                        val targetBeans = layout.binding.bannerView2.data
                        // The bounds check skips reporting when the data is null or shorter than
                        // the selected position. The page number in the report is one-based:
                        // position 0 is reported as "1".
                        if (targetBeans!=null && targetBeans.size>position){
                            // report the view of the selected banner page
                            val targetBean = targetBeans[position] as BannerBean?
                            EventTracker.reportEventOnce(
                                "activity_banner_view",
                                "${position + 1}",
                                layout.bannerSource,
                                UrlParamUtils.getActivityIdFromUrl(targetBean?.link ?: ""),
                                targetBean?.link ?: "",
                            )
                        }
                    }
                    override fun onPageScrollStateChanged(state: Int) {
                    }
                })

            }
            // The indicator is styled with 6dp and 2dp slider widths for the normal and checked
            // states, a 4dp height and a 4dp gap. Normal slots use color_ff_30 and the checked
            // slot is white.
            layout.binding.indicatorView2.apply {
                val itemWidth = 4
                val itemHeight = 4
                val normalColor = resources.getColor(R.color.color_ff_30)
                val checkedColor = resources.getColor(android.R.color.white)
                val indicatorGap = 4
                val indicatorRadius = 4
                val indicatorNormalRadius = 6
                val indicatorCheckedRadius = 2
                setSliderColor(normalColor, checkedColor)
                setSliderWidth(dpToPx(indicatorNormalRadius), dpToPx(indicatorCheckedRadius))
                setSliderHeight(dpToPx(indicatorRadius))
                setSliderGap(dpToPx(indicatorGap))
            }
            // The page data is loaded first, and then the indicator gets the same count; for three
            // banners, setPageSize(3) followed by notifyDataChanged gives it three slots.
            layout.binding.bannerView2.refreshData(bannersForOnePosition)
            val dataSize = bannersForOnePosition.size
            layout.binding.indicatorView2.setPageSize(dataSize)
            layout.binding.indicatorView2.apply {
                notifyDataChanged()
            }
        }
    }

    /**
     * An exception returns before posting anything, so the LiveData keeps its previous lists. A
     * response whose body is null is still posted, and bindActiveList then clears every group.
     */
    private fun loadOnViewCreated() {
        // Repeats the onCreate request; a failed reload keeps the banners already shown.
        viewModel.viewModelScope.launch {
            val res = try {
                ServiceFactory.createApi(AppApiService::class.java).getActivityList(
                    pos,
                    roomId
                )
            } catch (e: Exception) {
                return@launch
            }
            viewModel.banners.postValue(res?.body)
        }
    }

    companion object{
        /** The binding (lazy value), for the shared value supplier. */
        @JvmStatic
        fun inflateBinding(target: ActiveFragment): Any? = target.binding


        /** Hands a bus event on to the screen's handler, for the shared consumer dispatcher. */
        @JvmStatic
        fun invokeFunction(callback: (Any?) -> Any?, value: Any?) = callback(value)
        /** The MessageReadEvent handler set in onViewCreated: reloads the banners. */
        @JvmStatic
        fun loadOnViewCreated(f: ActiveFragment, event: MessageReadEvent) = f.loadOnViewCreated()

        /** The banners observer; the list holds one BannerBean list per position. */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun bindActiveList(f: ActiveFragment, list: List<*>?) = f.bindActiveList(list as List<List<BannerBean>>?)

        /**
         * Returns the roomId argument, or "" when it is missing.
         */
        @JvmStatic
        fun readRoomId(f: ActiveFragment): String = f.roomId

        /**
         * These are the argument keys read by the lazy pos and roomId properties.
         */
        const val EXTRA_POS = "pos"
        const val EXTRA_ROOM_ID = "roomId"
    }

    private val viewModel by viewModels<ActiveViewModel>()
    /**
     * pos is read from the arguments on first use. When absent it is "", which selects the
     * chatroom source names.
     */
    private val pos by lazy {
        arguments?.getString(EXTRA_POS) ?: ""
    }
    private val roomId by lazy {
        arguments?.getString(EXTRA_ROOM_ID) ?: ""
    }

    /**
     * The binding is inflated on first access and then shared by onCreateView and bindActiveList.
     */
    private val binding:FragmentActiveBinding by lazy {
        FragmentActiveBinding.inflate(layoutInflater)
    }

    /**
     * Fetches the banners once per fragment instance. Unlike loadOnViewCreated, a failure here
     * posts null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.viewModelScope.launch {
            val res = try {
                ServiceFactory.createApi(AppApiService::class.java).getActivityList(
                    pos,
                    roomId
                )
            } catch (e: Exception) {
                null
            }
            viewModel.banners.postValue(res?.body)
        }

    }
    /**
     * Returns the same lazily created root every time the view is created.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    /**
     * The subscription is handed to addDisposable, so every MessageReadEvent runs a new fetch.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // reload the banners whenever a MessageReadEvent arrives
        addDisposable(
            RxBus.Holder.INSTANCE.toFlowable(MessageReadEvent::class.java)
                .subscribe { loadOnViewCreated() }
        )
    }

    /**
     * Observing with viewLifecycleOwner ties the observer to the view, and a value already held by
     * the LiveData is delivered when observing starts.
     */
    private fun initView() {
        viewModel.banners.observe(viewLifecycleOwner) { bindActiveList(it) }
    }

}
