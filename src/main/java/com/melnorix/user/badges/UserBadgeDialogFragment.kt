/*
 * Shows a full-screen dialog with a user's badge details and up to four level slots, and lets the
 * user wear or take off the selected badge. onCreateDialog sets up the window and wires the close,
 * wear and slot clicks. It then picks the starting slot and calls refreshBadgeSelection.
 * refreshBadgeSelection fills the slots from selectedIndex, and for the selected slot it updates
 * selectedBadge and calls bindBadgeDetail. The wear button sends badgeEquip through the view
 * model, and its callbacks onEquipDone or onEquipFailed end the loading state.
 */
package com.melnorix.user.badges

import android.app.Dialog
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.viewModels

import app.util2.ImageLoader

import com.soldaren.melnorix.R
import com.galviza.audiolive.common.utils.ToastUtils2
import com.melnorix.user.badges.viewmodel.UserBadgeDialogViewModel
import com.melnorix.user.databinding.FragmentUserBadgeDialogBinding
import com.galviza.audiolive.common.data.UserBadge
import com.galviza.audiolive.common.data.UserBadgeList

class UserBadgeDialogFragment: AppCompatDialogFragment() {
    companion object {
        const val ITEM_COUNT = 4
    }

    /**
     * Read once from the "param_data" argument; when that argument is absent it is null and no
     * slot is filled.
     */
    private val badgeList by lazy {
        arguments?.getParcelable<UserBadgeList>("param_data")
    }

    val viewModel by viewModels<UserBadgeDialogViewModel>()

    /**
     * Inflated once on first use, then shared by onCreateDialog and the background helpers.
     */
    val binding by lazy { FragmentUserBadgeDialogBinding.inflate(layoutInflater) }

    /**
     * Slot index, from 0 to ITEM_COUNT - 1, that refreshBadgeSelection highlights.
     */
    @JvmField
    var selectedIndex = 0

    var selectedBadge: UserBadge? = null

