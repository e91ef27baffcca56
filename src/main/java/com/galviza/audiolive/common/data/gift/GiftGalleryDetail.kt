/*
 * Gson fills one gift gallery from JSON. Each property reads the key named in its @SerializedName.
 * The gallery's gift entries and reward entries are held as nested model lists.
 */
package com.galviza.audiolive.common.data.gift

import com.google.gson.annotations.SerializedName
import com.galviza.audiolive.common.data.IKeep

/**
 * lightedDuring is the only property without a default, so every constructor call must supply it.
 */
data class GiftGalleryDetail(
    @SerializedName("id")
    var id: Long = 0,

    @SerializedName("background")
    var background: String? = null,

    @SerializedName("gifts")
    var gifts: MutableList<UserGiftDetailModel>? = null,

    @SerializedName("lighted")
    var lighted: Int = 0,

    @SerializedName("lightedDuring")
    var lightedDuring: Int,

    @SerializedName("name")
    var name: String? = null,//家族名字

    @SerializedName("description")
    var description: String? = null, //家族名字 子描述名字

    @SerializedName("rewards")
    var rewards: List<GiftGalleryRewardData>? = null, //奖励 json 解析

    @SerializedName("extraBonus")
    var extraBonus: MutableList<String> ?= null,//奖励文字

) : IKeep
