package app.wallet.billing

import com.google.gson.annotations.SerializedName
import com.galviza.audiolive.common.data.HeaderEffectsTextStyle

/**
 * The VIP page's level info (WalletApi.getVipLevelInfo): the user's card (image, title, subtitle, text
 * style), level and growth value, the value areas that make one card per level, and the rights that
 * the page lists. Keys missing from the JSON leave objects null and numbers 0.
 */
data class DeepLinkData(
    @SerializedName("cardImage")
    val cardImage: String? = null,
    @SerializedName("cardTitle")
    val cardTitle: String? = null,
    @SerializedName("cardSubtitle")
    val cardSubtitle: String? = null,
    @SerializedName("textStyle")
    val textStyle: HeaderEffectsTextStyle? = null,
    @SerializedName("vipLevel")
    val vipLevel: Int? = null,//用户vip等级
    @SerializedName("vipLevelValue")
    val vipLevelValue: Long = 0,//用户vip成长值
    @SerializedName("rightMax")
    val rightMax: Int? = null,//上一vip等级值
    @SerializedName("levelName")
    val levelName: String? = null,
    @SerializedName("expText")
    val expText: String? = null,//距下一等级所需成长值文案
    @SerializedName("valueArea")
    val valueArea: List<ValueArea>? = null,
    @SerializedName("rights")
    val rights: List<DeepLinkItem>? = null,
) {
    /** One VIP level: its level number and the growth value shown for it. */
    data class ValueArea(
        @SerializedName("minValue")
        val minValue: Int? = null,
        @SerializedName("valueText")
        val valueText: String? = null,
    )

    /**
     * One right: icon, name, the level it starts at (tag, a number as text), level icons (four ranges) and, for type 1,
     * the link that its button opens.
     */
    data class DeepLinkItem(
        @SerializedName("iconUrl")
        val iconUrl: String? = null,
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("type")
        val type: Int = 0,
        @SerializedName("link")
        val link: String? = null,
        @SerializedName("tag")
        val tag: String? = null,
        @SerializedName("icons")
        val icons: List<String>? = null,
    )
}
