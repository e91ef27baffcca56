package com.galviza.audiolive.common.helper

import android.net.ConnectivityManager
import android.net.NetworkRequest
import android.view.WindowManager
import app.logging.AppLogger
import com.soldaren.melnorix.R
import com.melnorix.user.ui.mate.MateDialogChoiceListener
import com.galviza.audiolive.common.dialog.CommonDialog
import com.galviza.audiolive.common.user.UserInfoService
import android.content.Context
import android.content.DialogInterface
import com.galviza.framework.base.FwApp
import com.galviza.game.LudoFragment
import floatball.FloatBallManager
import lifecycle.ActivityTracker

/**
 * Runnable implementation that invokes an action based on the specified actionId.
 *
 * This class encapsulates different Runnable logic. When running, it will execute one of the following operations
 * depending on the actionId:
 * - 0: Registers a network callback to monitor network changes.
 * - 1: Observes user information changes.
 * - 2: Refreshes the game list.
 * - 3: Updates the floating ball view layout if it is attached to the window.
 * - Default: Shows the hang-up dialog with options to continue or switch off matching.
 *
 * @property actionId An Int value identifying which action to perform.
 */
class ActionRunnable(val actionId: Int) : Runnable {

    override fun run() {
        when (actionId) {
            // networkCallback must already be set; a null callback throws and is logged like any
            // other registration failure.
            0 -> {
                try {
                    val connectivityManager = FwApp.appContext
                        .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    // A default request with no capabilities added here.
                    val networkRequest = NetworkRequest.Builder()
                        .build()
                    connectivityManager.registerNetworkCallback(networkRequest,
                        NetworkMonitor.networkCallback
                    )
                } catch (e: Exception) {
                    AppLogger.error("NetworkHelper", "registerNetworkCallback failed", e)
                }
            }
            1 -> {
                // Observing forever ties the observer to no lifecycle, so it stays registered
                // after this call.
                UserInfoService.observeUserInfoForever(UserInfoLoginObserverB())
            }
            2 -> {
                LudoFragment.refreshGameList()
            }
            3 -> {
                // updateViewLayout throws for a view not attached to the window manager, so a
                // detached ball is skipped.
                if (FloatBallManager.getFloatBallView().isAttachedToWindow) {
                    try {
                        // Layout params are rebuilt rather than reused, so the view takes freshly
                        // computed values.
                        FloatBallManager.layoutParams =
                            FloatBallManager.createLayoutParams()
                        FloatBallManager.windowManager.updateViewLayout(FloatBallManager.getFloatBallView(), FloatBallManager.layoutParams
                        )
                    } catch (e: Exception) {
                    }
                }
            }

            else -> {
                // Any actionId outside 0 to 3, negatives included, ends up here.
                val activity = ActivityTracker.getInstance().getTopActivity()
                // A dialog cannot be shown on a missing or finishing Activity.
                if (activity == null || activity.isFinishing) {
                    return
                }
                val builder = CommonDialog.Builder(activity).apply {
                    setMessage(R.string.dialog_hangup_des)
                    // Continuing keeps the match running, so the dialog only closes.
                    setPositiveButton(R.string.continue_match,
                        DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() })
                    setNegativeButton(R.string.match_switch_off,
                        MateDialogChoiceListener(6))
                }
                // create may return null, in which case nothing is shown.
                builder.create()?.showSafe()
            }
        }
    }

}
