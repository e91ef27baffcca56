/*
 * Lets the user pick a new type for the current room and saves it. The room is read once from
 * LantaRenManager; it feeds the view model factory and decides whether the save button is enabled.
 * The list is filled from roomTypesLiveData, and row taps come back through onRoomTypeSelected.
 * Saving goes through modifyRoom, which for three room types first asks the view model about
 * low-version users. On success the activity finishes, after a kick-out if kickNeededLiveData has
 * fired.
 */
package com.galviza.func.lantaren.ui.setting.type

import common.FastClickChecker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.soldaren.melnorix.R
import app.lantaren.LantaRenManager
import com.galviza.func.lantaren.data.RoomInfo
import com.galviza.func.lantaren.data.RoomType
import com.galviza.func.lantaren.databinding.FragmentRoomTypeListBinding
import com.galviza.func.lantaren.enumerate.RoomTypeEnum
import titlebar.TitleBarHelper

@Route(path = "/LantaRen/RoomTypeListFragment")
class RoomTypeListFragment : Fragment(), RoomTypeListAdapter.RoomTypeSelectListener {

    companion object {
        // The view model factory lambda, called by the dispatcher classes.
        @JvmStatic fun createViewModelFactory(f: RoomTypeListFragment) = RoomTypeListViewModel.Factory(f.roomInfo)
    }

    /**
     * The last tapped type; it is null until the first tap, and modifyRoom does nothing while it
     * is null.
     */
    private var selectedRoomType: RoomType? = null

    internal fun showLoading(loading: Boolean?) {
        binding.progressButton.setLoading(loading)
    }

    /**
     * Read once on first access; later changes to the manager's room are not seen by this
     * fragment.
     */
    private val roomInfo: RoomInfo? by lazy {
        LantaRenManager.getInstance().roomInfo
    }

    private val viewModel: RoomTypeListViewModel by viewModels {
        RoomTypeListViewModel.Factory(roomInfo)
    }

    /**
     * Inflated once per fragment instance, so onCreateView hands back the same root each time.
     */
    internal val binding by lazy {
        FragmentRoomTypeListBinding.inflate(layoutInflater)
    }

    /** The list's adapter, made on first use; the shared callback submits the room types to it. */
    internal val adapterLazy = lazy {
        // Passes this fragment as the listener, so row taps reach onRoomTypeSelected.
        RoomTypeListAdapter(this)
    }
    private val adapter: RoomTypeListAdapter by adapterLazy


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TitleBarHelper.initTitleBar(this, getString(R.string.type_of_room))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            recyclerView.adapter = adapter
            viewModel.roomTypesLiveData.observe(viewLifecycleOwner) {
                adapter.submitList(it)
            }
            viewModel.loadingLiveData.observe(viewLifecycleOwner) { showLoading(it) }
            viewModel.loadData()
            // Any non-null value, whatever its content, saves and then kicks out.
            viewModel.kickNeededLiveData.observe(viewLifecycleOwner, Observer {
                // Users on too old an app version are in the room: the change goes ahead and
                // removes them.
                if (it != null) {
                    modifyRoom(true)
                }
            })
            progressButton.apply {
                // Stays disabled until onRoomTypeSelected picks a type that differs from the
                // room's current one.
                isEnabled = false
                setOnClickListener {
                    if (!FastClickChecker.isFastClick()) {
                        // These room types first look up users whose app version is too low
                        if (selectedRoomType?.id == RoomTypeEnum.LIVE.index || selectedRoomType?.id == RoomTypeEnum.ZERO_TO_FIFTEEN.index || selectedRoomType?.id == RoomTypeEnum.ONE_TO_FIFTEEN.index) {
                            viewModel.getLowAppVersionUser(selectedRoomType!!) {
                                // Nobody is left behind by the new type.
                                modifyRoom(false)
                            }
                        } else {
                            modifyRoom(false)
                        }
                    }
                }
            }
        }
    }


    override fun onRoomTypeSelected(roomType: RoomType?) {
        selectedRoomType = roomType
        binding.apply {
            // Example: the room is type 3 with game A. Tapping type 3 with game A disables the
            // button, while type 3 with game B, or type 4, enables it.
            progressButton.isEnabled = selectedRoomType?.id != roomInfo?.type || selectedRoomType?.gameInfo != roomInfo?.gameInfo
        }
        // Items are flipped in place, so each changed row is redrawn by notifyItemChanged rather
        // than by a new submitList.
        adapter.apply {
            roomType?.let {
                for (index in 0 until itemCount) {
                    currentList.getOrNull(index)?.let {
                        if (it.id == roomType.id && it.gameInfo == roomType.gameInfo) {
                            currentList.getOrNull(index)?.isSelected = true
                            notifyItemChanged(index)
                            // This return@let leaves only the inner let, so the loop goes on and
                            // clears isSelected on every other selected row, leaving one row
                            // selected.
                            return@let
                        }
                        if(it.isSelected){
                            currentList.getOrNull(index)?.isSelected = false
                            notifyItemChanged(index)
                        }
                    }
                }

            }
        }
    }


    /**
     * Does nothing unless both the room and a selected type id exist. It sends the type, game id
     * and settlement type, with the game fields null for a type that has no gameInfo.
     */
    private fun modifyRoom(kickOut: Boolean) {
        roomInfo?.let { roomInfo ->
            selectedRoomType?.id?.let { roomType ->
                val gameId: String? = selectedRoomType?.gameInfo?.id
                val settlementType: String? = selectedRoomType?.gameInfo?.gameSettlementType
                viewModel.modifyRoomInfo(
                    roomInfo = roomInfo,
                    type = roomType,
                    gameId = gameId,
                    gameSettlementType = settlementType,
                    listener = object : RoomTypeListViewModel.ResultListener {
                        override fun onSuccess(roomInfo: RoomInfo) {
                            // With kickOut set, the kick-out runs after a successful save, and the
                            // activity finishes whatever its result.
                            if (kickOut) {
                                viewModel.kickOut(roomInfo, object : RoomTypeListViewModel.ResultListener {
                                    override fun onSuccess(roomInfo: RoomInfo) {
                                        activity?.finish()
                                    }

                                    override fun onFailed() {
                                        activity?.finish()
                                    }
                                })
                            } else {
                                activity?.finish()
                            }
                        }

                        // On a failed save the screen stays open and the selection is kept.
                        override fun onFailed() {

                        }

                    }

                )
            }
        }
    }
}
