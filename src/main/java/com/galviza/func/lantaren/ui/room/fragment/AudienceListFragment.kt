/*
 * Shows the room's online audience count and, when the area is tapped, reports a tracking event
 * and opens the room info bottom sheet. The count comes from LantaRenViewModel.onlineNumLive and
 * is written into tvAudienceNum. Taps on the root view, item clicks from the adapter and the
 * static onOnlineUserClick all run the same root click handler. That handler applies the
 * fast-click guard, the guest login check and the dialog in that order. The binding is built
 * lazily on first access, which happens in onCreateView.
 */
package com.galviza.func.lantaren.ui.room.fragment

import common.FastClickChecker
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.galviza.audiolive.common.base.BaseFragment
import com.galviza.audiolive.common.user.UserLoginHelper
import com.galviza.audiolive.common.utils.EventTracker
import com.galviza.audiolive.common.viewmodel.UserListViewModel
import com.galviza.audiolive.common.viewmodel.lantaren.LantaRenSeatEntity
import com.galviza.func.lantaren.databinding.FragmentAudienceListBinding
import com.galviza.func.lantaren.ui.popwidget.RoomInfoBottomSheetDialogFragment
import com.galviza.func.lantaren.ui.room.LantaRenActivity
import com.galviza.func.lantaren.ui.room.adapter.AudienceListAdapter
import com.galviza.func.lantaren.ui.room.viewmodel.LantaRenViewModel
import app.model.StringTriple

class AudienceListFragment : BaseFragment(), AudienceListAdapter.AudienceItemClickListener {
    /**
     * The view model comes from the hosting activity cast to LantaRenActivity, so this fragment
     * can only be hosted there.
     */
    internal val lantaRenViewModel: LantaRenViewModel by lazy { ViewModelProvider(activity as LantaRenActivity)[LantaRenViewModel::class.java] }
    /**
     * Lazily built through createBinding on first access, so every later read of binding returns
     * that same inflated view tree.
     */
    private val binding: FragmentAudienceListBinding by lazy { createBinding(this) }
    private val userViewModel: UserListViewModel by activityViewModels()
    /**
     * The adapter gets this fragment as its listener, so its item clicks arrive at onItemClick.
     */
    var mAudienceListAdapter: AudienceListAdapter = AudienceListAdapter(this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The event is reported before the guest check, so guests who tap still produce a
        // room_online_user_click event.
        binding.root.setOnClickListener {

            // When FastClickChecker.isFastClick() returns true, the click stops here, so no event is reported and no
            // dialog opens.
            if (FastClickChecker.isFastClick()) return@setOnClickListener

            //房间信息埋点
            EventTracker.reportEvent(
                "room_online_user_click",
                lantaRenViewModel.roomInfoLive.value?.roomSystemId.toString(),
                lantaRenViewModel.role
            )

            // The handler stops here only when showLoginIfGuest returns true. The dialog then
            // stays closed, but the tracking event above has already been sent.
            if (UserLoginHelper.showLoginIfGuest()) return@setOnClickListener
            //显示房间成员信息弹框
            val roomInfo = lantaRenViewModel.roomInfoLive.value

            val seatList: List<LantaRenSeatEntity>? = lantaRenViewModel.seatListLive.value

            // The current room info, which may be null, is passed together with adminPermissions
            // and 0. The sheet is shown on childFragmentManager with an empty tag.
            RoomInfoBottomSheetDialogFragment.newInstance(
                roomInfo,
                lantaRenViewModel.adminPermissions,
                0
            ).show(childFragmentManager, "")
        }

        // Observing with viewLifecycleOwner ties the observer to the fragment's view, so it stops
        // when the view is destroyed.
        lantaRenViewModel.onlineNumLive.observe(viewLifecycleOwner) { onAudienceCountChanged(it) }
    }

    private fun onAudienceCountChanged(count: Long?) {
        // A null count shows as "0", and a count of 37 shows as "37".
        binding.tvAudienceNum.text = (count ?: 0).toString()
    }

    override fun onItemClick(entity: StringTriple) {
        // performClick runs the root click handler, so an item tap passes through the same
        // fast-click, login and dialog steps.
        binding.root.performClick()
    }

    companion object {
        @JvmStatic
        fun createBinding(owner: AudienceListFragment) = with(owner) { FragmentAudienceListBinding.inflate(layoutInflater) }

        /** The online-users area click: runs the root view's click handler. */
        @JvmStatic
        fun onOnlineUserClick(fragment: AudienceListFragment, view: View?) {
            // callOnClick calls the root's click listener directly, running the same handler as a
            // tap on the root.
            fragment.binding.root.callOnClick()
        }

        @JvmStatic
        fun onAudienceCountChanged(fragment: AudienceListFragment, count: Long?): Any? = fragment.onAudienceCountChanged(count)

        @JvmStatic
        fun newInstance(): AudienceListFragment {
            return AudienceListFragment()
        }
    }

}
