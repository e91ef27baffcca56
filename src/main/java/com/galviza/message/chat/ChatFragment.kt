/*
 * Shows one chat's messages as a paged list, with a back button that finishes the host activity.
 * onCreate reads the chat id and type from the arguments before calling initAdapter, so the view
 * model factory sees them when the lazy view model is first used. Paging data flows from the view
 * model's posts into the adapter. The adapter's load states then drive a LoadSir loading overlay
 * and a scroll to the top after each refresh.
 */
package com.galviza.message.chat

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
import com.galviza.audiolive.common.loadsir.LoadingCallback
import com.galviza.message.databinding.FragmentChatBinding
import com.galviza.ui_component.paging3.asMergedLoadStates
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter

@Route(path = "/message/ChatFragment")
class ChatFragment : BaseFragment() {
    private var chatId: String? = null
    private var chatType: Int? = null
    /**
     * Lazy, so the factory copies chatId and chatType only on first access, which is inside
     * initAdapter's coroutines after the arguments are read.
     */
    private val viewModel: ChatViewModel by viewModels(factoryProducer = { createViewModelFactory(this) })
    private val dataAdapter by lazy { ChatMessageListAdapter() }
    /**
     * First touched by initAdapter during onCreate, so onCreateView returns a view that already
     * exists.
     */
    private val binding by lazy { FragmentChatBinding.inflate(layoutInflater) }
    private fun initAdapter() {
        binding.list.layoutManager = LinearLayoutManager(context)
        binding.list.adapter = dataAdapter
        lifecycleScope.launchWhenCreated {
            dataAdapter.loadStateFlow.collect {
                // The overlay covers only a refresh with an empty list; for example, a refresh
                // while 20 items are shown keeps the success state so the list stays visible.
                if (it.refresh is LoadState.Loading && dataAdapter.itemCount == 0) {
                    showCallBack(LoadingCallback::class.java)
                } else {
                    showCallBack(SuccessCallback::class.java)
                }
            }
        }

        lifecycleScope.launchWhenCreated {
            // collectLatest cancels a pending submitData when newer PagingData arrives.
            viewModel.posts.collectLatest {
                dataAdapter.submitData(it)
            }
        }
        // Scroll back to the top each time a refresh has finished loading.
        lifecycleScope.launchWhenCreated {
            // Keying on refresh alone means changes to append or prepend states never trigger the
            // scroll.
            dataAdapter.loadStateFlow
                .asMergedLoadStates().distinctUntilChangedBy { it.refresh }
                .filter { it.refresh is LoadState.NotLoading }
                .collect {
                    binding.list.scrollToPosition(0)
                }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            chatId = it.getString(ARG_CHAT_ID)
            // Both fields stay null when there are no arguments, and the type falls back to 0 when
            // only its key is missing.
            chatType = it.getInt(ARG_CHAT_TYPE, 0)
        }
        initAdapter()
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
        // showCallBack swaps its overlays over the list registered here.
        loadService = LoadSir.getDefault().register(binding.list)
        // Without an animator, page diffs are applied without change animations.
        binding.list.itemAnimator = null
        binding.back.setOnClickListener { onBackClicked(this, it) }
    }

    companion object {
        /** The back button closes the screen. */
        @JvmStatic
        fun onBackClicked(fragment: ChatFragment, view: View?) {
            fragment.activity?.finish()
        }

        /** The view model's factory, carrying this chat's id and type from the arguments. */
        @JvmStatic
        fun createViewModelFactory(fragment: ChatFragment): ChatViewModel.Factory =
            ChatViewModel.Factory(fragment, null).apply {
                // These values are read at this call, so they must be set before the view model is
                // first requested.
                chatId = fragment.chatId
                chatType = fragment.chatType
            }


        const val ARG_CHAT_ID = "ARG_CHAT_ID"
        const val ARG_CHAT_TYPE = "ARG_CHAT_TYPE"

        /** The lazy initializers of the view binding and the list adapter, for the shared dispatchers. */
        @JvmStatic
        fun createBinding(fragment: ChatFragment) = FragmentChatBinding.inflate(fragment.layoutInflater)

        @JvmStatic
        fun createDataAdapter() = ChatMessageListAdapter()

        @JvmStatic
        fun newInstance(chatId: String, chatType: Int) = ChatFragment().apply {
            // The keys match those read back in onCreate.
            arguments = Bundle().apply {
                putString(ARG_CHAT_ID, chatId)
                putInt(ARG_CHAT_TYPE, chatType)
            }
        }
    }
}
