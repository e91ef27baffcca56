/*
 * Lets the user pick which titles to wear, up to six, and save the choice. A paged bottom list
 * shows the titles and a drag grid shows the worn slots. Tapping a list item, or an index posted
 * on the bus, toggles that title through wearTitle or unWearTitle. These edit the view model's
 * slots list and titlesByOrder map in place, then post the slots to titleListLiveData, whose
 * observer refreshes the grid, and post true to saveSuccess, which enables the save button.
 */
package com.melnorix.user.badges

import com.melnorix.user.helper.forwardToCallback
import wear.ui.TitleWearAdapter
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import ui.callback.ItemClickListener
import ui.callback.RefreshStateListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.kingja.loadsir.callback.SuccessCallback
import com.soldaren.melnorix.R
import com.melnorix.user.badges.viewmodel.MyTitleWearViewModel
import com.melnorix.user.databinding.FragmentMyTitleWearBinding
import com.galviza.audiolive.common.base.SmartBaseFragment
import com.galviza.audiolive.common.data.badge.TitleDetailData
import com.galviza.audiolive.common.loadsir.EmptyBlackCallback
import com.galviza.audiolive.common.loadsir.ErrorDarkCallback
import com.galviza.audiolive.common.loadsir.LoadingCallback
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.utils.ScreenUtils
import com.galviza.audiolive.common.utils.StatusBarUtils
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.audiolive.common.utils.runThrottledDefault
import app.prefs.DataHolder
import io.reactivex.android.schedulers.AndroidSchedulers
import com.opensource.svgaplayer.SVGACallback
import app.util2.RxBus
import app.util2.SpKv
import app.util2.dpToPx

/**
 * The route path lets this fragment be opened by path instead of by class.
 */
@Route(path = "/user/MyTitleWearFragment")
class MyTitleWearFragment : SmartBaseFragment() {

    val viewModel: MyTitleWearViewModel by viewModels()

    /**
     * The view is inflated on first access; onCreateView returns its root, and the companion
     * helpers reach the same instance.
     */
    private val binding by lazy {
        FragmentMyTitleWearBinding.inflate(
            layoutInflater
        )
    }

    /**
     * The grid adapter gets the view model's slots and titlesByOrder. wearTitle and unWearTitle
     * change these in place, so the grid shows them once it is notified.
     */
    private val dragGridAdapter by lazy {
        TitleWearAdapter(requireContext(), viewModel.slots, viewModel.titlesByOrder, viewModel)
    }

    val wearTitleList = ArrayList<TitleDetailData>()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    /**
     * The loading page goes up before the bottom list refreshes; the list state listener later
     * swaps it.
     */
    override fun onReload(v: View?) {
        super.onReload(v)
        showCallBack(LoadingCallback::class.java)
        binding.rvTitle.onRefresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initObserver()
        initView()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initObserver() {
        // Every post from wearTitle or unWearTitle lands here, so the grid redraws after each
        // toggle.
        viewModel.titleListLiveData.observe(viewLifecycleOwner) { onTitleListChanged(it) }
        viewModel.resultLiveData.observe(viewLifecycleOwner) {
            binding.rvTitle.binding.rvMain.adapter?.notifyDataSetChanged()
        }
        // The button follows the posted value; the toggles post true, so any change makes it
        // enabled.
        viewModel.saveSuccess.observe(viewLifecycleOwner) {
            binding.btnSave.isEnabled = it
        }
        // Clicks on list items posted through the bus toggle the title's wear state
        addDisposable(
            RxBus.getSingleton().toFlowable(DataHolder::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onTitleItemEvent(it) }, { })
        )
    }


    /**
     * The guidance check runs on every list emission, even a null one; only a non-null list
     * redraws the grid.
     */
    private fun onTitleListChanged(it: List<TitleDetailData>?) {
            showGuidance()
            if (it != null) {
                dragGridAdapter.notifyDataSetChanged()
            }
        }

