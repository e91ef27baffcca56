package com.galviza.func.family.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.kingja.loadsir.callback.SuccessCallback
import com.kingja.loadsir.core.LoadSir
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.base.BaseFragment
import com.galviza.audiolive.common.dialog.CommonDialog
import com.galviza.audiolive.common.loadsir.EmptyCallback
import com.galviza.audiolive.common.loadsir.ErrorCallback
import com.galviza.audiolive.common.loadsir.FamilyEmptyCallback
import com.galviza.audiolive.common.loadsir.LoadingCallback
import com.galviza.func.family.data.FamilyUser
import com.galviza.func.family.databinding.FragmentFamilyUserListBinding
import com.galviza.ui_component.paging3.asMergedLoadStates
import com.galviza.ui_component.paging3.ui.PostsLoadStateAdapter
import app.util2.RxBus
import family.model.FamilyChangedEvent
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter

@Route(path = "/family_func/familyUserListFragment")
class FamilyUserListFragment : BaseFragment() {
    private var familyId: String? = null
    private var type: String? = null

    private val viewModel: FamilyUserListViewModel by activityViewModels {
        FamilyUserListViewModel.Factory(familyId, type, this)
    }
    private val mBinding by lazy {
        createBinding()
    }
    private val dataAdapter by lazy {
        FamilyUserListAdapter(type) { action: Int, data: FamilyUser, position: Int -> onUserClick(this, action, data, position) }
    }

    companion object {
        /** An item action; action 3 (transfer) is confirmed by the user before it is sent. */
        @JvmStatic
        fun onUserClick(fragment: FamilyUserListFragment, action: Int, data: FamilyUser, position: Int) {
            // Action 3 (transfer) is confirmed by the user before it is sent
            if (action == 3) {
                fragment.context?.let { c ->
                    CommonDialog.Builder(c).apply {
                        params.apply {
                            cancelable = true
                            backgroundRes = 0
                            width = ViewGroup.LayoutParams.WRAP_CONTENT
                            titleGravity = Gravity.CENTER
                            messageText = fragment.getString(R.string.family_transfer_tip, data.nickName)
                            positiveText = fragment.getString(R.string.family_sure)
                            positiveListener =
                                DialogInterface.OnClickListener { dialog, _ ->
                                    fragment.viewModel.onClick(action, data, position)
                                    dialog.dismiss()
                                }
                            negativeText = fragment.getString(R.string.family_cancel)
                            negativeListener = DialogInterface.OnClickListener { dialog, which -> ignoreDialogClick(dialog, which) }
                        }
                    }.show()
                }

            } else {
                fragment.viewModel.onClick(action, data, position)
            }
        }

        /** Negative button of the user dialog: does nothing (the dialog closes by itself). */
        @JvmStatic
        fun ignoreDialogClick(dialog: DialogInterface?, which: Int) {}

        @JvmStatic
        fun createBinding(fragment: FamilyUserListFragment): FragmentFamilyUserListBinding = fragment.createBinding()

        @JvmStatic
        fun handleUserAction(fragment: FamilyUserListFragment, p: Notify) = fragment.handleUserAction(p)


        @JvmStatic
        fun newInstance(param1: String?, param2: String?): FamilyUserListFragment {
            return FamilyUserListFragment().apply {
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            familyId = it.getString("param1")
            type = it.getString("param2")
        }
        initAdapter()
        initSwipeToRefresh()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return mBinding.root
    }

    override fun onReload(v: View?) {
        super.onReload(v)
        dataAdapter.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.actionEvent.observe(
            viewLifecycleOwner,
            Observer { handleUserAction(it) }
        )
    }

    private fun createBinding(): FragmentFamilyUserListBinding {
        return FragmentFamilyUserListBinding.inflate(layoutInflater)
    }

    private fun initAdapter() {
        loadService = LoadSir.beginBuilder()
            .addCallback(EmptyCallback())
            .addCallback(FamilyEmptyCallback())
            .addCallback(LoadingCallback())
            .addCallback(ErrorCallback())
            .build()
            .register(mBinding.list, this)

        mBinding.list.layoutManager = LinearLayoutManager(
            context
        )
        mBinding.list.adapter = dataAdapter.withLoadStateFooter(
            footer = PostsLoadStateAdapter(
                dataAdapter
            )
        )
        lifecycleScope.launchWhenCreated {
            dataAdapter.loadStateFlow.collect {
                mBinding.swipeRefresh.isRefreshing =
                    (it.refresh is LoadState.Loading && dataAdapter.itemCount > 0)
                if (it.refresh is LoadState.Loading && dataAdapter.itemCount == 0) {
                    showCallBack(LoadingCallback::class.java)
                }
                if (it.refresh is LoadState.Error && dataAdapter.itemCount == 0) {
                    showCallBack(ErrorCallback::class.java)
                }
                if (it.refresh is LoadState.NotLoading) {
                    if (dataAdapter.itemCount == 0) {
                        showCallBack(FamilyEmptyCallback::class.java)
                    } else {
                        showCallBack(SuccessCallback::class.java)
                    }
                }
            }
        }

        lifecycleScope.launchWhenCreated {
            viewModel.pagingFlow.collectLatest {
                dataAdapter.submitData(it)
            }
        }
        lifecycleScope.launchWhenCreated {
            dataAdapter.loadStateFlow.asMergedLoadStates()
                .distinctUntilChangedBy {
                    it.refresh
                }.filter { it.refresh is LoadState.NotLoading }
                .collect {
                    mBinding.list.scrollToPosition(0)
                }
        }
    }

    private fun initSwipeToRefresh() {
        mBinding.swipeRefresh.setOnRefreshListener { dataAdapter.refresh() }
    }

    private fun handleUserAction(p: Notify) {
        RxBus.Holder.INSTANCE.post(FamilyChangedEvent())
        when(p.type) {
            2 -> {
                p.user.isAgree = true
                dataAdapter.notifyItemChanged(p.position)
            }
            1 -> {
                p.user.isRefuse = true
                dataAdapter.notifyItemChanged(p.position)
            }
            3 -> {
                activity?.finish()
            }
        }
    }

}
