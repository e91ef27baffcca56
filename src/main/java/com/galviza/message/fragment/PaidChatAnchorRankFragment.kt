/*
 * Shows one of two paid-chat author lists, recommended or new users, picked by an int argument and
 * backed by a view model shared across the activity. onViewCreated sets up the refresh layout and
 * RecyclerView first, then initData observes the load state and list data for the matching type,
 * plus the gender filter, which starts reloads. Each load state goes through
 * onLoadingStatusChange, which swaps the loading, empty and error views and closes pull-to-refresh
 * or load-more. Tapping an author either opens a chat or sends a greeting, and greeting events
 * from RxBus make the view model mark authors as greeted. On the recommend list, the first row's
 * screen bounds are posted to anchorRect for a guide mask until the first tap turns it off.
 */
package com.galviza.message.fragment

import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.kingja.loadsir.callback.SuccessCallback
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.tencent.mars.xlog.Log
import com.galviza.audiolive.common.base.MultiFragment
import com.galviza.audiolive.common.data.PaidChatAuthorInfo
import com.galviza.audiolive.common.helper.AccostHelper
import com.galviza.audiolive.common.helper.ResultCallback
import com.galviza.audiolive.common.loadsir.EmptyBlackTextCallback
import com.galviza.audiolive.common.loadsir.ErrorWhiteBgCallback
import com.galviza.audiolive.common.loadsir.LoadingCallback
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.audiolive.common.utils.EventTracker
import com.galviza.audiolive.common.widget.CustomImageRefreshHeader
import com.galviza.message.databinding.FragmentPaidAnchorRankBinding
import com.galviza.message.fragment.list.PaidAuthorAdapter
import com.galviza.message.viewmodel.PaidAuthorRankViewModel
import event.ItemListEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.MainScope
import app.util2.RxBus
import app.util2.SpKv

/**
 * When the arguments carry no type, authorType falls back to the recommend list.
 */
@Route(path = "/message/PaidChatAnchorRankFragment")
class PaidChatAnchorRankFragment : MultiFragment() {
    /**
     * Static entry points that take the fragment as a parameter. The fragment's own lambdas call
     * createAdapter, submitRankList, runPendingAction and onEventReceived, and from the companion
     * they can reach its private members.
     */
    companion object {
        /** The shown list's users go to the adapter. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun submitRankList(fragment: PaidChatAnchorRankFragment, list: List<*>?) =
            fragment.adapter.submitList(list as List<PaidChatAuthorInfo>?)

        /** The delayed scroll back to the top after a fresh load. */
        @JvmStatic
        fun runPendingAction(fragment: PaidChatAnchorRankFragment) {
            // This runs from a 200 ms delayed post after a success state, and runCatching swallows
            // any exception the scroll throws.
            runCatching { fragment.binding.rvRank.scrollToPosition(0) }
        }

        /** A greeting went out to some authors: the list marks them. */
        @JvmStatic
        fun onEventReceived(fragment: PaidChatAnchorRankFragment, event: ItemListEvent?): Any? = fragment.viewModel.oneAccostSuccess(event!!.items)

        /** A list load state from the view model (0 loading, 1 empty, 2 success, 4 no more, else error). */
        @JvmStatic
        fun observeLoadingStatus(fragment: PaidChatAnchorRankFragment, state: Int?): Any? {
            // onLoadingChanged drops null states before handling them.
            fragment.onLoadingChanged(state)
            return Unit
        }

        /** Pull-up on the list: loads the next page. */
        @JvmStatic
        fun onLoadMore(fragment: PaidChatAnchorRankFragment, refreshLayout: Any?) = fragment.loadMoreData()

        /** The author list's adapter; its refer follows the list type, and "Hi" starts a chat. */
        @JvmStatic
        fun createAdapter(fragment: PaidChatAnchorRankFragment): PaidAuthorAdapter =
            PaidAuthorAdapter(if (fragment.authorType == AUTHOR_TYPE_RECOMMEND) "matching_recommend" else "matching_newuser") {
                // The adapter's click lambda passes the tapped author on to onClickHi.
                onAuthorClicked(fragment, it)
            }

        /** "Hi" on an author starts a chat. */
        @JvmStatic
        fun onAuthorClicked(fragment: PaidChatAnchorRankFragment, author: PaidChatAuthorInfo?) = fragment.onClickHi(author!!)

        /** A load state of a list page (0 loading, 1 empty, 2 success, 4 no more, else error). */
        @JvmStatic
        fun onStatusRetry(fragment: PaidChatAnchorRankFragment, state: Int?) {
            // Null states are ignored; any other state gets the same handling as the LiveData
            // observers.
            state?.let { fragment.onLoadingStatusChange(it) }
        }

        @JvmStatic
        fun readAuthorType(fragment: PaidChatAnchorRankFragment) = fragment.authorType

        @JvmStatic
        fun submitAuthors(fragment: PaidChatAnchorRankFragment, authors: List<*>?) {
            // filterIsInstance skips elements that are not PaidChatAuthorInfo, where
            // submitRankList casts the whole list; a null list goes through as null.
            fragment.adapter.submitList(authors?.filterIsInstance<PaidChatAuthorInfo>())
        }

        /**
         * authorType reads this key. A value of 0 or 1 decides which view-model list, load state
         * and adapter refer this fragment uses.
         */
        const val ARG_AUTHOR_TYPE = "AUTHOR_TYPE"
        const val AUTHOR_TYPE_RECOMMEND = 0
        const val AUTHOR_TYPE_NEW = 1
        /**
         * The Bundle holds only the type, so from stays null for fragments built here.
         */
        fun newInstance(type: Int) = PaidChatAnchorRankFragment().apply {
            val bundle = Bundle()
            bundle.putInt(ARG_AUTHOR_TYPE, type)
            arguments = bundle
        }
    }

