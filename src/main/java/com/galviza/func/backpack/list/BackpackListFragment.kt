/*
 * Shows one tab of a backpack as a two-column grid with a "wearing" section, an "available"
 * section and an action panel for the selected item. The equipment, loading and error LiveData all
 * lead to onDataChanged, which either shows a loading, error or empty page or rebuilds the flat
 * row list. A per-second value from lastUpdateTimeLiveData is turned into a time delta on each
 * row. An item tap goes to onEquipmentClick, which posts the selection and a re-flagged list.
 * onEquipmentChanged then sets up the panel, and afterTextChanged keeps the quantity editor within
 * 1..total.
 */
package com.galviza.func.backpack.list

import io.reactivex.android.schedulers.AndroidSchedulers
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.KeyboardUtils
import com.kingja.loadsir.callback.SuccessCallback
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.base.SmartBaseFragment
import com.galviza.audiolive.common.loadsir.EmptyCallback
import com.galviza.audiolive.common.loadsir.ErrorCallback
import com.galviza.audiolive.common.loadsir.LoadingCallback
import com.galviza.audiolive.common.utils.EventTracker
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.func.backpack.data.Equipment
import com.galviza.func.backpack.data.UserEquipmentActionVO
import com.galviza.func.backpack.data.EquipmentNewStatus
import com.galviza.func.backpack.databinding.FragmentBackpackListBinding
import com.galviza.func.backpack.list.adapter.EquipmentListAdapter
import com.galviza.func.backpack.list.viewmodel.BackpackListViewModel
import com.galviza.func.backpack.list.viewmodel.CurrentTimeTask
import app.backpack.BackpackApi
import app.util2.RxBus
import event.VisibilityEvent
import app.equipment.EquipmentActionListener
import app.api2.ServiceFactory
import java.util.ArrayList
import java.util.Timer
import kotlin.math.abs
import kotlinx.coroutines.launch

/**
 * @description BackpackListFragment
 */
