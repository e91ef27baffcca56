/*
 * Walks a shared iterator of permissions one element per step: each step takes the next name,
 * builds a new step over the same iterator and calls it, and the step that finds the iterator
 * empty reports true to the callback.
 */
package app.util2

import android.annotation.TargetApi
import android.os.Build
import com.galviza.framework.utils.PermissionFragment
import com.galviza.func.family.member.MemberActionCallback

@TargetApi(Build.VERSION_CODES.M)
internal class PermissionRequestStep constructor(
    private val remainingPermissions: Iterator<String>,
    private val fragment: PermissionFragment,
    private val result: MemberActionCallback
) {
    fun requestNext() {
        if (!remainingPermissions.hasNext()) {
            result.invoke(true)
            return
        }
        val next = remainingPermissions.next()
        // Recursion depth grows with the number of permissions left.
        val installRequestStep = PermissionRequestStep(remainingPermissions, fragment, result)
        if (!fragment.shouldShowRequestPermissionRationale(next)) {
            installRequestStep.requestNext()
            return
        }
        installRequestStep.requestNext()
    }
}
