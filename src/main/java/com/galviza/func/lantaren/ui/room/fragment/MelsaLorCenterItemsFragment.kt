/*
 * Shows a four-column grid of game entries in a room's bottom panel: either every category with
 * its games, or a flat list of played games, depending on the page type in the arguments. Each
 * emission of the activity-scoped MelsaLorBottomViewModel's gameCenterEntrance goes to
 * onRoomEntranceLoaded, which rebuilds the adapter rows and toggles the empty view. A tap goes
 * through itemClick. It is refused inside a game room; otherwise it is reported with an id taken
 * from the link's query, then opened through viewModel.openGame, after a confirmation dialog for
 * social games. Rows of view type 0 span the whole row and get wider top spacing.
 */
package com.galviza.func.lantaren.ui.room.fragment

import android.content.DialogInterface
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.base.BaseFragment
import com.galviza.audiolive.common.dialog.CommonDialog
import com.galviza.audiolive.common.network.Rp.GameItemRp
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.audiolive.common.utils.UrlUtils
import com.galviza.audiolive.common.utils.runThrottled
import com.galviza.audiolive.common.viewmodel.LantaRenCommonViewModel
import com.galviza.func.lantaren.api.model.rp.RoomEntranceRp
import com.galviza.func.lantaren.data.GameCenterItemData
import com.galviza.func.lantaren.databinding.FragmentMelsaLorCenterItemsBinding
import com.galviza.func.lantaren.ui.room.adapter.MelsaLorCenterItemAdapter
import com.galviza.func.lantaren.ui.room.viewmodel.MelsaLorBottomViewModel
import app.util2.dpToPx

class MelsaLorCenterItemsFragment : BaseFragment() {
    companion object {
        @JvmStatic
        fun onRoomEntranceLoaded(fragment: MelsaLorCenterItemsFragment, data: RoomEntranceRp?) = fragment.onRoomEntranceLoaded(data)

        @JvmStatic
        fun readPageType(owner: MelsaLorCenterItemsFragment) = with(owner) {
            // A null arguments bundle falls back to type_game_fragment, but a bundle without the
            // key makes getInt return 0, which onRoomEntranceLoaded handles as the played list.
            arguments?.getInt(arg_fragment_type) ?: type_game_fragment
        }

        /** The social game dialog's confirm: closes it, then plays (throttled). */
        @JvmStatic
        fun `showAlertDialog$lambda4`(fragment: MelsaLorCenterItemsFragment, data: GameItemRp, dialog: DialogInterface, which: Int) {
            dialog.dismiss()
            // The dialog is dismissed before the throttled call, so it closes even when the play
            // request is dropped.
            runThrottled(fragment, 1000) {
                fragment.playGame(data)
            }
        }

        /** The dialog's cancel: closes it. */
        @JvmStatic
        fun dismissDialog(dialog: DialogInterface, which: Int) = dialog.dismiss()

        @JvmStatic
        fun playGame(fragment: MelsaLorCenterItemsFragment, item: GameItemRp): Any = fragment.playGame(item)

        /**
         * Value 1 under this key selects the grouped catalogue; any other value selects the played
         * list.
         */
        private const val arg_fragment_type = "type"
        private const val type_game_fragment = 1
        private const val type_played_fragment = 2

        @JvmStatic
        fun inflateBinding(fragment: MelsaLorCenterItemsFragment) = FragmentMelsaLorCenterItemsBinding.inflate(fragment.layoutInflater)
    }

    private val lantaRenCommonViewModel by activityViewModels<LantaRenCommonViewModel>()
    private val viewModel by activityViewModels<MelsaLorBottomViewModel>()

    /**
     * Inflated on first use and kept for the fragment's lifetime, so onCreateView returns the same
     * root view every time it runs.
     */
    private val binding by lazy {
        FragmentMelsaLorCenterItemsBinding.inflate(layoutInflater)
    }

    internal val adapter by lazy {
        MelsaLorCenterItemAdapter(::itemClick)
    }

    private val pageType by lazy { readPageType(this) }

    private val spanCount = 4

