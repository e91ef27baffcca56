/*
 * Shows the awards of a task in a full-screen dialog. onCreate adds one flex item per award,
 * labelled either with an amount or with a number of days. The dialog closes itself after two
 * seconds, or earlier when the background is tapped.
 */
package com.melnorix.user.ui.me

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.google.android.flexbox.FlexboxLayout
import com.soldaren.melnorix.R
import com.melnorix.user.databinding.LayoutTaskCenterItemBinding
import com.melnorix.user.databinding.LayoutTaskToastBinding
import com.melnorix.user.model.UndertakeAwardModel
import com.melnorix.user.model.UserTaskModel
import com.galviza.framework.base.FwApp
import com.galviza.audiolive.common.utils.loadImage

class TaskToastDialog(context: Context, data: UserTaskModel, body: UndertakeAwardModel) : Dialog(
    context, R.style.FullScreenDialogTheme
) {
    companion object {
        /** Read by the dispatchers that only make sure the class is loaded. */
        const val initFlag = 0

        const val defaultIndex = 0
    }

    val taskData = data
    val taskBody = body
    /**
     * Inflated when the dialog is constructed, before onCreate sets its root as the content view.
     */
    val binding: LayoutTaskToastBinding = LayoutTaskToastBinding.inflate(LayoutInflater.from(context))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val flexboxLayout = binding.flContent
        val root = binding.root
        setContentView(root)
        val awardList = taskData.awardList
        if (!awardList.isNullOrEmpty()) {
            for (award in awardList) {
                // Types up to 3 show a count equal to awardCount times the parsed num, so
                // awardCount 2 and num "50" give +100; a num that does not parse as a whole number
                // counts as 0.
                if (award.type <= 3) {
                    LayoutTaskCenterItemBinding.inflate(LayoutInflater.from(flexboxLayout.context), flexboxLayout).apply {
                        badgeIcon.loadImage(award.icon)
                        nameText.text = "+${taskBody.awardCount * (award.num.toLongOrNull() ?: 0L)}"
                        flexboxLayout.addView(this.root, FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                            flexGrow = 0.5f
                        })
                    }
                } else {
                    LayoutTaskCenterItemBinding.inflate(LayoutInflater.from(flexboxLayout.context), flexboxLayout).apply {
                        badgeIcon.loadImage(award.icon)
                        // Integer division turns hours into whole days: 72 gives 3, 30 gives 1,
                        // and anything under 24 or unparseable gives 0.
                        val days = (award.activeEffectiveHours.toLongOrNull() ?: 0L) / 24
                        nameText.text = "+${days} ${FwApp.instance.resources.getString(R.string.user_days) ?: "" }"
                        flexboxLayout.addView(this.root, FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                            // Day items grow twice as much as count items when the row has spare
                            // width.
                            flexGrow = 1f
                        })
                    }
                }
            }
        }
        // Scheduled even when the award list is null or empty, since that case only skips the
        // loop.
        root.postDelayed({
            dismiss()
        }, 2000)

        root.setOnClickListener {
            dismiss()
        }

        // swallow clicks on the award list so they don't dismiss the dialog
        flexboxLayout.setOnClickListener { }
    }

    override fun onStart() {
        super.onStart()
        setCanceledOnTouchOutside(true)
    }
}
