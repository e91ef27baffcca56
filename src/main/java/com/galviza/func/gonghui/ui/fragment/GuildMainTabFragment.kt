/*
 * Runs the agency center screen. onViewCreated sets up two pages in a ViewPager2 with tabs, wires
 * click listeners on the header views, and observes four LiveData values of a view model scoped to
 * the host activity. Each observer forwards to a companion function taking the fragment, which
 * writes the header text, switches the load-state page, shows or hides the loading dialog, or
 * opens an export address. Reloads go through viewModel.getGuildInfo, called from onReload,
 * onRefreshClick and any GuildEvent posted on RxBus. Menu, question and tip popups are built anew
 * on each call.
 */
package com.galviza.func.gonghui.ui.fragment

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.click.ClickRouter
import app.display.MeasuredPopupWindow
import app.guild.GuildInfo
import app.ui.dispatch2.ClickDispatcher
import app.util2.RxBus
import com.google.android.material.tabs.TabLayoutMediator
import com.kingja.loadsir.callback.Callback
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.actdialog.ClickDispatchListener as ActClickDispatchListener
import com.galviza.audiolive.common.base.BaseFragment
import com.galviza.audiolive.common.dialog.ClickDispatchListener
import com.galviza.audiolive.common.dialog.CommonDialog
import com.galviza.audiolive.common.dialog.packet.PacketClickListener
import com.galviza.audiolive.fragment.friend.DialogButtonListener
import com.galviza.audiolive.fragment.friend.DispatchingClickListener
import com.galviza.func.actcenter.ui.ViewClickDispatcher
import com.galviza.func.family.task.ActionClickListener
import com.galviza.func.gonghui.databinding.FragmentGuildTabMainBinding
import com.galviza.func.gonghui.databinding.GuildPopupQaBinding
import com.galviza.func.gonghui.databinding.LayoutGuildMenuBinding
import com.galviza.func.gonghui.ui.anchor.GuildAnchorFragment
import com.galviza.func.gonghui.ui.apply.GuildApplyListFragment
import com.galviza.func.gonghui.ui.viewmodel.GuildMainActivityViewModel
import com.melnorix.user.ui.DialogDismissHandler
import guildevent.GuildEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import router.RouteNavigator
import titlebar.TitleBarHelper

/**
 * Agency (guild) center shown by GuildMainActivity: the agency's header (name, id, host counts,
 * active rate), a menu (applications, invite a host), export of the shown page and two pages,
 * room income (GuildRoomFragment) and host income (GuildHostFragment), which share this screen's
 * GuildMainActivityViewModel.
 */
class GuildMainTabFragment : BaseFragment() {

    /**
     * Created on first access through createBinding and kept for the fragment instance;
     * onCreateView is that first access, so every later use sees the same views.
     */
    private val binding by lazy { createBinding(this) }

