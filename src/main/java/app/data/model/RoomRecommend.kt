/*
 * Gson-mapped card for one recommended room, holding its host's avatar, name, age and gender, the
 * room and game ids, its background and the styling for effects, colors and badge images. Because
 * every parameter has a default, Kotlin gives the class a no-argument constructor, so missing keys
 * keep the default instead of failing. All fields are var and can be changed after parsing.
 */
package app.data.model

import com.google.gson.annotations.SerializedName
import com.galviza.audiolive.common.data.HeaderEffectsTextStyle
import com.galviza.audiolive.common.widget.CustomTagConfig

/**
 * Core fields default to "" or 0, so code can read them without null checks. Styling fields such
 * as contentStyle, the colors, duration, the badge URLs, familyTag and gender default to null and
 * need checks before use.
 */
data class RoomRecommend(
    @SerializedName("effectsUrl")
    var effectsUrl: String = "",
    @SerializedName("contentStyle")
    var contentStyle: HeaderEffectsTextStyle? = null,
    @SerializedName("guide")
    var guide: String = "",
    @SerializedName("headAvatar")
    var headAvatar: String = "",
    @SerializedName("nickName")
    var nickName: String = "",
    @SerializedName("roomType")
    var roomType: Int = 0,
    @SerializedName("gameId")
    var gameId: String = "",
    @SerializedName("roomId")
    var roomId: Long = 0L,
    @SerializedName("userId")
    var userId: String = "",
    @SerializedName("background")
    var background: String = "",
    @SerializedName("titleColor")
    var titleColor: String? = null,
    @SerializedName("bodyColor")
    var bodyColor: String? = null,
    @SerializedName("duration")
    var duration: Long? = null,
    @SerializedName("levelUrl")
    var levelUrl: String? = null,
    @SerializedName("aristocratUrl")
    var aristocratUrl: String? = null,
    @SerializedName("vipUrl")
    var vipUrl: String? = null,
    @SerializedName("familyTag")
    var familyTag: CustomTagConfig? = null,
    @SerializedName("userNewUrl")
    var userNewUrl: String? = null,
    @SerializedName("age")
    var age: Int = 0,
    @SerializedName("gender")
    var gender: String? = null,
)
