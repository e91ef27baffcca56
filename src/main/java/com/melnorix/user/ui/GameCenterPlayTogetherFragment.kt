/*
 * Shows a three-column grid of paged items and enters a room when one is tapped. The base paging
 * fragment drives loading through the `viewModel` override, which hands it this fragment's own
 * view model. The adapter forwards each tap to `onItemClick`, which ignores rapid repeat taps and
 * then looks up an `EnterRoomService` through the router. Pull-to-refresh is switched off, so
 * loading is triggered whenever the fragment becomes visible.
 */
package com.melnorix.user.ui

import common.FastClickChecker
import android.graphics.Color
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.router.ServiceRouter
import com.melnorix.user.adapter.GamePlayTogetherAdapter
import com.melnorix.user.net.model.rp.GamePlayTogetherRp
import com.melnorix.user.net.model.rp.GamePlayTogetherRp.GamePlayTogetherItemRp
import com.melnorix.user.viewmodel.GamePlayTogetherFragmentViewModel
import com.galviza.audiolive.common.fragment.MultiParamPageBaseFragment
import com.galviza.audiolive.common.service.EnterRoomService
import com.galviza.audiolive.common.utils.ScreenUtils
import com.galviza.audiolive.common.viewmodel.BasePagerMultiParamViewModel
import com.galviza.ui_component.adapter.SimpleAdapter

class GameCenterPlayTogetherFragment :
        MultiParamPageBaseFragment<GamePlayTogetherRp, GamePlayTogetherItemRp>() {
    private val playTogetherViewModel: GamePlayTogetherFragmentViewModel by viewModels()
    /**
     * Each read of this getter builds a new `GridLayoutManager` with three items per row.
     */
    override val layoutManager: RecyclerView.LayoutManager
        get() = GridLayoutManager(context, 3)


    /**
     * `lazy` makes every access, including `createAdapter`, return one shared adapter instance.
     */
    override val adapter: GamePlayTogetherAdapter by lazy {

        GamePlayTogetherAdapter { model: GamePlayTogetherItemRp, position: Int -> onItemClick(model, position) }

    }

    private fun onItemClick(model: GamePlayTogetherItemRp, position: Int) {
            // ignore repeated clicks in quick succession
            if (FastClickChecker.isFastClick()){
                return
            }

            // If no `EnterRoomService` is registered, `findService` yields null and the safe call
            // makes the tap do nothing.
            ServiceRouter.findService(EnterRoomService::class.java)
                ?.enterRoom(requireContext(), model.roomSystemId, true, "", "")

        }

    override val viewModel: BasePagerMultiParamViewModel<GamePlayTogetherRp, GamePlayTogetherItemRp> get() = playTogetherViewModel

    override fun refreshParam(params: HashMap<String, String>) {
        // Resets the `lastId` paging parameter each time a refresh request is built.
        params["lastId"] = ""
    }

    override fun initView() {
        super.initView()
        val padding = ScreenUtils.dipToPx(context, 12)
        binding.rv.setPadding(padding, 0, padding, 0)
        binding.swipeRefreshContainer.setBackgroundColor(Color.TRANSPARENT)
        // With pull-to-refresh disabled, reloads in this fragment come from
        // `onVisibleToUserChanged` instead.
        binding.swipeRefresh.setEnableRefresh(false)
    }

    override fun initData() {
        super.initData()



    }

    override fun onVisibleToUserChanged(visible: Boolean) {
        super.onVisibleToUserChanged(visible)
        // Loading runs on every change to visible, so each return to view fetches again.
        if (visible){
            loadPageDate(true)
        }


    }

    companion object {
        /**
         * These static helpers let code outside the class reach the adapter and the private click
         * handler.
         */
        @JvmStatic
        fun createAdapter(target: GameCenterPlayTogetherFragment): GamePlayTogetherAdapter = target.adapter

        @JvmStatic
        fun onItemClick(target: GameCenterPlayTogetherFragment, model: GamePlayTogetherItemRp, position: Int) =
            target.onItemClick(model, position)
    }
}
