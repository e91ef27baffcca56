/*
 * Hosts the guild application list screen. The screen is a refreshable list driven by
 * GuildApplyListViewModel, with rows built through ApplyUserAdapter and wrapped in loading, empty
 * and error pages. A tap on a row control reaches onClick, which sends the decision through the
 * view model and, on success, updates the record's status and redraws only that row. The view
 * model's submitting flag drives a progress bar. After at least one approval succeeds, the
 * fragment posts a GuildEvent on the bus when it is destroyed.
 */
package com.galviza.func.gonghui.ui.apply

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.util2.RxBus
import app.util2.dpToPx
import com.alibaba.android.arouter.facade.annotation.Route
import com.kingja.loadsir.callback.SuccessCallback
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.base.BaseFragment
import com.galviza.audiolive.common.loadsir.EmptyCallback
import com.galviza.audiolive.common.loadsir.ErrorCallback
import com.galviza.audiolive.common.loadsir.LoadingCallback
import com.galviza.framework.base.FwApp
import com.galviza.func.gonghui.data.ApplyUserInfo
import com.galviza.func.gonghui.databinding.FragmentGuildApplyListBinding
import guildevent.GuildEvent
import router.RouteNavigator
import titlebar.TitleBarHelper
import ui.callback.ItemClickListener
import ui.callback.RefreshStateListener
import util.dpToPx

@Route(path = "/gonghui/GuildApplyListFragment")
class GuildApplyListFragment : BaseFragment(), ItemClickListener {
    companion object {
        /**
         * Both static helpers take the fragment explicitly and read its lazily created binding, so
         * calling them creates the binding if it does not exist yet.
         */
        @JvmStatic
        fun createBinding(fragment: GuildApplyListFragment) = fragment.binding

        /** The progress bar shows while a submit runs; null counts as not running. */
        @JvmStatic
        fun onProgressChanged(fragment: GuildApplyListFragment, submitting: Boolean?) {
            fragment.binding.progressBar1.visibility = if (submitting == true) View.VISIBLE else View.GONE
        }

        @JvmStatic
        fun navigation(context: Context) {
            // The fragment is not opened directly; a generic host activity route is built, and
            // this fragment's own route path is passed in the routerStr extra.
            val postcard = RouteNavigator.getInstance().build("/common/BaseEmptyActivity").withString(
                "routerStr",
                "/gonghui/GuildApplyListFragment"
            )
            postcard.navigation(context)
        }

    }

    /**
     * Inflated without a parent on first access; onCreateView returns this same root, so one view
     * tree serves the whole fragment instance.
     */
    private val binding: FragmentGuildApplyListBinding by lazy {
        FragmentGuildApplyListBinding.inflate(
            layoutInflater
        )
    }

    private val viewModel: GuildApplyListViewModel by viewModels {
        GuildApplyListViewModel.Factory()
    }
    /**
     * Set only after an approval succeeds; rejections leave it unchanged.
     */
    private var refreshGuildAfterFinish = false
    private val sweetListener: LoadStateListener by lazy {
        LoadStateListener(this)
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
        initView()
    }

    private fun initView() {
        binding.srrv.binding.rvMain.setPadding(
            0, dpToPx(10), 0, dpToPx(5)
        )
        // The load service must be registered before any page is shown or the empty text is set,
        // since both act on loadService.
        registerLoadService(binding.srrv)
        showCallBack(LoadingCallback::class.java)
        EmptyCallback.setText(
            loadService,
            FwApp.instance.resources.getString(R.string.guild_no_apply_list) ?: ""
        )
        // The view model and adapter type are supplied before onRefresh starts the first load.
        binding.srrv.setViewModel(viewModel)
        binding.srrv.setDelegateType(ApplyUserAdapter::class.java)
        binding.srrv.addPageStateCallback(sweetListener)
        binding.srrv.onRefresh()
        binding.srrv.setSweetOnClickListener(this)
        // Observed with the view lifecycle, so updates stop once the view is destroyed.
        viewModel.submitting.observe(viewLifecycleOwner) { onProgressChanged(this, it) }
    }

    class LoadStateListener(private val fragment: GuildApplyListFragment) : RefreshStateListener {
        override fun onLoadingChanged(start: Boolean) {
            when (start) {
                true -> fragment.showCallBack(EmptyCallback::class.java)
                else -> {
                }
            }
        }

        override fun onItemUpdated(size: Int, totalSize: Any?) {
        }

        override fun onRefresh() {
        }

        override fun onEmptyChanged(empty: Boolean) {
            when (empty) {
                true -> {
                    fragment.showCallBack(ErrorCallback::class.java)
                }
                else -> {}
            }
        }

        override fun onErrorChanged(error: Boolean) {
            when (error) {
                true -> {
                    fragment.showCallBack(SuccessCallback::class.java)
                }
                else -> {
                }
            }
        }
    }

    override fun onReload(v: View?) {
        super.onReload(v)
        // A retry from a state page shows the loading page first and then reloads the list from
        // the start.
        showCallBack(LoadingCallback::class.java)
        binding.srrv.onRefresh()
    }

    override fun onClick(vh: View, position: Int, extra: Any?) {
        val id = vh.id
        val data = extra as? ApplyUserInfo
        if (id == R.id.btn_agree) {
            // An extra that is null or not an ApplyUserInfo sends no request.
            data ?: return
            // Status code "1" approves and "2" rejects. On success the record is changed in place,
            // e.g. status 0 becomes 1, and notifyItemChanged rebinds that row so its agree button
            // is disabled and the refuse label is hidden.
            viewModel.applySubmit(data, "1") {
                data.status = 1
                binding.srrv.adapter.notifyItemChanged(position)
                refreshGuildAfterFinish = true
            }
        } else if (id == R.id.btn_refuse) {
            data ?: return
            viewModel.applySubmit(data, "2") {
                data.status = 2
                binding.srrv.adapter.notifyItemChanged(position)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TitleBarHelper.initTitleBar(this, FwApp.instance.getString(R.string.application_list))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Posts one GuildEvent, however many approvals succeeded on this screen.
        if (refreshGuildAfterFinish) {
            RxBus.SingletonHolder.INSTANCE.post(GuildEvent())
        }
    }

}
