/*
 * Handles a click by opening one of two screens chosen by mode, then reporting a tracking event.
 * Mode 0 opens the backpack fragment inside a generic host activity, after passing the fast-click
 * check. Any other mode opens the blocked-users fragment inside the user holder activity.
 */
package com.melnorix.user.helper

import common.FastClickChecker
import android.content.Context
import android.view.View
import com.galviza.audiolive.common.utils.EventTracker
import router.RouteNavigator

class BagBlockClickListener(val context: Context, val mode: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                // When FastClickChecker.isFastClick() is true the click is dropped. The blocked-list branch has no such
                // check.
                if (FastClickChecker.isFastClick()) {
                    return
                }
                // The target fragment route is passed to the host activity route as the routerStr
                // string extra.
                RouteNavigator.getInstance().build("/common/BaseEmptyActivity")
                    .withString("routerStr", "/backpack/BackpackFragment")
                    .navigation(context)
                // Only this branch passes immediate = true; the blocked-list event uses the
                // default.
                EventTracker.reportEventForFoundation("me_button_click", label = "Bag", immediate = true)

            }
            else -> {
                // 拉黑列表
                RouteNavigator.getInstance()
                    .build("/user/EmptyHolderActivity")
                    .withString("routerStr", "/user/BlockedFragment").navigation(context)
                EventTracker.reportEventForFoundation("me_setting_block_click")
            }
        }
    }
}
