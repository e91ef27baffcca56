/*
 * Shows the activity list in a refreshable recycler view whose rows are rendered by
 * TTActivityDelegate and whose data comes from a TTActivityViewModel shared with the host
 * activity. newInstance stores source and from in the arguments, onCreate reads them back, and
 * from is reported as fromParam. Once the view exists, initActCenter wires the load service, view
 * model and page-state listener and then starts a load. The listener switches the load service
 * between empty, error and success screens, and onReload repeats the load from the loading screen.
 */
package com.galviza.func.actcenter.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.kingja.loadsir.callback.SuccessCallback
import com.galviza.audiolive.common.base.BaseFragment
import com.galviza.audiolive.common.loadsir.ErrorCallback
import com.galviza.audiolive.common.loadsir.FamilyEmptyCallback
import com.galviza.audiolive.common.loadsir.LoadingCallback
import com.galviza.audiolive.common.utils.runThrottled
import com.galviza.audiolive.common.data.TTActBean
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.func.actcenter.databinding.FragmentTTActivityBinding
import com.galviza.func.actcenter.viewmodel.TTActivityViewModel
import ui.callback.ItemClickListener
import ui.callback.RefreshStateListener

class TTActivityFragment : BaseFragment() {

    /**
     * Scoped to the activity, so other fragments of the same activity get the same instance; the
     * factory runs only when none exists yet.
     */
    private val viewModel: TTActivityViewModel by activityViewModels { viewModelFactory() }
    /**
     * Inflated lazily on first access and kept for the fragment's lifetime, so every onCreateView
     * call returns the same root view.
     */
    val binding: FragmentTTActivityBinding by lazy { FragmentTTActivityBinding.inflate(layoutInflater) }

    /**
     * Holds SOURCE_ACTIVITY or SOURCE_DIALOG; it stays SOURCE_ACTIVITY when arguments or the key
     * are missing.
     */
    var source: Int? = SOURCE_ACTIVITY
    private var from: String? = ""
    override val pageName: String
        get() {
        return "ActivityPage"
    }

    override val fromParam: String?
        get() {
        return from
    }

    companion object {
        @JvmStatic
        fun viewModelFactory() = TTActivityViewModel.Factory()

        const val SOURCE_ACTIVITY = 0
        const val SOURCE_DIALOG = 1
        @JvmStatic
        fun newInstance(source:Int, from :String?): TTActivityFragment {
            return TTActivityFragment().apply {
                arguments = Bundle().apply {
                    putInt("source", source)
                    putString("from", from)
                }
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments both fields keep their defaults; with arguments but no from key, from
        // becomes null rather than the empty default.
        arguments?.let {
            source = it.getInt("source", SOURCE_ACTIVITY)
            from = it.getString("from")
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        return binding.root
    }

    override fun onReload(v: View?) {
        super.onReload(v)
        // The loading screen stays up until one of sweetListener's callbacks reports the new
        // result.
        showCallBack(LoadingCallback::class.java)
        binding.srrv.onRefresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initActCenter()
    }
    private fun initActCenter() {
        // Registered before the first load starts, so the state callbacks triggered by onRefresh
        // below can switch screens on the list view.
        registerLoadService(binding.srrv)
        binding.srrv.viewModel = viewModel
        // An empty list shows the load service's FamilyEmptyCallback (sweetListener), so the
        // refresh layout needs no empty view of its own.
        binding.srrv.setDelegateType(TTActivityDelegate::class.java)
        binding.srrv.addPageStateCallback(sweetListener)
        // With pull-to-refresh and load-more off, loads come from the onRefresh call below and
        // from onReload.
        binding.srrv.setEnableRefresh(false)
        binding.srrv.setEnableLoadMore(false)
        binding.srrv.onRefresh()
        binding.srrv.setSweetOnClickListener(object : ItemClickListener {
            override fun onClick(view: View, position: Int, item: Any?) {
                // Ignore repeated clicks within 500 ms
                runThrottled(this, 500) {
                    // Each platform activity opens its own link through the UI bus; an item
                    // without a link opens nothing.
                    val link = (item as? TTActBean)?.link
                    if (!link.isNullOrEmpty()) {
                        AppHelper.getUIBusService()?.openUri(link, null)
                    }
                }
            }

        })
    }

    val sweetListener: RefreshStateListener = object : RefreshStateListener {
        override fun onRefresh() {

        }

        // The list reports "empty" through onLoadingChanged, a failed load through
        // onEmptyChanged and loaded rows through onErrorChanged (SweetRefreshRecyclerView.setData).
        override fun onLoadingChanged(isEmpty: Boolean) {
            // Each state callback acts only on true; false leaves whatever screen is already
            // showing.
            if (isEmpty) {
                showCallBack(FamilyEmptyCallback::class.java)
            }
        }

        override fun onEmptyChanged(isError: Boolean) {
            if (isError) {
                showCallBack(ErrorCallback::class.java)
            }
        }

        override fun onErrorChanged(isSuccess: Boolean) {
            if (isSuccess) {
                showCallBack(SuccessCallback::class.java)
            }
        }

        override fun onItemUpdated(position: Int, item: Any?) {
        }

    }

}
