/*
 * Shows a four-column grid of one user's gifts for either the lit or the unlit gift-wall tab,
 * picked by the "type" argument. The user id, tab and referrer come from the fragment arguments.
 * The grid is fed by one of two LiveData lists in a GiftWallViewModel scoped to the activity.
 * Pull-down refresh, load-more and RxBus IdleEvents all call loadData; its callback then stops the
 * matching indicator or scrolls to the top. Tapping a cell opens a send-gift dialog through
 * ServiceRouter, with rapid taps held back.
 */
package com.galviza.gift.fragment

import android.graphics.Rect
import android.os.Bundle
import app.refresh.RefreshLayoutHost
import com.galviza.audiolive.common.data.gift.UserGiftDetailModel
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.router.ServiceRouter
import app.util2.RxBus
import app.util2.dpToPx
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.galviza.audiolive.common.base.BaseFragment
import com.galviza.audiolive.common.service.TitledGiftSendDialogService
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.audiolive.common.utils.runThrottled
import com.galviza.audiolive.common.widget.CustomImageRefreshHeader
import com.galviza.gift.databinding.FragmentTitledGiftListBinding
import com.galviza.gift.vm.GiftWallViewModel
import event.IdleEvent
import io.reactivex.android.schedulers.AndroidSchedulers

class GiftWallLightedStatusFragment : BaseFragment() ,OnRefreshListener, OnLoadMoreListener {

    /**
     * Inflated once on first use, so onCreateView hands back the same view tree for this fragment
     * instance.
     */
    private val binding by lazy {
        FragmentTitledGiftListBinding.inflate(layoutInflater)
    }

    private val viewModel by activityViewModels<GiftWallViewModel>()

    /**
     * The click callback gets the tapped gift's id and passes it to onClickRvItem.
     */
    private val mAdapter: GiftWithTitledAdapter by lazy {
        GiftWithTitledAdapter(true, FROM_LIGHTED_TAB) {
            onClickRvItem(it)
        }
    }

    /**
     * Null when there are no arguments or no "userId" key; it is passed on as is to loadData and
     * to the dialog.
     */
    private val userId: String? by lazy { getUserId(this) }

    //是否点亮
    internal val typeFrom: Int by lazy {
        // The default applies only when there are no arguments at all. A bundle without "type"
        // gives 0 from getInt, and every check here treats 0 as the unlit tab.
        arguments?.getInt("type") ?: FROM_LIGHTED_TAB
    }

    private val refer: String? by lazy { readReferArgument(this) }

    /**
     * Shared by the grid and the item decoration: adapter positions below this value form the
     * first row.
     */
    private val spanCount = 4

    private val isRtl: Boolean by lazy { newInstance() }

    /**
     * Evaluated once, when the fragment is constructed.
     */
    private val recyclerPadding = 8.dpToPx()

    companion object {
        /** An IdleEvent reloads the first page. */
        @JvmStatic
        fun refreshOnEvent(owner: GiftWallLightedStatusFragment, event: IdleEvent) = owner.refreshData()

        /** A reload's end: the list scrolls back to the top. */
        @JvmStatic
        fun onRefreshDataDone(owner: GiftWallLightedStatusFragment, hasMore: Boolean?) = owner.binding.rvGifts.scrollToPosition(0)

        @JvmStatic
        fun getUserId(owner: GiftWallLightedStatusFragment): String? = owner.arguments?.getString("userId")

        @JvmStatic
        fun readReferArgument(owner: GiftWallLightedStatusFragment): String? = owner.arguments?.getString("refer")

        /** A finished first-page load ends the pull-down refresh that is still showing. */
        @JvmStatic
        fun onRefreshFinished(layout: RefreshLayoutHost, hasMore: Boolean?): Any {
            if (layout.isRefreshing) {
                layout.refreshLayout.finishRefresh()
            }
            return Unit
        }

        /** A next page's end: the load-more footer stops, saying so when no more pages are left. */
        @JvmStatic
        fun finishLoadMore(layout: RefreshLayoutHost, hasMore: Boolean): Any {
            if (layout.isLoading) {
                if (hasMore) {
                    layout.refreshLayout.finishLoadMore()
                } else {
                    layout.refreshLayout.finishLoadMoreWithNoMoreData()
                }
            }
            return Unit
        }

        /** Whether the layout runs right to left (lazy value). */
        @JvmStatic
        fun newInstance(): Boolean = AppHelper.isArabic()

        @JvmStatic
        fun createBinding(owner: GiftWallLightedStatusFragment): FragmentTitledGiftListBinding = FragmentTitledGiftListBinding.inflate(owner.layoutInflater)

        // Values of the "type" argument. Only FROM_LIGHTED_TAB is ever compared, so any other
        // value picks the unlit page name, dialog source and list.
        const val FROM_LIGHTED_TAB = 1
        const val FROM_UNLIGHTED_TAB = 2
    }

