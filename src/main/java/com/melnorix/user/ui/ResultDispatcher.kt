/*
 * Serves one-argument callbacks from one class, choosing the behaviour by the case number fixed at
 * construction. Cases 1 and 4 do nothing and return Unit. Case 2 builds a share URL for a room id.
 * Case 3 stores a mute event's flag in CallResponseHelper.acceptEnabled. Any other number forwards
 * a throwable to the unbind error handler.
 */
package com.melnorix.user.ui

import com.galviza.audiolive.common.config.AppUrls
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.func.match.response.CallResponseHelper
import com.galviza.login.act.UnbindActivity
import event.CodeMessageEvent
import event.MuteEvent

// Routes a one-argument callback to the handler chosen by caseIndex
class ResultDispatcher(val caseIndex: Int) : Function1<Any?, Any?> {
    public override operator fun invoke(p1: Any?): Any? {
        when (this.caseIndex) {
            0 -> {
                return HomepageMeFragment.onCodeMessageEvent(p1 as CodeMessageEvent?)
            }
            1 -> {
                return Unit
            }
            2 -> {
                // A null room id is written into the URL as the text null.
                return "${AppUrls.httpScheme}://${AppUrls.getWapHost()}/share?country=${AppHelper.getDefaultLanguage()}" +
                        "&lang=${AppHelper.getLanguage()}&roomId=${p1 as String?}"
            }
            3 -> {
                CallResponseHelper.acceptEnabled.set((p1 as MuteEvent).muted)
                return Unit
            }
            4 -> {
                return Unit
            }
            else -> {

            }
        }

        return UnbindActivity.onUnbindError(p1 as Throwable?)
    }
}
