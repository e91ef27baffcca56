/*
 * Shows a paged, pull-to-refresh contribution ranking for one battle inside a dialog. newInstance
 * stores the room id, the battle id and the isOur flag as arguments, and isOur picks the
 * background and the title. onViewCreated sets up the refresh layout and calls initData, whose
 * onReload makes the first fetch behind the load-status callbacks. onRefresh and onLoadMore then
 * make the same service call and share pageNum, rankDataList and isLoadingData. Each fetch runs on
 * lifecycleScope and passes the whole accumulated list to the adapter.
 */
package com.galviza.func.lantaren.ui.room.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.api3.RoomService2
import com.kingja.loadsir.callback.SuccessCallback
import com.soldaren.melnorix.R
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.galviza.audiolive.common.base.BaseDialogFragment
import com.galviza.audiolive.common.loadsir.ErrorWhiteTextCallback
import com.galviza.audiolive.common.loadsir.LoadingCallback
import com.galviza.func.lantaren.data.BattleContributionItem
import com.galviza.func.lantaren.databinding.FragmentRoomBattleContributionBinding
import com.galviza.func.lantaren.ui.room.adapter.RoomBattleContributionRankAdapter
import kotlinx.coroutines.launch
import app.api2.ServiceFactory

class RoomBattleContributionRankDialogFragment : BaseDialogFragment(), OnRefreshListener,
    OnLoadMoreListener {

    /**
     * Inflated once, on first access; onCreateView returns its root, so every view touched in
     * onViewCreated belongs to this same instance.
     */
    private val binding by lazy {
        FragmentRoomBattleContributionBinding.inflate(layoutInflater)
    }

    /**
     * Null when there are no arguments or no key, and passed to the service unchanged.
     */
    internal val roomId by lazy {
        arguments?.getString(ARG_ROOM_ID)
    }

    /**
     * Falls back to true when the fragment has no arguments; see readIsOur.
     */
    private val isOur by lazy { readIsOur(this) }

    private val battleId by lazy {
        arguments?.getString(ARG_BATTLE_ID)
    }

    private val mAdapter by lazy {
        RoomBattleContributionRankAdapter()
    }

    /**
     * Holds every page loaded so far: reload and refresh clear it, while load-more appends to it.
     */
    private val rankDataList = ArrayList<BattleContributionItem>()
    /**
     * Page index sent with each request; reload and refresh set it to 1, so two load-mores after a
     * reload ask for pages 2 and 3.
     */
    private var pageNum = 0
    /**
     * True while any fetch coroutine is running; dismissAllowingStateLoss returns early while it
     * is set.
     */
    private var isLoadingData = false

    // The dialog stays open while a request is still running.
    override fun dismissAllowingStateLoss() {
        if (isLoadingData) {
            return
        }
        super.dismissAllowingStateLoss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            if (isOur) {
                containerRoot.setBackgroundResource(R.drawable.bg_room_battle_contribution_out_rank)
                tvTitle.setText(R.string.room_battle_our_contribution)
            } else {
                containerRoot.setBackgroundResource(R.drawable.bg_room_battle_contribution_rank)
                tvTitle.setText(R.string.room_battle_opponent_contribution)
            }
            swipeRefresh.let { mRefreshLayout ->
                registerLoadService(mRefreshLayout)
                rcRank.adapter = mAdapter
                mRefreshLayout.setOnRefreshListener(this@RoomBattleContributionRankDialogFragment)
                mRefreshLayout.setOnLoadMoreListener(this@RoomBattleContributionRankDialogFragment)
                mRefreshLayout.setRefreshHeader(MaterialHeader(context, null))
                mRefreshLayout.setRefreshFooter(ClassicsFooter(context, null))
            }
            // This empty listener consumes taps on the content so they never reach root, whose
            // listener dismisses the dialog; only taps outside containerRoot close it.
            containerRoot.setOnClickListener { }
            root.setOnClickListener {
                dismissAllowingStateLoss()
            }
            initData()
        }
    }

    private fun initData() {
        onReload(null)
    }

    /**
     * Fetches page 1 again and replaces the list; the refresh header is closed with true only when
     * the response reports success.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        lifecycleScope.launch {
            pageNum = 1
            isLoadingData = true
            runCatching {
                val response = ServiceFactory.createApi(RoomService2::class.java).getBattleContribution(
                    battleId,
                    roomId, pageNum
                )
                // A null response or a non-success response leaves rankDataList as it was.
                if (response?.isSuccess == true) {
                    rankDataList.clear()
                    // Null entries are dropped, and a null body adds nothing.
                    rankDataList.addAll(response.body?.filterNotNull() ?: listOf())
                    refreshLayout.finishRefresh(true)
                    mAdapter.setRankList(rankDataList)
                } else {
                    refreshLayout.finishRefresh(false)
                }
            }.onFailure {
                refreshLayout.finishRefresh(false)
            }
            // Reached after both success and failure, because runCatching catches the exception.
            isLoadingData = false
        }

    }

    /**
     * Makes the same page-1 fetch as onRefresh but shows the loading, success or error callback
     * instead of driving the refresh header; initData calls it with a null view.
     */
    override fun onReload(v: View?) {
        showCallBack(LoadingCallback::class.java)
        lifecycleScope.launch {
            pageNum = 1
            isLoadingData = true
            runCatching {
                val response = ServiceFactory.createApi(RoomService2::class.java).getBattleContribution(
                    battleId,
                    roomId, pageNum
                )
                if (response?.isSuccess == true) {
                    rankDataList.clear()
                    rankDataList.addAll(response.body?.filterNotNull() ?: listOf())
                    showCallBack(SuccessCallback::class.java)
                    mAdapter.setRankList(rankDataList)
                } else {
                    showCallBack(ErrorWhiteTextCallback::class.java)
                }
            }.onFailure {
                showCallBack(ErrorWhiteTextCallback::class.java)
            }
            isLoadingData = false
        }
    }

    /**
     * Increments pageNum before the request, for example from 1 to 2, and appends the result to
     * what is already loaded.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        lifecycleScope.launch {
            pageNum += 1
            isLoadingData = true
            runCatching {
                val response = ServiceFactory.createApi(RoomService2::class.java).getBattleContribution(
                    battleId,
                    roomId, pageNum
                )
                if (response?.isSuccess == true) {
                    // A successful but null or empty body marks the end, so the footer stops
                    // offering more.
                    if (response.body.isNullOrEmpty()) {
                        refreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        refreshLayout.finishLoadMore(true)
                        rankDataList.addAll(response.body?.filterNotNull() ?: listOf())
                        mAdapter.setRankList(rankDataList)
                    }
                } else {
                    refreshLayout.finishLoadMore(false)
                }
            }.onFailure {
                // An exception undoes the increment, so the next load-more asks for the same page
                // again.
                pageNum -= 1
                refreshLayout.finishLoadMore(false)
            }
            isLoadingData = false
        }
    }

    companion object {
        @JvmStatic
        fun readIsOur(owner: RoomBattleContributionRankDialogFragment) = with(owner) {
            // Missing arguments give true, but a bundle that lacks the key gives false, the
            // default of getBoolean.
            arguments?.getBoolean(ARG_IS_OUR) ?: true
        }

        /** The battle id (lazy value), for the shared value supplier. */
        @JvmStatic
        fun readBattleId(target: RoomBattleContributionRankDialogFragment): Any? = target.battleId

        /**
         * Bundle keys shared by newInstance and the lazy readers above.
         */
        private const val ARG_ROOM_ID = "roomId"
        private const val ARG_BATTLE_ID = "battleId"
        private const val ARG_IS_OUR = "isOur"

        /**
         * Inflates a new binding on each call, separate from the instance held in binding.
         */
        @JvmStatic
        fun createBinding(fragment: RoomBattleContributionRankDialogFragment) =
            FragmentRoomBattleContributionBinding.inflate(fragment.layoutInflater)
        /**
         * Creates the dialog with the arguments that roomId, battleId and isOur read; null ids are
         * stored as null.
         */
        fun newInstance(
            roomId: String?,
            battleId: String?,
            isOur: Boolean,
        ): RoomBattleContributionRankDialogFragment {
            val fragment = RoomBattleContributionRankDialogFragment()
            val args = Bundle()
            args.putString(ARG_ROOM_ID, roomId)
            args.putString(ARG_BATTLE_ID, battleId)
            args.putBoolean(ARG_IS_OUR, isOur)
            fragment.arguments = args
            return fragment
        }
    }
}
