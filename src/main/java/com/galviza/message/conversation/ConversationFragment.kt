/*
 * Shows a paged list of conversations: the view model's stream of pages feeds a Paging adapter,
 * and the adapter's load states drive the pull-to-refresh spinner, the LoadSir loading, error,
 * empty and content screens, and a scroll back to the top after each refresh. All three collectors
 * are started in onCreate on the lazily inflated binding, before the view exists. onViewCreated
 * then registers the list with LoadSir.
 */
package com.galviza.message.conversation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.kingja.loadsir.callback.SuccessCallback
import com.kingja.loadsir.core.LoadSir
import com.galviza.audiolive.common.base.BaseFragment
import com.galviza.audiolive.common.loadsir.EmptyCallback
import com.galviza.audiolive.common.loadsir.ErrorCallback
import com.galviza.audiolive.common.loadsir.LoadingCallback
import com.galviza.message.databinding.FragmentConversationBinding
import com.galviza.ui_component.paging3.asMergedLoadStates
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter

@Route(path = "/message/ConversationFragment")
class ConversationFragment : BaseFragment() {

    /**
     * One adapter instance, shared by the load-state collectors, the swipe listener and
     * loadDataFromServer, so a refresh from any of them updates the same list.
     */
    private val dataAdapter: ConversationListAdapter by lazy {
        ConversationListAdapter()
    }

    private val viewModel: ConversationViewModel by viewModels {
        createViewModelFactory(this)
    }

    /**
     * The binding is inflated on first access, which happens in onCreate through initAdapter.
     * onCreateView returns this same root, so the list is already set up when it is attached.
     */
    private val binding: FragmentConversationBinding by lazy {
        FragmentConversationBinding.inflate(layoutInflater)
    }

    private fun initAdapter() {
        binding.list.layoutManager = LinearLayoutManager(context)
        binding.list.adapter = dataAdapter
        lifecycleScope.launchWhenCreated {
            // Maps each refresh state to the screen. For example, Loading with 5 items shows only
            // the spinner, while Loading with 0 items shows LoadingCallback. An Error with items
            // keeps the list visible.
            dataAdapter.loadStateFlow.collect {
                // 列表刷新指示器
                if (it.refresh is LoadState.Loading && dataAdapter.itemCount > 0) {
                    binding.swipeRefresh.isRefreshing = true
                } else {
                    binding.swipeRefresh.isRefreshing = false
                }

                //加载过程指示器
                if (it.refresh is LoadState.Loading && dataAdapter.itemCount == 0) {
                    showCallBack(LoadingCallback::class.java)
                }

                if (it.refresh is LoadState.Error && dataAdapter.itemCount == 0) {
                    showCallBack(ErrorCallback::class.java)
                }

                if (it.refresh is LoadState.NotLoading) {
                    if (dataAdapter.itemCount == 0) {
                        showCallBack(EmptyCallback::class.java)
                    } else {
                        showCallBack(SuccessCallback::class.java)
                    }
                }
            }
        }

        lifecycleScope.launchWhenCreated {
            // collectLatest cancels a pending submitData when a newer page stream arrives.
            viewModel.conversationsLiveData.collectLatest {
                dataAdapter.submitData(it)
            }
        }

        // Scroll back to the top once a refresh has finished
        lifecycleScope.launchWhenCreated {
            // distinctUntilChangedBy on refresh makes the scroll fire once per change of refresh
            // state, not on every append or prepend emission.
            dataAdapter.loadStateFlow.asMergedLoadStates()
                .distinctUntilChangedBy { it.refresh }
                .filter { it.refresh is LoadState.NotLoading }
                .collect {
                    binding.list.scrollToPosition(0)
                }
        }
    }

    private fun initSwipeToRefresh() {
        // Refreshing with items already shown sets refresh to Loading while itemCount is above 0,
        // which turns the spinner on.
        binding.swipeRefresh.setOnRefreshListener { dataAdapter.refresh() }
    }


    companion object {
        /** The list's view model factory (saved state from this fragment). */
        @JvmStatic
        fun createViewModelFactory(fragment: ConversationFragment) = ConversationViewModel.Factory(fragment, null)

        @JvmStatic
        fun newInstance() =
            ConversationFragment()

        @JvmStatic
        fun createDataAdapter() = ConversationListAdapter()

        /** Reloads the conversation pages from the first one. */
        @JvmStatic
        fun loadDataFromServer(fragment: ConversationFragment) = fragment.dataAdapter.refresh()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The adapter must be attached before the swipe listener can trigger its refresh.
        initAdapter()
        initSwipeToRefresh()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // LoadSir wraps the list in its own layout, so the status callbacks replace the list area
        // rather than the whole fragment.
        loadService = LoadSir.getDefault().register(binding.list)
        // With no item animator, resubmitted pages are not animated.
        binding.list.itemAnimator = null
    }

}
