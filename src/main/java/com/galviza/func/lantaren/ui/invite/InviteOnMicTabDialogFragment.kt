/*
 * Shows a bottom-anchored, full-width dialog whose view pager holds two InviteUserListFragment
 * tabs built from the room info and mic position passed in. newInstance stores both in the
 * arguments Bundle, and the lazy properties read them back on first use. onCreateView styles the
 * dialog window and returns the binding root. onViewCreated then fills the pager and labels the
 * tabs.
 */
package com.galviza.func.lantaren.ui.invite

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.Fragment
import app.util2.dpToPx
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.dialog.BaseDisposableDialogFragment
import com.galviza.framework.base.FwApp
import com.galviza.func.lantaren.data.RoomInfo
import com.galviza.func.lantaren.databinding.FragmentInviteOnMicTabDialogBinding
import com.galviza.ui_component.adapter.FragmentsAdapter

class InviteOnMicTabDialogFragment : BaseDisposableDialogFragment() {

    companion object {
        @JvmStatic fun readRoomInfo(f: InviteOnMicTabDialogFragment) = f.roomInfo
        private const val ARG_PARAM_ROOM_ID = "room_info"
        private const val ARG_PARAM_POSITION = "mic_position"

        @JvmStatic
        fun newInstance(roomInfo: RoomInfo?, micPosition: Int?) = InviteOnMicTabDialogFragment().apply {
            arguments = Bundle().apply {
                putParcelable(ARG_PARAM_ROOM_ID, roomInfo)
                // A null position is stored as -1, the same default micPosition falls back to when
                // the key or the whole arguments Bundle is missing.
                putInt(ARG_PARAM_POSITION, micPosition ?: -1)
            }
        }

    }

    private val roomInfo: RoomInfo? by lazy { arguments?.getParcelable<RoomInfo>(ARG_PARAM_ROOM_ID) }

    private val micPosition: Int by lazy { arguments?.getInt(ARG_PARAM_POSITION, -1) ?: -1 }

    /**
     * Inflated once without a parent, so onCreateView returns this root and initView wires views
     * inside that same layout.
     */
    private val binding: FragmentInviteOnMicTabDialogBinding by lazy {
        FragmentInviteOnMicTabDialogBinding.inflate(layoutInflater)
    }

    private fun initView() {
        val fragments: List<Fragment> = getFragments()
        binding.viewPager.adapter = FragmentsAdapter(childFragmentManager, lifecycle, fragments)
        binding.tabLayout.bindViewPager(
            binding.viewPager,
            arrayOf(
                FwApp.app.resources.getString(R.string.queue_title) ?: "",
                FwApp.app.resources.getString(R.string.audience_title) ?: ""
            )
        )
    }

    private fun getFragments(): List<Fragment> {
        // Both lists get the same room and position and differ only in the third argument (1 for
        // the first tab, 0 for the second). Their order must match the queue and audience titles
        // passed to bindViewPager.
        return listOf(
            InviteUserListFragment.newInstance(roomInfo, micPosition, 1, 1),
            InviteUserListFragment.newInstance(roomInfo, micPosition, 0, 1),
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // requestFeature has to run before the dialog's content is set, which is why the window is
        // set up here rather than in onViewCreated.
        dialog?.window?.apply {
            requestFeature(Window.FEATURE_NO_TITLE)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            decorView?.run {
                setPadding(0, 0, 0, 0)
            }
            attributes = attributes.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                // Height is fixed at 500 dp converted to pixels, while the width spans the screen.
                height = 500.dpToPx()
            }

            dialog?.window?.attributes?.gravity = Gravity.BOTTOM
        }
        return binding.root
    }

    override fun getTheme(): Int {
        return R.style.rocket_dialog_style
    }

}
