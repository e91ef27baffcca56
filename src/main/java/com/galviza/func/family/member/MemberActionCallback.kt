/*
 * Runs one of two follow-ups to a yes/no result, chosen by mode: mode 0 updates a family member's
 * role after a menu confirmation, and any other mode continues or abandons a permission request.
 * Owner, payload and context are untyped and cast per mode, so a caller must pass the matching
 * types or the cast throws.
 */
package com.galviza.func.family.member

import app.util2.PermissionRequester
import com.galviza.framework.utils.PermissionFragment
import com.galviza.func.family.pop.BottomFamilyMenuFragment

class MemberActionCallback(private val owner: Any, private val mode: Int, private val payload: Any, private val context: Any) :
    (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {
        when (mode) {
            0 -> {
                val it = owner as BottomFamilyMenuFragment
                val payload = payload as FamilyMemberInfo
                val content = context as MemberFragment
                if (p1) {
                    it.dismissAllowingStateLoss()
                    // The role is set on the shared item before refreshItem, so the list redraws
                    // that row with the new value.
                    payload.userRole = 1
                    content.binding.srrv.refreshItem(payload)
                }
            }
            else -> {
                val it = owner as PermissionFragment
                val permissions = payload as ArrayList<String>
                val content = context as PermissionRequester

                if (p1) {
                    it.resultCallback = content.resultCallback
                    it.pendingAction = content
                    it.requestPermissions(
                        permissions.toTypedArray(), 23742
                    )
                } else {
                    // A refusal skips the system request and reports false straight to the
                    // requester's own callback.
                    content.resultCallback?.invoke(
                        false
                    )
                }
            }
        }
    }
}