    /**
     * The index is checked against the bottom list's items and non-title items are ignored. Status
     * 2 means worn and 1 means not worn, so any other status does nothing, as in the click
     * listener.
     */
    private fun onTitleItemEvent(it: DataHolder) {
                    val itemIndex = it.index
                    val position = it.index
                    if (itemIndex >= binding.rvTitle.adapter.items.size) return
                    val badgeInfo = binding.rvTitle.adapter.items[position]
                    if (badgeInfo !is TitleDetailData) return
                    if (badgeInfo.status == 2) {
                        unWearTitle(badgeInfo, position)
                    } else if (badgeInfo.status == 1) {
                        wearTitle(badgeInfo, position)
                    }
                }

    private fun initView() {
        // The load service must be bound to the container before onReload or the state listener
        // can show pages on it.
        registerLoadService(binding.container)
        binding.vStatueBar.apply {
            // The spacer view is sized to the status bar height so the content starts below it.
            val params = this.layoutParams
            params.height = StatusBarUtils.getStatusBarHeight(requireContext())
            layoutParams = params
        }

        binding.ivRightArrow.setOnClickListener {
            activity?.finish()
        }
        // Alpha runs from 0 to 255, so 100 makes the worn-area background about 40% opaque.
        binding.llWear.background.alpha = 100
        binding.btnSave.setOnClickListener {
            // Throttling keeps rapid taps from starting more than one save at a time.
            runThrottledDefault({ viewModel.saveWearTitles() }, this)
        }

        binding.dragGrid.adapter = dragGridAdapter

        binding.rvTitle.viewModel = viewModel
        binding.rvTitle.binding.rvMain.apply {
            layoutManager = GridLayoutManager(requireContext(), 2)
            // The 100dp bottom padding and clipToPadding false let the last row scroll clear of
            // the save area.
            setPadding(0, 15.dpToPx(), 0, 100.dpToPx())
            clipChildren = false
            clipToPadding = false
        }
        binding.rvTitle.apply {
            // Load more is off, so the whole title list arrives in a single refresh.
            setEnableLoadMore(false)
            setDelegateType(MyTitleWearBottomDelegate::class.java)
            addPageStateCallback(sweetListener)
            setSweetOnClickListener(object : ItemClickListener {
                override fun onClick(view: View, position: Int, data: Any?) {
                    data ?: return
                    val badgeInfo = data as TitleDetailData
                    if (badgeInfo.status == 2) {
                        unWearTitle(badgeInfo, position)
                    } else if (badgeInfo.status == 1) {
                        wearTitle(badgeInfo, position)
                    }
                }
            })
            onRefresh()
        }
        // The button starts disabled until the first toggle enables it.
        binding.btnSave.isEnabled = false
        if (ScreenUtils.isRtlLayout()) {
            binding.ivRightArrow.scaleX = -1f
        }
    }

    /**
     * The title's order must be set. An order from 1 to slots.size maps to the slot at order − 1;
     * for example, order 3 empties slots[2] with a placeholder. An order outside that range only
     * drops the map entry and resets the flags.
     */
    fun unWearTitle(detail: TitleDetailData, position: Int) {
        if (viewModel.titlesByOrder.containsKey(detail.order)){
            viewModel.titlesByOrder.remove(detail.order)
        }
        detail.status = 1
        detail.isEmpty = true
        if (detail.order!! > 0 && detail.order!! <= viewModel.slots.size){
            viewModel.slots[detail.order!! - 1] = TitleDetailData(isEmpty = true)
        }
        viewModel.titleListLiveData.postValue(viewModel.slots)
        binding.rvTitle.binding.rvMain.adapter?.notifyItemChanged(position)
        viewModel.saveSuccess.postValue(true)
    }

    fun wearTitle(detail: TitleDetailData, itemIndex: Int) {
        // The size of the map is the number of worn titles; at six the toast is shown and nothing
        // changes.
        if (viewModel.titlesByOrder.size >= 6) {
            ToastUtils2.showToastText(getString(R.string.str_wear_up_to_max_titles))
            return
        }

        // This picks the lowest free order. If orders 1, 2 and 4 are taken, the title gets order
        // 3, status 2 and slots[2].
        for (i in 1..6) {
            if (viewModel.titlesByOrder.containsKey(i)){
                continue
            }
            viewModel.titlesByOrder[i] = detail
            detail.order = i
            detail.status = 2
            detail.isEmpty = false
            viewModel.slots[i-1] = detail
            break
        }
        // postValue delivers on the main thread later, so the grid redraws after this call
        // returns, while the list row updates at once.
        viewModel.titleListLiveData.postValue(viewModel.slots)
        binding.rvTitle.binding.rvMain.adapter?.notifyItemChanged(itemIndex)
        viewModel.saveSuccess.postValue(true)
    }

