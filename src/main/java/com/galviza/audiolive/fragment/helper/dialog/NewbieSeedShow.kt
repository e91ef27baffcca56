/*
 * Shows the newbie seed dialog, passing the model in its arguments, and arms the chain with that
 * dialog. If the activity or its fragment manager is gone, or showSafe reports failure, the chain
 * is processed instead.
 */
package com.galviza.audiolive.fragment.helper.dialog

import util.put
import app.util2.SpKv
import android.os.Bundle
import app.chain2.ChainTrigger
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.func.lantaren.data.NewbieSeedModel
import com.galviza.func.lantaren.dialog.NewbieSeedDialogFragment

internal fun showNewbieSeed(
    model: NewbieSeedModel, chain: ChainTrigger
) {
    NewbieSeedDialogFragment().run {
        val bundle = Bundle().apply {
            putSerializable("NEWBIE_SEED_MODEL", model)
        }
        arguments = bundle
        val activity = chain.activityRef.get()
        val fm = activity?.supportFragmentManager
        if (fm == null) {
            chain.process()
        } else {
            // KEY_NEWBIE_SEED is written as false only after a successful show. The error path
            // writes the same key to the same store, which is named from the user id.
            if (showSafe(fm, "")) {
                val key = "KEY_NEWBIE_SEED"
                SpKv.getInstance("${UserInfoService.getUserInfo()?.userId ?: ""}USER_INFO_SP")
                    .put(key, false, false)
                ChainTrigger.arm(chain, this)
            } else {
                chain.process()
            }
        }
    }
}
