package com.melnorix.user.ui.setting

/**
 * Result callback of the member-type requests started from the member menu: kind 0 (unset admin)
 * needs nothing done with the result, since the request itself toasts a failure and posts the
 * change on success.
 */
class ResultCallback(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                p1 as Boolean
                Unit
            }
            else -> Unit
        }
    }
}