    // Plays the guidance animation once per user
    private fun showGuidance() {
        // The flag lives in a preferences file named from the user id, so each user on the device
        // has their own flag.
        val userInfo = UserInfoService.getUserInfo()
        val uId = userInfo?.userId?.toString() ?: ""
        val sp = SpKv.getInstance(uId + "USER_INFO_SP")
        if (!sp.getBoolean("SP_KEY_TITLE_GUIDANCE")) {
            // The flag is written before the animation starts, so a later list emission does not
            // start it again.
            SpKv.getInstance(UserInfoService.getUserInfo()?.userId?.toString().orEmpty() + "USER_INFO_SP")
                .putBoolean2("SP_KEY_TITLE_GUIDANCE", true, false)
            binding.guidanceSvga.setCallback(object : SVGACallback {
                override fun onStart() {

                }

                // The animation view hides itself when it finishes.
                override fun onFinished() {
                    binding.guidanceSvga.visibility = View.GONE
                }
            })
            binding.guidanceSvga.visibility = View.VISIBLE
            binding.guidanceSvga.startAnimation()
        }
    }

    /**
     * This listener turns list state flags into load-service pages. Only the true value of each
     * flag switches the page; false leaves the current page.
     */
    val sweetListener = object : RefreshStateListener {
        override fun onRefresh() {

        }

        override fun onLoadingChanged(isRefresh: Boolean) {
            if (isRefresh) {
                showCallBack(EmptyBlackCallback::class.java)
            }
        }

        override fun onEmptyChanged(isEmpty: Boolean) {
            if (isEmpty) {
                showCallBack(ErrorDarkCallback::class.java)
            }
        }

        override fun onErrorChanged(show: Boolean) {
            if (show) {
                showCallBack(SuccessCallback::class.java)
            }
        }

        override fun onItemUpdated(position: Int, data: Any?) {

        }
    }

    companion object {
        @JvmStatic
        fun dispatchObserved(callback: Any?, value: Any?): Any? = forwardToCallback(callback, value)

        /** Errors of the title bus stream are dropped; the page keeps its state. */
        @JvmStatic
        fun ignoreError(e: Throwable) {
        }

        /** Save result: the save button is enabled while there are unsaved changes. */
        @JvmStatic
        fun init(target: MyTitleWearFragment, enabled: Boolean) {
            target.binding.btnSave.isEnabled = enabled
        }

        @JvmStatic
        fun lazyInit(target: MyTitleWearFragment): FragmentMyTitleWearBinding = target.binding

        @JvmStatic
        fun onBackClick(target: MyTitleWearFragment, v: View) {
            target.activity?.finish()
        }

        @JvmStatic
        fun onTitleItemEvent(target: MyTitleWearFragment?, holder: DataHolder?) {
            // This does nothing unless both the fragment and the event are present.
            if (target != null && holder != null) target.onTitleItemEvent(holder)
        }

        @JvmStatic
        fun onTitleListChanged(target: MyTitleWearFragment, list: List<*>?) {
            // Elements that are not TitleDetailData are dropped before the list reaches the
            // fragment's handler; a null list passes through as null.
            target.onTitleListChanged(list?.filterIsInstance<TitleDetailData>())
        }

        /** The close arrow. */
        @JvmStatic
        fun onViewClicked(target: MyTitleWearFragment, v: View) {
            target.activity?.finish()
        }

        /** Reloads the title list from the start. */
        @JvmStatic
        fun reloadTitles(target: MyTitleWearFragment) {
            // This does the same as onReload, but without the base class reload step.
            target.showCallBack(LoadingCallback::class.java)
            target.binding.rvTitle.onRefresh()
        }
    }
}
