/*
 * Handles a tap on a whole invite row. Unless FastClickChecker reports a repeated click, it marks
 * the item with clickRegion 0 and passes the tapped view, position and item to the callback.
 */
package com.galviza.func.lantaren.ui.invite

import common.FastClickChecker
import android.view.View
import com.galviza.audiolive.common.data.BlockedUserInfo
import ui.callback.ItemClickListener

class UserClickListener(
    val userInfo: BlockedUserInfo?,
    val callback: ItemClickListener?,
    val position: Int,
) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        // skipped while a fast repeated click is detected
        if (!FastClickChecker.isFastClick()) {
            userInfo?.clickRegion = 0
            callback?.onClick(view!!, position, userInfo)
        }
    }
}
