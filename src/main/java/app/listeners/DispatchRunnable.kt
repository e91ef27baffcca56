/*
 * Runs one of two delayed tasks, chosen by type. Type 0 counts down the honor dialog's auto-close
 * timer once per second and dismisses the dialog when the count reaches zero. Every other type
 * marks a ChainTrigger as done and advances it.
 */
package app.listeners

import app.chain2.ChainTrigger
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.utils.ThreadHelper
import com.galviza.func.lantaren.databinding.DialogHonorActivityBinding
import com.galviza.func.lantaren.honordialog.HonorActivityDialog

class DispatchRunnable(val target: Any?, val type: Int) : Runnable {

    override fun run() {
        if (type == 0) {
            /**
             * 倒计时关闭弹窗任务
             */
            target as HonorActivityDialog
            // The countdown stops quietly once the dialog is detached or has no context, because
            // no new tick is posted.
            if (!target.isDetached) {
                target.getContext() ?: return
                // Each run posts a new runnable for the next second; e.g. countdown 3 shows 2, 1
                // and 0, and the fourth run closes the dialog.
                if (target.countdown > 0) {
                    target.countdown -= 1
                    val binding: DialogHonorActivityBinding = target.binding
                    binding.subtitleText.text = target.getString(R.string.auto_close).format(
                        target.countdown.toString())
                    ThreadHelper.postMainDelayed(1000, DispatchRunnable(target, 0))
                } else {
                    target.closeType = "auto_close"
                    target.dismissAllowingStateLoss()
                }
            }

        } else {
            target as ChainTrigger
            // The done flag makes advance run at most once for each trigger, even if this runnable
            // is posted several times.
            if (!target.done) {
                target.done = true
                target.position = -1
                target.advance()
            }
        }
    }
}
