/*
 * Handles clicks on debug tool entries, branching on the action id fixed at construction. Id 0
 * switches between test and normal environments, clears state, and relaunches the app. Any other
 * id opens a Flutter page through ARouter at a randomly chosen path.
 */
package com.galviza.audiolive.act

import android.content.Context
import android.content.Intent
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.audiolive.common.config.AppUrls
import com.galviza.audiolive.common.user.UserInfoService
import app.helpers.MiscHelpers
import app.util2.SpKv
import util.put

class DebugToolClickListener(
    private val activity: DebugActivity,
    private val actionId: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (actionId) {
            0 -> {
                // Toggle the test environment, drop cached game bundles and restart the app
                val isTestEnv = !AppUrls.isTestEnv
                // The stored value is the opposite of the current AppUrls.isTestEnv, so each click
                // flips the environment.
                SpKv.getInstance("IS_TEST").put("IS_TEST", isTestEnv, true)
                MiscHelpers.deleteRecursively(activity.getDir("game_bundles", Context.MODE_PRIVATE))
                // The user is logged out before the process ends, so the relaunched app starts
                // without that session.
                UserInfoService.logout()
                activity.startActivity(Intent(activity, SplashActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                })
                System.exit(0)
            }

            else -> {
                // The route string and the "path" extra must match what the Flutter activity
                // registers and reads.
                ARouter.getInstance().build("/flutter/FlutterActivity")
                    .withString("path", getFlutterPath())
                    .navigation(activity)
            }
        }
    }

    /**
     * Picks one of two Flutter routes at random.
     */
    private fun getFlutterPath(): String {
        // Math.random() returns a value in [0, 1), so "/home" is chosen about 80% of the time. For
        // example, 0.5 gives "/home" while 0.15 gives "/agencyApply".
        return if (Math.random() > 0.2) "/home" else "/agencyApply"
    }
}
