/*
 * A retained platform Fragment that receives permission and activity results on behalf of
 * PermissionRequester. A permission result carrying its own request code is reduced to a single
 * granted or not-granted flag, which is passed to resultCallback. An activity result carrying its
 * own request code repeats pendingAction's request against the host activity. Both fields must be
 * set before the result arrives, or nothing is notified.
 */
package com.galviza.framework.utils

import android.annotation.TargetApi
import android.app.Fragment
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import app.util2.PermissionRequester

class PermissionFragment : Fragment() {
    var resultCallback: ((Boolean) -> Unit)? = null
    var pendingAction: PermissionRequester? = null

    @TargetApi(android.os.Build.VERSION_CODES.M)
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 23742) {
            val permissionsList = ArrayList<String>()
            // Uses matching indexes in grantResults and permissions to collect the name of each
            // denied permission.
            for ((i, result) in grantResults.withIndex()) {
                if (result == PackageManager.PERMISSION_DENIED) {
                    permissionsList.add(permissions[i])
                }
            }
            // Granted only when results were delivered and no entry was denied; an empty
            // result array counts as not granted.
            var isGrant = false
            if (permissionsList.isEmpty() && grantResults.isNotEmpty()) {
                isGrant = true
            }
            resultCallback?.invoke(isGrant)

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is retained so that it and its callback fields survive activity recreation
        // while a request is pending.
        this.retainInstance = true

    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 11432) {
            // Repeats the pending request from the host activity once the launched screen returns.
            pendingAction?.request(this.activity)
        }

    }
    companion object {
        const val REQUEST_CODE_NONE = 0
    }

}
