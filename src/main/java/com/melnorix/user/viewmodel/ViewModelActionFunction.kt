/*
 * Implements a one-argument function whose behaviour is chosen by the constructor index, so one
 * class can act as several different callbacks. Each branch casts its argument to the type it
 * expects. It then either returns a value (an order id string, a file check, or whatever the
 * called helper returns) or performs a side effect and returns Unit. Indices 0 to 8 pick specific
 * branches, and any other index stops the call response service.
 */
package com.melnorix.user.viewmodel

import app.data.EmptyResult
import com.tencent.trtcvoiceroom.model.impl.event.InviteTimeoutEvent
import com.galviza.audiolive.common.data.gift.UserGiftDetailModel
import com.galviza.audiolive.common.utils.ThreadHelper
import com.galviza.audiolive.fragment.RoomFragment
import com.galviza.audiolive.fragment.friend.MatchFriendsFragment
import com.galviza.audiolive.fragment.helper.dialog.RecV3DialogUtils
import com.galviza.framework.base.FwApp
import com.galviza.func.family.ui.FamilyCreateActivity
import com.galviza.func.match.response.CallInManager
import com.galviza.func.match.service.CallResponseService
import com.galviza.login.act.LoginActivity
import event.TypeTimeEvent
import app.gradient.GradientBuilder
import app.logging.AppLogger
import java.io.File

/**
 * Several small callbacks sharing one class; [index] selects which one runs.
 */
public class ViewModelActionFunction(val index: Int) : kotlin.Function1<kotlin.Any?, kotlin.Any?> {
    override fun invoke(p1: kotlin.Any?): kotlin.Any? {
        return when (this.index) {
            // A null argument or a null orderId yields null instead of throwing, because the cast
            // is nullable and the calls are safe calls.
            0 -> (p1 as UserGiftDetailModel?)?.orderId?.toString()
            // The cast is non-null, so unlike index 0 a null argument throws here; otherwise this
            // returns a Boolean.
            1 -> (p1 as File).isFile
            2 -> RoomFragment.discardError(p1 as Throwable)
            3 -> MatchFriendsFragment.applyMatchButtonStyle(p1 as GradientBuilder)
            4 -> {
                p1 as TypeTimeEvent?
                AppLogger.d("RecV3DialogUtils.onEnterRoom")
                // After logging, this removes RecV3DialogUtils.activeTask from ThreadHelper's
                // pending callbacks; the event itself is only type-checked.
                ThreadHelper.removeCallbacks(RecV3DialogUtils.activeTask)
                Unit
            }
            5 -> FamilyCreateActivity.ignoreError(p1 as Throwable)
            6 -> {
                val event = p1 as InviteTimeoutEvent
                // Only reset when the timed-out invite is the current call
                if (CallInManager.currentEvent?.id == event.inviteID) {
                    event.inviteID
                    val handler = ThreadHelper.getInstance().mainHandler
                    CallInManager.reset()
                }
                Unit
            }
            7 -> {
                // A nullable Throwable is accepted and then dropped, so any error routed to index
                // 7 produces no effect.
                p1 as Throwable?
                Unit
            }
            8 -> LoginActivity.ignoreLoginError(p1 as Throwable)
            else -> {
                p1 as EmptyResult?
                val tag = CallResponseService.TAG
                val context = FwApp.getContext()
                // This is the fallback for every index outside 0 to 8; it stops
                // CallResponseService with the application context and the flag true.
                CallResponseService.stop(context, true)
                Unit
            }
        }
    }
}
