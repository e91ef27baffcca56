/*
 * Shows a paged, refreshable list of call records in a fragment reached through its router path.
 * The binding is created lazily and its root becomes the fragment's view. Once the view exists,
 * the list widget is registered with the load service. It is then given the view model, the row
 * delegate and a page-state listener before the first refresh. A reload from a load-service page
 * runs that same refresh.
 */
package com.melnorix.user.ui.mate

import titlebar.TitleBarHelper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.kingja.loadsir.callback.SuccessCallback
import com.soldaren.melnorix.R
import com.melnorix.user.databinding.UserFragmentMateHisBinding
import com.galviza.audiolive.common.base.MultiFragment
import com.galviza.audiolive.common.loadsir.EmptyCallback
import com.galviza.audiolive.common.loadsir.ErrorCallback
import com.galviza.framework.base.FwApp
import ui.callback.RefreshStateListener

@Route(path = "/user/MateHisFragment")
class MateHisFragment : MultiFragment() {

    /**
     * Lazy, so onCreateView and every later access share one instance; it inflates with the
     * fragment's own layoutInflater, not the inflater passed to onCreateView.
     */
    val binding: UserFragmentMateHisBinding by lazy {
        UserFragmentMateHisBinding.inflate(layoutInflater)
    }

    val viewModel: MateHisViewModel by viewModels()

    private fun initView() {
        TitleBarHelper.initTitleBar(this, FwApp.instance.resources.getString(R.string.mate_detail) ?: "")
        binding.srrv.setViewModel(viewModel)
        binding.srrv.setDelegateType(MateHisItemDelegate::class.java)
        binding.srrv.addPageStateCallback(sweetListener)
        // Runs last, after the view model, delegate and state callback are attached, so the first
        // load can fetch, build rows and report its state.
        binding.srrv.onRefresh()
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
        binding.srrv.onRefresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come before initView, so the list is already wrapped by the load service when the
        // first refresh reports a state.
        registerLoadService(binding.srrv)
        initView()
    }

    private val sweetListener = object : RefreshStateListener {

        override fun onItemUpdated(position: Int, data: Any?) {
        }

        override fun onRefresh() {
        }

        override fun onLoadingChanged(refreshing: Boolean) {
            if (refreshing) {
                showCallBack(EmptyCallback::class.java)
            }
        }

        override fun onEmptyChanged(empty: Boolean) {
            if (empty) {
                showCallBack(ErrorCallback::class.java)
            }
        }

        override fun onErrorChanged(error: Boolean) {
            if (error) {
                showCallBack(SuccessCallback::class.java)
            }
        }
    }

    companion object {
        @JvmStatic
        fun inflateBinding(target: MateHisFragment): Any? = target.binding
    }
}
