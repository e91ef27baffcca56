/*
 * Copies a room id and a user-refer string from a view model shared across the host activity into
 * plain string fields. Subclasses can read them as ordinary properties. onCreate seeds both fields
 * from the current values, then registers observers owned by this fragment to keep them in step. A
 * null value always becomes an empty string.
 */
package com.galviza.func.lantaren.ui.popwidget

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import com.galviza.audiolive.common.base.BaseBottomSheetDialogFragment
import com.galviza.audiolive.common.viewmodel.LantaRenCommonViewModel

open class BaseLogBottomSheetDialogFragment : BaseBottomSheetDialogFragment() {
    /**
     * activityViewModels scopes the instance to the host activity, so every fragment in that
     * activity that asks for it gets the same object.
     */
    val lantaRenCommonViewModel by activityViewModels<LantaRenCommonViewModel>()
    /**
     * Stays empty until onCreate runs, and is never null afterwards.
     */
    var logRoomId = ""
    var logUserRefer = ""

    private fun onLogUserReferChanged(value: String?) {
        logUserRefer = value ?: ""
    }

    companion object {
        /**
         * Static wrappers let outside callers reach the private handlers, which are otherwise
         * hidden.
         */
        @JvmStatic
        fun onLogUserReferChanged(f: BaseLogBottomSheetDialogFragment, value: String?) = f.onLogUserReferChanged(value)
        @JvmStatic
        fun onLogRoomIdChanged(f: BaseLogBottomSheetDialogFragment, value: String?): Any? = f.onLogRoomIdChanged(value)
    }

    private fun onLogRoomIdChanged(value: String?) {
        logRoomId = value ?: ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Seeding here means the fields hold the current values as soon as onCreate returns,
        // without waiting for an observer callback.
        logUserRefer = lantaRenCommonViewModel.userRefer.value ?: ""
        logRoomId = lantaRenCommonViewModel.roomId.value ?: ""
        lantaRenCommonViewModel.userRefer.observe(this) { onLogUserReferChanged(it) }
        lantaRenCommonViewModel.roomId.observe(this, ::onLogRoomIdChanged)
    }
}
