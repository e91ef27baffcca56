/*
 * Shows a list of recommended turntable entries inside a load-state container and lets the user
 * pick one to replace the room's system recommendation. The fragment's own view model loads the
 * list, keyed by the timeMillis value read from the activity-scoped control view model. Its
 * LiveData then feeds the list view through dispatchRecommendList. Page-state toggles from the
 * list view switch the registered load service between empty, error and success screens, and a tap
 * posts the chosen id to the turntable API, dismissing the enclosing dialog on success.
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
import com.kingja.loadsir.callback.SuccessCallback
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.base.MultiLogFragment
import com.galviza.audiolive.common.loadsir.EmptyCallback
import com.galviza.audiolive.common.loadsir.ErrorCallback
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.func.lantaren.databinding.ValriLorFragmentRecommendBinding
import com.galviza.func.lantaren.ui.popwidget.valrilor.model.ValriLorRecommend
import com.galviza.func.lantaren.ui.popwidget.valrilor.viewModel.ValriLorCtlViewModel
import com.galviza.func.lantaren.ui.popwidget.valrilor.viewModel.ValriLorRecommendViewModel
import common.FastClickChecker
import kotlinx.coroutines.launch
import app.ui.list.OnItemClickListener
import app.ui.list.ToggleListener
import app.api2.ServiceFactory
import app.api3.TurntableApi

/**
 * 推荐转盘
 */
class ValriLorRecommendFragment:MultiLogFragment() {

    /**
     * Inflated once on first access without a parent view; onCreateView returns its root and
     * ignores the supplied inflater and container.
     */
    val binding by lazy { ValriLorFragmentRecommendBinding.inflate(layoutInflater) }

    private fun dispatchRecommendList(list: List<*>?) {
        // The unchecked cast only changes the static type: elements are passed through as they
        // are, and a null list is forwarded as null.
        @Suppress("UNCHECKED_CAST")
        binding.ssrv.loadData(list as List<Any>?, false)
    }

    companion object {
        /**
         * Static entry point that forwards to the private dispatch method on the given fragment.
         */
        @JvmStatic fun dispatchRecommendList(f: ValriLorRecommendFragment, list: List<*>) = f.dispatchRecommendList(list)
    }

    val viewModel:ValriLorRecommendViewModel by viewModels()

    /**
     * Scoped to the host activity, so timeMillis is shared with any fragment of that activity that
     * uses this view model.
     */
    val ctlViewModel:ValriLorCtlViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onReload(v: View?) {
        super.onReload(v)
        // Retries the load with the same key used on first display.
        viewModel.getRecommendData(ctlViewModel.timeMillis.toString())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The load service has to be registered on the list view before the page-state callbacks
        // below call showCallBack.
        registerLoadService(binding.ssrv)
        binding.ssrv.setDelegateType(RecommendViewDelegate::class.java)
        // Each toggle maps to one screen regardless of its Boolean argument: primary to empty,
        // secondary to error, tertiary to success.
        binding.ssrv.addPageStateCallback(object :ToggleListener{
            override fun onPrimaryToggled(primary: Boolean) {
                showCallBack(EmptyCallback::class.java)
            }

            override fun onSecondaryToggled(secondary: Boolean) {
                showCallBack(ErrorCallback::class.java)
            }

            override fun onTertiaryToggled(tertiary: Boolean) {
                showCallBack(SuccessCallback::class.java)
            }
        })
        viewModel.recommendList.observe(viewLifecycleOwner){ dispatchRecommendList(it) }
        binding.ssrv.setSweetOnClickListener(object :OnItemClickListener{
            override fun onClick(view: View, position: Int, data: Any?) {
                // ignore repeated clicks within 500 ms
                if (FastClickChecker.isFastClick(view, 500)) {
                    return
                }
                lifecycleScope.launch {
                    // Any exception from the request turns into null, which then takes the
                    // network-error toast branch.
                    val res = try {
                        // roomId is sent as the timeMillis string; id becomes an empty string when
                        // data is not a ValriLorRecommend or its id is null.
                        ServiceFactory.createApi(TurntableApi::class.java).replaceSystemRecommend(
                            mapOf(
                                "roomId" to ctlViewModel.timeMillis.toString(),
                                "id" to (data as? ValriLorRecommend)?.id.orEmpty()
                            )
                        )
                    } catch (e: Exception) {
                        null
                    }
                    // Only an explicit success dismisses, and only when the parent is a
                    // DialogFragment; state-loss dismissal avoids throwing if state was already
                    // saved.
                    if (res?.isSuccess()==true){
                        (parentFragment as? DialogFragment)?.dismissAllowingStateLoss()
                    }else{
                        // A non-empty server message is shown as is; a null response, null message
                        // or empty message falls back to the generic network-error string.
                        res?.message?.takeIf { it.isNotEmpty() }?.let {
                            ToastUtils2.showToastText(it)
                        }?:
                        ToastUtils2.showToastRes(R.string.net_work_error_try)
                    }
                }
            }

        })
        // Initial load when the view is created, keyed the same way as onReload.
        lifecycleScope.launch {
            viewModel.getRecommendData(ctlViewModel.timeMillis.toString())
        }
    }
}
