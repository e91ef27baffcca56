/*
 * Shows a full-screen prompt that invites the user onto a mic seat and cannot be cancelled by
 * outside touch or back press. The prompt is filled from userInfo when created, and the user's
 * choice goes to listener. Refuse and close both call listener.onCancel and dismiss. Accept sends
 * a report event, then takes the seat. If the seat is occupied it goes through the view model's
 * seat-taken handling; otherwise the activity takes the seat directly. Set userInfo and listener
 * before show(), since onCreate and the click handlers read them.
 */
package com.galviza.audiolive.common.dialog

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import app.click.dispatch.UserTagBinder
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.data.custommsg.UserSimpleInfoVO
import com.galviza.audiolive.common.databinding.DialogInviteMicV2Binding
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.func.lantaren.ui.room.LantaRenActivity
import com.galviza.func.lantaren.ui.room.SeatInvitePositiveAction
import com.galviza.func.lantaren.ui.room.SeatInviteNegativeAction

class InviteMicDialog(context: LantaRenActivity, ) : Dialog(context, R.style.FullScreenDialogTheme) {
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * The view is inflated on first access, which is inside onCreate, so layoutInflater is only
     * used once the dialog is being created.
     */
    private val binding = lazy { DialogInviteMicV2Binding.inflate(layoutInflater) }
    /**
     * Read only in onCreate, so changes made after the dialog is first created do not update the
     * shown card.
     */
    var userInfo: UserSimpleInfoVO? = null
    var listener: LantaRenActivity.InviteMicCallback? = null

    init {
        setCanceledOnTouchOutside(false)
        setCancelable(false)
    }

    private fun onDismissClick() {
        listener?.onCancel()
        super.dismiss()
    }

    /**
     * With no listener, nothing is reported or seated, but the dialog still closes.
     */
    private fun onInviteClick() {
        val callback = listener
        if (callback != null) {
            val user = callback.inviteUser
            val activity = callback.activity
            // Report the accepted invitation, then take the seat
            val builder: ReportBuilder = ReportBuilder().eventName("invite_onmic_click")
            // The label is "1" when reportLabelOne is set and "2" otherwise; user ids are passed
            // as null when inviteUser is null.
            builder.itemId(activity.mRoomSystemId.toString())
                .label(if (callback.reportLabelOne) "1" else "2")
                .actionParam("1")
                .extra(user?.userId)
                .extra1(user?.userViewId)
                .send(false)
            // The occupied-seat path runs only when checkSeat is on and the seat is taken. The
            // same seat, user and invite source, scene and extra go to both actions, so either
            // outcome can finish or drop the invite.
            if (callback.checkSeat && activity.lantaRenViewModel.isSeatTaken(callback.seatIndex)) {
                val seat = callback.seatIndex
                activity.lantaRenViewModel.handleSeatTaken(
                    seat,
                    SeatInvitePositiveAction(
                        activity, seat, user,
                        callback.inviteSource, callback.inviteScene, callback.inviteExtra
                    ),
                    SeatInviteNegativeAction(
                        activity, seat, user,
                        callback.inviteSource, callback.inviteScene, callback.inviteExtra
                    )
                )
            } else {
                // The false argument is passed unchanged to inviteTakeSeat for every direct seat
                // take.
                activity.inviteTakeSeat(
                    callback.seatIndex, user, false,
                    callback.inviteSource, callback.inviteScene, callback.inviteExtra
                )
            }
        }
        super.dismiss()
    }

    private fun onCloseClick() {
        listener?.onCancel()
        super.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.value.apply {
            setContentView(root)
            UserTagBinder.bindTagsWithFlags(
                sfl,
                userInfo?.levelUrl,
                userInfo?.vipUrl,
                userInfo?.aristocratUrl,
                userInfo?.familyTag,
                userInfo?.userNewUrl,
                userInfo?.wealthLevelUrl,
            )
            // A missing age is passed as 0.
            UserTagBinder.applyAgeGender(userAge, userInfo?.gender, userInfo?.age ?: 0)
            tvName.text = userInfo?.nickName
            ivHeader.headerUrl = userInfo?.headAvatar
            ivHeader.setEffectStyle(
                userInfo?.effectsUrl,
                userInfo?.contentStyle
            )
            tvDlTips.setText(R.string.invite_take_mic_only)
            tvRefuse.setOnClickListener {
                onDismissClick()
            }
            tvAccept.setOnClickListener {
                // Accept goes through the companion's onClick, which calls onInviteClick.
                onClick(this@InviteMicDialog)
            }
            ivClose.setOnClickListener {
                onCloseClick()
            }
        }
    }

    /**
     * Dimming and the window background are set in onStart, after the window exists, so the
     * full-screen theme shows with no dim and a transparent backdrop.
     */
    override fun onStart() {
        super.onStart()
        window?.apply {
            attributes.dimAmount = 0.0f
            setBackgroundDrawable(
                ColorDrawable(
                    context.resources.getColor(com.soldaren.melnorix.R.color.transparent)
                )
            )
        }
    }

    /**
     * Left empty so the back key cannot close the prompt; only the three buttons end it.
     */
    override fun onBackPressed() {

    }

    companion object {
        /** The refuse button: declines the mic. */
        @JvmStatic
        fun onDismissClick(dialog: InviteMicDialog) = dialog.onDismissClick()

        const val defaultValue = 0

        /** The accept button: takes the offered mic. */
        @JvmStatic
        fun onClick(dialog: InviteMicDialog) = dialog.onInviteClick()

        /**
         * Same action as onClick, kept under a second name for static callers.
         */
        @JvmStatic
        fun onInviteClick(dialog: InviteMicDialog) = dialog.onInviteClick()
    }
}
