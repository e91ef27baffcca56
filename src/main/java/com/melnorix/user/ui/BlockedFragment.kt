/*
 * Routed fragment that shows the blocked-user list. It sets the title bar text from a string
 * resource and hands GradualFragment a single UserLinkFragment page. The title bar binding serves
 * as the toolbar view, and blank views are supplied for the absorb and top slots. The view itself
 * comes from the inherited binding rather than from the inflater.
 */
package com.melnorix.user.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.soldaren.melnorix.R
import com.melnorix.user.base.GradualFragment
import com.melnorix.user.databinding.WidgetTitleBarContainerBinding
import com.melnorix.user.ui.setting.UserLinkFragment
import com.galviza.framework.base.FwApp
import titlebar.TitleBarHelper
import ui.fragment.GradualViews

@Route(path = "/user/BlockedFragment")
class BlockedFragment : GradualFragment() {

    override fun initView() {
        val title = FwApp.appContext.resources.getString(R.string.user_blocked_list)
        TitleBarHelper.initTitleBar(this, title = title ?: "")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun getFragmentList(): ArrayList<Fragment> {
        // Only one page is supplied: an empty first argument with the "typeBlock" type.
        return arrayListOf(UserLinkFragment.newInstance("", "typeBlock"))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Ignores the inflater and container and returns the root of the binding inherited from
        // the base class.
        return binding.root
    }

    override fun getToolBarView() = titleBarContainerBinding.root

    /**
     * Inflated once, on first access from getToolBarView or lazyInit, and then cached; it relies
     * on the fragment's layoutInflater.
     */
    val titleBarContainerBinding by lazy {
        WidgetTitleBarContainerBinding.inflate(layoutInflater)
    }

    override fun getAbsorbView() = GradualViews.createEmptyView(this)

    override fun getTopView() = GradualViews.createEmptyView(this)

    companion object {
        @JvmStatic
        fun lazyInit(target: BlockedFragment): WidgetTitleBarContainerBinding = target.titleBarContainerBinding
    }
}
