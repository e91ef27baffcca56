/*
 * Gson model for one tab of games, holding a display name and its GameInfo2 list. Equality and
 * hashing use both fields, and list equality compares the GameInfo2 elements in order using their
 * own equals.
 */
package app.game.model

import com.google.gson.annotations.SerializedName

class TitleGame {

    @SerializedName("displayTabName")
    val displayTabName: String? = null

    @SerializedName("gameList")
    val gameList: List<GameInfo2>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TitleGame) return false

        if (displayTabName != other.displayTabName) return false
        if (gameList != other.gameList) return false

        return true
    }

    override fun hashCode(): Int {
        var result = displayTabName?.hashCode() ?: 0
        result = 31 * result + (gameList?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TitleGame(displayTabName=$displayTabName, gameList=$gameList)"
    }

}
