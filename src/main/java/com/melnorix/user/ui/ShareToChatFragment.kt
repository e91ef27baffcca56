package com.melnorix.user.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.audiolive.common.base.BaseFragment
import com.galviza.audiolive.common.event.ShareC2cEvent
import com.melnorix.user.databinding.FragmentShareToChatBinding
import com.soldaren.melnorix.R

/**
 * Share to chat: lists the user's friends (UserLinkFragment, page type typeFriendsShare); tapping
 * one opens the chat with them and sends the share held in the "shareTypeInfo" argument (a
 * ShareC2cEvent: room, H5 event or text). Hosted in EmptyHolderActivity; the close button leaves.
 */
@Route(path = "/user/ShareToChatFragment")
class ShareToChatFragment : BaseFragment() {

    companion object {
        const val ARG_SHARE_INFO = "shareTypeInfo"

        @JvmStatic
        fun newInstance(shareInfo: ShareC2cEvent): ShareToChatFragment {
            return ShareToChatFragment().apply {
                arguments = Bundle().apply { putParcelable(ARG_SHARE_INFO, shareInfo) }
            }
        }

        @JvmStatic
        fun createBinding(fragment: ShareToChatFragment): FragmentShareToChatBinding =
            FragmentShareToChatBinding.inflate(fragment.layoutInflater)

        @JvmStatic
        fun createLazyValue(fragment: ShareToChatFragment): ShareC2cEvent? =
            fragment.arguments?.getParcelable(ARG_SHARE_INFO)

        /** The contact list page, given the share to send. */
        @JvmStatic
        fun supplyValue(fragment: ShareToChatFragment): Fragment {
            return ARouter.getInstance().build("/user/UserLinkFragment")
                .withString("pageMode", "modeLight")
                .withString("userId", "")
                .withString("pageType", "typeFriendsShare")
                .withParcelable(ARG_SHARE_INFO, fragment.shareInfo)
                .navigation() as Fragment
        }

        @JvmStatic
        fun onCloseClick(fragment: ShareToChatFragment, v: View?) {
            fragment.activity?.finish()
        }
    }

    private val binding by lazy { createBinding(this) }

    /** Null when the caller passed no share; the list then opens chats without sending. */
    private val shareInfo: ShareC2cEvent? by lazy { createLazyValue(this) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivClose.setOnClickListener { onCloseClick(this, it) }
        // replace keeps one list if the view is recreated.
        childFragmentManager.beginTransaction()
            .replace(R.id.fl_content, supplyValue(this))
            .commitAllowingStateLoss()
    }
}
