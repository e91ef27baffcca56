/*
 * Shows one page of gifts from a GiftDialogViewModel shared across the activity, keeps one gift
 * selected and publishes it to the view model's selectedGift. Once the view exists, the gifts
 * LiveData drives handleGiftList. That method switches the LoadSir empty or success state, picks
 * the selection and calls updateList. updateList marks the selected item, pads the list to a
 * multiple of eight and reorders it for the adapter. A page writes the shared selection only while
 * it is resumed, and onResume republishes the page's own choice, so the resumed page owns the
 * selection.
 */
package com.galviza.gift.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.callback.SuccessCallback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.galviza.audiolive.common.viewmodel.LantaRenCommonViewModel
import com.galviza.gift.data.Gift
import com.galviza.gift.databinding.FragmentGiftEquipmentBinding
import com.galviza.ui_component.util.MyPagerSnapHelper

class GiftAndEquipmentListFragment : Fragment(), Callback.OnReloadListener {
    private var _binding: FragmentGiftEquipmentBinding? = null
    /**
     * Valid only from onCreateView until onDestroyView, which nulls _binding; any access outside
     * that window throws.
     */
    private val binding get() = _binding!!

    private val lantaRenCommonViewModel by activityViewModels<LantaRenCommonViewModel>()
    /**
     * The factory is used only if the activity has no GiftDialogViewModel yet, so only the first
     * fragment to create it supplies roomId, giftType and the room extra info.
     */
    private val viewModel by activityViewModels<GiftDialogViewModel> { createViewModelFactory() }
    private val giftAdapter: GiftAdapter by lazy {
        GiftAdapter { gift: Gift, _: Int ->
            viewModel.reportEvent("gift_dialog_click_gift", gift.purchaseId)
            // Same rule as handleGiftList: only the resumed page pushes its choice into the shared
            // selectedGift.
            if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                viewModel.selectedGift.value = gift
            }
            pageCurrentSelectGift = gift
            updateList()
        }
    }

    private var loadService: LoadService<*>? = null

    private var roomId: String? = null
    var tabIndex = 0
    private var giftType = 0

    /**
     * This page's own choice, kept even while it is not resumed. Items are matched to it by
     * purchaseId and innerId together.
     */
    private var pageCurrentSelectGift: Gift? = null
    /**
     * Id from the arguments, compared with giftAndEquipment?.id. It is cleared after its first
     * match, so later list updates keep the user's choice.
     */
    private var selectGiftId: Long? = null

    companion object {
        const val ARG_ROOM_ID = "ARG_ROOM_ID"
        const val ARG_TAB_INDEX = "ARG_TAB_INDEX"
        private const val ARG_GIFT_TYPE = "ARG_GIFT_TYPE"
    }

    private fun createViewModelFactory(): ViewModelProvider.Factory {
        return GiftDialogViewModel.Factory(
            roomId,
            giftType,
            lantaRenCommonViewModel.roomExtraInfo?.value
        )
    }

    private fun handleGiftList(gifts: List<Gift>) {
        // Posting defers the LoadSir state change to the root view's message queue instead of
        // switching it inside the observer call.
        if (gifts.isEmpty()) {
            if (isResumed) {
                pageCurrentSelectGift = null
                viewModel.selectedGift.value = null
            }
            binding.root.post {
                showEmptyGiftCallback()
            }

        } else {
            binding.root.post {
                showSuccessCallback()
            }
        }
        //优先选中参数指定的礼物，其次保留之前选中的礼物，否则选中第一个礼物
        val pageCurrentSelected = gifts.firstOrNull {
            it.purchaseId == pageCurrentSelectGift?.purchaseId && it.innerId == pageCurrentSelectGift?.innerId
        }
        val pageCurrentPurchaseGift = gifts.firstOrNull {
            it.giftAndEquipment?.id == selectGiftId
        }
        // Priority is the argument-specified gift, then the previous selection, then the first
        // gift. For an empty list, firstOrNull leaves the selection null.
        if (pageCurrentPurchaseGift != null) {
            selectGiftId = null
            pageCurrentSelectGift = pageCurrentPurchaseGift
            if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                viewModel.selectedGift.value = pageCurrentPurchaseGift
            }
        } else if (pageCurrentSelected != null) {
            pageCurrentSelectGift = pageCurrentSelected
            if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                viewModel.selectedGift.value = pageCurrentSelected
            }
        } else {
            val firstGift = gifts.firstOrNull()

            pageCurrentSelectGift = firstGift
            if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                viewModel.selectedGift.value = firstGift
            }
        }

        updateList()
    }

    private fun showSuccessCallback() {
        showCallBack(SuccessCallback::class.java)
    }

    private fun showEmptyGiftCallback() {
        showCallBack(EmptyGiftCallback::class.java)
    }

    private fun registerLoadService(view: View) {
        // LoadSir wraps binding.loading rather than the root. Only the empty state and the
        // built-in success state are ever shown.
        loadService = LoadSir.beginBuilder().addCallback(EmptyGiftCallback()).build().register(
            view,
            this
        )
    }

    private fun showCallBack(cls: Class<out Callback?>?) {
        if (loadService != null) {
            if (cls != null) {
                loadService!!.showCallback(cls)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        roomId = arguments?.getString(ARG_ROOM_ID)
        selectGiftId = arguments?.getLong("selectGiftId")
        tabIndex = arguments?.getInt(ARG_TAB_INDEX) ?: 0
        arguments?.let {
            giftType = it.getInt(ARG_GIFT_TYPE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentGiftEquipmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Restores this page's selection when it becomes the visible page.
        viewModel.selectedGift.value = pageCurrentSelectGift
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        registerLoadService(binding.loading)

        binding.run {
            val viewPager = viewPager
            val indicator = indicator
            viewPager.adapter = giftAdapter
            MyPagerSnapHelper().attachToRecyclerView(binding.viewPager)
            // The indicator observes adapter data changes so its page dots follow each submitList.
            viewPager.adapter?.registerAdapterDataObserver(indicator.adapterDataObserver)
            indicator.setViewPager(viewPager)
            // Bound to viewLifecycleOwner so updates stop at onDestroyView, before the binding is
            // nulled.
            viewModel.gifts.observe(viewLifecycleOwner) { gifts ->
                handleGiftList(gifts)
            }
        }
    }

    private fun updateList() {
        // Nothing is drawn until the view model holds a list.
        val newItems = viewModel.gifts.value ?: return
        val selectedPosition = newItems.map {
            val clone = it.copy()
            clone.selected =
                it.purchaseId == pageCurrentSelectGift?.purchaseId && it.innerId == pageCurrentSelectGift?.innerId
            return@map clone
        }.toMutableList().run {
            // Pads to whole pages of eight. Example: 13 gifts give 13 % 8 = 5, so 3 HOLDER items
            // are added, making 16.
            val itemNot8Mutile = this.size % 8
            if (itemNot8Mutile != 0) {
                val diff = 8 - itemNot8Mutile
                for (i in 0 until diff) {
                    this.add(Gift.HOLDER)
                }
            }
            this
        }
        giftAdapter.submitList(transformIndex(selectedPosition))
    }

    // 每页8个，把按行排列的顺序转换成按列排列（每列2个）
    private fun transformIndex(list: List<Gift>): List<Gift> {
        // Needs a size that is a multiple of eight, which updateList guarantees; otherwise, for 13
        // items, index 11 would read 8+1+4 = 13 and go out of range. Within a page, positions 0 to
        // 7 take items 0,4,1,5,2,6,3,7.
        return list.mapIndexed { index, _ ->
            return@mapIndexed list[
                (index / 8 * 8) + ((index % 8) / 2) + 4 * (index % 2)
            ]
        }
    }

    /**
     * Taps on the LoadSir empty layout are ignored.
     */
    override fun onReload(v: View?) {

    }
}
