package androidx.room

import com.galviza.audiolive.common.notify.popup.BlockUpNotificationActivity
import com.galviza.audiolive.common.widget.TipView
import com.galviza.func.family.invite.FamilySearchContactsFragment

/**
 * Runnable whose work is chosen by kind; target is cast to the type that branch expects, so a
 * target of the wrong type fails with ClassCastException when run.
 */
class d_2(
    val target: Any?,
    val kind: Int
) : Runnable {

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Kinds 0 to 18 have their own branch; any other value, negatives included, goes to
        // FamilySearchContactsFragment.
        when (kind) {
            // no caller creates case 0
            0 -> throw IllegalStateException("no caller creates case 0")
            // no caller creates case 1
            1 -> throw IllegalStateException("no caller creates case 1")
            // no caller creates case 2
            2 -> throw IllegalStateException("no caller creates case 2")
            // no caller creates case 3
            3 -> throw IllegalStateException("no caller creates case 3")
            // no caller creates case 4
            4 -> throw IllegalStateException("no caller creates case 4")
            // no caller creates case 5
            5 -> throw IllegalStateException("no caller creates case 5")
            // no caller creates case 6
            6 -> throw IllegalStateException("no caller creates case 6")
            // no caller creates case 7
            7 -> throw IllegalStateException("no caller creates case 7")
            // no caller creates case 8
            8 -> throw IllegalStateException("no caller creates case 8")
            // no caller creates case 9
            9 -> throw IllegalStateException("no caller creates case 9")
            // no caller creates case 10
            10 -> throw IllegalStateException("no caller creates case 10")
            // no caller creates case 11
            11 -> throw IllegalStateException("no caller creates case 11")
            // no caller creates case 12
            12 -> throw IllegalStateException("no caller creates case 12")
            // no caller creates case 13
            13 -> throw IllegalStateException("no caller creates case 13")
            14 -> (target as BlockUpNotificationActivity).finish()
            // no caller creates case 15
            15 -> throw IllegalStateException("no caller creates case 15")
            // no caller creates case 16
            16 -> throw IllegalStateException("no caller creates case 16")
            // no caller creates case 17
            17 -> throw IllegalStateException("no caller creates case 17")
            18 -> {
                // Null-safe calls and nulled fields make a second run over the same TipView do
                // nothing.
                val tipView = target as TipView
                tipView.animator?.removeAllUpdateListeners()
                tipView.animator?.cancel()
                tipView.animator = null
                tipView.container?.removeView(tipView)
                tipView.container = null
            }
            else -> FamilySearchContactsFragment.findThemes(target as FamilySearchContactsFragment)
        }
    }
}
