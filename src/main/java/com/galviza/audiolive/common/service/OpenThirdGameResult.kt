/*
 * Opens a third-party game's recall URL, either as a dialog over the top activity or as a
 * standalone activity. It uses size and screen mode from the server response, which the optional
 * bundle can override. Nothing opens when the URL is null or empty.
 */
package com.galviza.audiolive.common.service

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDialogFragment
import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.audiolive.common.data.ThirdGameModel
import com.galviza.audiolive.common.helper.LevelUpgradeHelper
import lifecycle.ActivityTracker
import router.RouteNavigator

internal fun openThirdGameResult(response: ResponseEntity<ThirdGameModel>, bundle: Bundle?) {
    val url = response.body.recallUrl
    var isRoom: String? = "0"
    var size: String? = response.body.sizeRate
    var screenMode: Int = response.body.fullScreen
    // Bundle keys take priority over response values, and missing keys keep those values. isRoom
    // falls back to "0" whether or not a bundle is given.
    bundle?.let {
        isRoom = it.getString("isRoom", "0")
        size = it.getString("ratio", size)
        screenMode = it.getInt("screenMode", screenMode)
    }
    if(!url.isNullOrEmpty()){
        // For example, isRoom "1" with screenMode 0 gives the dialog. isRoom "1" with screenMode
        // 1, or isRoom "0", goes to the activity.
        if (isRoom == "1" && screenMode != 1){
            val dialogArgs = Bundle()
            dialogArgs.putString("isRoom", isRoom)
            dialogArgs.putString("ratio", size)
            dialogArgs.putInt("screenMode", screenMode)
            dialogArgs.putString("thirdUrl", url)
            val activity = ActivityTracker.getInstance().getTopActivity() as? AppCompatActivity
            // If the top activity is not an AppCompatActivity or is not alive, no dialog is shown
            // and the activity route is not tried either.
            if (LevelUpgradeHelper.isActivityAlive(activity) && activity != null) {
                activity.supportFragmentManager?.let { fragmentManager ->
                    RouteNavigator.getInstance()
                    val dialog = RouteNavigator.build("/game/GameWebDialogFragment")
                        .with(dialogArgs)
                        .navigation() as AppCompatDialogFragment
                    dialog.show(fragmentManager, null)
                }
            }
        }else{
            // Only the URL and isRoom are passed here. Ratio and screen mode are not.
            RouteNavigator.build("/game/GameWebActivity").withString("thirdUrl", url)
                .withString("isRoom", isRoom)
                .navigation()
        }
    }
}
