/*
 * Holds one user's row in a help request, parsed by Gson via the serialized names; a missing field
 * stays an empty string.
 */
package com.drarerix.ngame.sail.ui.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SailAskHelpModel(
    @SerializedName("headAvatar")
    val headAvatar: String = "",
    @SerializedName("helpStatus")
    var helpStatus: String = "",
    @SerializedName("nickname")
    val nickname: String = "",
    @SerializedName("status")
    val status: String = "",
    @SerializedName("userId")
    val userId: String = ""
) {
    /**
     * Possible helpStatus and status strings. helpStatus is the only var, so it can be changed
     * after parsing.
     */
    companion object{
        const val HELP = "HELP"
        const val UN_HELP = "UN_HELP"

        const val STATE_ONLINE = "ONLINE"
        const val STATE_OFFLINE = "OFFLINE"
    }
}
