/*
 * Shows a pull-to-refresh, paged list of wallet records for one record type, with filters for the
 * day and the event type. newInstance stores the type in the arguments and onCreate copies it into
 * `type`; the lazy view model factory reads `type`, so the view model must not be touched before
 * onCreate. onViewCreated registers the load service on the refresh layout and then calls
 * initAdapter, which wires clicks and observes the view model's LiveData. Those observers drive
 * the list, the page state, the date label and the type row. Refresh, load-more, the date sheet
 * (confirmed through FragmentHolder.setDataSelected) and the event dialog all lead back to
 * viewModel.load or viewModel.filterByDate.
 */
package com.galviza.wallet.fragment

import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshFooter
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.soldaren.melnorix.R
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.galviza.audiolive.common.base.BaseFragment
import com.galviza.audiolive.common.dialog.CommonBottomSheetDataPickerDialog
import com.galviza.audiolive.common.loadsir.LoadingCallback
import com.kingja.loadsir.callback.Callback
import com.galviza.ui_component.databinding.NetworkStateItemBinding
import com.galviza.wallet.adapter.RecordListAdapter
import com.galviza.wallet.api.WalletDetail
import com.galviza.wallet.data.Event
import com.galviza.wallet.databinding.FragmentWalletDetailBinding
import com.galviza.wallet.viewmodel.RecordListViewModel

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale

class RecordListFragment : BaseFragment() {

    /**
     * Built on first access and kept for this fragment instance, so every onCreateView call
     * returns this same root view.
     */
    private val binding: FragmentWalletDetailBinding by lazy {
        FragmentWalletDetailBinding.bind(
            layoutInflater.inflate(R.layout.fragment_wallet_detail,null,false)
        )
    }

    /**
     * Shows month and day only, e.g. the 7th of March becomes "03-07".
     */
    private val simpleDateFormat = SimpleDateFormat("MM-dd", Locale.US)

    /**
     * Stays 0 until onCreate reads "param1"; the view model factory and initAdapter both read it.
     */
    private var type: Int = 0
    /**
     * The factory reads `type` when the view model is first created, so that first access has to
     * happen after onCreate.
     */
    val viewModel: RecordListViewModel by viewModels { createViewModelFactory(this) }

    /**
     * Row taps go through onItemToggled.
     */
    private val dataAdapter: RecordListAdapter by lazy { createDataAdapter(this) }
    companion object {
        /** Load more: the next page of records. */
        @JvmStatic
        fun `onLoadMore$lambda$348`(fragment: RecordListFragment, refreshLayout: RefreshLayout) = fragment.viewModel.load(false)

        /** The record list: ends load-more and refresh once submitted. */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun submitItems(fragment: RecordListFragment, items: List<*>?) = with(fragment) {
            // Load-more is ended before the submit, while refresh ends only in the commit callback
            // below, once the new rows are in place.
            binding.srl.finishLoadMore(true)
            // The unchecked cast passes the list, or null, straight to the adapter.
            dataAdapter.submitList(items as List<Nothing>?) {
                finishRefreshing()
            }
        }

        /** The page state (loading, empty, error...), shown once the list has laid out. */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun showLoadingState(fragment: RecordListFragment, code: Class<*>?) = fragment.binding.list.post {
            // A null class is passed through to showCallBack unchanged.
            fragment.showCallBack(code as Class<out Callback>?)
        }

        /** The date shown above the records. */
        @JvmStatic
        fun onDateChanged(fragment: RecordListFragment?, date: Date) {
            // A null fragment does nothing.
            fragment?.onDateChanged(date)
        }

        /** The date row opens the date picker. */
        @JvmStatic
        fun onMonthClick(fragment: RecordListFragment, view: View?) = fragment.showDatePickerSheet()

        /** The type row opens the event type list. */
        @JvmStatic
        fun onTypeClick(fragment: RecordListFragment, view: View?) = fragment.showMonthOrDayDialog()

        /** The records' view model factory, for the page's record type. */
        @JvmStatic
        fun createViewModelFactory(fragment: RecordListFragment) = RecordListViewModel.Factory(fragment.type, fragment)

        /**
         * The records' adapter. Tapping a group toggles its id in groupIds (present is removed,
         * absent is added), then the list is rebuilt. A null id changes nothing.
         */
        @JvmStatic
        fun createDataAdapter(fragment: RecordListFragment) = RecordListAdapter { detail ->
            onItemToggled(fragment, detail?.groupId)
        }

        /** The records list: shown, then the load-more and refresh end once the rows are in place. */
        @JvmStatic
        fun `initViewModelObservers$lambda$1`(fragment: RecordListFragment, items: List<WalletDetail>?): Any? {
            // Null items are forwarded as they are.
            submitItems(fragment, items)
            return Unit
        }

        /**
         * With groupIds holding only g1, tapping g1 leaves it empty and tapping g2 leaves g1 and
         * g2; in both cases rebuildList runs once.
         */
        @JvmStatic
        fun onItemToggled(fragment: RecordListFragment, groupId: String?) {
            // This set belongs to the view model, so it is changed in place and outlives any one
            // adapter.
            val groupIds = fragment.viewModel.groupIds
            if (groupId != null) {
                if (groupIds.contains(groupId)) {
                    groupIds.remove(groupId)
                } else {
                    groupIds.add(groupId)
                }
                // Runs after the change, so the rebuilt list reflects the new set.
                fragment.viewModel.rebuildList()
            }
        }

        /**
         * Stores the type under "param1", the key that onCreate reads back.
         */
        @JvmStatic
        fun newInstance(type:Int) =
            RecordListFragment().apply {
                arguments = Bundle().apply {
                    putInt("param1", type)
                }
            }

        /**
         * The type values reach `type` through newInstance; in this file only TYPE_COINS is
         * checked, and it shows the search bar.
         */
        const val TYPE_COINS = 1
        const val TYPE_DIAMONDS = 2
        const val TYPE_RED_DIAMONDS = 4
        const val TYPE_GAME_COINS = 3
    }

