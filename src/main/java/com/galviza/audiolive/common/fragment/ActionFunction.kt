/*
 * A Function1 whose invoke picks a handler by kind and reads first, second and the argument p1
 * differently in each case. Kind 0 switches a game layout between its empty state and its content,
 * and hands a non-empty list to the fragment's pager. Kind 1 dismisses a popup. Kind 3 hides a
 * progress bar and closes a preview dialog once the SVGA animation has had time to play. Kind 2
 * and the default case post a value derived from a view model into a MediatorLiveData, so the
 * function can serve as that mediator's source callback.
 */
package com.galviza.audiolive.common.fragment

import android.view.View
import androidx.lifecycle.MediatorLiveData
import com.galviza.audiolive.common.databinding.FragmentGameLayoutBinding
import com.galviza.audiolive.common.network.Rp.GameItemRp
import com.galviza.gift.dialog.GiftListDialogFragment
import com.galviza.gift.dialog.GiftPopupWindow
import com.galviza.gift.dialog.HeadlineGiftRankViewModel
import com.galviza.mall.databinding.FragmentPreviewMp4Binding
import com.galviza.mall.fragment.Mp4PreviewFragment
import com.galviza.message.viewmodel.PaidAuthorRankViewModel
import com.opensource.svgaplayer.SVGAVideoEntity

/** Runs one of several handlers, chosen by [kind], on [first] and [second]. */
class ActionFunction(val kind: Int, val first: Any?, val second: Any?) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                // Empty state of the game pager, as GameFragment's list observer shows it.
                val binding = first as FragmentGameLayoutBinding
                // A null list and an empty list both show the tips and the no-content image.
                val list = p1 as List<*>?
                if (list.isNullOrEmpty()) {
                    binding.tvTips.visibility = View.VISIBLE
                    binding.ivNoContent.visibility = View.VISIBLE
                    binding.llContent.visibility = View.GONE
                } else {
                    binding.tvTips.visibility = View.GONE
                    binding.ivNoContent.visibility = View.GONE
                    binding.llContent.visibility = View.VISIBLE
                    @Suppress("UNCHECKED_CAST")
                    (second as GameFragment).refreshVpData(list as List<GameItemRp>)
                }
            }
            // A pick in the gift list's user-type popup closes the popup.
            1 -> (second as GiftPopupWindow).dismiss()
            // Posts last week's self info only when the type is exactly 0; a null type or any
            // other value posts the current info.
            2 -> (first as MediatorLiveData<Any?>).postValue((second as HeadlineGiftRankViewModel).let {
                val type = p1 as Int?;
                return@let if (type != null && type == 0) it.lastWeekSelfInfo else it.currentSelfInfo
            })

            3 -> {
                val binding = first as FragmentPreviewMp4Binding
                val mp4PreviewFragment = second as Mp4PreviewFragment
                val it = p1 as SVGAVideoEntity?
                binding.progressBar.visibility = View.GONE
                // Without an entity there is nothing to play, so the dialog closes at once.
                if (it == null) {
                    mp4PreviewFragment.dismissAllowingStateLoss()
                } else {
                    // The result is passed to postDelayed as a Long, so this is integer division:
                    // 50 frames at 20 fps gives 2, and the dismissal is scheduled after 2000 ms.
                    val duration = it.frames / it.fps
                    // Posting through the SVGA view runs the dismissal on that view's UI thread
                    // after the delay.
                    binding.svgaView.postDelayed({
                        mp4PreviewFragment.dismissAllowingStateLoss()
                    }, duration.times(1000L))
                }
                // Makes this branch return Unit explicitly.
                Unit
            }

            else -> (first as MediatorLiveData<Any?>).postValue((second as PaidAuthorRankViewModel).let {
                // A null filterVisible counts as false, so the result is true only when the filter
                // is visible and an anchor rect is set.
                return@let (it.filterVisible.value == true) && (it.anchorRect.value != null)
            })
        }
    }

}
