/*
 * Shows a guild's room list tab with a collapsible search bar, a begin and end date range limited
 * to the last 45 days, a sort button and a bold four-column header. The filter lives in the
 * activity-scoped view model's roomFilter LiveData. initViewModel seeds it with today as both
 * dates, the date pickers change it in place and re-post it, and the observer set up in initData
 * relabels the bar and reloads the list. Search text is stored in the activity view model's params
 * under this tab's type, and loaded rooms arrive through listData into the adapter.
 */
package com.galviza.func.gonghui.ui.fragment

import android.view.KeyEvent
import android.widget.TextView
import util.formatTime
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.graphics.Typeface
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.func.gonghui.databinding.FragmentGuildTabRoomBinding
import com.galviza.func.gonghui.ui.adapter.RoomListAdapter
import com.galviza.func.gonghui.ui.viewmodel.GuildMainActivityViewModel
import com.galviza.func.gonghui.ui.viewmodel.GuildRoomFragmentViewModel
import guildfilter.FilterState
import app.guild.RoomInfo
import app.util2.KeyboardUtils
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import com.galviza.ui_component.adapter.SimpleAdapter
import androidx.recyclerview.widget.RecyclerView

@Route(path = "/guild_func/GuildRoomFragment")
class GuildRoomFragment : GuildBaseFragment<RoomInfo>() {
    /**
     * Scoped to this fragment and built with the factory from supplyDefault; the base class
     * reaches it through guildBaseViewModel.
     */
    private val viewModel by viewModels<GuildRoomFragmentViewModel> { supplyDefault() }
    /**
     * Scoped to the hosting activity, so every fragment of that activity that asks for this type
     * gets the same instance, with the same roomFilter and params.
     */
    private val activityViewModel by activityViewModels<GuildMainActivityViewModel> {
        GuildMainActivityViewModel.Factory()
    }
    /**
     * Created on first access, so the list, the adapter override and initData all share one
     * RoomListAdapter.
     */
    internal val dataAdapter by lazy { createDataAdapter() }
    /**
     * Inflated once and kept for the fragment's lifetime, so every view getter below returns views
     * from this same layout.
     */
    private val binding by lazy { FragmentGuildTabRoomBinding.inflate(layoutInflater) }

    override val guildBaseViewModel get() = viewModel

    override val adapter: SimpleAdapter<RoomInfo> get() = dataAdapter

    override val swipeRefreshLayout get() = binding.swipeRefresh

    override val recyclerView: RecyclerView get() = binding.list

    /**
     * This tab's key in the activity view model's params map, where its search text is stored and
     * from which it is removed.
     */
    override val tabType get() = 0

    override val rootView: View get() = binding.root

    override fun initAdapter() {
        super.initAdapter()
        binding.list.bindSwipeView(binding.titleLine.swipeHorizontalView)
    }

    override fun initView() {
        binding.searchBar.run {
            et.setOnEditorActionListener { tv, actionId, event -> handleEditorAction(binding, this@GuildRoomFragment, tv, actionId, event) }
            close.setOnClickListener { onSearchClearClick(binding, this@GuildRoomFragment, it) }
            searchIv.setOnClickListener {
                val currentState = root.currentState;
                // Expands the bar only from its collapsed start state; a tap in any other state
                // does nothing.
                if (currentState == root.startState) {
                    root.transitionToEnd();
                    // focus the input once the expand animation has run
                    et.postDelayed({
                        et.requestFocus();
                        KeyboardUtils.showKeyboard(et);
                    }, 300);
                }
            }
            binding.titleLine.run {
                // Bolds all four header labels, using the day label's typeface as the base.
                listOf(day, hours, name, received).forEach {
                    it.setTypeface(day.typeface, Typeface.BOLD)
                }
                name.text = getString(R.string.guild_room_id)
                day.text = getString(R.string.guild_days)
                hours.text = getString(R.string.guild_hours)
                received.text = getString(R.string.guild_receive)
            }
            binding.list.adapter = dataAdapter
            binding.searchBar.beginDate.setOnClickListener {
                datePicker(true)
            }
            binding.searchBar.endDate.setOnClickListener {
                datePicker(false)
            }
            binding.searchBar.order.setOnClickListener {
                showOrderDialog()
            }
        }
    }

