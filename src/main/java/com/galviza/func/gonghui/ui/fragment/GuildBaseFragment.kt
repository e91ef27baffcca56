/*
 * Base for guild list tabs. Subclasses supply the view model, adapter, list, refresh layout and
 * root view, and this class wires them into pull-to-refresh, paging and load-state pages. onCreate
 * runs initViewModel, initAdapter and the refresh setup before registering the load service.
 * Refresh and reload ask the view model for a page with an empty key, load-more asks with
 * nextPageKey, and observers on loadState, finished and loading drive the state page and the
 * refresh widgets. The sort menu is built from availableDays, and each pick hands a search code
 * back to the view model.
 */
package com.galviza.func.gonghui.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.kingja.loadsir.callback.SuccessCallback
import com.soldaren.melnorix.R
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.galviza.audiolive.common.base.BaseFragment
import com.galviza.audiolive.common.loadsir.EmptyCallback
import com.galviza.audiolive.common.loadsir.ErrorCallback
import com.galviza.audiolive.common.loadsir.LoadingCallback
import com.galviza.audiolive.common.widget.MenuFragment
import com.galviza.func.gonghui.ui.viewmodel.GuildBaseFragmentViewModel
import com.galviza.ui_component.adapter.SimpleAdapter

/**
 * T is the row item type shared by guildBaseViewModel and adapter.
 */
abstract class GuildBaseFragment<T : Any> : BaseFragment() {
    abstract val tabType: Int

    abstract val swipeRefreshLayout: SmartRefreshLayout

    abstract val recyclerView: RecyclerView

    abstract fun initViewModel()

    abstract fun initView()

    abstract fun initData()

    abstract val guildBaseViewModel: GuildBaseFragmentViewModel<T>

    abstract val adapter: SimpleAdapter<T>

    /**
     * Called from onCreate, so swipeRefreshLayout must already exist before any view is created.
     */
    private fun initSwipeToRefresh() {
        //初始化刷新视图
        swipeRefreshLayout.apply {
            setRefreshHeader(MaterialHeader(requireContext()).apply {
                setColorSchemeColors(Color.BLACK)
            })
            setRefreshFooter(ClassicsFooter(requireContext()))
            //下拉刷新
            setOnRefreshListener {
                // Pull-to-refresh makes the same empty-key request as onReload.
                guildBaseViewModel.loadPage("")
            }
            //加载
            setOnLoadMoreListener { onLoadMore(this@GuildBaseFragment, it) }
        }
    }

    /**
     * Called from onCreate, so recyclerView and adapter must be usable before onCreateView;
     * subclasses may override to change the layout.
     */
    open fun initAdapter() {
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
    }

