/*
 * Shows the guild host list as three tabs, each holding a GuildAnchorListFragment. navigation
 * opens it inside BaseEmptyActivity, and the ARG_INDEX argument picks the first tab to show. While
 * it is alive, the fragment listens for AnchorListEvent on the main thread, and each event only
 * sets a flag. On onDestroy, a set flag causes one GuildEvent to be posted, so the guild page
 * refreshes once however many list changes arrived.
 */
package com.galviza.func.gonghui.ui.anchor

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.fragment.TabViewPagerFragment
import com.galviza.framework.base.FwApp
import com.galviza.func.gonghui.databinding.FragmentGuildAnchorBinding
import titlebar.TitleBarHelper
import app.util2.RxBus
import guildevent.AnchorListEvent
import guildevent.GuildEvent

@Route(path = "/gonghui/GuildAnchorFragment")
class GuildAnchorFragment : TabViewPagerFragment() {

    // Set when the anchor list changed; the guild page is told to refresh on destroy.
    private var refreshGuildAfterFinish = false

    /**
     * The binding is created on first access from onCreateView and then kept for the fragment's
     * life. It is inflated with no parent, so layout attributes set on its root are not applied.
     */
    private val binding by lazy {
        FragmentGuildAnchorBinding.bind(layoutInflater.inflate(R.layout.fragment_guild_anchor, null, false))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The title is set in onCreate, before any view exists.
        TitleBarHelper.initTitleBar(this, FwApp.instance.getString(R.string.host_list))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    private val index by lazy {
        // If there are no arguments, or no ARG_INDEX entry, this gives 0, the first tab.
        arguments?.getInt(ARG_INDEX, 0) ?: 0
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initTabViewPager2(binding.tabLayout, binding.viewPager)

        // Only 0, 1 and 2 match the three tabs. Any other index leaves the pager on its default
        // page, and false makes the jump happen without animation.
        if (index in 0 until 3) {
            binding.viewPager.setCurrentItem(index, false)
        }

        initRxBus()
    }

    private fun initRxBus() {
        // Events are observed on the main thread, so the flag is written on the same thread that
        // later reads it in onDestroy.
        addDisposable(RxBus.Holder.INSTANCE.toFlowable(AnchorListEvent::class.java)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe { onRefreshEvent(this, it) })
    }

    companion object {
        @JvmStatic
        fun createBinding(fragment: GuildAnchorFragment) = fragment.binding

        @JvmStatic
        fun readIndex(fragment: GuildAnchorFragment) = fragment.index

        /** Dispatcher entry: runs the subscriber lambda with the emitted value. */
        @JvmStatic
        fun invokeConsumer(callback: (Any?) -> Any?, value: Any?) = callback(value)
        /**
         * navigation stores the index under this key, and index reads it back under the same key.
         */
        private const val ARG_INDEX = "ARG_INDEX"

        /** A list change only sets the flag; the guild refresh is posted once on destroy. */
        @JvmStatic
        fun onRefreshEvent(fragment: GuildAnchorFragment, event: AnchorListEvent?) {
            fragment.refreshGuildAfterFinish = true
        }

        @JvmStatic
        fun navigation(context: Context, index: Int) {
            // The index travels as an int extra under ARG_INDEX, next to routerStr, which names
            // this fragment's route.
            com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/common/BaseEmptyActivity")
                .withString("routerStr", "/gonghui/GuildAnchorFragment")
                .withInt(ARG_INDEX, index)
                .navigation(context)
        }
    }

    /**
     * Titles go in the same order as getFragments, so tab 0 "host_total" belongs to the fragment
     * created with "1".
     */
    override fun getTabTitles(): Array<String> {
        return arrayOf(
            getString(R.string.host_total),
            getString(R.string.host_new),
            getString(R.string.host_yesterday)
        )
    }

    override fun getFragments(): Array<Fragment> {
        return arrayOf(
            GuildAnchorListFragment.newInstance("1"),
            GuildAnchorListFragment.newInstance("2"),
            GuildAnchorListFragment.newInstance("3")
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // This check runs after super.onDestroy. It posts at most one GuildEvent per fragment
        // instance.
        if (refreshGuildAfterFinish) {
            RxBus.Holder.INSTANCE.post(GuildEvent())
        }
    }

}
