/*
 * One click listener class shared by many screens: the type code fixed at construction picks how
 * the target is cast and what the click does. Each code expects its own target class, and any
 * other class fails with ClassCastException on click. Codes outside 0 to 9 fall through to the
 * BottomSheetDataPickerDialog branch.
 */
package com.galviza.gift.widght

import android.view.View
import app.util2.RxBus
import app.util2.SpKv
import com.galviza.audiolive.common.activity.NotifyPermissionActivity
import com.galviza.audiolive.common.data.badge.BadgeSimpleData
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.update.VersionUpdateDialogFragment
import com.galviza.audiolive.common.utils.runThrottled
import com.galviza.func.family.datapicker.BottomSheetDataPickerDialog
import com.galviza.login.LoginMainActivity
import com.galviza.login.act.LinkAccountActivity
import com.galviza.login.act.LoginActionFunction
import com.galviza.login.act.SetProfileActivity
import com.galviza.mall.fragment.RoomCardPreviewFragment
import com.galviza.message.fragment.GenderFilterBottomSheetDialog
import com.galviza.message.fragment.SendToMultiAccostDialogFragment
import event.TitleSelectEvent

class ViewClickListener(val target: Any, val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val dialog = target as NumInputDialog
                // The confirm button of NumInputDialog, wired in its init block.
                dialog.submitInput()
            }
            1 -> {
                val activity = target as LinkAccountActivity
                LinkAccountActivity.onGoogleClick(activity, v)
            }
            2 -> {
                val activity = target as SetProfileActivity
                SetProfileActivity.onNextClicked(activity, v)
            }
            3 -> {
                val fragment = target as RoomCardPreviewFragment
                // Allowing state loss lets the fragment close even after its host has saved state.
                fragment.dismissAllowingStateLoss()
            }
            4 -> {
                val dialog = target as GenderFilterBottomSheetDialog
                GenderFilterBottomSheetDialog.onMaleClicked(dialog, v)
            }
            5 -> {
                val fragment = target as SendToMultiAccostDialogFragment
                // Hands the action to runThrottled with a 500 ms window instead of running it
                // directly.
                runThrottled(fragment, 500L, LoginActionFunction(fragment, 5))
            }
            6 -> {
                val activity = target as NotifyPermissionActivity
                NotifyPermissionActivity.onSkipClick(activity, v)
            }
            // no caller creates case 7 (callers pass 0, 5 and 8)
            7 -> throw IllegalStateException("no caller creates case 7")
            8 -> {
                val data = target as BadgeSimpleData
                // A badge without an id posts nothing. Otherwise the event asks for the opposite
                // of the current wear state, so wear true posts false.
                data.badgeId?.let {
                    RxBus.Holder.INSTANCE.post(TitleSelectEvent(it, !data.wear))
                }
            }
            9 -> {
                val activity = target as LoginMainActivity
                LoginMainActivity.onLoginClick(activity, v)
            }
            else -> {
                // Every code not matched above lands here, including negative ones.
                val dialog = target as BottomSheetDataPickerDialog
                dialog.dismissAllowingStateLoss()
            }
        }
    }

}