    /**
     * Inflated on first access and kept for the fragment's lifetime, so onCreateView returns the
     * same root every time.
     */
    private val binding by lazy { FragmentPaidAnchorRankBinding.inflate(layoutInflater) }
    /**
     * Scoped to the activity, so every fragment there that asks for this type shares one view
     * model, anchorRect and gender filter.
     */
    val viewModel by activityViewModels<PaidAuthorRankViewModel>()
    private val adapter by lazy { createAdapter(this) }
    /**
     * getInt returns 0 for a missing key in an existing Bundle, and 0 equals
     * AUTHOR_TYPE_RECOMMEND; the elvis handles a null Bundle.
     */
    private val authorType by lazy { arguments?.getInt(ARG_AUTHOR_TYPE) ?: AUTHOR_TYPE_RECOMMEND }
    private val from by lazy { arguments?.getString("from") }

    /**
     * Each branch observes only its own list's LiveData with viewLifecycleOwner, so those
     * observers stop when the view is destroyed.
     */
    private fun initData() {
        if (authorType == AUTHOR_TYPE_RECOMMEND) {
            viewModel.recommendLoadState.observe(viewLifecycleOwner) {
                onLoadingStatusChange(it!!)
            }
            viewModel.recommendUserListData.observe(viewLifecycleOwner) { submitRankList(this, it) }
            // The flag defaults to true, and the first tap in onClickHi sets it to false, so the
            // guide stays on until the user greets or chats once.
            val isShowAccostMask = SpKv.getInstance("sp_init").preferences.getBoolean("is_show_accost_mask", true)
            if (isShowAccostMask) {
                Log.d(
                    "jdoe",
                    "isShowGuideMask=" + isShowAccostMask + " viewModel=" + viewModel.hashCode()
                )
                // The listener is built at most once per fragment instance and reused if initData
                // runs again for a new view.
                if (itemAttachStateListener == null) {
                    itemAttachStateListener =
                        object : RecyclerView.OnChildAttachStateChangeListener {
                            override fun onChildViewAttachedToWindow(view: View) {
                                // getChildLayoutPosition gives the adapter layout position, so 0
                                // means the first author, not the first visible child.
                                val position = binding.rvRank.getChildLayoutPosition(view)
                                if (position == 0) {
                                    // Hand the first item's bounds to the guide mask
                                    view.post {
                                        val rect = Rect()
                                        view.getGlobalVisibleRect(rect)
                                        viewModel.anchorRect.postValue(rect)
                                    }
                                }
                            }

                            override fun onChildViewDetachedFromWindow(view: View) {
                            }
                        }
                }
                // Because the listener sits on the RecyclerView, the rect is posted again each
                // time row 0 reattaches, for example after scrolling back to the top.
                itemAttachStateListener?.let { binding.rvRank.addOnChildAttachStateChangeListener(it) }
            }else{
                // A null rect tells anchorRect observers that no guide should show.
                viewModel.anchorRect.postValue(null)
            }
        } else {
            viewModel.newUserLoadState.observe(viewLifecycleOwner) {
                onLoadingStatusChange(it!!)
            }
            viewModel.newUserListData.observe(viewLifecycleOwner) { submitRankList(this, it) }
        }
        // If the filter already holds a value, observing delivers it at once, and that starts the
        // first load.
        viewModel.genderFilter.observe(viewLifecycleOwner) {
            refreshData()
        }
    }

