/*
 * Builds the invitation dialog for a CP or confidant request. newInstance stores the caller's
 * values in the fragment arguments, and getDescriptionText produces the notice text from the
 * inherited type.
 */
package com.melnorix.user

import android.os.Bundle
import com.soldaren.melnorix.R
import com.melnorix.user.ui.CpConfidantInviteBaseDialogFragment

class CpConfidantInviteDialogFragment : CpConfidantInviteBaseDialogFragment() {

    /**
     * Inserts the same label into both placeholders of the notice format string; for example, type
     * 0 passes the cp label twice.
     */
    override fun getDescriptionText(): String {
        // Only type 0 selects the cp label; any other value, such as 1, falls through to
        // confidant.
        val strInviteType = if (type == 0) {
            getString(R.string.cp)
        } else getString(R.string.confidant)

        return String.format(getString(R.string.en_send_cp_confidant_notice_content), strInviteType, strInviteType)
    }

    companion object {
        /** Invitation dialog for [cpUserId] (type 0 CP, 1 confidant); [preRefer] names the entry. */
        @JvmStatic
        fun create(
            type: Int,
            avatar: String?,
            userName: String?,
            cpUserId: String?,
            preRefer: String?,
            userShowId: String?,
        ): CpConfidantInviteDialogFragment = newInstance(type, avatar, userName, cpUserId.orEmpty(), preRefer, userShowId)

        /**
         * Each value is stored under a fixed key; cpUserId goes under "userId" and preRefer under
         * "bundle_pre_refer", so code reading these arguments must use those keys rather than the
         * parameter names.
         */
        @JvmStatic
        fun newInstance(
            type: Int,
            avatar: String?,
            userName: String?,
            cpUserId: String,
            preRefer: String?,
            userShowId: String?,
        ): CpConfidantInviteDialogFragment {
            return CpConfidantInviteDialogFragment().apply {
                arguments = Bundle().apply {
                    putInt("type", type)
                    putString("avatar", avatar)
                    putString("userName", userName)
                    putString("userId", cpUserId)
                    putString("bundle_pre_refer", preRefer)
                    putString("userShowId", userShowId)
                }
            }

        }
    }

}
