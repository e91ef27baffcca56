/*
 * Shows the room's game centre as a pager of game tiles sized from the screen width, and opens a
 * tapped game through the activity-scoped bottom view model. Entrance data reaches refreshData
 * through the gameCenterEntrance observer, and tab clicks ask for a reload. onResume stamps
 * pageStartTime, which onPause turns into an elapsed-time report.
 */
package com.galviza.func.lantaren.ui.room.fragment

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.activityViewModels
import app.analytics3.EventTracker
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.dialog.CommonDialog
import com.galviza.audiolive.common.fragment.GamePagerFragment
import com.galviza.audiolive.common.network.Rp.GameItemRp
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.utils.ScreenUtils
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.audiolive.common.utils.UrlUtils
import com.galviza.audiolive.common.utils.runThrottled
import com.galviza.audiolive.common.viewmodel.LantaRenCommonViewModel
import com.galviza.audiolive.common.widget.GameTabLayout
import com.galviza.framework.base.FwApp
import com.galviza.func.lantaren.api.model.rp.RoomEntranceRp
import com.galviza.func.lantaren.ui.room.viewmodel.MelsaLorBottomViewModel
import androidx.viewpager2.widget.ViewPager2
import java.math.BigDecimal
import java.math.RoundingMode

class MelsaLorCenterFragment : GamePagerFragment() {
    private val lantaRenCommonViewModel: LantaRenCommonViewModel by activityViewModels()
    private val viewModel: MelsaLorBottomViewModel by activityViewModels()
    companion object{
        @JvmStatic
        fun newInstance(): MelsaLorCenterFragment {
            return MelsaLorCenterFragment()
        }

        /** The game centre's entrance: its full and played game lists. */
        @JvmStatic
        fun refreshFromEntrance(fragment: MelsaLorCenterFragment, rp: RoomEntranceRp?): Any? = rp?.let {
            fragment.refreshData(it.allGameList, it.playedList)
        }
    }
    /**
     * Computed once when the fragment is built, e.g. a 1080px screen at density 3 gives (1080 -
     * 66) / 3 = 338px.
     */
    var width: Int = ((ScreenUtils.getScreenWidth(FwApp.instance) - (2 * ScreenUtils.dipToPx(FwApp.instance,11))) / 3) //每个item宽度
    /**
     * With the 338px example, (338 - 24) * 164 / 110 = 468px after integer division.
     */
    var height: Int = ((width - ScreenUtils.dipToPx(FwApp.instance,8)) * 164 / 110) //每个item高度

    override fun itemClick(item: GameItemRp) {
        super.itemClick(item)
        // Games cannot be launched from a game room, so the click ends here before any report is
        // sent.
        if (lantaRenCommonViewModel.isGameRoom.value == true) {
            ToastUtils2.showToastRes(R.string.toast_cannot_open_game_in_game_room)
            return
        }
        if (TextUtils.isEmpty(item?.link)) {
            return
        }
        val queryParams = UrlUtils.parseQueryParams(Uri.parse(item?.link ?: ""))

        // Type "1" links report their accessKey, all others their gameId; a missing parameter
        // leaves itemId null.
        var itemId: String? = ""
        if (TextUtils.equals(queryParams["type"], "1")) {
            itemId = queryParams["accessKey"]
        } else {
            itemId = queryParams["gameId"]
        }
        ReportBuilder().eventName("game_center_click").actionParam(
            "bottom"
        ).itemId(itemId)
            .extra(lantaRenCommonViewModel.roomId.value ?: "")
            .extra1(lantaRenCommonViewModel.roomExtra.value ?: "").send(true)

        // Social games need a confirmation in a non-cancelable dialog, which is dismissed before
        // the throttled open runs.
        if (TextUtils.equals("social", item.gameType)) {
            val builder = CommonDialog.Builder(requireContext())
            val params = builder.params
            params.messageText = getString(com.soldaren.melnorix.R.string.go_other_room_play_game)
            params.cancelable = false
            builder.setPositiveButton(R.string.confirm) { di, _ ->
                di.dismiss()
                this.runThrottled(1000L) {
                    viewModel.openGame(item?.link, lantaRenCommonViewModel.roomId.value ?: "", true)
                }
            }
            builder.setNegativeButton(R.string.cancel) { di, _ ->
                di.dismiss()
            }
            builder.show()
        } else {

            this.runThrottled(1000L) {
                viewModel.openGame(item?.link, lantaRenCommonViewModel.roomId.value ?: "", true)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        EventTracker.trackMap(
            "page_end", hashMapOf(
                "refer" to "MelsaLorPage",
                "label" to "chatroom",
                "duration_s" to BigDecimal(System.currentTimeMillis() - pageStartTime).divide(
                    BigDecimal(1000), 2, RoundingMode.HALF_DOWN
                )
            )
        )
        System.currentTimeMillis()
        pageStartTime
    }

    override fun onResume() {
        super.onResume()
        // Restarted on every resume, so each pause reports only the time since the latest resume.
        pageStartTime = System.currentTimeMillis()
        System.currentTimeMillis()
        pageStartTime
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tabLayout.setListener(object : GameTabLayout.GameTabListener {
            override fun onTabClick(rp: View) {
                viewModel.gameCenterInfoWithoutLoading()
            }
        })

        //需要根据屏幕宽度动态设置viewpager2 高度
        val layoutParams = binding.vp.layoutParams
        // Two tile rows with 5dp each plus 80dp; the 468px tile at density 3 gives 2 * (468 + 15)
        // + 240 = 1206px.
        layoutParams.height = (2 * (height + ScreenUtils.dipToPx(context,5)) + ScreenUtils.dipToPx(context,80))
        binding.vp.requestLayout()
        binding.vp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        })

        // viewLifecycleOwner stops updates once the view is destroyed, so refreshData only runs
        // while the view exists.
        viewModel.gameCenterEntrance?.observe(viewLifecycleOwner) { rp: RoomEntranceRp? -> refreshFromEntrance(this, rp) }
    }

}
