/*
 * Handles a failed newbie seed request. For every code except -1 (no response and no exception),
 * it stores KEY_NEWBIE_SEED as false in the user's store, and then it always processes the chain.
 */
package com.galviza.audiolive.fragment.helper.dialog

import util.put
import app.util2.SpKv
import app.chain2.ChainTrigger
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.func.lantaren.data.NewbieSeedModel

internal fun onNewbieSeedError(
    code: Int, msg: String, body: NewbieSeedModel?, chain: ChainTrigger
) {
    if (code != -1) {
        val key = "KEY_NEWBIE_SEED"
        SpKv.getInstance("${UserInfoService.getUserInfo()?.userId ?: ""}USER_INFO_SP")
            .put(key, false, false)
    }
    chain.process()
}