    /**
     * activityViewModels uses the factory only when the activity has no instance of this view
     * model yet; otherwise the existing one is returned.
     */
    private val viewModel: GuildMainActivityViewModel by activityViewModels { createViewModelFactory() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TitleBarHelper.initTitleBar(this, getString(R.string.agency))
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
        // Runs before any observer is attached, so contentContainer is registered before the first
        // callbackClass value reaches showCallBack.
        registerLoadService(binding.contentContainer)
        initPages()
        binding.headerBinding.apply {
            hostTotalLayout.setOnClickListener(GuildMainTabClickListener(this@GuildMainTabFragment, 0))
            newHostLayout.setOnClickListener(ActionClickListener(this@GuildMainTabFragment, 1))
            ivExport.setOnClickListener(GuildMainTabClickListener(this@GuildMainTabFragment, 1))
            ivMenu.setOnClickListener(ViewClickDispatcher(this@GuildMainTabFragment, 7))
            ivRateQa.setOnClickListener(DispatchingClickListener(this@GuildMainTabFragment, 9))
            ivTotalTip.setOnClickListener(PacketClickListener(this@GuildMainTabFragment, 15))
            ivNewTip.setOnClickListener(ActClickDispatchListener(this@GuildMainTabFragment, 16))
            ivRefresh.setOnClickListener(ClickRouter(14, binding, this@GuildMainTabFragment))
        }
        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and a
        // rebuilt view does not get duplicate observers.
        viewModel.callbackClass.observe(viewLifecycleOwner) { onCallbackChanged(this, it) }
        viewModel.guildInfo.observe(viewLifecycleOwner) { bindGuildInfo(this, it) }
        viewModel.loading.observe(viewLifecycleOwner) { onLoadingChanged(this, it) }
        viewModel.hostUrl.observe(viewLifecycleOwner) { openUrl(this, it) }
        // observeOn moves delivery to the main thread whatever thread posted the event.
        addDisposable(
            RxBus.Holder.INSTANCE.toFlowable(GuildEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { onGuildEvent(this, it) }
        )
    }

    private fun initPages() {
        // The list order is the page order: index 0 builds the room page and index 1 the host
        // page, which PAGE_HOST and the tab titles rely on.
        val pageCreators = listOf<() -> Fragment>(
            { GuildRoomFragment.newInstance() },
            { createHostFragment() }
        )
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = pageCreators.size

            // Called by the adapter whenever it needs a page, so each call returns a new Fragment
            // rather than a cached one.
            override fun createFragment(position: Int) = pageCreators[position].invoke()
        }
        // With two pages a limit of 2 keeps both pages created, so switching tabs does not rebuild
        // the other page.
        binding.viewPager.offscreenPageLimit = pageCreators.size
        // attach links tab selection and page swiping; titles come from position, so position 1
        // gets guild_tab_host and anything else guild_tab_room.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = getString(if (position == 0) R.string.guild_tab_room else R.string.guild_tab_host)
        }.attach()
    }

    override fun onReload(v: View?) {
        super.onReload(v)
        requestRefresh(this)
    }

    /**
     * message is a string resource id; the dialog has only a positive button, and listener decides
     * what that button does.
     */
    private fun showTipDialog(message: Int, listener: DialogInterface.OnClickListener) {
        val builder = CommonDialog.Builder(requireContext())
        builder.params.messageText = getString(message)
        builder.setPositiveButton(R.string.sure, listener)
        builder.show()
    }

    companion object {
        /** Page index of the host-income page; the room page is 0. */
        private const val PAGE_HOST = 1

        /**
         * Uses the fragment's layoutInflater, so it works only once the fragment is attached to
         * its host.
         */
        @JvmStatic
        fun createBinding(fragment: GuildMainTabFragment): FragmentGuildTabMainBinding =
            FragmentGuildTabMainBinding.inflate(fragment.layoutInflater)

        @JvmStatic
        fun createViewModelFactory(): ViewModelProvider.Factory = GuildMainActivityViewModel.Factory()

        @JvmStatic
        fun createHostFragment(): Fragment = GuildHostFragment()

        @JvmStatic
        fun requestRefresh(fragment: GuildMainTabFragment) {
            fragment.viewModel.getGuildInfo()
        }

        /** Shows the loading, error or success page the view model asks for. */
        @JvmStatic
        fun onCallbackChanged(fragment: GuildMainTabFragment, callbackClass: Class<*>?): Any {
            @Suppress("UNCHECKED_CAST")
            fragment.showCallBack(callbackClass as Class<out Callback>?)
            // Each companion function typed to return Any returns only Unit, so its result carries
            // nothing.
            return Unit
        }

        @JvmStatic
        fun bindGuildInfo(fragment: GuildMainTabFragment, info: GuildInfo?): Any {
            // A null info leaves the header as it was instead of clearing it.
            if (info == null) return Unit
            fragment.binding.headerBinding.apply {
                // Each missing field shows a default: the name is empty, the id format gets an
                // empty string, and counts show 0. Example: activeRate 35 gives "35%", and a null
                // activeRate gives "0%".
                tvGuildName.text = info.guildName ?: ""
                tvGuildId.text = fragment.getString(R.string.guild_id_format, info.guildId ?: "")
                tvHostTotal.text = (info.hostTotal ?: 0L).toString()
                tvNewHost.text = (info.new ?: 0L).toString()
                tvActiveRate.text = "${info.activeRate ?: 0L}%"
            }
            return Unit
        }

        @JvmStatic
        fun onLoadingChanged(fragment: GuildMainTabFragment, loading: Boolean?): Any {
            // Only true shows the dialog; false and null both dismiss it.
            if (loading == true) {
                fragment.showLoadingDialog(fragment.activity)
            } else {
                fragment.dismissLoadingDialog()
            }
            return Unit
        }

        /** The exported file's address: opened outside the app, where it downloads. */
        @JvmStatic
        fun openUrl(fragment: GuildMainTabFragment, url: String?): Any {
            // A null or empty address opens nothing.
            if (url.isNullOrEmpty()) return Unit
            // runCatching swallows any exception from startActivity, such as
            // ActivityNotFoundException when no app can view the address, so a failed open is
            // silent.
            runCatching {
                fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }
            return Unit
        }

        /** A host list or an application changed elsewhere: reload the agency profile. */
        @JvmStatic
        fun onGuildEvent(fragment: GuildMainTabFragment, event: GuildEvent?): Any {
            // The event itself is not read, so every GuildEvent, of any kind, triggers one reload.
            fragment.viewModel.getGuildInfo()
            return Unit
        }

        @JvmStatic
        fun invokeFunction(function: (Any?) -> Any?, value: Any?) {
            // The function's result is dropped.
            function.invoke(value)
        }

        @JvmStatic
        fun onRefreshClick(binding: FragmentGuildTabMainBinding, fragment: GuildMainTabFragment, v: View?) {
            // binding and v are not used; the call is the same as requestRefresh.
            fragment.viewModel.getGuildInfo()
        }

        /** Total hosts: the host lists on their first tab. */
        @JvmStatic
        fun onTabClick(fragment: GuildMainTabFragment, v: View?) {
            GuildAnchorFragment.navigation(fragment.requireContext(), 0)
        }

        /** New hosts: the host lists on their second tab. */
        @JvmStatic
        fun openGuildAnchorMode2(fragment: GuildMainTabFragment, v: View?) {
            GuildAnchorFragment.navigation(fragment.requireContext(), 1)
        }

        /** Exports the page shown: 1 host data, 0 room data. */
        @JvmStatic
        fun onMoreClick(fragment: GuildMainTabFragment, v: View?) {
            // Example: on the host page currentItem is 1, equal to PAGE_HOST, so downLoad(1) is
            // called; any other index, including 0, gives downLoad(0).
            fragment.viewModel.downLoad(if (fragment.binding.viewPager.currentItem == PAGE_HOST) 1 else 0)
        }

        @JvmStatic
        fun onMenuClick(fragment: GuildMainTabFragment, v: View) {
            // A new menu and popup are built on every click, so the dot is recomputed from the
            // latest guildInfo each time.
            val menu = LayoutGuildMenuBinding.inflate(fragment.layoutInflater)
            val window = MeasuredPopupWindow(fragment.requireContext(), menu.root)
            // The dot marks new applications; it shows while the agency reports some.
            menu.viewDot.visibility = if ((fragment.viewModel.guildInfo.value?.new ?: 0L) > 0L) View.VISIBLE else View.GONE
            menu.tvApplyList.setOnClickListener(ClickDispatchListener(fragment, 2, menu, window))
            menu.tvInviteAgency.setOnClickListener(ClickDispatcher(13, fragment, window))
            // Opens below the menu icon, aligned to its end edge, with no offset.
            window.showAsDropDown(v, 0, 0, Gravity.END)
        }

        @JvmStatic
        fun onApplyListClick(fragment: GuildMainTabFragment, menu: LayoutGuildMenuBinding, window: MeasuredPopupWindow, v: View?) {
            // Hides the dot only on this menu; the next onMenuClick sets it again from guildInfo,
            // so it returns while new is still above 0.
            menu.viewDot.visibility = View.GONE
            window.dismiss()
            GuildApplyListFragment.navigation(fragment.requireContext())
        }

        @JvmStatic
        fun onInviteAgencyClick(fragment: GuildMainTabFragment, window: MeasuredPopupWindow, v: View?) {
            window.dismiss()
            // guildId is taken from the current guildInfo and is null if no profile has been
            // loaded yet.
            RouteNavigator.getInstance().build("/common/BaseEmptyActivity")
                .withString("routerStr", "/gonghui/InviteAgencyFragment")
                .withString("guildId", fragment.viewModel.guildInfo.value?.guildId)
                .navigation(fragment.requireContext())
        }

        /** Explains the active rate in a popup under the question mark. */
        @JvmStatic
        fun showRateQaDialog(fragment: GuildMainTabFragment, v: View) {
            val qa = GuildPopupQaBinding.inflate(fragment.layoutInflater)
            qa.tvContent.setText(R.string.guild_active_rate_qa)
            // The popup is built on each tap and shown under the anchor at default offsets.
            MeasuredPopupWindow(fragment.requireContext(), qa.root).showAsDropDown(v)
        }

        @JvmStatic
        fun showTipListDialog(fragment: GuildMainTabFragment, v: View?) {
            fragment.showTipDialog(R.string.guild_host_total_tip, DialogDismissHandler(3))
        }

        @JvmStatic
        fun showNewTipDialog(fragment: GuildMainTabFragment, v: View?) {
            fragment.showTipDialog(R.string.guild_host_new_tip, DialogButtonListener(2))
        }

        /**
         * Like dismissTipListDialog and onDialogClick, closes the dialog for any button; which is
         * not read.
         */
        @JvmStatic
        fun dismissTipNewDialog(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

        @JvmStatic
        fun dismissTipListDialog(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

        @JvmStatic
        fun onDialogClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }
}
