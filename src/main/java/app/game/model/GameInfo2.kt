/*
 * Gson model for one game entry, holding string fields for its key, cover, background images, id,
 * name, type, size rate and link, plus an int screen mode. It compares, hashes and prints by value
 * across all twelve fields. Only backImgBg and backImgIcon are var, so they can be reassigned
 * after parsing. The val fields are still written by Gson's reflective field access.
 */
package app.game.model

import com.google.gson.annotations.SerializedName

class GameInfo2 {

    @SerializedName("accesskey")
    val accessKey: String? = null

    @SerializedName("coverUrl")
    val coverUrl: String? = null

    @SerializedName("backImgBg")
    var backImgBg: String? = null

    @SerializedName("backImgIcon")
    var backImgIcon: String? = null

    @SerializedName("coverUrlLangKey")
    val coverUrlLangKey: String? = null

    @SerializedName("gameId")
    val gameId: String? = null

    @SerializedName("name")
    val name: String? = null

    @SerializedName("nameLangKey")
    val nameLangKey: String? = null

    @SerializedName("type")
    val type: String? = null

    @SerializedName("sizeRate")
    val sizeRate: String? = null

    @SerializedName("link")
    val link: String? = null

    // 屏幕模式，默认为1
    @SerializedName("screenMode")
    val screenMode: Int = 1

    /**
     * The `other !is GameInfo2` check also returns false for null. Two instances parsed from
     * identical JSON compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GameInfo2) return false

        if (accessKey != other.accessKey) return false
        if (coverUrl != other.coverUrl) return false
        if (backImgBg != other.backImgBg) return false
        if (backImgIcon != other.backImgIcon) return false
        if (coverUrlLangKey != other.coverUrlLangKey) return false
        if (gameId != other.gameId) return false
        if (name != other.name) return false
        if (nameLangKey != other.nameLangKey) return false
        if (type != other.type) return false
        if (sizeRate != other.sizeRate) return false
        if (link != other.link) return false
        if (screenMode != other.screenMode) return false

        return true
    }

    /**
     * Folds the same twelve fields in the same order as equals, multiplying by 31 and counting
     * null as 0, so equal objects hash equally. For example, with every string null and screenMode
     * 1, each step stays 0 until the last, which gives 1. Reassigning backImgBg or backImgIcon
     * after the object is stored in a hash set or map changes its hash.
     */
    override fun hashCode(): Int {
        var result = accessKey?.hashCode() ?: 0
        result = 31 * result + (coverUrl?.hashCode() ?: 0)
        result = 31 * result + (backImgBg?.hashCode() ?: 0)
        result = 31 * result + (backImgIcon?.hashCode() ?: 0)
        result = 31 * result + (coverUrlLangKey?.hashCode() ?: 0)
        result = 31 * result + (gameId?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (nameLangKey?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (sizeRate?.hashCode() ?: 0)
        result = 31 * result + (link?.hashCode() ?: 0)
        result = 31 * result + screenMode
        return result
    }

    /**
     * Labels the output "Game" and prints backImgIcon under the key backIcon, so the log text
     * differs from the JSON key for that field.
     */
    override fun toString(): String {
        return "Game(" +
                "accesskey=$accessKey, " +
                "coverUrl=$coverUrl, " +
                "backImgBg=$backImgBg, " +
                "backIcon=$backImgIcon, " +
                "coverUrlLangKey=$coverUrlLangKey, " +
                "gameId=$gameId, " +
                "name=$name, " +
                "nameLangKey=$nameLangKey, " +
                "type=$type, " +
                "sizeRate=$sizeRate, " +
                "link=$link, " +
                "screenMode=$screenMode)"
    }
}
