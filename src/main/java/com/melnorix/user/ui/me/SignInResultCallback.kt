/*
 * Handles the result of a sign-in request. It always dismisses the waiting dialog. On success with
 * a result, it posts a DataEntry on RxBus and shows the sign-in result dialog.
 */
package com.melnorix.user.ui.me

import app.logging.AppLogger
import app.util2.RxBus
import com.melnorix.user.model.SignInV3Model
import com.melnorix.user.model.SignTaskV3Model
import com.melnorix.user.sign.SignDialogLauncher
import com.galviza.audiolive.common.dialog.CustomViewDialog
import app.prefs.DataEntry
import kotlin.jvm.internal.Ref

class SignInResultCallback(
    val dialog: CustomViewDialog?,
    val host: HomeSignSection,
    val dayCounter: Ref.IntRef,
    val task: SignTaskV3Model
) : Function2<Boolean, SignInV3Model?, Unit> {
    override fun invoke(success: Boolean, result: SignInV3Model?) {
        // The dialog is dismissed on both success and failure.
        dialog?.dismiss()
        if (success && result != null) {
            RxBus.instance.post(DataEntry())
            try {
                val host = host
                // The count passed is continuousDays plus one unless already signed today. For
                // example, 3 and not yet signed give 4; a null continuousDays counts as 0.
                SignDialogLauncher.showSignResult(host.fragment.requireActivity(), result, dayCounter.element, (task.continuousDays ?: 0) + if (task.signInToday == true) 0 else 1)
            } catch (e: Exception) {
                AppLogger.errorWithTrace("HomePageMeV3SignFragment", e)
            }
        }
    }
}
