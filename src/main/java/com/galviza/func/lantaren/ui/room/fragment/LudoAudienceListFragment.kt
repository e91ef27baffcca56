/*
 * Shows the room's online audience count and opens a room information sheet when the count is
 * tapped. The count comes from onlineNumLive in the LantaRenViewModel shared with the activity,
 * observed for the view's lifetime. Taps on the root view and item clicks from the adapter
 * callback both end in onAudienceClick. That method drops rapid repeats, reports a click event and
 * shows the sheet to users who are not guests.
 */
package com.galviza.func.lantaren.ui.room.fragment

import common.FastClickChecker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.galviza.audiolive.common.base.BaseFragment
import com.galviza.audiolive.common.user.UserLoginHelper
import com.galviza.audiolive.common.utils.EventTracker
import com.galviza.func.lantaren.databinding.FragmentAudienceListLudoBinding
import com.galviza.func.lantaren.ui.popwidget.RoomInfoBottomSheetDialogFragment
import com.galviza.func.lantaren.ui.room.LantaRenActivity
import com.galviza.func.lantaren.ui.room.adapter.AudienceListAdapter
import com.galviza.func.lantaren.ui.room.viewmodel.LantaRenViewModel
import app.model.StringTriple

/**
 * Ludo 房间的在线观众人数条，点击弹出房间信息
 */
class LudoAudienceListFragment : BaseFragment(), AudienceListAdapter.AudienceItemClickListener {

    /**
     * Casting to LantaRenActivity shares that activity's LantaRenViewModel with this fragment.
     * Hosting it in any other activity throws ClassCastException here.
     */
    internal val lantaRenViewModel: LantaRenViewModel by lazy {
        ViewModelProvider(activity as LantaRenActivity).get(LantaRenViewModel::class.java)
    }
    internal val binding: FragmentAudienceListLudoBinding by lazy {
        FragmentAudienceListLudoBinding.inflate(layoutInflater)
    }

    companion object {
        @JvmStatic
        fun newInstance() = LudoAudienceListFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onItemClick(info: StringTriple?) {
        // Sends adapter item clicks through the root's click listener, so they share the
        // fast-click guard, the event report and the guest check.
        binding.root.performClick()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.setOnClickListener {
            onAudienceClick(it)
        }
        lantaRenViewModel.onlineNumLive.observe(viewLifecycleOwner) {
            showAudienceCount(it)
        }
    }

    private fun showAudienceCount(num: Long?) {
        // A null count, such as before the first value arrives, shows as "0".
        binding.tvAudienceNum.text = num?.toString() ?: "0"
    }

    private fun onAudienceClick(view: View) {
        // 防止快速重复点击
        if (FastClickChecker.isFastClick()) {
            return
        }
        // The event is reported for guests too, because the guest check comes after it; with no
        // room info, itemId is the text "null".
        EventTracker.reportEventWithDefaults(
            "room_online_user_click",
            itemId = lantaRenViewModel.roomInfoLive.value?.roomSystemId.toString(),
            refer = lantaRenViewModel.role
        )
        // Guests get no sheet; the room info and admin permissions are read from the view model at
        // tap time, and a null room info is passed on as null.
        if (!UserLoginHelper.isGuest()) {
            RoomInfoBottomSheetDialogFragment.newInstance(
                lantaRenViewModel.roomInfoLive.value,
                lantaRenViewModel.adminPermissions,
                0
            )
                .show(childFragmentManager, "")
        }
    }
}
