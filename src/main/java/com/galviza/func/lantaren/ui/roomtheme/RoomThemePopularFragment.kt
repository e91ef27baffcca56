/*
 * Shows the room-theme mall items in a recycler view, fed by a view model that exposes the item
 * list plus loading and failure flags as LiveData. A change to any of the three values goes to one
 * method that rereads all of them and chooses between a centered loading or error page, the
 * pull-to-refresh spinner, or the plain list. Tapping an item tags it with this room and opens a
 * purchase dialog found by route. Any ErrorEvent on the RxBus while subscribed opens a recharge
 * prompt.
 */
package com.galviza.func.lantaren.ui.roomtheme

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.launcher.ARouter
import com.kingja.loadsir.callback.SuccessCallback
import com.galviza.audiolive.common.base.SmartBaseFragment
import com.galviza.audiolive.common.data.MallDetails
import com.galviza.audiolive.common.loadsir.ErrorCallback
import com.galviza.audiolive.common.loadsir.LoadingCallback
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.utils.CoinNotEnoughDialogCallback
import com.galviza.audiolive.common.utils.RechargeGuideHelper
import com.galviza.func.lantaren.databinding.FragmentRoomThemePopularBinding
import com.galviza.func.lantaren.ui.roomtheme.adapter.RoomThemeAdapter
import com.galviza.func.lantaren.ui.roomtheme.viewmodel.RoomThemePopularViewModel
import app.util2.RxBus
import event.ErrorEvent
import io.reactivex.android.schedulers.AndroidSchedulers

class RoomThemePopularFragment : SmartBaseFragment() {

    /**
     * Read once from the arguments written by newInstance; it is null if the fragment was built
     * without them.
     */
    private val roomId by lazy { arguments?.getString("roomId") }
    private val viewModel by viewModels<RoomThemePopularViewModel> { roomId.let { RoomThemePopularViewModel.Factory() } }
    private val binding by lazy { FragmentRoomThemePopularBinding.inflate(layoutInflater) }
    /**
     * Item taps in the adapter call showPurchaseDialog with the tapped MallDetails.
     */
    private val adapter by lazy { RoomThemeAdapter(::showPurchaseDialog) }

