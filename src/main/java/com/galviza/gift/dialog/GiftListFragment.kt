package com.galviza.gift.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.galviza.audiolive.common.viewmodel.LantaRenCommonViewModel
import com.galviza.gift.api.GiftTabList
import com.galviza.gift.data.Gift
import com.galviza.gift.databinding.FragmentGiftBinding
import com.galviza.ui_component.util.MyPagerSnapHelper
import com.melnorix.user.ui.ArgumentDispatcher

/**
 * One gift tab of the gift panel (GiftListDialogFragment): the gifts of tab [tabIndex] of the
 * shared [GiftDialogViewModel.giftTabs], in pages of 8 with a page indicator. A tapped gift becomes
 * the panel's selected gift while this page is showing; each page keeps its own choice and
 * publishes it again when it comes back.
 *
 * Arguments: ARG_ROOM_ID, ARG_TAB_INDEX, ARG_GIFT_TYPE, ARG_TAB_NAME and ARG_GIFT_SELECTED (a
 * purchase id to preselect).
 */
class GiftListFragment : Fragment() {

    var binding: FragmentGiftBinding? = null

    /** The room, chat or user the panel sends to. */
    val itemId: String? by lazy { arguments?.getString("ARG_ROOM_ID") }

    /** The panel's gift type (1 one user, 2 room, 3 group chat). */
    val sceneType: Int by lazy { arguments?.getInt("ARG_GIFT_TYPE", 2) ?: 2 }

    val tabIndex: Int by lazy { arguments?.getInt("ARG_TAB_INDEX", 0) ?: 0 }

    val commonViewModelLazy = activityViewModels<LantaRenCommonViewModel>()

    /** Shared with the panel; the factory only runs when the panel has not created it yet. */
    val viewModel: GiftDialogViewModel by activityViewModels {
        GiftDialogViewModel.Factory(itemId, sceneType, commonViewModelLazy.value.roomExtraInfo.value)
    }

    fun viewModel(): GiftDialogViewModel = viewModel

    /** The gifts of this tab as shown: padded to whole pages and in column order. */
    val gifts = ArrayList<Gift>()

    /** This page's choice, kept while another page is showing. */
    var selectedGift: Gift? = null

    /** Whether the tab holds free gifts (currency 5). */
    var hasCurrency5Gift = false

    /** The first load scrolls back to the page the indicator last showed, once. */
    var pendingScroll = true
    var scrolled = false

    val adapter: GiftAdapter by lazy { GiftAdapter(ArgumentDispatcher(this, 3)) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentGiftBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        // Two rows, filled column by column: the page order ObserverDispatcher builds.
        binding.recyclerView.layoutManager = GridLayoutManager(context, 2, GridLayoutManager.HORIZONTAL, false)
        binding.recyclerView.adapter = adapter
        MyPagerSnapHelper().attachToRecyclerView(binding.recyclerView)
        adapter.registerAdapterDataObserver(binding.indicator.adapterDataObserver)
        binding.indicator.setViewPager(binding.recyclerView)
        // A new view starts empty, so the tabs (already loaded or still coming) fill it again.
        gifts.clear()
        scrolled = false
        viewModel.giftTabs.observe(viewLifecycleOwner, ObserverDispatcher<List<GiftTabList>>(this, 1))
    }

    override fun onResume() {
        super.onResume()
        // Republishes this page's selection when it becomes visible again.
        selectedGift?.let { viewModel.selectedGift.value = it }
    }

    override fun onDestroyView() {
        binding?.let { adapter.unregisterAdapterDataObserver(it.indicator.adapterDataObserver) }
        super.onDestroyView()
        binding = null
    }

    /** Redraws the page with the current choice marked; copies are marked, [gifts] stays as is. */
    fun updateList() {
        val selected = selectedGift
        adapter.submitList(gifts.map { gift ->
            gift.copy(selected = gift != Gift.HOLDER && selected != null && gift.purchaseId == selected.purchaseId)
        })
    }

    /** Shows page [page] (8 gifts a page). */
    fun scrollToPosition(page: Int) {
        binding?.recyclerView?.scrollToPosition(page * 8)
    }
}