    private fun itemClick(data: GameItemRp) {
        // Inside a game room only the toast is shown: nothing is reported or opened.
        if (lantaRenCommonViewModel.isGameRoom.value == true) {
            ToastUtils2.showToastRes(R.string.toast_cannot_open_game_in_game_room)
            return
        }
        // A null or empty link is ignored before any report is sent.
        if (TextUtils.isEmpty(data.link)) return
        val map = UrlUtils.parseQueryParams(Uri.parse(data.link))

        ReportBuilder().eventName("game_center_click")
            .actionParam("bottom").apply {
                // The reported item id depends on the link's query. For example, type=1 with
                // accessKey=k reports k, while type=2 with gameId=7 reports 7. A missing key
                // reports null.
                if (TextUtils.equals(map["type"], "1")) {
                    itemId(map["accessKey"])
                } else {
                    itemId(map["gameId"])
                }
                extra(lantaRenCommonViewModel.roomId?.value ?: "")
                extra1(lantaRenCommonViewModel.roomExtra?.value ?: "")
            }.send(true)
        // Social games need confirmation in a dialog that cannot be cancelled by back or outside
        // touch. Every other game type plays directly through the same 1000 ms throttle.
        if (TextUtils.equals("social", data.gameType)) {
            CommonDialog.Builder(requireContext()).run {
                setMessage(R.string.go_other_room_play_game)
                params.cancelable = false
                setPositiveButton(R.string.confirm) { dialog, which -> `showAlertDialog$lambda4`(this@MelsaLorCenterItemsFragment, data, dialog, which) }
                setNegativeButton(R.string.cancel) { dialog, which -> dismissDialog(dialog, which) }
                show()
            }
        } else {
            runThrottled(this@MelsaLorCenterItemsFragment, 1000) {
                playGame(data)
            }
        }
    }

    private fun playGame(item: GameItemRp) {
        // A missing room id is passed as an empty string.
        viewModel.openGame(item.link, lantaRenCommonViewModel.roomId.value ?: "", true)
    }

    /**
     * 房间入口信息加载完成
     */
    private fun onRoomEntranceLoaded(data: RoomEntranceRp?) {
        // The catalogue is flattened into one list: a header row per category, followed by that
        // category's games. Categories without games still add a header. For example, two
        // categories with 3 and 0 games give 5 rows: header, 3 items, header.
        if (pageType == type_game_fragment) {
            val list = arrayListOf<GameCenterItemData>()
            data?.allGameList?.forEach { entity ->
                list.add(
                    GameCenterItemData.GameGroupData(
                        entity.categoryName,
                        entity.icon
                    )
                )
                if (!entity.gameList.isNullOrEmpty()) {
                    list.addAll(entity.gameList.map {
                        GameCenterItemData.GameItemData(
                            it
                        )
                    })
                }
            }
            adapter.submitList(list)
            // The empty view appears only when there are no categories at all, which includes null
            // data.
            showEmptyView(list.isEmpty())
        } else {
            if (data != null) {
                // A null playedList submits a null list to the adapter and shows the empty view.
                adapter.submitList(data.playedList?.map { GameCenterItemData.GameItemData(it) })
                showEmptyView(data.playedList.isNullOrEmpty())
            } else {
                showEmptyView(true)
            }
        }
    }

    private fun showEmptyView(show: Boolean) {
        binding.llEmpty.root.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvList.apply {
            val gridLayoutManager = 
            GridLayoutManager(this@MelsaLorCenterItemsFragment.context, spanCount).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // Any exception from the adapter lookup falls back to a single-column
                        // span.
                        return try {
                            // group headers take the whole row
                            if (this@MelsaLorCenterItemsFragment.adapter.getItemViewType(position) == 0) {
                                spanCount
                            } else {
                                1
                            }
                        }catch (e:Exception){
                            1
                        }
                    }
                }

            }
            layoutManager =gridLayoutManager
            adapter = this@MelsaLorCenterItemsFragment.adapter
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    try {
                        // Spacing rules: other rows and the very first row get 16dp on top.
                        val pos = parent.getChildLayoutPosition(view)
                        val type = parent.adapter?.getItemViewType(pos)
                        // group headers below the first one get extra top space
                        outRect.top = if (type != 0 || pos == 0) 16.dpToPx() else 31.dpToPx()
                        // For Arabic the 8dp side gap moves from left to right, so the grid stays
                        // mirrored.
                        if (!AppHelper.isArabic()) {
                            outRect.left = 8.dpToPx()
                        }else{
                            outRect.right = 8.dpToPx()
                        }
                    }catch (e:Exception){

                    }
                }
            })
        }

        // Observing with viewLifecycleOwner stops updates once the view is destroyed. Each new
        // value replaces the whole list.
        viewModel.gameCenterEntrance.observe(viewLifecycleOwner) { onRoomEntranceLoaded(this, it) }
    }
}
