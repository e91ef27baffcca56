/*
 * Shows two room permission settings and posts them to the server: a single-choice list of user
 * authority options and an on/off manager authority row. When the view is created, it shows the
 * loading state, fetches data keyed by the activity-scoped controller's timeMillis, and observes
 * dataLiveData. Each tap changes the shared model object and assigns it back to dataLiveData,
 * which runs onModelChanged again to rebuild every row. Save sends the current statuses, dismisses
 * the parent dialog and shows a toast with the result.
 */
package com.galviza.func.lantaren.ui.popwidget.valrilor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.api3.TurntableApi
import com.kingja.loadsir.callback.SuccessCallback
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.base.MultiLogFragment
import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.audiolive.common.loadsir.ErrorCallback
import com.galviza.audiolive.common.loadsir.LoadingCallback
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.framework.base.FwApp
import com.galviza.func.lantaren.databinding.ItemValriLorAuthorityBinding
import com.galviza.func.lantaren.databinding.ValriLorFragmentAuthorityBinding
import com.galviza.func.lantaren.ui.popwidget.valrilor.model.ValriLorAuModel
import com.galviza.func.lantaren.ui.popwidget.valrilor.viewModel.ValriLorAuViewModel
import com.galviza.func.lantaren.ui.popwidget.valrilor.viewModel.ValriLorCtlViewModel
import common.FastClickChecker
import kotlinx.coroutines.launch
import app.api2.ServiceFactory

class ValriLorAuthorityFragment : MultiLogFragment() {

    val binding by lazy {
        ValriLorFragmentAuthorityBinding.inflate(layoutInflater)
    }
    val ctlViewModel by activityViewModels<ValriLorCtlViewModel>()
    val viewModel by viewModels<ValriLorAuViewModel>()
    /**
     * Row bindings are cached by index and reused across rebuilds, so user rows are inflated only
     * once. The list only grows and is never trimmed.
     */
    val selViewBindings = ArrayList<ItemValriLorAuthorityBinding>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onReload(v: View?) {
        super.onReload(v)
        // Reload fetches again with the same key used for the first load.
        viewModel.getData(ctlViewModel.timeMillis.toString())
    }

    private fun onModelChanged(data: ValriLorAuModel?) {
        if (data == null) {
            showCallBack(ErrorCallback::class.java)
        } else {
            showCallBack(SuccessCallback::class.java)
        }
        // All rows are removed before the null check, so a null model leaves an empty container
        // under the error callback.
        binding.llContainer.removeAllViews()
        data ?: return
        data.userAuthList?.forEachIndexed { index, authList ->
            val selViewBinding = if (selViewBindings.getOrNull(index) != null) {
                selViewBindings[index]
            } else {
                ItemValriLorAuthorityBinding.inflate(
                    layoutInflater,
                    binding.llContainer,
                    false
                ).also {
                    selViewBindings.add(it)
                }
            }
            val root = selViewBinding.root
            val ivSelAuth = selViewBinding.icon
            // The icon is reset first because a reused binding may still show the previous
            // selection.
            ivSelAuth.setImageResource(R.drawable.ic_unsel)
            selViewBinding.titleText.text = authList.title
            root.setOnClickListener {
                // The status stores the row index, so tapping row 2 sets userStatus to 2 and the
                // rebuild marks only that row. An out-of-range status marks no row.
                data.userStatus = index
                viewModel.dataLiveData.value = data
            }
            if (index == data.userStatus) {
                ivSelAuth.setImageResource(R.drawable.ic_sel_poplar)
            }
            binding.llContainer.addView(root)
        }

        // The manager row is inflated fresh on each rebuild. It is always appended last, even when
        // userAuthList is null.
        val selViewBinding = ItemValriLorAuthorityBinding.inflate(
            layoutInflater,
            binding.llContainer,
            false
        )
        val root = selViewBinding.root
        val timesText = selViewBinding.timesText
        val ivSelAuth = selViewBinding.icon
        // 0 means off, and any other value shows the selected icon.
        if (data.managerStatus == 0) {
            ivSelAuth.setImageResource(R.drawable.ic_unsel)
        } else {
            ivSelAuth.setImageResource(R.drawable.ic_sel_right)
        }
        selViewBinding.titleText.text = data.managerTitle
        val str: String =
            FwApp.instance.resources.getString(R.string.pan_each_times)
        timesText.text = str ?: ""
        timesText.visibility = View.VISIBLE
        root.setOnClickListener { onManagerClick(data) }
        binding.llContainer.addView(root)
    }

    private fun onManagerClick(data: ValriLorAuModel) {
        // This is a toggle: 0 becomes 1, and any other value, such as 2, becomes 0.
        if (data.managerStatus == 0) {
            data.managerStatus = 1
        } else {
            data.managerStatus = 0
        }
        viewModel.dataLiveData.value = data
    }

    companion object {
        /**
         * These static wrappers forward to the private instance methods. The view arguments of
         * onClick are ignored.
         */
        @JvmStatic fun onModelChanged(f: ValriLorAuthorityFragment, data: ValriLorAuModel) = f.onModelChanged(data)
        @JvmStatic fun onClick(data: ValriLorAuModel, f: ValriLorAuthorityFragment, v: View?) = f.onManagerClick(data)
        @JvmStatic fun onSaveClick(f: ValriLorAuthorityFragment, v: View) = f.onSaveClick(v)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerLoadService(binding.sv)
        showCallBack(LoadingCallback::class.java)
        viewModel.getData(ctlViewModel.timeMillis.toString())
        // Because the observer is bound to viewLifecycleOwner, assignments from the click
        // listeners redraw the rows only while the view exists.
        viewModel.dataLiveData.observe(viewLifecycleOwner) { onModelChanged(it) }
        binding.tvSave.setOnClickListener { onSaveClick(this, it) }
    }

    private fun onSaveClick(clickedView: View) {
        // Ignore repeated taps within 500 ms
        if (FastClickChecker.isFastClick(clickedView, 500L)) {
            return
        }
        // The request runs in lifecycleScope, so it is cancelled if the fragment is destroyed
        // before it finishes.
        lifecycleScope.launch {
            var toastResult: ResponseEntity<*>? = null
            try {
                // If there is no model, both authority fields are sent as "0".
                toastResult = ServiceFactory.createApi(TurntableApi::class.java)
                    .setAuth(
                        mapOf(
                            "roomId" to ctlViewModel.timeMillis.toString(),
                            "userAuth" to (viewModel.dataLiveData.value?.userStatus?.toString()
                                ?: "0"),
                            "managerAuth" to (viewModel.dataLiveData.value?.managerStatus?.toString()
                                ?: "0")
                        )
                    )
            } catch (e: Exception) {
                // A failed request is reported below as a network error
            }
            (parentFragment as? DialogFragment)?.dismissAllowingStateLoss()
            // The dialog is dismissed before any toast, whatever the outcome. A thrown exception
            // leaves toastResult null, which falls through to the network-error toast.
            if (toastResult?.isSuccess() == true) {
                ToastUtils2.showToastRes(R.string.success)
            } else if (!toastResult?.message.isNullOrEmpty()) {
                // A non-empty message implies toastResult is non-null, so the assertion holds.
                ToastUtils2.showToastText(toastResult!!.message)
            } else {
                ToastUtils2.showToastRes(R.string.net_work_error_try)
            }
        }
    }
}
