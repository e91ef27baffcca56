/*
 * Shows a centered, full-screen dialog with up to six rocket rewards, read from a
 * RocketDialogReward parcel stored under "data" in the arguments. The reward count picks the
 * content aspect ratio and the background size, and the app language picks the Arabic or English
 * image. Tapping the help image or the title dismisses the dialog.
 */
package com.galviza.audiolive.common.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.data.RocketDialogReward
import com.galviza.audiolive.common.data.RocketReward
import com.galviza.audiolive.common.databinding.FragmentRocketRewardDialogBinding
import com.galviza.audiolive.common.databinding.RocketRewardDialogItemBinding
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.audiolive.common.utils.loadImageOrPlaceholder

open class RocketRewardDialogFragment : AppCompatDialogFragment() {

    private val binding by lazy { createBinding() }

    /**
     * Null when there are no arguments or no "data" entry; onViewCreated then skips all reward
     * binding.
     */
    private val dialogReward by lazy {
        arguments?.getParcelable<RocketDialogReward>("data")

    }

    companion object {
        /**
         * A null reward hides the row with GONE; the name and picture are still set, from null
         * values.
         */
        fun bindRewardItem(binding: RocketRewardDialogItemBinding, data: RocketReward?) {
            binding.root.visibility = if (data != null) View.VISIBLE else View.GONE
            binding.name.text = data?.getText()
            binding.picture.loadImageOrPlaceholder(data?.rewardUrl, R.drawable.ic_default, R.drawable.ic_default)
        }
    }

    private fun createBinding(): FragmentRocketRewardDialogBinding {
        return FragmentRocketRewardDialogBinding.inflate(
            LayoutInflater.from(context), null, false
        )
    }

    /**
     * Final, so subclasses keep this layout; the view comes from the lazily inflated binding.
     */
    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        // Assigning the attributes back to the window applies the full-screen width and height.
        dialog?.window?.attributes?.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.MATCH_PARENT
            dialog?.window?.attributes = this
        }
        dialog?.window?.setGravity(Gravity.CENTER)
        binding.helpImage.setOnClickListener { dismiss() }
        binding.titleText.setOnClickListener { dismiss() }
        dialogReward?.let { data ->
            // More than two rewards use the taller layout
            val isBigStyle = data.rocketRewardInfo?.size?.let { it > 2 } ?: false
            binding.contentLayout.updateLayoutParams<ConstraintLayout.LayoutParams> {
                // For example, three rewards give "301:353"; two rewards, or a null list, give
                // "301:271".
                dimensionRatio = if (isBigStyle) "301:353" else "301:271"
            }
            // Either URL may be null; loadImageOrPlaceholder then falls back to bg_reward_dialog.
            val imageBg: String? = when (isBigStyle) {
                true -> {
                    if (AppHelper.isArabic()) data.rocketBigAr else data.rocketBigEn
                }
                false -> {
                    if (AppHelper.isArabic()) data.rocketSmallAr else data.rocketSmallEn
                }
            }
            binding.closeImage.loadImageOrPlaceholder(imageBg, R.drawable.bg_reward_dialog, R.drawable.bg_reward_dialog)
            // There are exactly six slots. getOrNull returns null past the end, so three rewards
            // fill item1 to item3 and hide item4 to item6, and any reward after the sixth is not
            // shown.
            bindRewardItem(binding.item1, data.rocketRewardInfo?.getOrNull(0))
            bindRewardItem(binding.item2, data.rocketRewardInfo?.getOrNull(1))
            bindRewardItem(binding.item3, data.rocketRewardInfo?.getOrNull(2))
            bindRewardItem(binding.item4, data.rocketRewardInfo?.getOrNull(3))
            bindRewardItem(binding.item5, data.rocketRewardInfo?.getOrNull(4))
            bindRewardItem(binding.item6, data.rocketRewardInfo?.getOrNull(5))

        }
    }


}