    /**
     * Opens a date dialog for the begin bound (true) or the end bound (false). It rejects a pick
     * that would invert the range and writes an accepted pick into the shared filter. The write
     * goes through viewModel.mainViewModel, so it does nothing until initViewModel has set that
     * field.
     */
    internal fun datePicker(begin: Boolean) {
        Calendar.getInstance().let { calendar ->
            context?.let {
                DatePickerDialog(
                    it,
                    AlertDialog.THEME_HOLO_LIGHT,
                    DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
                        GregorianCalendar(year, month, dayOfMonth).time.apply {
                            // Reads the opposite bound: the end date when picking the begin date,
                            // and the begin date when picking the end date.
                            when (begin) {
                                true -> activityViewModel?.roomFilter?.value?.endDate
                                else -> activityViewModel?.roomFilter?.value?.beginDate
                            }.let {
                                // the begin date must not pass the end date and vice versa
                                if (begin) {
                                    // The picked day is at midnight, so a begin date on the same
                                    // day as the end date passes. With the end three days ago,
                                    // picking yesterday as the begin date shows the toast and
                                    // keeps the old filter.
                                    if (it != null && this.after(it)) {
                                        ToastUtils2.showToastRes(R.string.gong_hui_time_out_of_bound);
                                        return@OnDateSetListener
                                    }
                                    // Inside apply, time is the picked Date's epoch milliseconds,
                                    // which the next step turns back into a Date.
                                    time
                                } else {
                                    // The begin date is cut to midnight before the compare, so an
                                    // end date on the same day as the begin date passes, even
                                    // though the begin date may carry a later time of day.
                                    if (it != null && GregorianCalendar().apply { time = it; set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0) }.time.after(this)) {
                                        ToastUtils2.showToastRes(R.string.gong_hui_time_out_of_bound);
                                        return@OnDateSetListener
                                    }
                                    time
                                }
                            }.let { time ->
                                viewModel.mainViewModel?.roomFilter?.value?.apply {
                                    if (begin) {
                                        beginDate = java.util.Date(time)
                                    } else {
                                        endDate = java.util.Date(time)
                                    }
                                }?.let {
                                    // Posts the same object again. LiveData still notifies its
                                    // observers, so applyRoomFilter runs and reloads the list.
                                    viewModel.mainViewModel?.roomFilter?.postValue(it)
                                }
                            }

                        }
                    },
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH)
                ).apply {
                    // only the last 45 days up to today can be picked
                    Calendar.getInstance().run {
                        // The lower bound is 45 days before now, and the upper bound is the moment
                        // the dialog was built, so future days can't be picked.
                        add(Calendar.DAY_OF_YEAR, -45)
                        datePicker.minDate = this.timeInMillis
                        datePicker.maxDate = calendar.timeInMillis
                    }
                    // Both buttons use the dialog itself as their click listener.
                    setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.confirm), this)
                    setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancel), this)
                }.show();
            }
        }
    }

    /**
     * Links the page view model to the activity view model before anything else can read
     * mainViewModel. It then resets the shared filter to a default sort and to today's time for
     * both dates, which replaces any filter already in the activity view model.
     */
    override fun initViewModel() {
        viewModel.run {
            mainViewModel = activityViewModel
            Calendar.getInstance().timeInMillis.let { time ->
                activityViewModel.roomFilter?.let {
                    it.value = FilterState().apply {
                        // The first value is the sort column code from the view model's
                        // defaultSearchIndex, and the second value, 1, selects the descending icon
                        // in applyRoomFilter.
                        sort = Pair(defaultSearchIndex, 1)
                        beginDate = Date().apply {
                            this.time = time
                        }
                        endDate = Date().apply {
                            this.time = time
                        }
                    }
                }
            }
            // An empty list hides the order button through bindOrderVisibility until the view
            // model posts real options.
            availableDays.postValue(arrayListOf())
        }
    }

    /** Applies a filter emission: date labels and sort label/icon, then reloads the first page. */
    private fun applyRoomFilter(filterState: FilterState?) {
        // A null emission changes no label and does not reload.
        filterState?.let {
            binding.searchBar.endDate.text =
                formatTime("MM/dd", filterState.endDate)
            binding.searchBar.beginDate.text =
                formatTime("MM/dd", filterState.beginDate)
            filterState.sort?.let { pair ->
                when (pair.first) {
                    1 -> {
                        binding.searchBar.order.text = getString(R.string.guild_days)
                    }
                    2 -> {
                        binding.searchBar.order.text = getString(R.string.guild_hours)
                    }
                    3 -> {
                        binding.searchBar.order.text = getString(R.string.guild_receive)
                    }
                    else -> {}
                }
                // The second value picks the icon: 1 shows the descending icon, 0 shows the
                // neutral sort icon, and any other value removes the icon.
                when (pair.second) {
                    1 -> {
                        binding.searchBar.order.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            null,null,
                            ResourcesCompat.getDrawable(resources, R.drawable.ic_guild_sort_desc, null),
                            null
                        )
                    }
                    0 -> {
                        binding.searchBar.order.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            null,null,
                            ResourcesCompat.getDrawable(resources, R.drawable.ic_guild_sort, null),
                            null
                        )
                    }
                    else -> {
                        binding.searchBar.order.setCompoundDrawablesRelativeWithIntrinsicBounds(null,null,
                            null, null)
                    }
                }
            }
            viewModel.loadPage("")
        }
    }

    override fun initData() {
        // Each filter emission, including the seed from initViewModel, goes to applyRoomFilter.
        // These observers stop with the view's lifecycle.
        activityViewModel.roomFilter.observe(viewLifecycleOwner) { filterState -> onFilterStateChanged(this, filterState) }
        viewModel.run {
            availableDays.observe(viewLifecycleOwner) { daysList -> bindOrderVisibility(this@GuildRoomFragment, daysList) }
            listData.observe(viewLifecycleOwner) { roomList ->
                roomList?.let {
                    // Null emissions are skipped, and the adapter keeps its current list.
                    dataAdapter.submitList(it)
                }
            }
        }
    }

    companion object {
        /** Search key on the keyboard: a non-empty query is stored under this tab's type and the list reloads. */
        @JvmStatic
        fun handleEditorAction(binding: FragmentGuildTabRoomBinding, fragment: GuildRoomFragment, v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
            // With an empty field the search action is still consumed, but nothing is stored or
            // reloaded, so a query stored earlier for this tab stays in params. Other actions
            // return false and are left to the default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (binding.searchBar.et.text.isNotEmpty()) {
                    fragment.activityViewModel?.params?.put(
                        fragment.tabType,
                        binding.searchBar.et.text.toString()
                    )
                    fragment.viewModel.loadPage("")
                }
                return true
            }
            return false
        }

        @JvmStatic
        fun onFilterStateChanged(fragment: GuildRoomFragment, filterState: FilterState?) = fragment.applyRoomFilter(filterState)

        @JvmStatic
        fun createDataAdapter() = RoomListAdapter()

        /** The page's view model factory (its first deferred value), for the shared supplier. */
        @JvmStatic
        fun supplyDefault(): GuildRoomFragmentViewModel.Factory = GuildRoomFragmentViewModel.Factory()
        @JvmStatic
        fun createActivityViewModelFactory() = GuildMainActivityViewModel.Factory()
        @JvmStatic
        fun onEndDateClick(fragment: GuildRoomFragment, view: View?) = fragment.datePicker(false)

        @JvmStatic
        fun newInstance(): GuildRoomFragment {
            return GuildRoomFragment()
        }

        /**
         * Search bar close: empties the query, drops the stored query of this tab (so the reload
         * runs unfiltered), collapses the bar, hides the keyboard and reloads the first page.
         */
        @JvmStatic
        fun onSearchClearClick(binding: FragmentGuildTabRoomBinding, fragment: GuildRoomFragment, v: View?) {
            binding.searchBar.run {
                et.setText(null)
                // Removes only this tab's entry, keyed by tabType 0, and leaves other tabs'
                // queries in place.
                fragment.activityViewModel?.params?.remove(fragment.tabType)
                root.transitionToStart()
                KeyboardUtils.hideKeyboard(et)
                fragment.viewModel.loadPage("")
            }
        }

        /** The order button shows only when there are sort codes. */
        @JvmStatic
        fun bindOrderVisibility(fragment: GuildRoomFragment, daysList: List<*>?) {
            // A null list and an empty list both hide the button.
            fragment.binding.searchBar.order.visibility = if (daysList.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }
}
