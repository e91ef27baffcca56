/*
 * Holds one contributor's row in a battle ranking, parsed by Gson. Every field is nullable, so a
 * JSON key that is missing leaves its field null.
 */
package com.galviza.func.lantaren.data

import com.google.gson.annotations.SerializedName
import com.galviza.audiolive.common.data.IKeep

data class BattleContributionItem(
    @SerializedName("userId") //user ID
    var userId: String? = null,
    @SerializedName("userViewId") //user view id
    var userViewId: String? = null,
    @SerializedName("nickName") //user nick name
    var nickName: String? = null,
    @SerializedName("headAvatar") //user's avatar
    var headAvatar: String? = null,
    @SerializedName("effectsUrl")
    var effectsUrl: String? = null,
    @SerializedName("level") //user level
    var level: String? = null,
    @SerializedName("levelUrl") //user level URL
    var levelUrl: String? = null,
    @SerializedName("vipLevel") //vip level
    var vipLevel: String? = null,
    @SerializedName("vipUrl") //vip URL
    var vipUrl: String? = null,
    @SerializedName("aristocratUrl") //aristocrat URL
    var aristocratUrl: String? = null,
    @SerializedName("battleValue")
    var battleValue: Long? = null,
    @SerializedName("rank")
    var rank: String? = null,
) : IKeep {
    /**
     * Returns false for a null item. Otherwise it compares only userViewId, headAvatar,
     * battleValue and rank, so two items that differ only in nickName, level or the other URL
     * fields count as having the same content.
     */
    fun areContentSame(item: BattleContributionItem?): Boolean {
        if (item == null) {
            return false
        }
        return (userViewId == item.userViewId &&
                headAvatar == item.headAvatar &&
                battleValue == item.battleValue &&
                rank == item.rank)
    }
}
