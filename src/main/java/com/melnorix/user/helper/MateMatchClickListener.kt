/*
 * Handles a click by branching on mode. Mode 0 passes the fast-click check and then opens the mate
 * settings fragment through the router host activity. Any other mode starts the match switch
 * activity directly with an explicit Intent, with no throttling. Each branch reports its own
 * tracking event.
 */
package com.melnorix.user.helper

import common.FastClickChecker
import android.content.Context
import android.content.Intent
import android.view.View
import com.melnorix.user.ui.setting.MatchSwitchActivity
import com.galviza.audiolive.common.utils.EventTracker
import router.RouteNavigator

class MateMatchClickListener(val context: Context, val mode: Int) :View.OnClickListener{

    override fun onClick(view: View) {
        when(mode) {
            0 -> {
                // When FastClickChecker.isFastClick() is true, the click is dropped before navigating or reporting.
                if (FastClickChecker.isFastClick()) {
                    return
                }
                RouteNavigator.getInstance().build("/common/BaseEmptyActivity")
                    .withString("routerStr", "/user/MateSettingFragment").navigation(context)
                EventTracker.reportEventForFoundation("me_button_click", label = "mate", immediate = true)
            }
            else -> {
                // No FLAG_ACTIVITY_NEW_TASK is added, so this branch expects context to be an
                // Activity rather than an application context.
                context.startActivity(Intent(context, MatchSwitchActivity::class.java))
                EventTracker.reportEventForFoundation("me_setting_chat matching_click")
            }
        }
    }
}