    /**
     * Platform date dialog path: a confirmed day goes to filterByDate, limited to the same range
     * that the bottom sheet uses.
     */
    private fun datePicker() {
        val context = context ?: return

        // Current or pre-selected date
        val calendar = Calendar.getInstance().apply {
            // Starts at the shown end date if there is one, otherwise at now.
            viewModel.endDate.value?.let { time = it }
        }

        val year = calendar[Calendar.YEAR]
        // Calendar.MONTH is 0-based, which is what DatePickerDialog and GregorianCalendar expect,
        // so it is passed without shifting. FragmentHolder subtracts 1 because the sheet gives
        // 1..12.
        val month = calendar[Calendar.MONTH]
        val day = calendar[Calendar.DAY_OF_MONTH]

        // Create DatePickerDialog
        val dataPickerDialog = DatePickerDialog(
            context,
            AlertDialog.THEME_HOLO_LIGHT,
            { _, selectedYear, selectedMonth, selectedDay ->
                val selectedDate = GregorianCalendar(selectedYear, selectedMonth, selectedDay).time
                // GregorianCalendar(y, m, d) is midnight at the start of the picked day in the
                // default time zone.
                viewModel.filterByDate(selectedDate)
            },
            year,
            month,
            day
        )

        // Set min/max date constraints
        val minCal = Calendar.getInstance().apply {
            // The earliest day is the latestBalance epoch millis if set; otherwise it is six
            // months before now, e.g. the 15th of September gives the 15th of March.
            if (viewModel.latestBalance != null) {
                timeInMillis = viewModel.latestBalance!!
            } else {
                add(Calendar.MONTH, -6) // 6 months before today
            }
        }

        // Any exception thrown while setting limits, buttons or showing ends the method with no
        // dialog.
        try {
            dataPickerDialog.datePicker.minDate = minCal.timeInMillis
            // Now is the upper limit, so future days cannot be picked.
            dataPickerDialog.datePicker.maxDate = Date().time

            // With the dialog as its own listener, positive runs the date-set callback above and
            // negative cancels.
            dataPickerDialog.setButton(
                AlertDialog.BUTTON_POSITIVE,
                getString(R.string.confirm),
                dataPickerDialog
            )
            dataPickerDialog.setButton(
                AlertDialog.BUTTON_NEGATIVE,
                getString(R.string.cancel),
                dataPickerDialog
            )

            dataPickerDialog.show()
        } catch (_: Exception) {
        }
    }

    private fun onEventChanged(logData: Event?) {
        // A null event sets null text, which leaves the label empty.
        binding.type.text = logData?.eventName
    }

