/*
 * Gson-mapped sail game state: id, status string, remaining time and title, where absent keys keep
 * the empty or zero defaults.
 */
package com.drarerix.ngame.sail.ui.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SailMainModel(

    @SerializedName("gameId")
    val gameId: String = "",

    @SerializedName("gameStatus")
    val gameStatus: String = "",

    @SerializedName("gameTimeRest")
    val gameTimeRest: Long = 0L,

    @SerializedName("title")
    val title: String = ""
) {
    /**
     * These are the possible gameStatus strings; an absent status stays empty and matches none of
     * them.
     */
    companion object {
        const val STATUS_NOT_START = "NOT_START"
        const val STATUS_UN_PICK = "UN_PICK"
        const val STATUS_PIRATE = "PIRATE"
        const val STATUS_CRUISE = "CRUISE"
    }
}
