/*
 * Shows the user's titles in a two-column grid and routes taps to a preview dialog or, from the
 * bottom bar, to the title wear page. The view binding is built once, lazily, by createBinding and
 * handed out by onCreateView. onViewCreated then registers the load-state service on the top
 * container, configures the SweetRefreshRecyclerView with UserTitleDelegate rows and the view
 * model, and starts a single load. Page-state changes reported through sweetListener switch the
 * load-state overlay via showCallBack, and onReload repeats the same load after showing the
 * loading state.
 */
package com.melnorix.user.badges

import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBindings
import com.alibaba.android.arouter.launcher.ARouter
import com.kingja.loadsir.callback.SuccessCallback
import com.soldaren.melnorix.R
import com.melnorix.user.badges.viewmodel.UserTitleListV2ViewModel
import com.melnorix.user.databinding.FragmentUserTitleListBinding
import com.galviza.audiolive.common.base.SmartBaseFragment
import com.galviza.audiolive.common.loadsir.EmptyBlackCallback
import com.galviza.audiolive.common.loadsir.ErrorDarkCallback
import com.galviza.audiolive.common.loadsir.LoadingCallback
import com.galviza.audiolive.common.utils.ScreenUtils
import com.galviza.audiolive.common.utils.runThrottled
import com.galviza.audiolive.common.data.badge.TitleDetailData
import com.galviza.audiolive.common.utils.runThrottledDefault
import com.galviza.audiolive.common.widget.rv.FooterNoMoreViewHolderDelegate
import com.galviza.audiolive.common.widget.rv.SweetRefreshRecyclerView
import com.galviza.audiolive.common.widget.rv.SweetSimpleAdapter
import ui.callback.ItemClickListener
import ui.callback.RefreshStateListener
import app.util2.dpToPx

class UserTitleListFragment : SmartBaseFragment() {
    /**
     * Kotlin lazy caches its first result, so every later onCreateView returns the same root view
     * instead of inflating again.
     */
    private val binding: FragmentUserTitleListBinding by lazy {
        createBinding()
    }

    val viewModel by viewModels<UserTitleListV2ViewModel>()



    /**
     * Attached through addPageStateCallback. Only the loading, empty and error callbacks act, and
     * each one changes the overlay only when its flag is true, so a false flag leaves the current
     * overlay in place.
     */
    val sweetListener: RefreshStateListener = object : RefreshStateListener {
        override fun onItemUpdated(position: Int, data: Any?) {
        }
        override fun onRefresh() {

        }
        override fun onLoadingChanged(isLoading: Boolean) {
            if (isLoading) {
                showCallBack(EmptyBlackCallback::class.java)
            }

        }

        override fun onEmptyChanged(isEmpty: Boolean) {
            if (isEmpty) {
                showCallBack(ErrorDarkCallback::class.java)
            }
        }

        override fun onErrorChanged(isNotEmpty: Boolean) {
            if (isNotEmpty) {
                showCallBack(SuccessCallback::class.java)
            }
        }
    }

