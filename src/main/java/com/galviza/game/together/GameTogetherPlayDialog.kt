/*
 * Bottom sheet that lists games to play together. On view creation it attaches the list adapter,
 * observes the activity-scoped ViewModel's game list, and starts a request whose non-empty result
 * is posted back into that list, so the observer sees it. Picking a game opens its link and
 * dismisses the sheet.
 */
package com.galviza.game.together

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.audiolive.common.utils.ScreenUtils
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.func.lantaren.ui.mate.MateDispatchFunction2
import com.galviza.func.lantaren.ui.pk.PkDispatchFunction
import com.galviza.game.adapter.GameTogetherListAdapter
import com.galviza.game.databinding.DialogGameTogetherPlayBinding
import app.api2.ServiceFactory
import melsalor.MelsaLorApi
import app.game.model.GameInfo2
import kotlinx.coroutines.launch

class GameTogetherPlayDialog : BottomSheetDialogFragment() {

    private val viewModel: GameTogetherPlayViewModel by activityViewModels()
    /**
     * Built on first access, which is the call in onCreateView, by the dispatch object cast to a
     * binding supplier.
     */
    private val binding: DialogGameTogetherPlayBinding by lazy(PkDispatchFunction(this, 22) as () -> DialogGameTogetherPlayBinding)
    /** Held as the lazy itself: the dispatcher that hands on the game list reads it. */
    @JvmField
    val adapter: Lazy<GameTogetherListAdapter> = lazy {
        GameTogetherListAdapter { game ->
            game?.let { AppHelper.getUIBusService()?.openUri(it.link, null) }
            // Runs on every click, so the sheet closes even when the item is null or no UI bus
            // service is available.
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.GameTransparentBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.recyclerView.adapter = adapter.value
        binding.recyclerView.addItemDecoration(
            GridSpaceItemDecoration(
                ScreenUtils.floatDipToPx(requireContext(), 8F),
                ScreenUtils.floatDipToPx(requireContext(), 8F)
            )
        )
        // The fragment itself is the lifecycle owner, so updates arrive only while it is at least
        // started.
        viewModel.gameList.observe(this, Observer(MateDispatchFunction2(this, 21)::invoke))
        // Runs in the ViewModel's scope, which belongs to the activity, so the request is not
        // cancelled when the sheet is dismissed.
        viewModel.viewModelScope.launch {
            val result: ResponseEntity<MutableList<GameInfo2>>? = try {
                ServiceFactory.createApi(MelsaLorApi::class.java).getGamePlayTogether()
            } catch (e: Exception) {
                null
            }
            if (result?.isSuccess == true) {
                // Only a successful, non-empty body replaces the list; postValue lets this run off
                // the main thread.
                if (result.body?.isNullOrEmpty() == false) {
                    viewModel.gameList.postValue(result.body)
                }
            }
        }
    }

    fun showSafe(manager: FragmentManager, tag: String?): Boolean {
        return try {
            // The tag argument is not used; the fixed tag "gamePlayTogether" is. A throw from
            // show, such as after state is saved, returns false.
            super.show(manager, "gamePlayTogether")
            true
        } catch (e: Exception) {
            false
        }
    }
}
