/*
 * Shows a guild screen's host tab as a searchable, sortable list whose filter lives in the
 * activity-scoped view model. initViewModel seeds that shared hostFilter with a day search at the
 * current time and a default sort. initData observes hostFilter, and applyHostFilter handles each
 * value it holds by relabelling the search bar's type, date and order controls and reloading the
 * list. The date pickers, the month/day menu and the search field pass the user's choices to the
 * fragment's view model or store them in the activity view model. The companion's static handlers
 * receive the fragment or binding explicitly, so they can reach its private members.
 */
package com.galviza.func.gonghui.ui.fragment

import android.view.KeyEvent
import android.widget.TextView
import util.formatTime
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import filter.GuildHostInfo
import app.guild.HostInfo
import app.util2.KeyboardUtils
import com.soldaren.melnorix.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.galviza.audiolive.common.widget.MenuFragment
import com.galviza.func.gonghui.databinding.FragmentGuildTabHostBinding
import com.galviza.func.gonghui.ui.adapter.HostListAdapter
import com.galviza.func.gonghui.ui.dialog.DoubleMonDialogFragment
import com.galviza.func.gonghui.ui.viewmodel.GuildBaseFragmentViewModel
import com.galviza.func.gonghui.ui.viewmodel.GuildHostFragmentViewModel
import com.galviza.func.gonghui.ui.viewmodel.GuildMainActivityViewModel
import com.galviza.ui_component.adapter.SimpleAdapter
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

/**
 * Open so subclasses can fill the title row through initTitleLine; every other hook of
 * GuildBaseFragment is implemented here for HostInfo rows.
 */
open class GuildHostBaseFragment : GuildBaseFragment<HostInfo>() {

    /**
     * Scoped to this fragment and built by the companion's factory; it receives the activity view
     * model in initViewModel.
     */
    private val viewModel: GuildHostFragmentViewModel by viewModels { createViewModelFactory() }
    /**
     * Activity-scoped, so the filter, guild info, half-month choice and search params held here
     * are shared with the activity's other users of this view model.
     */
    private val activityViewModel: GuildMainActivityViewModel by activityViewModels { GuildMainActivityViewModel.Factory() }

    /**
     * Inflated without a parent on first access; rootView, swipeRefreshLayout and recyclerView all
     * read from this single instance.
     */
    private val binding: FragmentGuildTabHostBinding by lazy {
        FragmentGuildTabHostBinding.inflate(layoutInflater, null, false)
    }

    /**
     * The adapter property below returns this same instance, so base-class setup and submitList in
     * initData act on one adapter.
     */
    internal val dataAdapter: HostListAdapter by lazy { HostListAdapter() }

    override val rootView: View
        get() = binding.root
    override val swipeRefreshLayout: SmartRefreshLayout
        get() = binding.swipeRefresh
    override val recyclerView: RecyclerView
        get() = binding.list
    override val adapter: SimpleAdapter<HostInfo>
        get() = dataAdapter
    /**
     * Used as the key under which this tab's search text is stored in the activity view model's
     * params.
     */
    override val tabType: Int
        get() = 1
    override val guildBaseViewModel: GuildBaseFragmentViewModel<HostInfo>
        get() = viewModel

    /**
     * Called from initView with the binding; the base version leaves the title row as inflated.
     */
    open fun initTitleLine(binding: FragmentGuildTabHostBinding) {}

    override fun initViewModel() {
        // Linked first, so the view model can reach the activity view model before the first
        // filter is published.
        viewModel.mainViewModel = activityViewModel
        val now = Calendar.getInstance().timeInMillis
        val now1 = Calendar.getInstance().timeInMillis

        // The first value picks the sort label (1 to 5 in applyHostFilter) and the second value 1
        // selects the descending sort icon.
        val sortState = Pair(viewModel.defaultSearchIndex, 1)
        val info = GuildHostInfo(0)
        info.date = Date(now1)
        info.selection = sortState
        info.searchType = "SEARCH_TYPE_DAY"
        // The view model gets the day data for the current time before the filter is published.
        viewModel.refreshDayItems(now, info)

        // With safe calls, nothing is published if either value is null; observers added later in
        // initData still receive this value, because LiveData delivers the latest value when they
        // become active.
        viewModel.mainViewModel?.hostFilter?.value = info
    }

    override fun initAdapter() {
        super.initAdapter()
        // Runs after the base adapter setup and hands the title row's horizontal scroll view to
        // the list.
        binding.list.setSwipeScrollView(binding.titleLine.swipeHorizontalView)
    }

