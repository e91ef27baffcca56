/*
 * Shows one tab of a user's badges as a two-column grid, with the tab index taken from the "tab"
 * argument that newInstance writes and onCreate copies into the view model. The binding is
 * inflated once per fragment instance, so when the view is recreated onViewCreated sets up the
 * same RecyclerView again. It uses listListenersAdded to attach the state callback, item
 * decoration and scroll listener only on the first pass. Loading goes through rvBadges, which is
 * given the view model and refreshed on every view creation and on onReload. Tapping a badge opens
 * its preview through the badge preview service.
 */
package com.melnorix.user.badges

import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.kingja.loadsir.callback.SuccessCallback
import com.melnorix.user.badges.viewmodel.UserBadgesListV2ViewModel
import com.melnorix.user.databinding.FragmentUserBadgesListV2Binding
import com.galviza.audiolive.common.base.SmartBaseFragment
import com.galviza.audiolive.common.data.badge.BadgeDetailData
import com.galviza.audiolive.common.loadsir.EmptyBlackCallback
import com.galviza.audiolive.common.loadsir.ErrorDarkCallback
import com.galviza.audiolive.common.loadsir.LoadingCallback
import com.galviza.audiolive.common.service.BadgePreviewService
import com.galviza.audiolive.common.widget.rv.FooterNoMoreViewHolderDelegate
import com.galviza.audiolive.common.widget.rv.SweetSimpleAdapter
import ui.callback.ItemClickListener
import ui.callback.RefreshStateListener
import app.router.ServiceRouter
import util.dpToPx

class UserBadgesListV2Fragment : SmartBaseFragment() {
    companion object {
        @JvmStatic
        fun inflateBinding(target: UserBadgesListV2Fragment): Any? = target.binding

        /**
         * Tab indexes passed to newInstance and stored as the view model's badgeType; of these,
         * only TAB_ACTIVITY changes pageName.
         */
        const val TAB_ACHIEVEMENT = 0
        const val TAB_ACTIVITY = 1
        const val TAB_ROOM = 2

        @JvmStatic
        fun newInstance(type: Int): Fragment {
            val fragment = UserBadgesListV2Fragment()
            val bundle = Bundle()
            bundle.putInt("tab", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Inflated lazily from the fragment's own layoutInflater with no parent, so one view tree
     * lives as long as the fragment and onCreateView returns the same root again after the view is
     * destroyed.
     */
    private val binding by lazy {
        FragmentUserBadgesListV2Binding.inflate(layoutInflater)
    }

    /**
     * Becomes true on the first onViewCreated and stays true, so listeners are not attached again
     * to the reused RecyclerView.
     */
    private var listListenersAdded = false

    val viewModel by viewModels<UserBadgesListV2ViewModel>()

    /**
     * Only TAB_ACTIVITY gets a page name; other tabs and a null badgeType fall back to an empty
     * name.
     */
    override val pageName: String
        get() = viewModel.badgeType?.takeIf { it == TAB_ACTIVITY }?.let { "ActivityBadgePage" } ?: ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, badgeType keeps whatever the view model holds; with arguments but no
        // "tab" key, getInt returns 0, which is TAB_ACHIEVEMENT.
        arguments?.let {
            viewModel.badgeType = it.getInt("tab")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun onReload(v: View?) {
        super.onReload(v)
        // Shows the loading page first, then asks the list to fetch again.
        showCallBack(LoadingCallback::class.java)
        binding.rvBadges.onRefresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerLoadService(binding.container)

        binding.rvBadges.binding.rvMain.apply list@{
            val gridLayoutManager = GridLayoutManager(context, 2).apply {
                // The no-more footer takes both spans so it sits alone on its row, and every badge
                // takes one. Until an adapter is set, every position counts as one span; once one
                // is set, it is cast to SweetSimpleAdapter.
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        if (this@list.adapter != null
                            && (this@list.adapter as SweetSimpleAdapter).items[position] is FooterNoMoreViewHolderDelegate.NoMoreItem
                        ) {
                            return 2
                        } else {
                            return 1
                        }
                    }
                }
            }
            layoutManager = gridLayoutManager
            // The 91dp bottom padding with clipToPadding off lets the last row scroll clear of the
            // bottom area while items still draw through the padding.
            setPadding(0,0,0, dpToPx(91))
            clipToPadding = false
            clipChildren = false
        }
        binding.apply {
            rvBadges.setDelegateType(UserBadgesV2Delegate::class.java)
            // Read before the flag is set, so this pass knows whether it is the first one.
            val firstSetup = !listListenersAdded
            listListenersAdded = true
            if (firstSetup) rvBadges.addPageStateCallback(sweetListener)
            if (firstSetup) rvBadges.binding.rvMain.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, position: Int, parent: RecyclerView) {
                    //奇数
                    if (position %2 == 1) {
                        outRect.right = dpToPx(14)
                        outRect.left = dpToPx(8)
                    } else {
                        outRect.left = dpToPx(14)
                        outRect.right = dpToPx(8)
                    }

                    // Colours the footer's text white only when its holder is already bound at
                    // this position; other holders are left as they are.
                    parent.findViewHolderForAdapterPosition(position)?.let {
                        (it as? FooterNoMoreViewHolderDelegate.FooterNoMoreViewHolder)?.binding?.noMoreText?.setTextColor(Color.WHITE)
                    }
                }
            })
            rvBadges.setViewModel(viewModel)
            // Runs on every view creation, so coming back to a recreated view reloads the list.
            rvBadges.onRefresh()


            if (firstSetup) rvBadges.binding.rvMain.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // The offset is the total distance scrolled, so after scrolling 120px down the
                    // header image sits at translationY -120 and moves with the content.
                    val scrollY = recyclerView.computeVerticalScrollOffset() // 向下滑动为正值
                    //顶部背景跟随列表滚动
                    binding.ivTop.translationY = scrollY.toFloat() * -1
                }
            })
            rvBadges.setSweetOnClickListener(object : ItemClickListener {
                override fun onClick(view: View, type: Int, bean: Any?) {
                    // Null beans are ignored; a non-null bean must be a BadgeDetailData or the
                    // cast throws, and with no BadgePreviewService found the tap does nothing.
                    bean?.let {
                        val badge = it as BadgeDetailData
                        ServiceRouter.findService(BadgePreviewService::class.java)?.previewBadgeWallDetail(childFragmentManager, badge)
                    }
                }
            })
        }
    }

    /**
     * 监听其变化
     */
    val sweetListener = object : RefreshStateListener {
        override fun onRefresh() {}

        override fun onErrorChanged(isError: Boolean) {
            if (isError) showCallBack(SuccessCallback::class.java)
        }

        override fun onEmptyChanged(isEmpty: Boolean) {
            if (isEmpty) showCallBack(ErrorDarkCallback::class.java)
        }

        override fun onLoadingChanged(isLoading: Boolean) {
            if (isLoading) showCallBack(EmptyBlackCallback::class.java)
        }

        override fun onItemUpdated(position: Int, value: Any?) {}
    }

}
