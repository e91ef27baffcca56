/*
 * Shows three conversation-list pages in a ViewPager2 under a titled tab strip, and opens a sizer
 * dialog for whichever page is showing. The binding is inflated lazily the first time onCreateView
 * reads it. onViewCreated then calls initView, which sets the adapter, binds the tabs, moves to
 * page 0 and wires the sizer icon. The page list and the tab titles are positional and must stay
 * in the same order.
 */
package com.galviza.message.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.soldaren.melnorix.R
import com.tencent.qcloud.tuicore.component.fragments.BaseFragment
import com.tencent.qcloud.tuikit.tuiconversation.ui.page.TUIChummyConversationFragment
import com.tencent.qcloud.tuikit.tuiconversation.ui.page.TUIConversationFragment
import com.tencent.qcloud.tuikit.tuiconversation.ui.page.TUIFriendConversationFragment
import com.galviza.audiolive.common.utils.runThrottledDefault
import com.galviza.audiolive.common.widget.CustomTabLayout
import com.galviza.framework.base.FwApp
import com.galviza.message.databinding.FragmentMessageContentBinding
import com.galviza.message.dialog.ConversationSizerDialogFragment
import com.galviza.ui_component.adapter.FragmentsAdapter

class MessageContentFragment : BaseFragment() {
    /**
     * Because the value is lazy and kept for the life of this fragment object, every call to
     * onCreateView returns the same inflated root.
     */
    private val binding: FragmentMessageContentBinding by lazy { createBinding() }

    internal fun createBinding(): FragmentMessageContentBinding {
        // Inflates with no parent, so no parent supplies layout params for the root; the host sets
        // them when it attaches the view.
        val view = layoutInflater.inflate(R.layout.fragment_message_content, null, false)
        // Tracks the id being looked up so the exception names the first missing view.
        var missingId = R.id.sizer_iv
        val sizerIv = ViewBindings.findChildViewById<ImageView>(view, R.id.sizer_iv)
        if (sizerIv != null) {
            missingId = R.id.tab_layout
            val tabLayout = ViewBindings.findChildViewById<CustomTabLayout>(view, R.id.tab_layout)
            if (tabLayout != null) {
                missingId = R.id.view_pager
                val viewPager = ViewBindings.findChildViewById<ViewPager2>(view, R.id.view_pager)
                if (viewPager != null) {
                    // The layout root must be a FrameLayout, or this cast throws.
                    return FragmentMessageContentBinding(view as FrameLayout, sizerIv, tabLayout, viewPager)
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    private fun getFragments(): List<Fragment> {
        // List position is the page index, which also becomes the "index" the sizer dialog
        // receives.
        return listOf(
            TUIConversationFragment().apply {
                arguments = Bundle().apply {
                    // Only the first page gets a "source" argument, set to the ALL value; the
                    // other two get none.
                    putInt("source", TUIConversationFragment.ConversationSource.ALL.value())
                }
            },
            TUIFriendConversationFragment(),
            TUIChummyConversationFragment()
        )
    }

    private fun showSizerDialog() {
        val fm = childFragmentManager
        // This is the page being shown. Example: with the friends tab open, index is 1.
        val currentItem = binding.viewPager.currentItem
        val sizerFragment = ConversationSizerDialogFragment()
        sizerFragment.arguments = Bundle().apply {
            putInt("index", currentItem)
        }
        // Any exception from show, for instance after the state has been saved, is swallowed, and
        // the dialog simply does not appear.
        runCatching {
            sizerFragment.show(fm, null)
        }
    }

    private fun initView() {
        // The adapter is tied to the fragment's own lifecycle and child manager, so the pages live
        // as long as this fragment.
        binding.viewPager.adapter = FragmentsAdapter(
            childFragmentManager,
            lifecycle,
            getFragments(),
        )
        // Titles must match getFragments by position: all, friends, chummy.
        binding.tabLayout.bindViewPager(
            binding.viewPager, arrayOf(
                FwApp.app.resources.getString(R.string.all) ?: "",
                FwApp.app.resources.getString(R.string.friend_friends) ?: "",
                FwApp.app.resources.getString(R.string.str_chummy) ?: ""
            )
        )
        // false jumps straight to page 0 with no scroll animation.
        binding.viewPager.setCurrentItem(0, false)
        binding.sizerIv.setOnClickListener {
            // Unlike the gender sheet, this throttled call passes no owner.
            runThrottledDefault {
                showSizerDialog()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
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
        initView()
    }

    /**
     * Both static entry points call showSizerDialog directly, skipping the throttle the icon
     * listener uses.
     */
    companion object {
        /** The filter icon opens the sizer sheet for the current tab. */
        @JvmStatic
        fun onSizerClicked(fragment: MessageContentFragment, view: View?) = fragment.showSizerDialog()

        /** Opens the sort sheet for the current page (the filter icon). */
        @JvmStatic
        fun showSizerDialog(fragment: MessageContentFragment) = fragment.showSizerDialog()

        @JvmStatic
        fun newInstance(): MessageContentFragment {
            val fragment = MessageContentFragment()
            val bundle = Bundle()
            // The bundle stays empty, and this class reads nothing from its arguments.
            fragment.arguments = bundle
            return fragment
        }
    }
}
