/*
 * Handles a settings tap by mode. Mode 0 opens the message settings screen and then reports a
 * click event. Any other value routes to an empty host activity that loads the room bag fragment
 * with tagType 15 in its child bundle. The tapped view itself is not used.
 */
package com.melnorix.user.helper

import router.RouteNavigator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.melnorix.user.ui.setting.MessageSettingsActivity
import com.galviza.audiolive.common.utils.EventTracker

class SettingsNavClickListener(
    val context: Context,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                val intent = Intent(context, MessageSettingsActivity::class.java)
                context.startActivity(intent)

                EventTracker.reportEventWithDefaults("me_setting_message_click")
            }

            else -> {
                RouteNavigator.build("/common/BaseEmptyActivity").withString("routerStr", "/LantaRen/RoomBagFragment")
                    .withBundle("childBundle", Bundle().apply {
                        putInt("tagType", 15)
                    }).navigation(context)
            }
        }
    }
}
