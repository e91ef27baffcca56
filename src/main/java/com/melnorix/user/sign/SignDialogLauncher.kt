/*
 * Shows the dialog that follows a sign-in: the result dialog when the model has no lucky pots, and
 * the lucky draw dialog otherwise. Both paths skip activities that are finishing or destroyed, and
 * they log any Exception from creating or showing the dialog instead of throwing it.
 */
package com.melnorix.user.sign

import androidx.fragment.app.FragmentActivity
import app.logging.AppLogger
import app.router.ServiceRouter
import com.melnorix.user.model.SignInV3Model
import com.melnorix.user.model.SignLuckyPotModel
import com.galviza.audiolive.common.service.AppRouteService

/**
 * 显示签到弹窗（签到结果 / 幸运袋）。
 */
object SignDialogLauncher {

    fun showSignResult(act: FragmentActivity, m: SignInV3Model, position: Int, subPosition: Int) {
        val list = m.luckyPots
        if (list == null || list.isEmpty()) {
            try {
                if (!act.isFinishing && !act.isDestroyed) {
                    val dlg = ResultDialogFragment.create(m, null, null,"dailypopup", ServiceRouter.findService(AppRouteService::class.java)?.getReportRefer(),position.toString())
                    dlg.show(act.supportFragmentManager, "me_sign_result")
                }
            } catch (e: Exception) {
                AppLogger.errorWithTrace("HomePageMeV3SignFragment", e)
            }
        }else{
            try {
                if (!act.isFinishing && !act.isDestroyed) {
                    // The pots are copied into a new ArrayList for the dialog. The !! holds
                    // because the null case took the other branch.
                    val list = ArrayList<SignLuckyPotModel>()
                    list.addAll(m.luckyPots!!)
                    // position and subPosition become dayNum and giftAmount, and the whole model
                    // travels along as signContext.
                    val dlg = LuckyDrawDialogFragment.create(
                        luckyPot = list,
                        dayNum = position,
                        giftAmount = subPosition,
                        reportRefer = "me_page",
                        signContext = m
                    )
                    dlg.show(act.supportFragmentManager, "me_lucky_draw")
                }
            } catch (e: Exception) {
                AppLogger.errorWithTrace("HomePageMeV3SignFragment", e)
            }
        }
    }
}
