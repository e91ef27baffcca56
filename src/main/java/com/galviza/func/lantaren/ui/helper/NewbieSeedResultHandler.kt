/*
 * Handles a failed newbie seed request by setting the current user's NEED_REQ_NEWBIE_SEED_IN_ROOM
 * flag to false, except for code -1.
 */
package com.galviza.func.lantaren.ui.helper

import util.put
import app.util2.SpKv
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.func.lantaren.data.NewbieSeedModel

internal class NewbieSeedResultHandler{
    /**
     * net result handler
     */
    suspend operator fun invoke(code: Int, message: String?, data: NewbieSeedModel?){
        if (code != -1){
            // The store name is the user id followed by USER_INFO_SP. For example, user 42 gives
            // "42USER_INFO_SP".
            SpKv.getInstance("${UserInfoService.getUserInfo()?.userId?.toString() ?: ""}USER_INFO_SP")
                .put("NEED_REQ_NEWBIE_SEED_IN_ROOM", false, false)
        }
    }
}