    private fun onClickRvItem(id: Long) {
        //连续点击拦截
        runThrottled(this, 500L) {
            // Looked up on every accepted tap. If the router finds no service, the safe call does
            // nothing.
            val dialogService =
                ServiceRouter.findService(TitledGiftSendDialogService::class.java)
            dialogService?.showDialog(
                childFragmentManager,
                userId,
                id,
                if (typeFrom == FROM_LIGHTED_TAB) "giftWallLighted"
                else "giftWallUnlighted"
            )
        }

    }

    override val pageName: String get() {
        return if (typeFrom == FROM_LIGHTED_TAB) {
            "GiftWallLightedPage"
        } else {
            "GiftWallUnlightedPage"
        }
    }

    override val fromParam: String? get() {
        return refer
    }

    /**
     * The inflater and container are not used, because the view comes from the lazy binding.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    /**
     * Passes true, as every first-page reload here does, while onLoadMore passes false. The load
     * result is ignored, and only a refresh header still showing is closed.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        viewModel.loadData(userId, typeFrom, true) {
            if (refreshLayout.isRefreshing) {
                refreshLayout.finishRefresh()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        //下拉刷新
        binding.srLayout.apply {
            // Load-more is switched on here, and onLoadMore below drives it.
            setEnableLoadMore(true)
            setRefreshHeader(CustomImageRefreshHeader(this@GiftWallLightedStatusFragment.context))
            setRefreshFooter(ClassicsFooter(this@GiftWallLightedStatusFragment.context))
            // this fragment receives both the refresh and the load-more callbacks
            setOnRefreshListener(this@GiftWallLightedStatusFragment)
            setOnLoadMoreListener(this@GiftWallLightedStatusFragment)
        }

        binding.rvGifts.apply {

            layoutManager = GridLayoutManager(this@GiftWallLightedStatusFragment.context, spanCount)

            // With no animator, submitList updates swap cells without any change animation.
            itemAnimator = null

            adapter = mAdapter

            // Adds a decoration only when none is attached, so the offsets are not stacked twice
            // on the RecyclerView.
            if (itemDecorationCount == 0) addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    super.getItemOffsets(outRect, view, parent, state)

                    // Can be RecyclerView.NO_POSITION (-1) for a view being removed, and that
                    // falls into the first-row branch.
                    val positon = parent.getChildAdapterPosition(view)

                    // With spanCount 4, positions 0 to 3 get a 20dp top gap, while position 5 gets
                    // 8dp.
                    if (positon >= spanCount) {
                        outRect.top = recyclerPadding
                    } else {
                        outRect.top = 20.dpToPx()
                    }

                    // Each cell gets 8dp on its start edge only: the right side when
                    // AppHelper.isArabic() is true, the left side otherwise.
                    if (isRtl) {
                        outRect.right = recyclerPadding
                    } else {
                        outRect.left = recyclerPadding
                    }
                }

            })
        }

        // The two tabs share one view model, so typeFrom picks which list this fragment shows.
        val giftsData = if (typeFrom == FROM_LIGHTED_TAB) {
            viewModel.firstGiftsData
        } else {
            viewModel.secondGiftsData
        }
        // Bound to the view lifecycle, so updates stop once the view is destroyed and resume on
        // recreation.
        giftsData.observe(viewLifecycleOwner) { onMiniCardGiftsLoaded(it) }


        // Starts the first load. At this point the layout is not refreshing, so the callback
        // closes nothing.
        onRefresh(binding.srLayout)

        addDisposable(
            RxBus.Holder.INSTANCE.toFlowable(IdleEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { refreshOnEvent(this, it) }
        )
    }


    /** The grid's gifts, as the shared callback hands them on. */
    @Suppress("UNCHECKED_CAST")
    internal fun onMiniCardGiftsLoaded(list: List<*>?) {
        // A null or empty list hides the grid and shows the empty-state layout instead.
        if (list.isNullOrEmpty()) {
            binding.rvGifts.visibility = View.GONE
            binding.noDataLayout.root.visibility = View.VISIBLE
        } else {
            binding.rvGifts.visibility = View.VISIBLE
            binding.noDataLayout.root.visibility = View.GONE
            // The cast is unchecked, so the element types are not verified at this point.
            mAdapter.submitList(list as List<UserGiftDetailModel>)
        }
    }

    private fun refreshData() {
        // Unlike onRefresh, this leaves the refresh header alone and only scrolls back to position
        // 0.
        viewModel.loadData(userId, typeFrom, true) { onRefreshDataDone(this, it) }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Passes false, so the next page is requested. For example, a result of hasMore = false
        // puts the footer into its no-more-data state.
        viewModel.loadData(userId, typeFrom, false) { hasMore ->
            if (refreshLayout.isLoading) {
                if (hasMore) {
                    refreshLayout.finishLoadMore()
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData()
                }
            }
        }
    }
}