    override fun initView() {
        binding.searchBar.et.setOnEditorActionListener { tv, actionId, event -> handleEditorAction(binding, this, tv, actionId, event) }

        binding.searchBar.close.setOnClickListener { onClearSearchClick(binding, this, it) }

        binding.searchBar.searchIv.setOnClickListener { onOpenSearchClick(binding, it) }

        // Subclasses customise the title row before the list gets its adapter.
        initTitleLine(binding)

        binding.list.adapter = dataAdapter
        binding.searchBar.date.setOnClickListener {
            // Example: area "ID" with a month search opens the half-month dialog; area "ID" with a
            // day search, or any other area, falls through to the standard picker.
            if (activityViewModel.guildInfo.value?.area == "TR" || activityViewModel.guildInfo.value?.area == "ID") {
                // TR and ID pick a half month when searching by month
                if (activityViewModel.hostFilter.value?.searchType == "SEARCH_TYPE_MONTH") {
                    datePickDoubleMon()
                    return@setOnClickListener
                }
            }
            datePicker()
        }

        binding.searchBar.type.setOnClickListener { onFilterTypeClick(this, it) }

        binding.searchBar.order.setOnClickListener {
            showOrderDialog()
        }

    }

    private fun datePickDoubleMon() {
        // Its callback sends the chosen year, month and half to onOptionsSelected.
        val dialog = DoubleMonDialogFragment()
        dialog.callback = { year, month, day -> onOptionsSelected(this, year, month, day) }
        dialog.show(parentFragmentManager, "")
    }

    /**
     * The menu has an empty title and is shown on the child fragment manager, so its lifetime
     * follows this fragment.
     */
    private fun showMonthOrDayDialog() {
        val fragment = MenuFragment()
        val bundle = Bundle()
        bundle.putString("title", "")
        fragment.arguments = bundle
        fragment.show(childFragmentManager, "dialog")
        val whenReady: () -> Unit = { showFilterOptions(fragment, this) }
        // add the options now if the menu is ready, otherwise once it is
        if (fragment.attached) {
            whenReady()
        } else {
            fragment.onAttachListener = whenReady
        }
    }

