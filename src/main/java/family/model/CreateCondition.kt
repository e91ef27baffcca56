package family.model

import com.google.gson.annotations.SerializedName

/**
 * Property names map to JSON keys through SerializedName. The limit fields stay nullable, while
 * the last three default to zero and need no null checks.
 */
data class CreateCondition(
    @SerializedName("announcementMaxLength")
    val announcementMaxLength: Int? = null,
    @SerializedName("currency")
    val currency: Int? = null,
    @SerializedName("nameMaxLength")
    val nameMaxLength: Int? = null,
    @SerializedName("price")
    val price: Int? = null,
    @SerializedName("tagMaxLength")
    val tagMaxLength: Int? = null,
    @SerializedName("userLevelMax")
    val userLevelMax: Int? = null,
    @SerializedName("vipLevelMax")
    val vipLevelMax: Int? = null,
    @SerializedName("levelShow")
    val levelShow: Int = 0,
    @SerializedName("turnOnDiscounts")
    val turnOnDiscounts: Int = 0,
    @SerializedName("discountedQuantity")
    val discountedQuantity: Long = 0L
) {
    /**
     * Whether a family can be created under these terms: the server sent usable limits (a name of
     * at least one character) and a price that is not negative.
     */
    fun canCreate(): Boolean = (nameMaxLength ?: 0) > 0 && (price ?: 0) >= 0
}
