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

@Route(path = "/game_func/GameListDialogFragment")
class GameListDialogFragment : Fragment() {

    private var binding: DialogGameListBinding? = null
    private val lantaRenViewModel by activityViewModels<LantaRenCommonViewModel>()
    /**
     * Activity-scoped and shared with other fragments of the activity. The factory only runs if no
     * instance exists yet.
     */
    private val gameCenterViewModel by activityViewModels<GameCenterViewModel> {
        GameCenterViewModel.Factory(MelsaLorApi.GAME_ROOM)
    }
    private val adapter by lazy {
        GameListAdapter {
            // This check runs before throttling, so the toast shows on every tap.
            if (lantaRenViewModel.inGameRoom.value == true) {
                ToastUtils2.showToastRes(R.string.toast_cannot_open_game_in_game_room)
                return@GameListAdapter
            }
            runThrottled(1000) {
                // isRoom is false, so the link is neither rewritten nor given a roomId.
                gameCenterViewModel.openGame(it, false, null)
            }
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
            .refer(lantaRenViewModel.refer.value)
            .itemId(lantaRenViewModel.itemId.value)
            .send()
        binding!!.list.adapter = adapter
        gameCenterViewModel.games.observe(viewLifecycleOwner) {
            // The list is copied before the adapter gets it, so the adapter never holds the
            // LiveData's own list.
            adapter.setNewInstance(it?.toMutableList())
        }
    }
}
