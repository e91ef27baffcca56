/*
 * Sends the steal request for a friend and shows its result. fetchSteal sends the friend's userId
 * through SailService, and showStealDialog gives the returned model to a SailStealDialog, then
 * calls refreshItem on binding.srrv with that friend.
 */
package com.drarerix.ngame.sail.ui

import android.os.Bundle
import app.api2.ServiceFactory
import com.drarerix.ngame.sail.dialog.SailStealDialog
import com.drarerix.ngame.sail.ui.model.SailFriendModel
import com.drarerix.ngame.sail.ui.model.SailStealModel
import com.galviza.audiolive.common.data.ResponseEntity
import sail.net.SailService

internal suspend fun fetchSteal(data: SailFriendModel?): ResponseEntity<SailStealModel?> {
    // A null friend yields an empty toUserId in the request parameters.
    val params = mapOf("toUserId" to (data?.userId ?: ""))
    return ServiceFactory
        .createApi(SailService::class.java)
        .steal(params)
}

internal fun SailMainFragment.showStealDialog(
    model: SailStealModel?,
    data: SailFriendModel?
) {
    SailStealDialog().apply {
        arguments = Bundle().apply {
            // The model reaches the dialog as a serializable argument under KEY_MODEL.
            putSerializable("KEY_MODEL", model)
        }
        show(this@showStealDialog.childFragmentManager, "")
    }
    binding.srrv.refreshItem(data)
}