    /**
     * True while an equip request is in flight; each callback sets it back to false.
     */
    @JvmField
    var isInitialized = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(binding.root)
        dialog.window?.apply {
            dialog.setCanceledOnTouchOutside(true)
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN or
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
            // A transparent window background and MATCH_PARENT size make the dialog fill the
            // screen.
            setBackgroundDrawable(ColorDrawable(0))
            val params = attributes
            params.gravity = Gravity.CENTER
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            attributes = params
        }
        binding.icon2.setOnClickListener { dismiss() }
        binding.wearButton.setOnClickListener {
            selectedBadge?.let { badge ->
                // A worn badge (status 3) is taken off, any other is worn. The button loads until
                // the request reports back.
                isInitialized = true
                binding.wearButton.setLoading(true)
                // Mode 0 takes the badge off and 1 wears it; the failure callback ignores its two
                // arguments.
                viewModel.badgeEquip(
                    badge.badgeId, if (badge.equipStatus == 3) 0 else 1,
                    { onEquipDone(badge) }, { _, _ -> onEquipFailed() }
                )
            }
        }
        // A tapped slot becomes selectedIndex, and refreshBadgeSelection rebinds the details from
        // it.
        listOf(
            binding.badgeItem1,
            binding.badgeItem2,
            binding.badgeItem3,
            binding.badgeItem4
        ).forEachIndexed { index, badgeItem ->
            badgeItem.root.setOnClickListener {
                selectedIndex = index
                refreshBadgeSelection()
            }
        }
        // The details start from badgeInfoVO; refreshBadgeSelection below replaces them with the
        // badge in the selected slot whenever the list has that index.
        bindBadgeDetail(badgeList?.badgeInfoVO)
        selectedBadge = badgeList?.badgeInfoVO
        // The last badge among the first ITEM_COUNT with status 3 or 2 becomes the starting slot;
        // e.g. statuses [2, 0, 3, 2, 3] give index 3, because index 4 has no slot. If there is
        // none, the slot stays 0.
        badgeList?.list?.forEachIndexed { index, badge ->
            if (badge.equipStatus == 3 ||
                badge.equipStatus == 2
            ) {
                if (index < ITEM_COUNT) {
                    selectedIndex = index
                }
            }
        }
        refreshBadgeSelection()
        return dialog
    }

    private fun bindBadgeDetail(badgeInfoVO: UserBadge?) {
        binding.descText.text = badgeInfoVO?.conditionText
        binding.nameText.text = badgeInfoVO?.badgeName
        when (badgeInfoVO?.equipStatus) {
            2 -> {
                // A status 2 badge is hidden from wearing while any listed badge is already worn
                // (status 3).
                binding.wearButton.visibility =
                    if (badgeList?.list.orEmpty().any { it.equipStatus == 3 }) View.INVISIBLE else View.VISIBLE
                binding.wearButton.setText(R.string.equip)
                binding.wearButton.setBackgroundResource(R.drawable.bg_btn_equip)
            }
            3 -> {
                binding.wearButton.visibility = View.VISIBLE
                binding.wearButton.setText(R.string.equipped)
                binding.wearButton.setBackgroundResource(R.drawable.bg_btn_equipped)
            }
            else -> {
                binding.wearButton.visibility = View.INVISIBLE
            }
        }
        ImageLoader.loadImage(
            binding.icon3.context,
            badgeInfoVO?.imgUrl,
            binding.icon3,
            R.drawable.ic_default_transparent,
            R.drawable.ic_default_transparent
        )
        // Status 2 or 3 shows in full colour; any other status, or a null badge, shows greyed out
        // at 80% opacity.
        if (badgeInfoVO != null && badgeInfoVO.equipStatus == 3
            || badgeInfoVO != null && badgeInfoVO.equipStatus == 2) {
            binding.icon3.colorFilter = null
            binding.icon3.alpha = 1f
        } else {
            val matrix = ColorMatrix()
            matrix.setSaturation(0f)
            val filter = ColorMatrixColorFilter(matrix)
            binding.icon3.colorFilter = filter
            binding.icon3.alpha = 0.8f
        }
    }

    fun refreshBadgeSelection() {
        // The reward section follows badgeInfoVO, not the selected slot.
        binding.rewardLayout.visibility = if (badgeList?.badgeInfoVO?.isLevelBadge == "1") {
            View.VISIBLE
        } else {
            View.GONE
        }
        val badgeItems = listOf(
            binding.badgeItem1,
            binding.badgeItem2,
            binding.badgeItem3,
            binding.badgeItem4
        )
        badgeList?.list?.forEachIndexed { index, badge ->
            // Only the first ITEM_COUNT badges have a slot
            if (index < ITEM_COUNT) {
                val badgeItem = badgeItems[index]
                badgeItem.root.visibility = View.VISIBLE
                // Both level labels show the 1-based slot number, e.g. "1" for index 0.
                badgeItem.tvLevel1.text = (index + 1).toString()
                badgeItem.tvLevel2.text = (index + 1).toString()
                badgeItem.containerSelected.visibility =
                    if (selectedIndex == index) View.VISIBLE else View.GONE
                badgeItem.containerUnselected.visibility =
                    if (selectedIndex == index) View.GONE else View.VISIBLE
                // Selection also rewrites selectedBadge, which the wear button acts on.
                if (selectedIndex == index) {
                    selectedBadge = badge
                    bindBadgeDetail(badge)
                    // Status 2 and 3 share the active slot image.
                    badgeItem.ivPic.setImageResource(when (badge.equipStatus) {
                        3 -> {
                            R.drawable.ic_badge_bottom_select_active
                        }
                        2 -> {
                            R.drawable.ic_badge_bottom_select_active
                        }
                        else -> {
                            R.drawable.ic_badge_bottom_select_unactive
                        }
                    })
                }
            }
        }
    }

    /**
     * The badge was worn or taken off: the button stops loading, the matching toast shows
     * (equipStatus 2 is "equipped"), listeners refresh and the dialog closes.
     */
    private fun onEquipDone(badge: UserBadge) {
        isInitialized = false
        binding.wearButton.setLoading(false)
        if (badge.equipStatus != 2) {
            ToastUtils2.showToastRes(R.string.toast_unequipped)
        } else {
            ToastUtils2.showToastRes(R.string.toast_equipped)
        }
        // Posts FollowEvent on the RxBus before closing; dismissAllowingStateLoss closes the
        // dialog even after its state has been saved.
        app.util2.RxBus.Holder.instance.post(event.FollowEvent())
        dismissAllowingStateLoss()
    }

    /** The request failed: the button stops loading and the dialog stays open. */
    private fun onEquipFailed() {
        isInitialized = false
        binding.wearButton.setLoading(false)
    }
}
