/*
 * Shows the reward groups as a refreshable list in srrv and switches the page between loading,
 * success, error and empty states. onViewCreated registers srrv with the load service, shows
 * loading and calls initView. initView sets up srrv with the row delegate, the state listener and
 * the view model, then starts the first refresh. sweetListener turns list state changes into state
 * pages, and onReload shows loading again before refreshing.
 */
package com.galviza.func.family.reward

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.kingja.loadsir.callback.SuccessCallback
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.base.MultiFragment
import com.galviza.audiolive.common.loadsir.ErrorCallback
import com.galviza.audiolive.common.loadsir.FamilyEmptyCallback
import com.galviza.audiolive.common.loadsir.LoadingCallback
import com.galviza.framework.base.FwApp
import com.galviza.func.family.databinding.FragmentListRewardBinding
import ui.callback.RefreshStateListener
import titlebar.TitleBarHelper

@Route(path = "/family/ListRewardFragment")
class ListRewardFragment : MultiFragment() {
    private var param1: String? = null
    private var param2: String? = null

    /**
     * Inflated once, on first use, and kept for the fragment's lifetime, so every onCreateView
     * call returns this same root view.
     */
    private val binding: FragmentListRewardBinding by lazy { FragmentListRewardBinding.inflate(layoutInflater) }

    companion object {
        @JvmStatic
        fun createBinding(fragment: ListRewardFragment): FragmentListRewardBinding = FragmentListRewardBinding.inflate(fragment.layoutInflater)

        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            ListRewardFragment()
    }

    val viewModel: RewardViewModel by viewModels()
    /**
     * Each handler reacts only to a true flag and ignores false, so leaving a state depends on
     * another callback showing a different page.
     */
    val sweetListener: RefreshStateListener = object : RefreshStateListener {
        override fun onRefresh() {

        }

        override fun onLoadingChanged(loaded: Boolean) {
            if (loaded) {
                showCallBack(SuccessCallback::class.java)
            }
        }

        override fun onErrorChanged(error: Boolean) {
            if(error){
                showCallBack(ErrorCallback::class.java)
            }

        }

        override fun onEmptyChanged(empty: Boolean) {
            if(empty){
               showCallBack(FamilyEmptyCallback::class.java)
            }
        }

        override fun onItemUpdated(key: Int, item: Any?) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onReload(v: View?) {
        super.onReload(v)
        // Loading is shown first so that the error or empty page is replaced while the new request
        // runs.
        showCallBack(LoadingCallback::class.java)
        binding.srrv.onRefresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs before the first showCallBack in this method, so the state pages shown next
        // are tied to srrv.
        registerLoadService(binding.srrv)
        showCallBack(LoadingCallback::class.java)
        initView()
    }

    private fun initView() {
        val rewardTitle = FwApp.instance.resources.getString(R.string.family_monthy_reward)
        TitleBarHelper.initTitleBar(this@ListRewardFragment, rewardTitle ?: "")
        binding.srrv.setDelegateType(RewardViewHolderDelegate::class.java)
        binding.srrv.addPageStateCallback(sweetListener)
        // Load-more is turned off both on srrv and on its inner srl, so the list only ever holds
        // the single page loaded by a refresh.
        binding.srrv.setEnableLoadMore(false)
        binding.srrv.binding.srl.setEnableAutoLoadMore(false)
        // The view model is attached before onRefresh, so the refresh has a loadData source to
        // call.
        binding.srrv.setViewModel(viewModel)
        binding.srrv.onRefresh()
    }
}
