/*
 * Copies the activity-scoped userRefer and roomId into plain strings and keeps them current, so
 * subclasses can read them without null checks.
 */
package com.galviza.audiolive.common.base

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import com.galviza.audiolive.common.viewmodel.LantaRenCommonViewModel

open class MultiLogFragment  : MultiFragment() {
    /**
     * activityViewModels gives every fragment of the host activity the same instance, so sibling
     * fragments see the same values.
     */
    val lantaRenCommonViewModel: LantaRenCommonViewModel by activityViewModels()

    var logUserRefer = ""
    var logRoomId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading the current values first covers any access before the first observer callback,
        // and null becomes an empty string.
        logUserRefer = lantaRenCommonViewModel.userRefer.value.orEmpty()
        logRoomId = lantaRenCommonViewModel.roomId.value.orEmpty()

        // Observing with the fragment itself, not viewLifecycleOwner, keeps the copies updating
        // until the fragment is destroyed, even while it has no view.
        lantaRenCommonViewModel.userRefer.observe(this) { userRefer ->
            logUserRefer = userRefer.orEmpty()
        }
        lantaRenCommonViewModel.roomId.observe(this) { roomId ->
            logRoomId = roomId.orEmpty()
        }
    }
}
