/*
 * Implements a one-argument function whose branch is picked by kind. Depending on kind, it casts
 * the argument to read a field or set a color, calls a static helper, or ignores the argument and
 * returns Unit.
 */
package com.melnorix.user.ui.mate

import com.galviza.audiolive.common.dialog.packet.BasePacketDetailDialogFragment
import com.galviza.audiolive.common.dialog.packet.api.data.LuckyPacketData
import com.galviza.audiolive.common.service.MateService
import com.galviza.func.lantaren.data.RoomInfo
import com.galviza.game.GameSessionHolder
import com.galviza.login.act.LoginActivity
import app.gradient.GradientBuilder
import app.router.ServiceRouter

/** Single-argument function whose body is selected by [kind]. */
class MateDispatchFunction(val kind: Int) : (Any?) -> Any?  {
    override fun invoke(p1: Any?): Any? {
        // Each cast is checked only when that branch runs, so an argument of the wrong type for
        // the chosen kind throws ClassCastException. Any kind outside 0..11, including a negative
        // one, falls to the sequence branch.
        return when (kind) {
            0 -> MateSettingFragment.ignoreError(p1 as Throwable)
            1 -> Unit
            2 -> Unit
            3 -> BasePacketDetailDialogFragment.ignoreError(p1 as Throwable)
            // A null packet gives null instead of throwing, because the cast is to a nullable
            // type.
            4 -> (p1 as LuckyPacketData?)?.redId
            5 -> Unit
            6 -> Unit
            7 -> {
                (p1 as GradientBuilder).solidColor = -1
                Unit
            }
            8 -> {
                ServiceRouter.findService(MateService::class.java)?.closeOnCallIfNoPermission()
                Unit
            }
            9 -> (p1 as RoomInfo?)?.sortId
            10 -> {
                GameSessionHolder.releaseGame()
                Unit
            }
            11 -> Unit // the error is ignored
            else -> (p1 as Sequence<Any?>).iterator()
        }
    }
}