    private fun datePicker() {
        // Returns without a dialog when the fragment has no context.
        val context = context ?: return
        val mYear: Int
        val mMonth: Int
        val mDay: Int
        // Adding zero days keeps cal at the current time; it supplies the initial picker values
        // and, below, the latest selectable date.
        val cal = Calendar.getInstance().apply {
            add(Calendar.DAY_OF_YEAR, 0)
        }
        mYear = cal.get(Calendar.YEAR)
        mMonth = cal.get(Calendar.MONTH)
        mDay = cal.get(Calendar.DAY_OF_MONTH)

        // The picker gives a zero-based month, which GregorianCalendar also expects, so the date
        // is that day at local midnight.
        val dp = DatePickerDialog(context, AlertDialog.THEME_HOLO_LIGHT, { _, year, month, day ->
            val c = GregorianCalendar(year, month, day)
            val date = c.time
            viewModel.onDateSelected(date)
        }, mYear, mMonth, mDay)
        //到月份选择模式时，把日干掉
        if (activityViewModel?.hostFilter?.value?.searchType == "SEARCH_TYPE_MONTH") {
            // A result of 0 means the system has no "day" view, and the picker is then left
            // unchanged.
            val resId = Resources.getSystem().getIdentifier("day", "id", "android")
            if (resId != 0) {
                val dayPicker = dp.datePicker.findViewById<View>(resId)
                if (dayPicker != null) {
                    dayPicker.visibility = View.GONE
                }
            }
        }
        // Example: on the 15th of March, the earliest selectable day is the 15th of the previous
        // September.
        val cal2 = Calendar.getInstance()
        cal2.add(Calendar.MONTH, -6)
        dp.datePicker.minDate = cal2.timeInMillis //设置最小时间
        dp.datePicker.maxDate = cal.timeInMillis    //设置最大时间
        // Both buttons use the dialog itself as listener; DatePickerDialog passes the date to the
        // listener above only on the positive button.
        dp.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.confirm), dp)
        dp.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancel), dp)
        dp.show()
    }

    /** Applies a filter change: sets the type/date labels, then reloads from the first page. */
    private fun applyHostFilter(it: GuildHostInfo?) {
        // A null filter changes nothing and triggers no reload.
        if (it == null) return
        val date = it.date
        val isMonth =
            when (it.searchType) {
                "SEARCH_TYPE_MONTH" -> true
                else -> false
            }
        if (isMonth) {
            binding.searchBar.type.text = getString(R.string.guild_filter_month)
            if (date != null) {
                binding.searchBar.date.text = formatTime("yyyy/MM", date)
            }
        } else if (it.searchType == "SEARCH_TYPE_DAY") {
            binding.searchBar.type.text = getString(R.string.guild_filter_day)
            if (date != null) {
                binding.searchBar.date.text = formatTime("MM/dd", date)
            }
        }

        // The month label is set again here: for TR and ID it is the yyyy/MM text followed by A
        // when halfMonthPeriod is "1", and by B for any other value, including null.
        if (isMonth) {
            val cancelTextMonth =
                if (activityViewModel?.guildInfo?.value?.area == "TR") {
                    if (activityViewModel?.halfMonthPeriod == "1") "${formatTime("yyyy/MM", date)}A" else "${formatTime(
                        "yyyy/MM", date
                    )}B"
                } else if (activityViewModel?.guildInfo?.value?.area == "ID") {
                    if (activityViewModel?.halfMonthPeriod == "1") "${formatTime("yyyy/MM", date)}A" else "${formatTime(
                        "yyyy/MM", date
                    )}B"
                } else {
                    formatTime("yyyy/MM", date)
                }
            binding.searchBar.date.text = cancelTextMonth
        } else if (it.searchType == "SEARCH_TYPE_DAY") {
            binding.searchBar.date.text = formatTime("MM/dd", date)
        }

        // Sort indexes outside 1 to 5 leave the current order label unchanged.
        val sort = it.selection
        if (sort != null) {
            when (sort.first) {
                1 -> {
                    binding.searchBar.order.text = getString(R.string.guild_days)
                }
                2 -> {
                    binding.searchBar.order.text = getString(R.string.guild_hours)
                }
                3 -> {
                    binding.searchBar.order.text = getString(R.string.guild_receive)
                }
                4 -> {
                    binding.searchBar.order.text = getString(R.string.guild_exchange)
                }
                5 -> {
                    binding.searchBar.order.text = getString(R.string.guild_final_income)
                }
            }
            // Direction 0 shows the plain sort icon and 1 the descending icon; any other value
            // removes the icon.
            when (sort.second) {
                0 -> {
                    binding.searchBar.order.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        null,
                        null,
                        ResourcesCompat.getDrawable(
                            resources,
                            R.drawable.ic_guild_sort,
                            null
                        ),
                        null
                    )
                }
                1 -> {
                    binding.searchBar.order.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        null,
                        null,
                        ResourcesCompat.getDrawable(
                            resources,
                            R.drawable.ic_guild_sort_desc,
                            null
                        ),
                        null
                    )
                }
                else -> {
                    binding.searchBar.order.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        null,
                        null,
                        null,
                        null
                    )
                }
            }
        }
        // Every applied filter reloads the list from its first page.
        viewModel.loadPage("")
    }

    override fun initData() {
        // Bound to the view lifecycle, so each new view gets fresh observers and no updates reach
        // a destroyed view.
        activityViewModel.hostFilter.observe(viewLifecycleOwner, Observer { onHostInfoChanged(this, it) })
        // The order button is visible only while availableDays holds a value.
        viewModel.availableDays.observe(viewLifecycleOwner, Observer {
            binding.searchBar.order.isVisible = it != null
        })
        viewModel.listData.observe(viewLifecycleOwner, Observer {
            // A null list is ignored, so the previous rows stay on screen.
            if (it != null) {
                dataAdapter.submitList(it)
            }
        })
    }


    companion object {
        /** Focuses the search field and shows the keyboard once the bar has expanded. */
        @JvmStatic
        fun runPosted(binding: FragmentGuildTabHostBinding) {
            binding.searchBar.et.requestFocus()
            KeyboardUtils.showKeyboard(binding.searchBar.et)
        }

        @JvmStatic
        fun onHostInfoChanged(fragment: GuildHostBaseFragment, info: GuildHostInfo?) = fragment.applyHostFilter(info)

        /** The half-month picker's OK: stores the chosen half and selects a day inside it. */
        @JvmStatic
        fun onOptionsSelected(fragment: GuildHostBaseFragment, year: Int, month: Int, day: Int) {
            if (fragment.activityViewModel != null) {
                // Choice 0 is stored as "1" and choice 1 as "2"; it is stored before the date is
                // sent, so the A or B label can read it when the filter is applied.
                fragment.activityViewModel.halfMonthPeriod = "${day + 1}"
            }
            // Date takes the year minus 1900 and a zero-based month, so the callback's month is
            // taken as 1-based (3 becomes index 2). Choice 0 maps to the 6th and any other choice
            // to the 18th, one day inside each half of the month.
            fragment.viewModel.onDateSelected(
                Date(
                    year - 1900,
                    month - 1,
                    if (day == 0) 6 else 18
                )
            )
        }

        /** Search key on the keyboard: a non-empty query is stored for this tab and the list reloads. */
        @JvmStatic
        fun handleEditorAction(binding: FragmentGuildTabHostBinding, fragment: GuildHostBaseFragment, v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
            // The search action is consumed even when the field is empty; any other action returns
            // false so the default handling runs.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                //搜索
                if (binding.searchBar.et.text.isNotEmpty()) {
                    // Example: with tabType 1, params[1] holds the query until the close button
                    // removes it.
                    fragment.activityViewModel.params[fragment.tabType] = binding.searchBar.et.text.toString()
                    fragment.viewModel.loadPage("")
                }
                return true
            }
            return false
        }

        @JvmStatic
        fun inflateBinding(fragment: GuildHostBaseFragment) = fragment.binding

        @JvmStatic
        fun createViewModelFactory() = GuildHostFragmentViewModel.Factory()

        @JvmStatic
        fun onOrderVisibilityChanged(fragment: GuildHostBaseFragment, days: List<*>?) {
            // The order button is shown only while the sort options are known.
            fragment.binding.searchBar.order.isVisible = days != null
        }

        @JvmStatic
        fun createActivityViewModelFactory() = GuildMainActivityViewModel.Factory()

        /**
         * Creates the base class, whose initTitleLine leaves the title row as inflated.
         */
        @JvmStatic
        fun newInstance(): GuildHostBaseFragment = GuildHostBaseFragment()

        /**
         * Search bar close: empties the query, drops this tab's stored query (so the next page loads
         * without a search term), collapses the bar, hides the keyboard and reloads.
         */
        @JvmStatic
        fun onClearSearchClick(binding: FragmentGuildTabHostBinding, fragment: GuildHostBaseFragment, v: View?) {
            binding.searchBar.et.setText(null)
            fragment.activityViewModel?.params?.remove(fragment.tabType)
            // Collapses the bar back to its start state, the only state from which
            // onOpenSearchClick expands it again.
            binding.searchBar.root.transitionToStart()
            KeyboardUtils.hideKeyboard(binding.searchBar.et)
            fragment.viewModel.loadPage("")
        }

        /** Expands the search bar from its start state, then focuses the field after 300 ms. */
        @JvmStatic
        fun onOpenSearchClick(binding: FragmentGuildTabHostBinding, v: View?) {
            // Taps while the bar is expanded or moving do nothing.
            if (binding.searchBar.root.currentState == binding.searchBar.root.startState) {
                binding.searchBar.root.transitionToEnd()
                // The delay lets the expand transition run before focus and the keyboard arrive.
                binding.searchBar.et.postDelayed({ runPosted(binding) }, 300)
            }
        }

        /** The filter-type button opens the month/day menu. */
        @JvmStatic
        fun onFilterTypeClick(fragment: GuildHostBaseFragment, view: View?) = fragment.showMonthOrDayDialog()

        /** Fills the month/day menu once it is attached. */
        @JvmStatic
        fun showFilterOptions(menu: MenuFragment, fragment: GuildHostBaseFragment) {
            // The menu passes no view, so the handlers receive null for it.
            menu.addOption(fragment.getString(R.string.guild_filter_month)) { onMonthOptionClick(menu, fragment, null) }
            menu.addOption(fragment.getString(R.string.guild_filter_day)) { onDayOptionClick(menu, fragment, null) }
        }

        @JvmStatic
        fun onMonthOptionClick(menu: MenuFragment, fragment: GuildHostBaseFragment, v: View?) {
            // Dismissal tolerates state loss, so the choice still applies if state was already
            // saved.
            menu.dismissAllowingStateLoss()
            fragment.viewModel.onSearchTypeChanged("SEARCH_TYPE_MONTH")
        }

        @JvmStatic
        fun onDayOptionClick(menu: MenuFragment, fragment: GuildHostBaseFragment, v: View?) {
            menu.dismissAllowingStateLoss()
            fragment.viewModel.onSearchTypeChanged("SEARCH_TYPE_DAY")
        }
    }
}