    private fun onDateChanged(date: Date) {
        binding.date.text = simpleDateFormat.format(date)
    }

    private fun initAdapter() {
        // Only the coins type shows the search bar.
        binding.searchBar.visibility =
            if (type == TYPE_COINS) View.VISIBLE else View.GONE
        binding.llDate.setOnClickListener { onMonthClick(this, it) }
        binding.llType.setOnClickListener { onTypeClick(this, it) }
        binding.list.layoutManager = LinearLayoutManager(context)
        binding.list.adapter = dataAdapter

        // Footer is the custom class below; it drives the progress, no-more and retry views.
        binding.srl.setRefreshFooter(Footer(requireContext(), null))
        binding.srl.setRefreshHeader(MaterialHeader(requireContext(), null))

        // Pull-to-refresh calls load(true), as onReload and onEventSelected do.
        binding.srl.setOnLoadMoreListener { `onLoadMore$lambda$348`(this, it) }
        binding.srl.setOnRefreshListener(OnRefreshListener {
            viewModel.load(true)
        })

        // Bound to viewLifecycleOwner, so these observers stop when the view is destroyed.
        viewModel.coinEventsLiveData.observe(viewLifecycleOwner, ::onEventListChanged)
        viewModel.latestEvent.observe(viewLifecycleOwner, ::onEventChanged)

        viewModel.endDate.observe(viewLifecycleOwner) { onDateChanged(this, it) }
        // Each list emission ends any running refresh or load-more once it has been committed.
        viewModel.detailListLiveData.observe(viewLifecycleOwner) { `initViewModelObservers$lambda$1`(this, it) }
        // Page-state classes are shown through a post on the list; see showLoadingState.
        viewModel.loadStatus.observe(viewLifecycleOwner) { code -> showLoadingState(this, code) }
    }

    private fun showDatePickerSheet() {
        // The params are filled in here and handed to the dialog before it is shown.
        val builder = CommonBottomSheetDataPickerDialog.PickerParams()
        builder.fragmentManager = childFragmentManager
        // Day mode gives three indices, which FragmentHolder.setDataSelected needs (it ignores
        // fewer).
        builder.mode = CommonBottomSheetDataPickerDialog.CalendarMode.yyyyMMdd
        // The sheet's confirm reaches setDataSelected on this holder, which calls filterByDate.
        builder.holder = FragmentHolder(this)

        // Start from the currently shown date, if any
        val calendar = Calendar.getInstance()
        viewModel.endDate.value?.let { calendar.time = it }
        // The sheet opens on the shown end date, or on now if none is set.
        builder.position = calendar.time

        // Same lower limit as datePicker: latestBalance, or else six months back.
        val minCal = Calendar.getInstance()
        if (viewModel.latestBalance != null) {
            minCal.timeInMillis = viewModel.latestBalance!!
        } else {
            minCal.add(Calendar.MONTH, -6) // 6 months before today
        }
        builder.start = minCal.time
        // Days after now cannot be picked.
        builder.end = Date()

        val dialog = CommonBottomSheetDataPickerDialog()
        dialog.params = builder
        // runCatching swallows a failing show, e.g. after the state has been saved, so the sheet
        // just does not appear.
        builder.fragmentManager?.let { fm ->
            runCatching { dialog.show(fm, null) }
        }
    }

    private fun onEventListChanged(items: List<Event>?) {
        updateTypeVisibility(items!!)
    }

