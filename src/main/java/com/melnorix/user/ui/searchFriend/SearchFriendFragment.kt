package com.melnorix.user.ui.searchFriend

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.galviza.audiolive.common.user.viewholder.SearchViewModel
import com.galviza.framework.base.FwApp
import com.melnorix.user.base.GradualFragment
import com.melnorix.user.databinding.WidgetCustomTabContainerBinding
import com.melnorix.user.databinding.WidgetSearchFriendTitleLayoutBinding
import com.soldaren.melnorix.R
import app.util2.KeyboardUtils
import ui.fragment.GradualViews

/**
 * Picks a friend to send something to (mall "send to friend": pageType type_send_friend; an
 * aristocracy gift: type_send_search_all with ariName/productId), in EmptyHolderActivity.
 * A search bar on top; the page below is UserFriendFragment with this page's arguments, which
 * lists friends/recent contacts, searches by the keyword typed here (SearchViewModel of this
 * fragment) and returns the chosen userId to the calling activity.
 */
@Route(path = "/user/SearchFriendFragment")
class SearchFriendFragment : GradualFragment() {

    companion object {
        @JvmStatic
        fun readIndexArgument(fragment: SearchFriendFragment): Int = fragment.index

        @JvmStatic
        fun createCustomTabBinding(fragment: SearchFriendFragment): WidgetCustomTabContainerBinding =
            fragment.widgetCustomTabBinding

        @JvmStatic
        fun provideValue(fragment: SearchFriendFragment): WidgetSearchFriendTitleLayoutBinding =
            fragment.toolBarBinding
    }

    internal val viewModel by viewModels<SearchViewModel>()

    /**
     * A missing or non-numeric "index" argument falls back to 0, the first page.
     */
    private val index by lazy {
        try {
            arguments?.getString("index")?.toInt() ?: 0
        } catch (ex: Exception) {
            0
        }
    }

    val widgetCustomTabBinding by lazy {
        WidgetCustomTabContainerBinding.inflate(layoutInflater).apply {
            tabBar.bindViewPager(
                binding.vpContent,
                arrayOf(FwApp.instance.resources.getString(R.string.user_friends) ?: "")
            )
        }
    }

    private val toolBarBinding by lazy {
        WidgetSearchFriendTitleLayoutBinding.inflate(layoutInflater).apply {
            // The caller's title (e.g. "Send to a friend"); without one the page keeps its default.
            arguments?.getString("title")?.let { titleText.text = it }
        }
    }

    override fun getToolBarView(): View = toolBarBinding.root

    override fun getAbsorbView(): View = widgetCustomTabBinding.root

    override fun getTopView(): View = GradualViews.createEmptyView(this)

    override fun getFragmentList(): ArrayList<Fragment> = arrayListOf(
            UserFriendFragment().apply {
                // The friend list reads pageType, purchaseId, ariName, ... from the same bundle.
                arguments = Bundle(this@SearchFriendFragment.arguments ?: Bundle())
            }
        )

    override fun initView() {
        binding.vpContent.setCurrentItem(index, false)
        toolBarBinding.searchInput.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search()
                    return true
                }
                return false
            }
        })
    }

    /**
     * Hands the typed keyword to the friend list; an empty keyword brings back the unfiltered
     * list.
     */
    private fun search() {
        viewModel.keyword.value = toolBarBinding.searchInput.text.toString()
        KeyboardUtils.hideKeyboard(toolBarBinding.searchInput)
    }

    override fun onStop() {
        super.onStop()
        KeyboardUtils.hideKeyboard(toolBarBinding.searchInput)
    }
}
