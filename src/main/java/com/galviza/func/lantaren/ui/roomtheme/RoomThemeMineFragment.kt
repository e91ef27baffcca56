/*
 * Shows the themes a user owns for one room, loaded through RoomThemeMineViewModel, and lets a tap
 * apply a theme. The view model's themes, isLoading and loadFailed LiveData all lead into
 * onLoadingStatusChanged. That method chooses between the full-page loading, error and success
 * layers and the pull-to-refresh spinner. isApplying drives a progress bar and blocks further
 * taps. Data is reloaded on pull-to-refresh, on retry from the error layer, and whenever a
 * JumpEvent is posted on RxBus.
 */
package com.galviza.func.lantaren.ui.roomtheme

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.util2.RxBus
import com.kingja.loadsir.callback.SuccessCallback
import com.galviza.audiolive.common.base.BaseFragment
import com.galviza.audiolive.common.loadsir.ErrorCallback
import com.galviza.audiolive.common.loadsir.LoadingCallback
import com.galviza.func.lantaren.databinding.FragmentRoomThemeMineBinding
import com.galviza.func.lantaren.ui.roomtheme.adapter.RoomMineThemeAdapter
import com.galviza.func.lantaren.ui.roomtheme.viewmodel.RoomThemeMineViewModel
import com.galviza.func.lantaren.data.MyRoomTheme
import event.JumpEvent
import io.reactivex.android.schedulers.AndroidSchedulers

class RoomThemeMineFragment : BaseFragment() {
    companion object {
        private const val ARG_ROOM_ID = "roomId"

        @JvmStatic
        fun newInstance(roomId: String?): RoomThemeMineFragment {
            val bundle = Bundle()
            bundle.putString(ARG_ROOM_ID, roomId)
            return RoomThemeMineFragment().apply { arguments = bundle }
        }

        // Static forms of the screen's inline lambdas, called by the dispatcher classes.
        @JvmStatic fun readRoomId(f: RoomThemeMineFragment) = f.roomId
        /**
         * Builds the same factory the viewModels delegate uses, keyed by the room id.
         */
        @JvmStatic fun provideViewModelFactory(f: RoomThemeMineFragment) = RoomThemeMineViewModel.Factory(f.roomId)
        /**
         * The boolean is ignored; the state is recomputed from all three LiveData values.
         */
        @JvmStatic fun onProgressVisibilityChanged(f: RoomThemeMineFragment, loading: Boolean?) = f.onLoadingStatusChanged()
        @JvmStatic fun onErrorFlagChanged(f: RoomThemeMineFragment, failed: Boolean?) = f.onLoadingStatusChanged()
        @JvmStatic fun onThemeEnableUpdate(f: RoomThemeMineFragment, applying: Boolean) = f.onApplyingChanged(applying)
        @Suppress("UNCHECKED_CAST")
        @JvmStatic fun onThemesChanged(f: RoomThemeMineFragment, themes: List<*>?) = f.onThemesChanged(themes as List<MyRoomTheme>?)
    }

    private val roomId by lazy { arguments?.getString(ARG_ROOM_ID) }
    private val viewModel: RoomThemeMineViewModel by viewModels {
        RoomThemeMineViewModel.Factory(roomId)
    }
    private val binding: FragmentRoomThemeMineBinding by lazy { FragmentRoomThemeMineBinding.inflate(layoutInflater) }
    /**
     * Taps on an item reach onThemeData.
     */
    private val adapter by lazy {
        RoomMineThemeAdapter { onThemeData(it) }
    }

    private fun initRxBus() {
        // Every JumpEvent triggers a reload whatever its content; events are delivered on the main
        // thread, and the subscription is handed to addDisposable from BaseFragment.
        addDisposable(
            RxBus.Holder.INSTANCE.toFlowable(JumpEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { onRoomEvent(it) }
        )
    }

    internal fun onThemeData(theme: MyRoomTheme) {
        // Taps are ignored while a theme is being applied; a null value counts as not applying.
        if (viewModel.isApplying.value != true) {
            viewModel.userTheme(theme)
        }
    }

    internal fun onRoomEvent(event: JumpEvent?) {
        viewModel.loadData()
    }

    private fun initView() {
        binding.recycleView.itemAnimator = null
        binding.recycleView.adapter = adapter
        binding.swipeRefresh.setOnRefreshListener {
            viewModel.loadData()
        }
    }

    /**
     * Worked cases: loading with 3 themes keeps the list visible and shows only the swipe spinner;
     * loading with no themes shows the full loading layer; not loading, failed and empty shows the
     * error layer; everything else, including an empty list with no failure, shows the success
     * layer.
     */
    private fun onLoadingStatusChanged() {
        val themes = viewModel.themes.value
        val isLoading = viewModel.isLoading.value
        val loadFailed = viewModel.loadFailed.value
        if (true == isLoading) {
            if (themes.isNullOrEmpty()) {
                binding.swipeRefresh.isRefreshing = false
                showCallBack(LoadingCallback::class.java)
            } else {
                binding.swipeRefresh.isRefreshing = true
                showCallBack(SuccessCallback::class.java)
            }
        } else if (true == loadFailed && themes.isNullOrEmpty()) {
            binding.swipeRefresh.isRefreshing = false
            showCallBack(ErrorCallback::class.java)
        } else {
            binding.swipeRefresh.isRefreshing = false
            showCallBack(SuccessCallback::class.java)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        registerLoadService(binding.recycleView)
        initView()
        initRxBus()
        // Loading starts before the observers are attached; LiveData delivers its latest value
        // when an observer registers, so no result is missed.
        viewModel.loadData()
        viewModel.themes.observe(viewLifecycleOwner) { onThemesChanged(it) }
        viewModel.isLoading.observe(viewLifecycleOwner) {
            onLoadingStatusChanged()
        }
        viewModel.loadFailed.observe(viewLifecycleOwner) {
            onLoadingStatusChanged()
        }
        viewModel.isApplying.observe(viewLifecycleOwner, ::onApplyingChanged)
    }

    private fun onThemesChanged(themes: List<MyRoomTheme>?) {
        // Runs first because whether the list is empty decides between the loading or error layer
        // and the success layer.
        onLoadingStatusChanged()
        // Scrolls back to the top once the adapter runs the callback after taking the new list.
        adapter.submitList(themes) {
            binding.recycleView.scrollToPosition(0)
        }
    }

    private fun onApplyingChanged(applying: Boolean) {
        binding.progressBar.visibility = if (applying) View.VISIBLE else View.GONE
    }

    override fun onReload(v: View?) {
        super.onReload(v)
        // Retry from the error layer reloads the data.
        viewModel.loadData()
    }
}