@Route(path = "/backpack/BackpackListFragment")
class BackpackListFragment : SmartBaseFragment(), EquipmentActionListener, TextWatcher,
    KeyboardUtils.OnSoftInputChangedListener {

    /**
     * Static helpers that take the fragment explicitly, so each one reads and writes the same
     * binding and view model that the instance uses.
     */
    companion object {
        /** Taps that only need to be consumed. */
        @JvmStatic
        fun handleViewClick(view: View?) {
        }


        /** Hands a bus event on to the screen's handler, for the shared consumer dispatcher. */
        @JvmStatic
        fun acceptResult(callback: (Any?) -> Any?, value: Any?) = callback(value)
        /**
         * A null argument is stored as -1 under "tagType", and onCreate reads it back from that
         * key; for example, newInstance(null) gives a tagType of -1.
         */
        @JvmStatic
        fun newInstance(integer: Int?): BackpackListFragment {
            val fragment = BackpackListFragment()
            val bundle = Bundle()
            bundle.putInt("tagType", integer ?: -1)
            fragment.arguments = bundle
            return fragment
        }

        @JvmStatic
        fun createBinding(f: BackpackListFragment): FragmentBackpackListBinding =
            FragmentBackpackListBinding.inflate(f.layoutInflater)

        /** The view model is keyed by the page's tag type, read in onCreate. */
        @JvmStatic
        fun createViewModelFactory(f: BackpackListFragment): BackpackListViewModel.Factory =
            BackpackListViewModel.Factory(f.tagType)

        /** The list adapter reports item taps back to the fragment. */
        @JvmStatic
        fun createResultCallback(f: BackpackListFragment): EquipmentListAdapter = EquipmentListAdapter(f)

        /**
         * inputHeight is the last soft keyboard height reported to onSoftInputChanged, so the
         * keyboard is only hidden while it is open.
         */
        @JvmStatic
        fun hideKeyboardOnClick(f: BackpackListFragment, v: View) {
            if (f.inputHeight > 0) {
                KeyboardUtils.hideSoftInput(v)
            }
        }

        /**
         * Text that is empty or not a number throws on toInt; the exception is swallowed and the
         * field is left as it was. There is no upper bound here; afterTextChanged applies it. For
         * example, with a total of 3, "3" becomes "4", which is then reset to "1".
         */
        @JvmStatic
        fun increaseQuantity(f: BackpackListFragment, v: View?) {
            val num = f.binding.useNumEdit.text
            try {
                num?.let {
                    val numInt = num.toString().toInt()
                    f.binding.useNumEdit.setText((numInt + 1).toString())
                }
            } catch (e: Exception) {
            }
        }

        /**
         * "1" becomes "0", which afterTextChanged resets to "1" because it is below 1.
         * updateActionStatue also disables the minus button once the value reaches 1.
         */
        @JvmStatic
        fun decreaseQuantity(f: BackpackListFragment, v: View?) {
            val num = f.binding.useNumEdit.text
            try {
                num?.let {
                    val numInt = num.toString().toInt()
                    f.binding.useNumEdit.setText((numInt - 1).toString())
                }
            } catch (e: Exception) {
            }
        }

        /** A new equipment list redraws the list without a time delta. */
        @JvmStatic
        fun onActionVoChanged(f: BackpackListFragment, vo: UserEquipmentActionVO?): Any {
            // Unit is returned as Any to satisfy the declared return type; the VO argument is not
            // read, because onDataChanged reads the current value from the view model.
            f.onDataChanged(null)
            return Unit
        }

        /** Loading and error changes redraw the list without a time delta. */
        @JvmStatic
        fun onValueFlagChanged(f: BackpackListFragment, value: Boolean?) {
            f.onDataChanged(null)
        }

        /**
         * The delta is the absolute gap between the posted time, with null counted as 0, and the
         * view model's lastUpdateTime. For example, 1005000 against 1000000 gives 5000, which is
         * stamped on each item row.
         */
        @JvmStatic
        fun onTimeDeltaChanged(f: BackpackListFragment?, time: Long?) {
            f ?: return
            f.onDataChanged(abs((time ?: 0L) - f.viewModel.lastUpdateTime))
        }

        /** Reloads whenever a visible VisibilityEvent arrives. */
        @JvmStatic
        fun onRefreshEvent(f: BackpackListFragment, event: VisibilityEvent) {
            // Events with visible set to false are ignored.
            if (event.visible) {
                f.viewModel.loadData()
            }
        }

        /** The page became visible or hidden. */
        @JvmStatic
        fun onPageSelected(f: BackpackListFragment, visibleToUser: Boolean) {
            // Nothing is reported when the page is hidden; an unset tagType is sent as the text
            // "null".
            if (visibleToUser) {
                EventTracker.reportEventWithDefaults(
                    "backpack_list_show",
                    itemId = f.tagType.toString()
                )
            }
        }

        /** "Use" with the count typed in the quantity editor. */
        @JvmStatic
        fun onUseEquipmentClick(f: BackpackListFragment, equipment: Equipment, v: View?) {
            // Only blank text is rejected here. The count is read from the editor again and passed
            // as text, with action code 1, the same code as the plain use button.
            val num = f.binding.useNumEdit.text?.toString()
            if (!num.isNullOrBlank()) {
                f.viewModel.performEquipmentAction(
                    equipment,
                    1,
                    f.binding.useNumEdit.text?.toString()
                )
            } else {
                ToastUtils2.showToastRes(R.string.insuffcient_quantity)
            }
        }

        /** Shows the action panel for the selected item, or hides it when nothing is selected. */
        @JvmStatic
        fun onEquipmentChanged(f: BackpackListFragment, it: Equipment?) {
                    // There are three panel modes. An equipped item gets "take off" (action 0). An
                    // item with activityStatus 1 gets a plain "use" (action 1, no count). Any
                    // other item gets the count editor. Each call replaces the earlier click
                    // listeners, so a button always acts on the latest selection.
                    if (it == null) {
                        f.binding.containerActions.isVisible = false
                    } else {
                        f.binding.containerActions.isVisible = true
                        if (it.isEquipped) {
                            f.binding.llEquipmentUse.isVisible = false
                            f.binding.btnAction.isVisible = true
                            f.binding.btnAction.setText(R.string.take_off)
                            f.binding.btnAction.setOnClickListener { v ->
                                f.viewModel.performEquipmentAction(
                                    it,
                                    0,
                                    null
                                )
                            }
                        } else if (it.activityStatus == 1) {
                            f.binding.llEquipmentUse.isVisible = false
                            f.binding.btnAction.isVisible = true
                            f.binding.btnAction.setText(R.string.bag_use_btn)
                            f.binding.btnAction.setOnClickListener { v ->
                                f.viewModel.performEquipmentAction(
                                    it,
                                    1,
                                    null
                                )
                            }
                        } else {
                            f.binding.btnAction.isVisible = false
                            f.binding.llEquipmentUse.isVisible = true
                            // The tag keeps the item's total. setText("1") runs afterTextChanged
                            // with this item already selected, which sets the state of the plus
                            // and minus buttons for the new total; setSelection(1) puts the cursor
                            // after the digit.
                            f.binding.useNumEdit.tag = it.total
                            f.binding.useNumEdit.setText("1")
                            f.binding.useNumEdit.setSelection(1)
                            f.binding.btnUse.setOnClickListener { v -> onUseEquipmentClick(f, it, v) }
                        }
                    }
        }

    }

    /**
     * Inflated once and kept by the fragment, so each call to onCreateView returns the same root
     * view.
     */
    private val binding: FragmentBackpackListBinding by lazy {
        FragmentBackpackListBinding.inflate(layoutInflater)
    }

    /**
     * The factory reads tagType when the view model is first accessed. That first access is in
     * onViewCreated, which runs after onCreate has set tagType.
     */
    private val viewModel: BackpackListViewModel by viewModels {
        BackpackListViewModel.Factory(
            tagType
        )
    }

    /**
     * 当前TAB类型
     */
    private var tagType: Int? = null

    /**
     * The adapter is given this fragment as its EquipmentActionListener.
     */
    private val adapter: EquipmentListAdapter by lazy {
        EquipmentListAdapter(this)
    }
    /**
     * 0 means the keyboard is hidden; any positive value is its last reported height.
     */
    private var inputHeight = 0
    /**
     * Limits the out-of-range toast to at most one every 3000 ms.
     */
    private var lastToastTime = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // getInt returns 0 if the key is absent; newInstance always writes it.
            tagType = it.getInt("tagType")
        }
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
        // The matching unregister call is in onDestroy.
        activity?.window?.let { KeyboardUtils.registerSoftInputChangedListener(it, this) }
        binding.emptyView.setOnClickListener { hideKeyboardOnClick(this, it) }
        registerLoadService(binding.recycleView)
        binding.recycleView.itemAnimator = null
        binding.swipeRefresh.setOnRefreshListener {
            viewModel.loadData()
        }
        binding.recycleView.adapter = adapter
        val layoutManager = GridLayoutManager(context, 2)
        binding.recycleView.layoutManager = layoutManager
        // Header rows (view type 1001, built in onDataChanged) span both columns; every other row
        // takes one.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return when (adapter.getItemViewType(position)) {
                    1001 -> 2
                    else -> 1
                }
            }
        }
        binding.actionAdd.setOnClickListener { increaseQuantity(this, it) }
        binding.actionMinus.setOnClickListener { decreaseQuantity(this, it) }
        binding.useNumEdit.addTextChangedListener(this)
        // The listener makes the panel consume its own taps.
        binding.llEquipmentUse.setOnClickListener {  }
        // Observers added after this call still receive the current value once the view lifecycle
        // starts.
        viewModel.loadData()
        viewModel.equipments.observe(viewLifecycleOwner, Observer {
            onActionVoChanged(this, it)
        })
        viewModel.isLoading.observe(viewLifecycleOwner, Observer {
            onValueFlagChanged(this, it)
        })
        viewModel.hasLoadError.observe(viewLifecycleOwner, Observer {
            onValueFlagChanged(this, it)
        })
        viewModel.lastUpdateTimeLiveData.observe(viewLifecycleOwner, Observer {
            onTimeDeltaChanged(this, it)
        })

        // Both action buttons show the busy state, whichever panel mode is active.
        viewModel.isActionLoading.observe(viewLifecycleOwner, Observer {
            binding.btnAction.setLoading(it)
            binding.btnUse.setLoading(it)
        })
            viewModel.selectedEquipment.observe(viewLifecycleOwner, Observer {
                onEquipmentChanged(this, it)
            })
                // Events are moved to the main thread before onRefreshEvent reaches the view
                // model.
                addDisposable(
                    RxBus.instance.toFlowable(VisibilityEvent::class.java)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { onRefreshEvent(this, it) }
                )
    }

    override fun onVisibleToUserChanged(visibleToUser: Boolean) {
        super.onVisibleToUserChanged(visibleToUser)
        onPageSelected(this, visibleToUser)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    /**
     * Keeps the count in 1..total. For example, with a total of 5 and "7" typed, a limit toast
     * appears (if 3 s have passed), the text becomes "1", minus is disabled and plus is enabled.
     * Empty text throws on toInt and is ignored; onSoftInputChanged restores "1" when the keyboard
     * closes. The replace call runs this method again with "1".
     */
    override fun afterTextChanged(s: Editable?) {
        s ?: return
        val selectedEquipment = viewModel.selectedEquipment.value
        try {
            if (selectedEquipment != null) {
                var value = s.toString().toInt()
                if (selectedEquipment.total < value || value < 1) {
                    if (System.currentTimeMillis() - lastToastTime > 3000) {
                        lastToastTime = System.currentTimeMillis()
                        // The message that states the limit is used for totals above 1; the
                        // single-item message is used otherwise.
                        val string = if (selectedEquipment.total > 1) {
                            getString(R.string.bag_use_limit, selectedEquipment.total.toString())
                        } else {
                            getString(R.string.bag_use_limit_one)
                        }
                        ToastUtils2.showToastText(string)

                    }
                    s.replace(0, s.length, "1")
                    value = 1
                }
                updateActionStatue(value, selectedEquipment.total)
            }
        } catch (e: Exception) {

        }
    }

    /**
     * An item flagged as new (status 1) triggers an API call in lifecycleScope whose failures are
     * swallowed and whose result is not awaited. The local state is updated straight away whatever
     * that call returns.
     */
    override fun onEquipmentClick(equipment: Equipment?) {
        equipment ?: return
        if (equipment.equipmentNewStatus == 1) {
            lifecycleScope.launch {
                try {
                    val apiService = ServiceFactory.createApi(BackpackApi::class.java)
                    apiService.refreshEquipmentNewStatus(EquipmentNewStatus(equipment.equipmentId))
                } catch (e: Exception) {
                }
            }
        }

        viewModel.selectedEquipment.postValue(equipment)

        // Selection and new-status flags are set on the objects inside the copied value. Reposting
        // it fires the equipments observer, which rebuilds the rows.
        val newList = viewModel.equipments.value?.copy()
        newList?.userEquipmentActionVo?.also {
            it.isSelected = it.equipmentId == equipment.equipmentId
        }
        newList?.userEquipmentActionVo?.takeIf { it.isSelected }?.also {
            it.equipmentNewStatus = 0
        }

        newList?.availableVOList?.forEach {
            it.isSelected = it.equipmentId == equipment.equipmentId
            if (it.isSelected) {
                it.equipmentNewStatus = 0
            }
        }
        viewModel.equipments.postValue(newList)
    }

    /**
     * For example, with a total of 1 and a count of 1, both buttons are disabled.
     */
    private fun updateActionStatue(num: Int, total: Int) {
        binding.actionMinus.isEnabled = num > 1
        binding.actionAdd.isEnabled = num < total
    }

    /**
     * While the keyboard is open, the cursor goes to the end of the text and emptyView is shown so
     * that a tap outside hides the keyboard (see hideKeyboardOnClick). When it closes, a blank
     * count is reset to "1" and emptyView is hidden.
     */
    override fun onSoftInputChanged(height: Int) {
        this.inputHeight = height
        if (height > 0) {
            try {
                val editable = binding.useNumEdit.text
                editable?.let {
                    binding.useNumEdit.setSelection(editable.length)
                }
                binding.emptyView.visibility = View.VISIBLE
            } catch (e: Exception) {
            }

        } else {
            val num = binding.useNumEdit.text
            if (num.isNullOrBlank()) {
                binding.useNumEdit.setText("1")
            }
            binding.emptyView.visibility = View.GONE

        }
    }

    override fun onResume() {
        super.onResume()
        // The timer is kept in the view model and is only created when none exists. onPause
        // cancels it and clears the reference, so at most one timer runs, firing every 1000 ms
        // after a 1000 ms delay.
        if (viewModel.refreshTimer == null) {
            viewModel.refreshTimer = Timer()
            viewModel.refreshTimer?.schedule(CurrentTimeTask(viewModel), 1000, 1000)
        }
    }

    override fun onPause() {
        super.onPause()
        viewModel.refreshTimer?.cancel()
        viewModel.refreshTimer = null
        // The keyboard is hidden when the page pauses.
        activity?.let { KeyboardUtils.hideSoftInput(it.window) }
    }

    override fun onReload(v: View?) {
        super.onReload(v)
        viewModel.loadData()
    }

    override fun onDestroy() {
        activity?.window?.let { KeyboardUtils.unregisterSoftInputChangedListener(it) }
        super.onDestroy()
    }

    /**
     * Loading with no data shows the loading page. Loading with data keeps the list and shows the
     * pull-to-refresh spinner. An error with no data shows the error page. No data shows the empty
     * page. Otherwise the rows are rebuilt: header, worn item or placeholder, header, available
     * items, footer; one worn item and two available items give 6 rows.
     */
    private fun onDataChanged(timeDelta: Long?) {
        val equipments = viewModel.equipments.value
        val isLoading = viewModel.isLoading.value
        val hasError = viewModel.hasLoadError.value
        if (isLoading == true) {
            if (equipments == null) {
                binding.swipeRefresh.isRefreshing = false
                showCallBack(LoadingCallback::class.java)
                return
            }
            binding.swipeRefresh.isRefreshing = true
            showCallBack(SuccessCallback::class.java)
            return
        }
        if (hasError == true && equipments == null) {
            binding.swipeRefresh.isRefreshing = false
            showCallBack(ErrorCallback::class.java)
            return
        }
        binding.swipeRefresh.isRefreshing = false

        if (equipments == null) {
            showCallBack(EmptyCallback::class.java)
            return
        }

        //显示数据
        val dataList = ArrayList<Equipment>()
        dataList.add(
            Equipment(
                1001,
                context?.getString(R.string.wearing)
            )
        )
        // If nothing is worn, a placeholder is written into the view model's own value, so later
        // rebuilds reuse it. Any worn entry with an empty id is shown with view type 1003.
        if (equipments.userEquipmentActionVo == null) {
            equipments.userEquipmentActionVo =
                Equipment(1003)
        }
        equipments.userEquipmentActionVo?.also {
            if (TextUtils.isEmpty(it.equipmentId)) {
                it.viewType = 1003
            } else {
                it.viewType = 1002
                it.isEquipped = true
                it.timeDelta = timeDelta
            }
            // The view type and delta are set on the source object first, and a copy of it becomes
            // the row.
            dataList.add(it.copy())
        }
        dataList.add(
            Equipment(
                1001,
                context?.getString(R.string.available)
            )
        )
        equipments.availableVOList?.forEach {
            it.viewType = 1002
            it.timeDelta = timeDelta
            dataList.add(it.copy())
        }
        dataList.add(
            Equipment(
                1004
            )
        )
        // The success page is shown only after the new list has been handed to the adapter.
        adapter.submitList(dataList)
        showCallBack(SuccessCallback::class.java)
    }

}
