/*
 * Shows a friend list for sharing a voice room. The room given to newInstance is stored in the
 * fragment arguments and read lazily once. It is then passed as string extras to a child page
 * built through ARouter. The title bar is set up in onCreate, the view comes from a lazily
 * inflated binding, and the child page is placed in fl_content in onViewCreated, so the arguments
 * must be set before the view is created.
 */
package com.galviza.func.lantaren.ui.share

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.base.BaseFragment
import com.galviza.func.lantaren.data.RoomInfo
import com.galviza.func.lantaren.databinding.FragmentShareRoomToFriendBinding
import titlebar.TitleBarHelper

@Route(path = "/LantaRen/ShareRoomToFriendFragment")
class ShareRoomToFriendFragment : BaseFragment() {

    companion object {
        private const val ARG_ROOM = "roomInfo"

        @JvmStatic
        fun newInstance(roomInfo: RoomInfo?): ShareRoomToFriendFragment {
            return ShareRoomToFriendFragment().apply {
                arguments = Bundle().apply {
                    // A null room is stored as it is, so readRoomInfo returns null and every room
                    // extra sent to the child page becomes null.
                    putParcelable(ARG_ROOM, roomInfo)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TitleBarHelper.initTitleBar(this, getString(R.string.share_to_friends))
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
        // Each call replaces whatever is in fl_content, so a recreated view gets a fresh child,
        // and commitAllowingStateLoss avoids the exception a plain commit throws once state has
        // been saved.
        childFragmentManager.beginTransaction()
            .replace(R.id.fl_content, friendListFragment(roomInfo))
            .commitAllowingStateLoss()
    }

    private val roomInfo: RoomInfo? by lazy { readRoomInfo() }

    internal fun readRoomInfo(): RoomInfo? = arguments?.getParcelable(ARG_ROOM)

    private val binding: FragmentShareRoomToFriendBinding by lazy {
        FragmentShareRoomToFriendBinding.inflate(layoutInflater)
    }

    private fun friendListFragment(roomInfo: RoomInfo?): Fragment {
        // The result of navigation() is cast directly, so the route must resolve to a Fragment;
        // the room id is sent as a string, so 1024L becomes "1024".
        return ARouter.getInstance().build("/user/UserLinkFragment")
            .withString("pageMode", "modeLight")
            .withString("userId", "")
            .withString("roomId", roomInfo?.roomSystemId?.toString())
            .withString("roomName", roomInfo?.roomName)
            .withString("roomCover", roomInfo?.roomCover)
            .withString("pageType", "typeFriendsShareRoom")
            .navigation() as Fragment
    }
}