    companion object {
        // Entry points for the click and callback dispatchers that call into this class.
        @JvmStatic
        fun onRxBusEvent(self: RoomThemePopularFragment, arg: ErrorEvent) = self.onRxBusEvent(arg)
        @JvmStatic fun readRoomId(f: RoomThemePopularFragment) = f.roomId
        @JvmStatic fun createViewModelFactory(f: RoomThemePopularFragment) = f.roomId.let { RoomThemePopularViewModel.Factory() }
        @JvmStatic fun inflateBinding(f: RoomThemePopularFragment) = f.binding
        @JvmStatic fun createAdapter(f: RoomThemePopularFragment) = f.adapter
        @JvmStatic fun showPurchaseDialog(f: RoomThemePopularFragment, mall: MallDetails): Any = f.showPurchaseDialog(mall)
        @JvmStatic fun onStatusFlagChanged(f: RoomThemePopularFragment, failed: Boolean?): Any? = f.onStatusFlagChanged(failed)
        @Suppress("UNCHECKED_CAST")
        @JvmStatic fun onListChanged(f: RoomThemePopularFragment, malls: List<*>) = f.onMallsChanged(malls as List<MallDetails>?)

        @JvmStatic
        fun newInstance(roomId: String?): RoomThemePopularFragment {
            return RoomThemePopularFragment().apply {
                arguments = Bundle().apply { putString("roomId", roomId) }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The binding is lazy, so a recreated view gets the same root object back.
        return binding.root
    }

    /**
     * Retrying from the load service's page only asks the view model to load again; the observers
     * redraw the state.
     */
    override fun onReload(rootView: View?) {
        super.onReload(rootView)
        viewModel.loadData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerLoadService(binding.recycleView)
        initView()
        // Loading starts before the observers are attached; LiveData hands each new observer its
        // latest value, so no change is missed.
        viewModel.loadData()
        viewModel.malls.observe(viewLifecycleOwner, ::onMallsChanged)
        viewModel.isLoading.observe(viewLifecycleOwner) { onLoadingChanged(it) }
        viewModel.loadFailed.observe(viewLifecycleOwner) { onStatusFlagChanged(it) }
        initRxBus()
    }

    /**
     * The argument is ignored because onLoadingStatusChanged reads all three current values
     * itself.
     */
    internal fun onLoadingChanged(loading: Boolean?) = onLoadingStatusChanged()

    private fun onStatusFlagChanged(failed: Boolean?) = onLoadingStatusChanged()

    private fun onMallsChanged(malls: List<MallDetails>?) {
        // The status method reads the view model, not the adapter, so calling it before submitList
        // does not change which state it picks.
        onLoadingStatusChanged()
        adapter.submitList(malls)
    }

    private fun showPurchaseDialog(mall: MallDetails) {
        try {
            // These calls change the tapped object itself before it is sent as the dialog's
            // parcelable argument.
            mall.enableRoomTheme()
            mall.roomId = roomId
            mall.clearDisplayName()
            // If navigation returns null or another type, the cast throws; the catch below only
            // prints it, so that tap opens nothing.
            val dialog = ARouter.getInstance().build("/mall_func/PurchaseDialogFragment")
                .withParcelable("ARG_URL", mall)
                .navigation() as DialogFragment
            dialog.show(childFragmentManager, "PurchaseDialogFragment")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initRxBus() {
        // Each ErrorEvent triggers the prompt, whatever it holds; events are moved to the main
        // thread because the handler uses the activity.
        addDisposable(
            RxBus.getInstance().toFlowable(ErrorEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    onRxBusEvent(it)
                })
    }

    private fun onRxBusEvent(error: ErrorEvent) {
        // The report is sent even when no activity is attached and the prompt below is skipped.
        ReportBuilder().eventName("balance_dialog").refer("room_theme_popular").send()
        activity?.apply {
            RechargeGuideHelper.tryShowRechargeGuide(
                this,
                "room_background",
                0,
                CoinNotEnoughDialogCallback(this,
                    0,
                    "room_theme_popular",
                    "room_background")
            )
        }
    }

    private fun initView() {
        // With no item animator, refreshed lists swap in without change animations.
        binding.recycleView.itemAnimator = null
        binding.recycleView.adapter = adapter
        // A pull only starts a new load; the spinner is turned off later by
        // onLoadingStatusChanged.
        binding.swipeRefresh.setOnRefreshListener {
            viewModel.loadData()
        }
    }

    private fun onLoadingStatusChanged() {
        val malls = viewModel.malls.value
        val isLoading = viewModel.isLoading.value
        val loadFailed = viewModel.loadFailed.value
        // Loading wins over failure, and failure over success. Example: isLoading true with 3
        // items sets the top spinner and keeps the list visible; loadFailed true with an empty
        // list shows the error page; loadFailed true with 3 items just hides the spinner.
        when {
            isLoading == true -> {
                if (malls.isNullOrEmpty()) {
                    // 中间显示进度
                    binding.swipeRefresh.isRefreshing = false
                    showCallBack(LoadingCallback::class.java)
                } else {
                    // 顶部显示进度
                    binding.swipeRefresh.isRefreshing = true
                    showCallBack(SuccessCallback::class.java)
                }
            }
            loadFailed == true -> {
                if (malls.isNullOrEmpty()) {
                    // 中间显示失败
                    binding.swipeRefresh.isRefreshing = false
                    showCallBack(ErrorCallback::class.java)
                } else {
                    // 隐藏进度
                    binding.swipeRefresh.isRefreshing = false
                    showCallBack(SuccessCallback::class.java)
                }
            }
            else -> {
                // 隐藏进度
                binding.swipeRefresh.isRefreshing = false
                showCallBack(SuccessCallback::class.java)
            }
        }
    }

}