    private fun updateTypeVisibility(list: List<Event>) {
        // The type row is hidden when there are no event types to choose from.
        binding.llType.visibility = if (list.isNotEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    private fun onEventSelected(event: Event) {
        // Set synchronously before load(true), so anything reading latestEvent during that call
        // sees the new event, and its observer updates the label.
        viewModel.latestEvent.value = event
        // postValue delivers later on the main thread, not before load starts.
        viewModel.loadStatus.postValue(LoadingCallback::class.java)
        viewModel.load(true)
    }

    private fun finishRefreshing() {
        // Both are ended because either one may be running.
        binding.srl.finishRefresh(true)
        binding.srl.finishLoadMore(true)
    }

    private fun showMonthOrDayDialog() {
        // Uses the activity's fragment manager, not the child one; nothing opens without an
        // activity or before the event list has loaded.
        activity?.supportFragmentManager?.let { fm ->
            viewModel.coinEventsLiveData.value?.let {
                // Copied into an ArrayList because putParcelableArrayList takes only that type.
                val items = ArrayList(it)
                showEventListDialog(fm, items, viewModel.latestEvent.value)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            // Without arguments, type stays 0.
            type = it.getInt("param1")
        }
    }

    override fun onReload(v: View?) {
        super.onReload(v)
        // Shows the loading state first, then reloads from the start.
        showCallBack(LoadingCallback::class.java)
        viewModel.load(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered before initAdapter wires the loadStatus observer that leads to showCallBack.
        registerLoadService(binding.srl)
        initAdapter()

    }

    private fun showEventListDialog(fm: FragmentManager, items: ArrayList<Event>, current: Event?) {
        // Sends the event list and the current event as arguments; a pick comes back through
        // selectionState.
        EventListDialogFragment().apply {
            arguments = Bundle().apply {
                putParcelableArrayList("ARG_ITEM_LIST", items)
                putParcelable("ARG_CURRENT", current)
            }
            selectionState = {
                onEventSelected(it)
            }
        }.show(fm, "dialogadfasf")
    }

    /**
     * Load-more footer for the refresh layout, switching between progress, no-more and retry
     * views.
     */
    class Footer(context: Context, attr: AttributeSet?) : FrameLayout(context, attr),
        RefreshFooter {
        /**
         * Holds the last value passed to setNoMoreData.
         */
        var mNoMoreData = false


        /**
         * Inflated against this frame for layout params but not attached; getView hands this root
         * to the refresh layout.
         */
        val binding: NetworkStateItemBinding = NetworkStateItemBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.network_state_item, this,false)
        )

        override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {
        }

        override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        }

        override fun isSupportHorizontalDrag(): Boolean {
            return false
        }

        override fun onStartAnimator(
            refreshLayout: RefreshLayout,
            height: Int,
            maxDragHeight: Int
        ) {

        }

        override fun onStateChanged(
            refreshLayout: RefreshLayout,
            oldState: RefreshState,
            newState: RefreshState
        ) {
            // Only Loading changes the views, showing progress and hiding the rest; every other
            // state leaves them as they are.
            when (newState) {
                RefreshState.Loading -> {
                    binding.progressBar.visibility = VISIBLE
                    binding.noMoreText.visibility = INVISIBLE
                    binding.retryButton.visibility = INVISIBLE
                }

                else -> {

                }
            }
        }

        /**
         * Translate moves the footer with the content instead of scaling it.
         */
        override fun getSpinnerStyle(): SpinnerStyle = SpinnerStyle.Translate

        override fun getView(): View = binding.root

        override fun onMoving(
            isDragging: Boolean,
            percent: Float,
            offset: Int,
            height: Int,
            maxDragHeight: Int
        ) {
        }

        override fun setPrimaryColors(vararg colors: Int) {

        }

        /** The footer never opens by itself. */
        override fun autoOpen(duration: Int, dragRate: Float, animationOnly: Boolean): Boolean {
            return false
        }

        override fun onFinish(
            refreshLayout: RefreshLayout,
            success: Boolean
        ): Int {
            if (success) {
                binding.progressBar.visibility = INVISIBLE
                binding.noMoreText.visibility = INVISIBLE
                binding.retryButton.visibility = INVISIBLE
                // The returned value is the delay in milliseconds before the layout closes the
                // footer: 200 on success, 500 on failure.
                return 200
            } else {
                val retry = binding.retryButton
                binding.progressBar.visibility = INVISIBLE
                binding.noMoreText.visibility = INVISIBLE
                retry.visibility = VISIBLE
                // On failure, only the retry button is shown, with the network error text.
                retry.setText(R.string.net_work_error_try)
                return 500
            }
        }

        override fun setNoMoreData(noMoreData: Boolean): Boolean {
            mNoMoreData = noMoreData
            // True hides all three views; false leaves them as they are; the flag is returned
            // either way.
            if (noMoreData) {
                binding.progressBar.visibility = INVISIBLE
                binding.noMoreText.visibility = INVISIBLE
                binding.retryButton.visibility = INVISIBLE
            }
            return noMoreData
        }

        override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {
        }
    }


}
