/*
 * Runs one of several deferred UI actions, chosen by an integer kind, on a target object stored
 * with it. Each branch casts the target to the type its action needs and either calls a static
 * helper on that type or changes the view directly. Kinds 11 and 12 mirror a background view in
 * right-to-left layouts, and kind 18 detaches a TipView and releases its animator. The object
 * holds no state other than its two constructor values, so running it again repeats the same
 * action.
 */
package androidx.room

import android.view.View
import com.tencent.qcloud.tuikit.tuichat.corpus.CorpusTextFragment
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessageQuickHolder
import com.tencent.qcloud.tuikit.tuichat.ui.viewmodel.TUIC2CChatViewModel
import com.galviza.audiolive.common.databinding.WidgetInputAreaBinding
import com.galviza.audiolive.common.notify.popup.BlockUpNotificationActivity
import com.galviza.audiolive.common.widget.CustomTagView
import com.galviza.audiolive.common.widget.TipView
import com.galviza.func.family.invite.FamilySearchContactsFragment
import com.galviza.func.lantaren.ui.popwidget.valrilor.view.ValriLorEnterFragment
import com.galviza.func.lantaren.ui.room.fragment.BaseSeatListFragment
import com.galviza.func.lantaren.ui.room.fragment.RoomMsgFragment
import com.galviza.func.lantaren.ui.room.fragment.SeatListFragment
import com.galviza.gift.fragment.HomeGiftPlayerFragment
import com.galviza.gift.fragment.TopGiftViewHolder
import com.galviza.gift.fragment.VipViewHolder

/**
 * The target must match the type its kind expects, or run throws ClassCastException; a null target
 * fails every cast except the nullable function type used by kind 10.
 */
class PostedTaskRunnable(
    val target: Any?,
    val kind: Int
) : Runnable {

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Kinds 0, 1, 2, 13, 15 and 16 throw IllegalStateException, and any kind outside 0 to 18
        // falls through to the FamilySearchContactsFragment branch.
        when (kind) {
            // no caller creates case 0
            0 -> throw IllegalStateException("no caller creates case 0")
            // no caller creates case 1
            1 -> throw IllegalStateException("no caller creates case 1")
            // no caller creates case 2
            2 -> throw IllegalStateException("no caller creates case 2")
            3 -> CorpusTextFragment.showSuccessState(target as CorpusTextFragment)
            4 -> MessageQuickHolder.tickCountdown(target as MessageQuickHolder)
            5 -> TUIC2CChatViewModel.focusAnnounceInput(target as WidgetInputAreaBinding)
            6 -> ValriLorEnterFragment.preReBuild(target as ValriLorEnterFragment)
            7 -> BaseSeatListFragment.preReBuild(target as BaseSeatListFragment)
            8 -> RoomMsgFragment.preReBuild(target as RoomMsgFragment)
            9 -> SeatListFragment.preReBuild(target as SeatListFragment)
            // For kind 10 the target is a no-argument function value rather than a view or
            // fragment.
            10 -> HomeGiftPlayerFragment.findThemes(target as () -> Unit)
            11 -> {
                val holder = target as TopGiftViewHolder
                // The background is mirrored horizontally only for
                // right-to-left layouts.
                if (holder.binding.bgView.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                    // A scaleX of -1 flips the view around its pivot; nothing here sets it back to
                    // 1, so a left-to-right layout keeps whatever scale it already had.
                    holder.binding.bgView.scaleX = -1f
                }
            }
            12 -> {
                val holder = target as VipViewHolder
                // Same right-to-left mirroring as kind 11, applied to a VipViewHolder's
                // background.
                if (holder.binding.bgView.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                    holder.binding.bgView.scaleX = -1f
                }
            }
            // no caller creates case 13
            13 -> throw IllegalStateException("no caller creates case 13")
            14 -> (target as BlockUpNotificationActivity).finish()
            // no caller creates case 15
            15 -> throw IllegalStateException("no caller creates case 15")
            // no caller creates case 16
            16 -> throw IllegalStateException("no caller creates case 16")
            17 -> CustomTagView.preReBuild(target as CustomTagView)
            18 -> {
                // Update listeners are removed before cancel, so no update callback runs for this
                // animator once the teardown starts.
                val tipView = target as TipView
                tipView.animator?.removeAllUpdateListeners()
                tipView.animator?.cancel()
                // Clearing animator and container makes a repeat run harmless, because the safe
                // calls skip the nulls.
                tipView.animator = null
                // Detaches the tip from its parent before the parent reference is dropped, so the
                // view leaves the hierarchy.
                tipView.container?.removeView(tipView)
                tipView.container = null
            }
            else -> FamilySearchContactsFragment.findThemes(target as FamilySearchContactsFragment)
        }
    }
}
