/*
 * Shows a paged list inside a parent dialog fragment and switches a load-state overlay between
 * loading, error, empty and content screens. The parent fragment owns the list's view model, and
 * its `posts` stream feeds one shared adapter. The adapter's load states drive the overlay and
 * scroll the list back to the top after each refresh. The view binding is built lazily on its
 * first use, which is `initAdapter()` in `onCreate`, so the view exists before `onCreateView`
 * returns it. The close and confirm buttons dismiss the parent dialog, and confirm first calls the
 * overridable `sendGift()`.
 */
package com.galviza.audiolive.common.dialog.packet.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.kingja.loadsir.callback.SuccessCallback
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.base.MultiFragment
import com.galviza.audiolive.common.databinding.FragmentLuckyPacketListBinding
import com.galviza.audiolive.common.dialog.packet.api.data.LuckyPacketData
import com.galviza.audiolive.common.dialog.packet.viewmodle.LuckyPacketDetailListViewModel
import com.galviza.audiolive.common.loadsir.EmptyCallback
import com.galviza.audiolive.common.loadsir.ErrorCallback
import com.galviza.audiolive.common.loadsir.LoadingCallback
import com.galviza.audiolive.common.viewmodel.UserListViewModel
import com.galviza.ui_component.paging3.asMergedLoadStates
import com.galviza.ui_component.paging3.ui.PostsLoadStateWithEndAdapter
import com.galviza.ui_component.widget.FixDragLayout
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter

open class BasePacketDetailListFragment : MultiFragment() {

    private val viewModel: LuckyPacketDetailListViewModel by viewModels(
        ownerProducer = { parentViewModelStoreOwner(this) },
    )

    /**
     * Without this JVM name, the property's generated getter would have the same JVM signature as
     * `getRedInfo()` below, and the two would clash.
     */
    @get:JvmName("redInfoLazy")
    private val redInfo: LuckyPacketData? by lazy {
        // Yields null when there are no arguments, when the key is absent, or when the stored
        // value is not a `LuckyPacketData`.
        val data = arguments?.getSerializable(RED_INFO_DATA)
        if (data is LuckyPacketData) {
            data
        } else {
            null
        }
    }

    /**
     * The layout is inflated with no parent, so the fragment owns the returned tree, and each
     * later access reuses it.
     */
    internal val binding: FragmentLuckyPacketListBinding by lazy {
        val view = layoutInflater.inflate(R.layout.fragment_lucky_packet_list, null, false)
        // 依次查找必需的子视图，缺失时报告第一个缺失视图的ID
        var missingId = R.id.cl_bottom
        if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_bottom) != null) {
            missingId = R.id.fl_confirm
            val flConfirm = ViewBindings.findChildViewById<FrameLayout>(view, R.id.fl_confirm)
            if (flConfirm != null) {
                missingId = R.id.list
                val list = ViewBindings.findChildViewById<RecyclerView>(view, R.id.list)
                if (list != null) {
                    missingId = R.id.tv_close
                    val tvClose = ViewBindings.findChildViewById<TextView>(view, R.id.tv_close)
                    if (tvClose != null) {
                        missingId = R.id.tv_confirm
                        if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_confirm) != null) {
                            // The layout's root must be a `FixDragLayout`, or this cast throws.
                            // `cl_bottom` and `tv_confirm` are only checked for presence and are
                            // not passed on.
                            return@lazy FragmentLuckyPacketListBinding(view as FixDragLayout, flConfirm, list, tvClose)
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    internal val dataAdapter: LuckyPacketDetailDataListAdapter by lazy { createDataAdapter() }

    private val giftUserViewModel: UserListViewModel  by activityViewModels()

    companion object {
        const val RED_INFO_DATA = "redInfo"

        /** The view model's owner: the parent fragment (throws when not nested). */
        @JvmStatic
        fun parentViewModelStoreOwner(f: BasePacketDetailListFragment): Fragment = f.requireParentFragment()

        /** The list's adapter (the lazy value). */
        @JvmStatic
        fun createDataAdapter() = LuckyPacketDetailDataListAdapter()

        @JvmStatic
        fun newInstance() =
            BasePacketDetailListFragment().apply {
                // Nothing is put under `RED_INFO_DATA`, so `redInfo` stays null for fragments made
                // here unless a caller adds it.
                arguments = Bundle().apply { }
            }
    }

    private fun initAdapter() {
        binding.list.layoutManager = LinearLayoutManager(context)
        // The footer receives the same adapter instance the list pages through.
        binding.list.adapter = dataAdapter.withLoadStateFooter(PostsLoadStateWithEndAdapter(dataAdapter))
        //监听数据适配器加载状态的改变
        lifecycleScope.launchWhenCreated {
            dataAdapter.loadStateFlow.collect {
                // An empty list with a loading refresh shows the loading screen. An empty list
                // with a failed refresh shows the error screen. A finished refresh shows the empty
                // screen for 0 items or the content for 5 items. A loading refresh over existing
                // rows leaves the current screen unchanged.
                val isListEmpty = dataAdapter.itemCount == 0
                // 刷新加载空列表- 非错误，显示加载中
                if (it.refresh is LoadState.Loading && isListEmpty) {
                    showCallBack(LoadingCallback::class.java)
                }
                // 刷新加载空列表- 错误，显示重试
                if (it.refresh is LoadState.Error && isListEmpty) {
                    showCallBack(ErrorCallback::class.java)
                }
                // 刷新加载完成
                if (it.refresh is LoadState.NotLoading) {
                    if (isListEmpty) {
                        showCallBack(EmptyCallback::class.java)
                    } else {
                        showCallBack(SuccessCallback::class.java)
                    }
                }
            }
        }
        //将数据加载到列表
        lifecycleScope.launchWhenCreated {
            viewModel.posts.collectLatest {
                // `collectLatest` cancels a pending `submitData` when newer paging data arrives.
                dataAdapter.submitData(it)
            }
        }
        //刷新完成后列表滚动到顶部
        lifecycleScope.launchWhenCreated {
            dataAdapter.loadStateFlow.asMergedLoadStates()
                .distinctUntilChangedBy { it.refresh }
                .filter { it.refresh is LoadState.NotLoading }
                .collect {
                    binding.list.scrollToPosition(0)
                }
        }
    }

    fun getRedInfo() = redInfo

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initAdapter()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The same lazily built root is returned on every call.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerLoadService(binding.root)
        binding.tvClose.setOnClickListener {
            (parentFragment as? DialogFragment)?.dismissAllowingStateLoss()
        }
        binding.flConfirm.setOnClickListener {
            // `sendGift()` runs before the dismiss, while the parent dialog is still showing.
            sendGift()
            (parentFragment as? DialogFragment)?.dismissAllowingStateLoss()
        }
    }

    /**
     * Does nothing here; subclasses override it to act when confirm is pressed.
     */
    open fun sendGift(){

    }
}
