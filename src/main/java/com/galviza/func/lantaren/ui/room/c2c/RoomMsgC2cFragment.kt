/*
 * Shows a chat message list fed by a view model scoped to the hosting activity. onViewCreated
 * builds the adapter, sets top padding and an auto-scrolling layout manager, and hides the
 * new-message banner. It then observes messagesLive for the lifetime of the view. The public
 * adapter getter returns null until onViewCreated has run.
 */
package com.galviza.func.lantaren.ui.room.c2c

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.galviza.func.lantaren.databinding.FragmentRoomMsgBinding
import com.galviza.func.lantaren.ui.room.adapter.MsgListAdapter
import com.galviza.func.lantaren.ui.widget.AutoScrollLayoutManager
import util.dpToPx

class RoomMsgC2cFragment : Fragment() {
    /**
     * This is lateinit because it needs requireContext, and it is assigned in onViewCreated.
     */
    private lateinit var msgAdapter: MsgListAdapter

    /** The message list's adapter once the view exists, else null. */
    val adapter: MsgListAdapter?
        get() = if (::msgAdapter.isInitialized) msgAdapter else null
    private val viewModel by activityViewModels<LantaRenC2cViewModel>()

    /**
     * The binding is created on first access, which onCreateView triggers, and the fragment keeps
     * it, so a recreated view reuses the same binding.
     */
    private val bindingLazy = lazy {
        FragmentRoomMsgBinding.inflate(layoutInflater)
    }

    val binding
        get() = bindingLazy.value

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        msgAdapter = MsgListAdapter(
            requireContext(),
            true
        )
        binding.rvImMsg.setPadding(0, dpToPx(45), 0, 0)
        binding.rvImMsg.layoutManager = AutoScrollLayoutManager(getContext())
        binding.rvImMsg.setAdapter(msgAdapter)
        binding.newMsgLayout.visibility = View.GONE

        // Observing with viewLifecycleOwner stops updates once the view is destroyed, even if the
        // fragment lives on.
        viewModel.messagesLive.observe(viewLifecycleOwner) { list ->
            // Copies, so the list diff sees new instances; then the newest message is shown.
            msgAdapter.submitList(list?.map { it.copy() }) {
                // This runs in submitList's commit callback, after the diff is applied, so
                // itemCount reflects the new list; an empty list skips the scroll rather than
                // asking for position -1.
                if (msgAdapter.itemCount > 0) binding.rvImMsg.scrollToPosition(msgAdapter.itemCount - 1)
            }
        }
    }
}