    /**
     * These steps run before onCreateView, so every abstract view a subclass returns must be built
     * without the fragment's own view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModel()
        initAdapter()
        initSwipeToRefresh()
        registerLoadService(swipeRefreshLayout)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Returns the subclass's prebuilt view; inflater and container are unused.
        return rootView
    }

    override fun onReload(v: View?) {
        super.onReload(v)
        guildBaseViewModel.loadPage("")
    }

    abstract val rootView: View

    /**
     * Load state codes: 0 loading, 1 empty, 3 error. Any other value, including 2 and null, shows
     * the list.
     */
    internal fun onPageStateChanged(state: Int?) {
        when (state) {
            0 -> showCallBack(LoadingCallback::class.java)
            1 -> showCallBack(EmptyCallback::class.java)
            3 -> showCallBack(ErrorCallback::class.java)
            else -> showCallBack(SuccessCallback::class.java)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // Load-more starts enabled; the finished observer turns it off once the view model reports
        // true.
        swipeRefreshLayout.setEnableLoadMore(true)
        initData()
        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and
        // are registered again on recreation.
        guildBaseViewModel.loadState.observe(viewLifecycleOwner) { onPageStateChanged(it) }
        guildBaseViewModel.finished.observe(viewLifecycleOwner) {
            Log.e("######","noData=$it")
            // Only an explicit true disables load-more; false or null keeps it on.
            swipeRefreshLayout.setEnableLoadMore(it!=true)
        }
        // A non-null value ends both animations: refresh is always reported as successful, while
        // load-more gets the value as its success flag.
        guildBaseViewModel.loading.observe(viewLifecycleOwner) {
            if (it != null) {
                swipeRefreshLayout.finishRefresh(true)
                swipeRefreshLayout.finishLoadMore(it)
            }
        }
    }

    /**
     * Opens the sort menu with an empty title, and adds its options through manageMember once the
     * menu is attached.
     */
    fun showOrderDialog() {
        var dialog = MenuFragment()
        val bundle = Bundle()
        bundle.apply {
            putString("title", "")
        }
        dialog.arguments = bundle
        dialog.show(childFragmentManager, "dialog_order")
        val updateOptions: () -> Unit = { manageMember(this, dialog) }
        // show() commits a fragment transaction that usually has not run yet, so options are
        // mostly added from onAttachListener instead.
        if (dialog.attached) {
            updateOptions.invoke()
        } else {
            //有可能 onAttachListener 会被覆盖
            dialog.onAttachListener = updateOptions
        }
    }

    /** Closes the sort menu and selects the search code picked. */
    internal fun onOptionPicked(dialog: MenuFragment, code: Int) {
        dialog.dismissAllowingStateLoss()
        guildBaseViewModel.selectSearchIndex(code)
    }

    companion object {
        @JvmStatic
        fun onLoadMore(fragment: GuildBaseFragment<*>, layout: Any?) {
            // Asks for the page keyed by nextPageKey; layout is unused.
            fragment.guildBaseViewModel.loadPage(fragment.guildBaseViewModel.nextPageKey)
        }

        /**
         * Fills the sort menu with one option per entry in availableDays. Codes 1 to 5 map to days,
         * hours, receive, exchange to coins and final income; any other code adds no option, and a
         * null or empty list leaves the menu empty.
         */
        @JvmStatic
        fun manageMember(fragment: GuildBaseFragment<*>, dialog: MenuFragment) {
            // For example, availableDays [1, 3] yields two options, days and receive; picking
            // receive closes the menu and selects code 3.
            fragment.guildBaseViewModel.availableDays.value?.forEach {
                when (it) {
                    1 -> dialog.addOption(fragment.getString(R.string.guild_days)) { onDaysOptionClick(dialog, fragment, null) }
                    2 -> dialog.addOption(fragment.getString(R.string.guild_hours)) { onHoursOptionClick(dialog, fragment, null) }
                    3 -> dialog.addOption(fragment.getString(R.string.guild_receive)) { onReceiveOptionClick(dialog, fragment, null) }
                    4 -> dialog.addOption(fragment.getString(R.string.guild_exchange_to_coins)) { onExchangeOptionClick(dialog, fragment, null) }
                    5 -> dialog.addOption(fragment.getString(R.string.guild_final_income)) { onFinalIncomeOptionClick(dialog, fragment, null) }
                }
            }
        }

        /**
         * The five option handlers differ only in the code they pass to onOptionPicked; v is
         * unused.
         */
        @JvmStatic
        fun onDaysOptionClick(dialog: MenuFragment, fragment: GuildBaseFragment<*>, v: View?) = fragment.onOptionPicked(dialog, 1)

        @JvmStatic
        fun onHoursOptionClick(dialog: MenuFragment, fragment: GuildBaseFragment<*>, v: View?) = fragment.onOptionPicked(dialog, 2)

        @JvmStatic
        fun onReceiveOptionClick(dialog: MenuFragment, fragment: GuildBaseFragment<*>, v: View?) = fragment.onOptionPicked(dialog, 3)

        @JvmStatic
        fun onExchangeOptionClick(dialog: MenuFragment, fragment: GuildBaseFragment<*>, v: View?) = fragment.onOptionPicked(dialog, 4)

        @JvmStatic
        fun onFinalIncomeOptionClick(dialog: MenuFragment, fragment: GuildBaseFragment<*>, v: View?) = fragment.onOptionPicked(dialog, 5)

        /** Applies a load-state code to fragment's load page; a null fragment does nothing. */
        @JvmStatic
        fun onPageStateChanged(fragment: GuildBaseFragment<*>?, state: Int?) {
            fragment?.onPageStateChanged(state)
        }
    }
}
