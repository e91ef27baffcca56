/*
 * Requests runtime permissions for an activity and reports the outcome through resultCallback.
 * request checks the API level and moves work onto the main thread, then requestWithFragment
 * attaches a headless PermissionFragment, drops permissions already granted or revoked by policy,
 * and starts a PermissionRequestStep chain for the rest. resultCallback is read when the outcome
 * is reported, so it must be set before request is called.
 */
package app.util2

import android.annotation.TargetApi
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import com.galviza.framework.utils.PermissionFragment
import com.galviza.func.family.member.MemberActionCallback

class PermissionRequester(private val permissions: Array<out String>) {
    companion object {
        private val mainHandler = Handler(Looper.getMainLooper())

        /**
         * Same as Builder.of; both just wrap the varargs array.
         */
        fun of(vararg permissions: String): PermissionRequester = Builder.of(*permissions)
    }

    object Builder {
        fun of(vararg permissions: String): PermissionRequester {
            return PermissionRequester(permissions)
        }
    }

    var resultCallback: ((allow: Boolean) -> Unit)? = null

    fun request(activity: Activity?) {
        // A null activity does nothing and never calls resultCallback.
        activity?.let {
            // Runtime permissions start at API 23 (M); earlier systems grant them at install, so
            // success is reported at once.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                resultCallback?.invoke(true)
                return@let
            }

            if (Looper.myLooper() == Looper.getMainLooper()) {
                requestWithFragment(it, permissions)
            } else {
                // Fragment transactions must run on the main thread, so calls from other threads
                // are posted there.
                mainHandler.post { requestWithFragment(it, permissions) }
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    fun requestWithFragment(activity: Activity, permissions: Array<out String>) {
        try {
            if (activity.isFinishing || activity.isDestroyed) {
                resultCallback?.invoke(false)
                return
            }
            // Reusing the fragment found by tag keeps a single one per activity across repeated
            // requests.
            var fragment =
                activity.fragmentManager.findFragmentByTag("EasyPermission:PermissionFragment") as PermissionFragment?
            if (fragment == null) {
                fragment = PermissionFragment()
                activity.fragmentManager.beginTransaction()
                    .add(fragment, "EasyPermission:PermissionFragment")
                    .commitAllowingStateLoss()
                // Runs the add now so the fragment is attached before it is used below.
                activity.fragmentManager.executePendingTransactions()
            }
            // 收集未授予且未被策略撤销的权限，重复项只保留最后一次出现的位置
            val remainingPermissions = ArrayList<String>()
            for (permission in permissions) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                    activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED &&
                    !activity.packageManager.isPermissionRevokedByPolicy(
                        permission,
                        activity.packageName
                    )
                ) {
                    // For A, B, A with both ungranted, the list ends up as B, A.
                    remainingPermissions.remove(permission)
                    remainingPermissions.add(permission)
                }
            }
            if (remainingPermissions.isNotEmpty()) {
                val observer = MemberActionCallback(
                    fragment,
                    1,
                    remainingPermissions,
                    this
                )
                PermissionRequestStep(remainingPermissions.iterator(), fragment, observer).requestNext()
                return
            }

            // Nothing is left to ask for, so every permission counts as allowed.
            resultCallback?.invoke(true)
        } catch (e: Exception) {
            e.printStackTrace()
            // Any failure is reported as a denial.
            resultCallback?.invoke(false)
        }
    }
}
