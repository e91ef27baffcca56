package com.galviza.audiolive.common.dialog

import android.animation.ObjectAnimator
import android.view.View
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.audiolive.fragment.friend.MatchFriendsAnimator
import com.galviza.func.actcenter.ui.UserEventDelegate
import com.galviza.func.family.ui.FamilyMainFragment
import com.galviza.func.gonghui.databinding.FragmentInviteAgencyBinding
import com.galviza.func.gonghui.ui.invite.InviteAgencyFragment
import com.galviza.func.lantaren.dialog.VoiceCommonDialogFragment
import com.galviza.func.lantaren.ui.room.viewmodel.LantaRenViewModel

/** Lazy initializers, picked by [selector] and run against [target]. */
class FragmentDispatchFunction(@JvmField val target: Any?, @JvmField val selector: Int) : Function0<Any?> {
    /**
     * The selector fixes the type of target; a mismatched target throws ClassCastException. Only
     * the selectors that callers construct have branches.
     */
    override operator fun invoke(): Any? = when (selector) {
        // Fades fadeView from fully opaque to fully transparent over 500 ms and plays once. The
        // listener receives the animator's end callbacks. The animator is only built here and not
        // started.
        9 -> { val self = target as MatchFriendsAnimator; ObjectAnimator.ofFloat(self.binding.root.findViewById<View>(R.id.fl_bottom_bar), "alpha", 1.0F, 0.0F).apply { setDuration(500L); setRepeatCount(0); addListener(MatchFriendsAnimator.HideOnEndListener(self)); } }
        // Runs whatever click listener actionView carries, and the result is Unit rather than a
        // value.
        12 -> { val self = target as UserEventDelegate.UserEventItemViewHolder; self.itemView.findViewById<View>(R.id.action_view)?.performClick(); Unit }
        // Shows the toast text and yields Unit, so this branch serves as an action rather than a
        // lazy value.
        20 -> { val self = target as FamilyMainFragment; ToastUtils2.showToastText(self.getString(R.string.family_exp_retaion)); Unit }
        22 -> { val self = target as InviteAgencyFragment; FragmentInviteAgencyBinding.inflate(self.layoutInflater) }
        // The view model comes from contentLazy, and a value of another type throws
        // ClassCastException. The battle end is reported before the dialog closes. The
        // allowing-state-loss dismissal does not throw when the host state is already saved.
        27 -> { val self = target as VoiceCommonDialogFragment; val viewModel = self.contentLazy.value as LantaRenViewModel; viewModel.battleConnectionEnd(self.battleId); self.dismissAllowingStateLoss(); }
        // Other cases are constructed by no caller (their handlers belong to screens of another
        // version or live inside those screens now).
        else -> throw IllegalArgumentException("FragmentDispatchFunction: no handler for case")
    }
}
