/*
 * Shows the game center's pages and handles taps on their games. Data comes from an
 * activity-scoped GameCenterViewModel: each gameCenterInfo update goes to refreshData, and the tab
 * listener asks for a reload. A tap reports a click event, then either starts a ludo match or
 * opens the game link through the view model. After each data update and page change, resetHeight
 * sizes the pager and the visible page to one or two rows of tiles.
 */
package com.melnorix.user.ui

import com.melnorix.user.net.model.rp.GameCenterRp
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.widget.ViewPager2
import app.router.ServiceRouter
import com.melnorix.user.viewmodel.GameCenterViewModel
import com.galviza.audiolive.common.fragment.GamePagerFragment
import com.galviza.audiolive.common.network.Rp.GameItemRp
import com.galviza.audiolive.common.network.Rp.GameListItemRp
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.service.MatchService
import com.galviza.audiolive.common.utils.ScreenUtils
import com.galviza.audiolive.common.utils.ThreadHelper
import com.galviza.audiolive.common.utils.UrlUtils
import com.galviza.audiolive.common.utils.runThrottled
import com.galviza.framework.base.FwApp

class GameCenterGamePagerFragment : GamePagerFragment() {

    /**
     * Scoped to the activity, so this fragment shares game center state with anything else in that
     * activity that uses the view model.
     */
    private val viewModel : GameCenterViewModel by activityViewModels()

    override fun itemClick(item: GameItemRp) {
        super.itemClick(item)
        item.fullScreenLink?.takeUnless { it.isEmpty()}?.let { link ->
            val params = UrlUtils.parseQueryParams(Uri.parse(link))
            ReportBuilder()
                .eventName("game_center_click")
                .actionParam("bottom")
                .apply {
                    // The reported item id is the link's accessKey when its type parameter is "1".
                    // Otherwise it is the gameId.
                    if (TextUtils.equals(params["type"] , "1")){
                        itemId(params["accessKey"])
                    }else{
                        itemId(params["gameId"])
                    }
                }
                .send(true)
            // A gameId of "1004" goes to the match service instead of opening the link. If no
            // MatchService is found, the tap does nothing more.
            if (TextUtils.equals(params["gameId"], "1004")) {
                ServiceRouter.findService(MatchService::class.java)?.startMatch("ludo" , requireContext() , "gameCenter")
            }else {
                // The open goes through runThrottled with 1000 as the window, to limit repeated
                // opens from quick taps.
                runThrottled(this, 1000) {
                        viewModel.openGame(item.fullScreenLink, "", false)
                }
            }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.gameCenterInfo.observe(viewLifecycleOwner) { init(it) }
        binding.tabLayout.setListener {
            viewModel.loadGameCenterInfo()
        }

        binding.vp.registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                resetHeight(position)
            }
        })
    }

    private fun init(it: GameCenterRp?) {
            it?.let {
                refreshData(it.allGameList, it.playedList)
                // The resize is handed to ThreadHelper.postMain instead of running right after
                // refreshData. It reads the pager's current item only when it runs.
                ThreadHelper.postMain {
                    resetHeight(binding.vp.currentItem)
                }
            }
        }

    /**
     * Tile width for three columns is the screen width minus two 11 dp margins, divided by 3 with
     * integer division. For example, a 1080 px screen with dipToPx(11) = 33 gives (1080 - 66) / 3
     * = 338.
     */
    var width = (ScreenUtils.getScreenWidth(FwApp.application) - ScreenUtils.dipToPx(
        FwApp.application, 11
    ) * 2) / 3

    /**
     * Tile height keeps a 110:164 ratio after removing 8 dp. With width 338 and dipToPx(8) = 24,
     * this is (338 - 24) * 164 / 110 = 468.
     */
    var height = (width - ScreenUtils.dipToPx(
        FwApp.application, 8
    )) * 164 / 110


    // Sizes the pager and the selected page for one row of games, or two when there are more than three
    private fun resetHeight(currentItem: Int){
        // Position 0 uses fragments[0] and 80 dp of extra room. Every other position uses
        // fragments[1] and 32 dp. Each branch sets the same height on the pager and on the page's
        // view.
        if (currentItem == 0) {
            if (game?.value.isGameListSizeUpSix()) {
                // Two rows plus two 5 dp gaps plus 80 dp. With height 468, 5 dp = 15 and 80 dp =
                // 240, that is 936 + 30 + 240 = 1206.
                binding.vp.layoutParams.height = height * 2 + ScreenUtils.dipToPx(context, 5)  * 2 + ScreenUtils.dipToPx(context , 80)
                binding.vp.requestLayout()
                fragments[0].view?.layoutParams?.let {
                    it.height =  height * 2 + ScreenUtils.dipToPx(context, 5)  * 2 + ScreenUtils.dipToPx(context , 80)
                }
                fragments[0].view?.requestLayout()
            } else {
                binding.vp.layoutParams.height = height + ScreenUtils.dipToPx(context, 5)  + ScreenUtils.dipToPx(context , 80)
                binding.vp.requestLayout()
                fragments[0].view?.layoutParams?.let {
                    it.height =  height + ScreenUtils.dipToPx(context, 5)  + ScreenUtils.dipToPx(context , 80)
                }
                fragments[0].view?.requestLayout()
            }
        } else {
            // The played page switches to two rows once it holds more than three games.
            if ((played?.value?.size ?: 0) > 3) {
                binding.vp.layoutParams.height = height * 2 + ScreenUtils.dipToPx(context, 5)  * 2 + ScreenUtils.dipToPx(context , 32)
                binding.vp.requestLayout()
                fragments[1].view?.layoutParams?.let {
                    it.height =  height * 2 + ScreenUtils.dipToPx(context, 5)  * 2 + ScreenUtils.dipToPx(context , 32)
                }
                fragments[1].view?.requestLayout()
            } else {
                binding.vp.layoutParams.height = height + ScreenUtils.dipToPx(context, 5)  + ScreenUtils.dipToPx(context , 32)
                binding.vp.requestLayout()
                fragments[1].view?.layoutParams?.let {
                    it.height =  height + ScreenUtils.dipToPx(context, 5)  + ScreenUtils.dipToPx(context , 32)
                }
                fragments[1].view?.requestLayout()
            }
        }
    }

    /**
     * Returns true as soon as any group holds more than three games. A null list gives false, and
     * a null gameList counts as zero.
     */
    fun List<GameListItemRp>?.isGameListSizeUpSix() : Boolean {
        this?.forEach {
            if ((it.gameList?.size ?: 0)  > 3){
                return true
            }
        }
        return false
    }

    companion object {
        @JvmStatic
        fun init(target: GameCenterGamePagerFragment, rp: GameCenterRp?) = target.init(rp)

        /** Re-measures the pager for the page shown. */
        @JvmStatic
        fun runPostedAction(target: GameCenterGamePagerFragment) = target.resetHeight(target.binding.vp.currentItem)
    }
}
