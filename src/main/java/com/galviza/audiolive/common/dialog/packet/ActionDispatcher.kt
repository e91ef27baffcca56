package com.galviza.audiolive.common.dialog.packet

import router.RouteNavigator
import com.galviza.func.actcenter.bean.CenterEventDetailBean
import com.galviza.func.lantaren.dialog.MicOpenPermissionDialog

// Shared function object; [type] selects which action runs on [target].
class ActionDispatcher(
    val target: Any,
    val type: Int,
) : () -> Any? {

    /**
     * Each branch casts [target] to the type it expects; a mismatched pair throws
     * ClassCastException. Branches with no result return Unit.
     */
    override fun invoke(): Any? {
        return when (type) {
            9 -> {
                val info = target as CenterEventDetailBean
                // userId may be null when the event has no creator.
                RouteNavigator.build("/user/EmptyHolderActivity").withString("routerStr", "/user/UserCenterFragment").withString("statusBar", "false")
                    .withString("userId", info.createUser?.userId)
                    .navigation()
                Unit
            }

            21 -> {
                (target as MicOpenPermissionDialog).apply {
                    // The callback (the params' dismissListener) receives the dialog and 0 before
                    // the dialog is dismissed, so it can still use the dialog.
                    this.params?.dismissListener
                        ?.onClick(
                            this.dialog,
                            0,
                        )
                    // The dialog is dismissed even when no callback is set.
                    this.dialog?.dismiss()
                }
                Unit
            }

            // Other cases are constructed by no caller (their handlers belong to screens of another
            // version or live inside those screens now).
            else -> throw IllegalArgumentException("ActionDispatcher: no handler for case")
        }
    }
}