    // Inflates the layout and binds the required child views, failing on the first missing one.
    private fun createBinding(): FragmentUserTitleListBinding {
        val view = layoutInflater.inflate(R.layout.fragment_user_title_list, null, false)
        // missingId always holds the ID currently being looked up, so the exception names the
        // first view that was not found; a layout without rv_title, for example, fails with that
        // resource's name.
        var missingId = com.appsflyer.R.id.container
        val containerTop = ViewBindings.findChildViewById<ConstraintLayout>(view, com.appsflyer.R.id.container)
        if (containerTop != null) {
            missingId = R.id.iv_btn_arrow
            val imageEmpty = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_btn_arrow)
            if (imageEmpty != null) {
                missingId = R.id.my_title_btn
                val containerBottom = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.my_title_btn)
                if (containerBottom != null) {
                    missingId = R.id.rv_title
                    val recyclerView = ViewBindings.findChildViewById<SweetRefreshRecyclerView>(view, R.id.rv_title)
                    if (recyclerView != null) {
                        missingId = R.id.tv_my_badge
                        if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_my_badge) != null) {
                            return FragmentUserTitleListBinding(
                                view as ConstraintLayout,
                                containerTop,
                                imageEmpty,
                                containerBottom,
                                recyclerView
                            )
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.rootView
    }

    /**
     * Shows the loading overlay first, then repeats the same load that setRecycleView started.
     */
    override fun onReload(view: View?) {
        super.onReload(view)
        showCallBack(LoadingCallback::class.java)
        binding.recyclerView.onRefresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered before setRecycleView, because that method ends with the onRefresh that
        // starts the load whose state callbacks call showCallBack.
        registerLoadService(binding.containerTop)
        setRecycleView()
        setListener()
    }

    private fun setRecycleView() {
        binding.recyclerView.binding.rvMain.run {
            val manager = GridLayoutManager(context, 2)
            manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // With 2 spans, a title item returns 1, so two titles share a row, while the
                // no-more footer returns RECYCLE_WIDTH (2) and fills its own row. Before an
                // adapter is set, every position gets 1.
                override fun getSpanSize(position: Int): Int {
                    return if (adapter != null) {
                        val data = (adapter as SweetSimpleAdapter).items[position]
                        if (data is FooterNoMoreViewHolderDelegate.NoMoreItem) {
                            //如果当前是footer的位置，那么该item占据2个单元格，正常情况下占据1个单元格
                            RECYCLE_WIDTH
                        } else 1
                    } else {
                        1
                    }
                }
            }
            layoutManager = manager
            setPadding(
                0,
                15.dpToPx(),
                0,
                76.dpToPx()
            ) //处理在顶部和底部时recyclerview的显示
            // With clipping turned off, rows keep drawing inside the 15 dp top and 76 dp bottom
            // padding while scrolling, instead of being cut off at the padding edge.
            clipToPadding = false
            clipChildren = false
        }

        binding.recyclerView.setDelegateType(UserTitleDelegate::class.java)

        binding.recyclerView.setViewModel(viewModel)
        // Pull-to-refresh and load-more are both off, so the list loads only through the onRefresh
        // call at the end of this method or through onReload.
        binding.recyclerView.setEnableRefresh(false)
        binding.recyclerView.setEnableLoadMore(false)
        binding.recyclerView.addPageStateCallback(sweetListener)
        binding.recyclerView.binding.rvMain.addItemDecoration(object :
            androidx.recyclerview.widget.RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                position: Int,
                parent: androidx.recyclerview.widget.RecyclerView
            ) {
                super.getItemOffsets(outRect, position, parent)
                // Only a footer holder already laid out at this position gets white text; when no
                // holder is found, nothing changes, and no offset is ever added beyond the
                // default.
                if (parent.findViewHolderForAdapterPosition(position) is FooterNoMoreViewHolderDelegate.FooterNoMoreViewHolder) {
                    val holder = parent.findViewHolderForAdapterPosition(position)
                    (holder as FooterNoMoreViewHolderDelegate.FooterNoMoreViewHolder).binding.noMoreText.setTextColor(Color.WHITE)
                }
            }
        })
        binding.recyclerView.setSweetOnClickListener(object :
            ItemClickListener {
            override fun onClick(view: View, position: Int, data: Any?) {
                // Taps are throttled to a 500 ms window, and the as? cast turns any non-title
                // item, such as the footer, into null.
                runThrottled(500L) { onTitleClick(position, data as? TitleDetailData) }
            }
        })

        binding.recyclerView.onRefresh()
    }

    /** A title opens its preview, which lists the titles with this one selected. */
    private fun onTitleClick(position: Int, data: TitleDetailData?) {
        // A null item gives a null titleId; the position and the RES_TITLE_LIST source tag go to
        // the dialog together with the item, shown in the child fragment manager.
        PreviewTitleDialogFragment.show(
            data?.titleId, null, childFragmentManager,
            PreviewTitleDialogFragment.RES_TITLE_LIST, position, data
        )
    }

    private fun setListener() {
        binding.containerBottom.setOnClickListener {
            // ARouter opens the generic empty activity and passes the wear-page route and the
            // statusBar flag as string extras; the call runs through runThrottledDefault with this
            // fragment as its second argument.
            runThrottledDefault({
                ARouter.getInstance().build("/common/BaseEmptyActivity")
                    .withString("routerStr", "/user/MyTitleWearFragment")
                    .withString("statusBar", "false")
                    .navigation(context)
            }, this)
        }

        if (ScreenUtils.isRtlLayout()) {
            // In right-to-left layouts the arrow image is mirrored horizontally.
            binding.imageEmpty.scaleX = -1f
        }
    }


    companion object {
        /** The bottom bar: opens the title wear page. */
        @JvmStatic
        fun onWearTitleClick(target: UserTitleListFragment, v: View) = target.binding.containerBottom.performClick()

        /**
         * Both accessors force the lazy binding to be created and return it typed as Any?.
         */
        @JvmStatic
        fun lazyInit(target: UserTitleListFragment): Any? = target.binding

        @JvmStatic
        fun provideValue(target: UserTitleListFragment): Any? = target.binding

        /**
         * Footer span, equal to the grid's column count of 2, so the footer takes a full row.
         */
        private const val RECYCLE_WIDTH = 2
    }
}
