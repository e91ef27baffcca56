/*
 * Lets the user edit a list of custom entries keyed by the activity-scoped
 * ctlViewModel.timeMillis. It loads them with viewModel.getData, lets rows be added (up to 12) or
 * removed in binding.ssrv, and sends the whole list with saveCus. Loaded data arrives through
 * cusListLiveData and onListChanged, which replaces the shown list. Removed rows with an id are
 * collected in viewModel.deleteIds, which stays on the view model between removal and save. The
 * save result goes to onPanItemChanged, which can close the parent dialog or show the message, and
 * reports an event either way.
 */
package com.galviza.func.lantaren.ui.popwidget.valrilor

import common.FastClickChecker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.kingja.loadsir.callback.SuccessCallback
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.base.MultiLogFragment
import com.galviza.audiolive.common.loadsir.EmptyCallback
import com.galviza.audiolive.common.loadsir.ErrorCallback
import com.galviza.audiolive.common.utils.EventTracker
import com.galviza.audiolive.common.utils.showToastRes
import com.galviza.audiolive.common.utils.showToastText
import com.galviza.framework.base.FwApp
import com.galviza.func.lantaren.databinding.ValriLorFragmentCustomizeBinding
import com.galviza.func.lantaren.ui.popwidget.valrilor.model.ValriLorCusModel
import com.galviza.func.lantaren.ui.popwidget.valrilor.viewModel.ValriLorCtlViewModel
import com.galviza.func.lantaren.ui.popwidget.valrilor.viewModel.ValriLorCusViewModel
import app.ui.list.ToggleListener

class ValriLorCustomizeFragment : MultiLogFragment() {
    companion object {
        // Entry points for the click and callback dispatchers that call into this class.
        @JvmStatic
        fun onAddClick(self: ValriLorCustomizeFragment, arg: View) = self.onAddClick(arg)
        /**
         * The cast is unchecked because of type erasure, so element types are not verified at this
         * point.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun onListChanged(self: ValriLorCustomizeFragment, arg: List<*>) = self.onListChanged(arg as List<ValriLorCusModel>)
        @JvmStatic
        fun onSaveClick(self: ValriLorCustomizeFragment, arg: View) = self.onSaveClick(arg)
        @JvmStatic fun createBinding(f: ValriLorCustomizeFragment) = f.binding
        @JvmStatic fun onPanItemChanged(f: ValriLorCustomizeFragment, code: Int?, msg: String?) = f.onPanItemChanged(code, msg)
    }


    /**
     * Being lazy on the fragment rather than tied to the view, the same view tree is returned if
     * onCreateView runs again.
     */
    val binding by lazy {
        ValriLorFragmentCustomizeBinding.inflate(layoutInflater)
    }

    val viewModel: ValriLorCusViewModel by viewModels()
    /**
     * Activity-scoped, so timeMillis is the same value other fragments of the activity see; it is
     * the key for both loading and saving.
     */
    val ctlViewModel: ValriLorCtlViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onReload(v: View?) {
        super.onReload(v)
        // Reloads with the same key as the first load in onViewCreated.
        viewModel.getData(ctlViewModel.timeMillis.toString())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registers the load service on ssrv before the page-state callbacks below call
        // showCallBack.
        registerLoadService(binding.ssrv)

        binding.ssrv.setDelegateType(CustomizeDelegate::class.java)
        // Maps the three toggles to the empty, error and success states, ignoring toggleOn.
        binding.ssrv.addPageStateCallback(object : ToggleListener {
            override fun onPrimaryToggled(toggleOn: Boolean) {
                showCallBack(EmptyCallback::class.java)
            }

            override fun onSecondaryToggled(toggleOn: Boolean) {
                showCallBack(ErrorCallback::class.java)
            }

            override fun onTertiaryToggled(toggleOn: Boolean) {
                showCallBack(SuccessCallback::class.java)
            }
        })

        // Bound to viewLifecycleOwner, so updates stop once the view is destroyed.
        viewModel.cusListLiveData.observe(
            viewLifecycleOwner,
            this::onListChanged
        )
        viewModel.getData(ctlViewModel.timeMillis.toString())
        binding.ssrv.setSweetOnClickListener { _, _, t ->
            if (t is ValriLorCusModel) {
                // Rows whose id is null are dropped from the list without being recorded for
                // deletion.
                t.id?.let {
                    viewModel.deleteIds.add(it)
                }
                // Identity comparison removes only the clicked instance, even if another row is
                // equal by value.
                val remaining = binding.ssrv.adapter.items.filter { it !== t }
                binding.ssrv.loadData(remaining.filterIsInstance<ValriLorCusModel>(), true)
            }
        }

        binding.rlAdd.setOnClickListener {
            onAddClick(it)
        }
        binding.tvSave.setOnClickListener {
            onSaveClick(it)
        }
    }

    private fun onAddClick(v: View) {
        // With 11 rows a tap adds the 12th; with 12 rows it shows the limit toast instead.
        if (binding.ssrv.adapter.items.size < 12) {
            // Passes false, unlike the reloads elsewhere that pass true, then refreshes the
            // adapter and scrolls toward the end.
            binding.ssrv.loadData(
                listOf(ValriLorCusModel()),
                false
            )
            binding.ssrv.adapter.notifyDataSetChanged()
            binding.ssrv.binding.rvMain.smoothScrollToPosition(binding.ssrv.adapter.items.size)
        } else {
            (FwApp.instance.resources.getString(R.string.pan_12_max) ?: "")
                .showToastText()
        }
    }

    /**
     * 列表更新
     */
    internal fun onListChanged(list: List<ValriLorCusModel>) {
        binding.ssrv.loadData(list, true)
    }

    //保存条目
    private fun onSaveClick(v: View) {
        // Drops a tap that FastClickChecker judges too fast within a 500 ms window.
        if (FastClickChecker.isFastClick(v, 500L)) return
        val adapter = binding.ssrv.adapter
        val items = adapter.items ?: return
        // Every row must have a non-empty title; the first blank one stops the save before any
        // request. Each item is cast to ValriLorCusModel.
        items.forEach {
            if ((it as ValriLorCusModel).title.isNullOrEmpty()) {
                R.string.pan_item_no_empty.showToastRes()
                return
            }
        }
        // Sends a fresh ArrayList copy of the rows with the timeMillis key; the result comes back
        // through onPanItemChanged.
        viewModel.saveCus(ctlViewModel.timeMillis.toString(), ArrayList(items.filterIsInstance<ValriLorCusModel>())) { code: Int?, msg: String? ->
            onPanItemChanged(code, msg)
        }
    }

    /**
     * For example, code 1 closes the parent dialog, code 200000 toasts msg, and null or 0 does
     * nothing; the event is reported in every case, with refer "null" when code is null.
     */
    private fun onPanItemChanged(code: Int?, msg: String?) {
        when {
            // Comparing the let result with true makes a null code count as no match.
            code?.let { it == 1 } == true -> {
                (this.parentFragment as? DialogFragment)?.dismissAllowingStateLoss()
            }
            code?.let { it > 180000 } == true -> {
                msg.showToastText()
            }
        }
        EventTracker.reportEvent(
            "wordturn_creat",
            itemId = ctlViewModel.timeMillis.toString(),
            refer = code.toString()
        )
    }

}