    private fun initView() {
        // This must run before any state arrives, because onLoadingStatusChange calls showCallBack
        // and refreshData reads loadService.
        registerLoadService(binding.rvRank)
        binding.refreshView.run {
            setOnRefreshListener {
                // Pull-down passes showLoading true; gender changes and reloads use the default
                // false.
                refreshData(true)
            }
            setOnLoadMoreListener {
                loadMoreData()
            }
            setRefreshHeader(CustomImageRefreshHeader(requireContext()))
            setRefreshFooter(ClassicsFooter(requireContext()))
            setEnableLoadMore(true)
        }
        binding.rvRank.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@PaidChatAnchorRankFragment.adapter
        }
    }

    /**
     * Makes the same view-model call as refreshData but passes false as the second and third
     * arguments. Without a filter value, the gender comes from resolveDefaultGender.
     */
    private fun loadMoreData() {
        val gender = viewModel.genderFilter.value ?: GenderFilterBottomSheetDialog.resolveDefaultGender()
        if (authorType == AUTHOR_TYPE_RECOMMEND) {
            viewModel.refreshRecommendUserList(gender, false, false)
        } else {
            viewModel.refreshNewUserList(gender, false, false)
        }
    }

    /** A list load state from the view model; null changes nothing. */
    internal fun onLoadingChanged(state: Int?) {
        state?.let { onLoadingStatusChange(it) }
    }

    /**
     * Does nothing while the activity is finishing. A non-null anchorRect means the guide is
     * showing, so any tap saves the flag as off, clears the rect and stops measuring row 0.
     */
    private fun onClickHi(author: PaidChatAuthorInfo) {
        if (activity?.isFinishing == true) return
        if (viewModel.anchorRect.value != null) {
            SpKv.getInstance("sp_init").putBoolean("is_show_accost_mask", false, false)
            viewModel.anchorRect.postValue(null)
            itemAttachStateListener?.let { binding.rvRank.removeOnChildAttachStateChangeListener(it) }
        }
        // A greeted author opens the chat screen through the UI bus with the user id, nickname and
        // from tag; other authors are sent a greeting first.
        if (author.isAccost) {
            // 聊天
            val uuid = author.userId
            val name = author.nickName
            // Uri.encode escapes the nickname so spaces or & cannot break the query; the id and
            // from are appended unencoded.
            AppHelper.getUIBusService()?.openUri("melnorix://melnorix/tuichat/TUIC2CChatActivity?chatType=1&chatId=" + uuid + "&chatName=" + Uri.encode(name) + "&from=" + from, null)
        } else {
            // A missing context or user id ends the tap without any feedback.
            val ctx = context ?: return
            val userId = author.userId ?: return
            val intimateId = listOf(userId)
            // On success, the same single id, copied into an ArrayList, is marked greeted for this
            // list type; failures and errorCode are ignored.
            val callback = ResultCallback{ success, errorCode ->
                if (success) {
                    viewModel.changeUserAccostToSuccess(authorType, ArrayList(intimateId))
                }
            }
            AccostHelper.sendAccost(MainScope(), intimateId, ctx, callback, childFragmentManager)
        }
    }



    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    /**
     * Maps view-model states to the UI. A refresh that ends in 2 shows the content, ends the
     * spinner and, with no load-more running, scrolls to the top 200 ms later; a load-more that
     * ends in 2 only closes the footer and keeps the scroll position.
     */
    private fun onLoadingStatusChange(loadState: Int) {
        when (loadState) {
            0 -> {
                if (binding.refreshView.isRefreshing) {
                    //not show loading while pulling to refresh.
                } else {
                    showCallBack(LoadingCallback::class.java)
                }
            }
            2 -> {
                showCallBack(SuccessCallback::class.java)
                binding.refreshView.finishRefresh(true)
                if (binding.refreshView.isLoading) {
                    binding.refreshView.finishLoadMore(true)
                } else {
                    // scroll back to the top after a fresh load
                    binding.rvRank.postDelayed({ runPendingAction(this) }, 200)
                }
            }
            // Empty closes an open pull-to-refresh and shows the empty view; a running load-more
            // is left as it is.
            1 -> {
                if (binding.refreshView.isRefreshing) {
                    binding.refreshView.finishRefresh(true)
                }
                showCallBack(EmptyBlackTextCallback::class.java)
            }
            // No more data only closes an active load-more footer in its no-more state; the view
            // stays as it is.
            4 -> {
                if (binding.refreshView.isLoading) {
                    binding.refreshView.finishLoadMoreWithNoMoreData()
                }
            }
            else -> {
                // Any other code counts as an error: the refresh is closed and the error view
                // shown, and refreshData checks for that view later.
                if (binding.refreshView.isRefreshing) {
                    binding.refreshView.finishRefresh(true)
                }
                showCallBack(ErrorWhiteBgCallback::class.java)
            }
        }
    }
    /**
     * Set only for the recommend list while the guide flag is on; removed by the first tap and in
     * onDestroy.
     */
    private var itemAttachStateListener:RecyclerView.OnChildAttachStateChangeListener? = null
    override fun onDestroy() {
        super.onDestroy()
        itemAttachStateListener?.let { listener->binding.rvRank.removeOnChildAttachStateChangeListener(listener) }
    }

    /**
     * If the error view is current, lastRefreshTime is stamped first. Then the first page is
     * requested with the current or default gender.
     */
    private fun refreshData(showLoading:Boolean = false) {
        if (loadService?.currentCallback == ErrorWhiteBgCallback::class.java) {
            viewModel.lastRefreshTime.postValue(System.currentTimeMillis())
        }
        val gender = viewModel.genderFilter.value ?: GenderFilterBottomSheetDialog.resolveDefaultGender()
        if (authorType == AUTHOR_TYPE_RECOMMEND) {
            viewModel.refreshRecommendUserList(gender, true, showLoading)
        } else {
            viewModel.refreshNewUserList(gender, true,showLoading)
        }
    }

    /**
     * A retry from the error view stamps lastRefreshTime, then reloads without the pull-to-refresh
     * flag.
     */
    override fun onReload(v: View?) {
        super.onReload(v)
        viewModel.lastRefreshTime.postValue(System.currentTimeMillis())
        refreshData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reported before the view is set up, with from as the item id, which is null when it was
        // not passed.
        EventTracker.reportEvent("beauty_list_show", itemId = from, immediate = true)
        initView()
        initData()
        // Registered through addDisposable. Each greeting event is handled on the main thread,
        // where the view model marks the greeted items.
        addDisposable(RxBus.Holder.INSTANCE.toFlowable(ItemListEvent::class.java).observeOn(AndroidSchedulers.mainThread()).subscribe { onEventReceived(this, it) })
    }
}
