/*
 * Shows the games of the shared GameCenterViewModel as one flat list and forwards taps to its
 * openGame. Both view models are activity-scoped. If the activity already holds a
 * GameCenterViewModel, the GAME_ROOM factory is not used and that existing instance's category is
 * shown. onViewCreated sends a show report, attaches the adapter and observes games, so a later
 * reload updates the list.
 */
package com.galviza.game.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.audiolive.common.utils.runThrottled
import com.galviza.audiolive.common.viewmodel.LantaRenCommonViewModel
import com.galviza.game.adapter.GameListAdapter
import com.galviza.game.databinding.DialogGameListBinding
import melsalor.MelsaLorApi
import app.game.model.GameInfo2

@Route(path = "/game_func/GameListDialogFragment")
class GameListDialogFragment : Fragment() {

    private var binding: DialogGameListBinding? = null
    private val lantaRenViewModel by activityViewModels<LantaRenCommonViewModel>()
    private val gameCenterViewModel by activityViewModels<GameCenterViewModel> {
        GameCenterViewModel.Factory(MelsaLorApi.GAME_ROOM)
    }
    /**
     * Created once per fragment instance, so it outlives view recreation while binding is
     * replaced.
     */
    private val adapter by lazy { GameListAdapter(GameClickHandler(this)) }

    /** A game of the list was tapped: games cannot be opened from inside a game room. */
    fun onGameClick(game: GameInfo2?) {
        game ?: return
        // Only an explicit true blocks; a null or false value lets the game open.
        if (lantaRenViewModel.isGameRoom.value == true) {
            ToastUtils2.showToastRes(R.string.toast_cannot_open_game_in_game_room)
            return
        }
        runThrottled(1000) {
            // Passing false and null means openGame never takes its room branches: no link rewrite
            // and no roomId.
            gameCenterViewModel.openGame(game, false, null)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DialogGameListBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ReportBuilder()
            .eventName("room_game_dialog_show")
            .refer(lantaRenViewModel.userRefer.value)
            .itemId(lantaRenViewModel.roomId.value)
            .send()
        // Safe to unwrap here because onCreateView, which sets binding, runs before onViewCreated.
        binding!!.list.adapter = adapter
        gameCenterViewModel.games.observe(viewLifecycleOwner) {
            // The games of every category, in category order, as one list.
            adapter.submitList(it?.flatMap { category -> category.gameList ?: emptyList() })
        }
    }
}
