/*
 * Describes a purchasable mall item that Gson fills from JSON and Android passes between
 * components as a Parcelable. The parcel constructor reads fields in exactly the order
 * writeToParcel writes them. The tips list is written as a count followed by each Tip, and
 * colorNickname as a 0/1 flag followed by its body. Only displayName, isRoomTheme and roomId are
 * mutable, and the two helper methods change the first two.
 */
package com.galviza.audiolive.common.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galviza.audiolive.common.widget.LightTextConfig

data class MallDetails(
    @SerializedName("activeEffectiveHours")
    val activeEffectiveHours: Int = 0,
    @SerializedName("currency")
    val currency: Int = 0,
    @SerializedName("discount")
    val discount: Int = 0,
    @SerializedName("displayName")
    var displayName: String = "",
    @SerializedName("effectiveHours")
    val effectiveHours: Long = 0,
    @SerializedName("effectiveType")
    val effectiveType: Int = 0,
    @SerializedName("effectiveUrl")
    val effectiveUrl: String = "",
    @SerializedName("contentStyle")
    val contentStyle: HeaderEffectsTextStyle? = null,
    @SerializedName("identityLevel")
    val identityLevel: Int = 0,
    @SerializedName("price")
    val price: Double = 0.0,
    @SerializedName("purchaseId")
    val purchaseId: String = "",
    @SerializedName("equipPosition")
    val equipPosition: Int = 0,
    @SerializedName("purchaseLevel")
    val purchaseLevel: Long = 0,
    @SerializedName("tips")
    val tips: List<Tip> = listOf(),
    @SerializedName("url")
    val url: String = "",
    @SerializedName("colorName")
    val colorNickname: LightTextConfig? = null,
    @SerializedName("isRoomTheme")
    var isRoomTheme: Boolean = false,
    @SerializedName("roomId")
    var roomId: String? = null
) : Parcelable {
    /**
     * Returns purchaseId unchanged, so both names give the same value.
     */
    val itemId: String get() = purchaseId

    /**
     * Sets the flag in place; it is written into the parcel, so copies made afterwards carry it.
     */
    fun enableRoomTheme(){
        isRoomTheme = true
    }

    /**
     * Sets displayName to an empty string rather than null, because the parcel read uses !! on it.
     */
    fun clearDisplayName(){
        displayName = ""
    }

    /**
     * Each read must match the write at the same position in writeToParcel. If a field is added or
     * reordered on one side only, every later read consumes the wrong bytes. The !! reads assume
     * non-null strings were written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readParcelable(MallDetails::class.java.classLoader),
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readLong(),
        mutableListOf<Tip>().apply {
            // Reads the count written by tips.size, then reads that many Tip bodies in sequence.
            // For example, two tips are stored as 2 and then two bodies.
            val count = parcel.readInt()
            repeat(count) {
                add(Tip.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readString()!!,
        parcel.readInt().let { hasColorName ->
            hasColorName.takeIf { it != 0 }?.let { LightTextConfig.CREATOR.createFromParcel(parcel) }
        },
        parcel.readInt() != 0,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(activeEffectiveHours)
        parcel.writeInt(currency)
        parcel.writeInt(discount)
        parcel.writeString(displayName)
        parcel.writeLong(effectiveHours)
        parcel.writeInt(effectiveType)
        parcel.writeString(effectiveUrl)
        // writeParcelable records the class with the value and accepts null, so unlike
        // colorNickname it needs no explicit flag.
        parcel.writeParcelable(contentStyle, flags)
        parcel.writeInt(identityLevel)
        parcel.writeDouble(price)
        parcel.writeString(purchaseId)
        parcel.writeInt(equipPosition)
        parcel.writeLong(purchaseLevel)
        parcel.writeInt(tips.size)
        tips.forEach {
            it.writeToParcel(parcel,flags)
        }
        parcel.writeString(url)
        // The 0/1 flag lets the constructor skip reading a LightTextConfig body when the value is
        // null.
        if (colorNickname == null) {
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            colorNickname.writeToParcel(parcel,flags)
        }
        // Stored as 1/0, and the read treats any non-zero value as true.
        parcel.writeInt(if (isRoomTheme) 1 else 0)
        parcel.writeString(roomId)
    }

    /**
     * Zero means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MallDetails> {
        override fun createFromParcel(parcel: Parcel): MallDetails {
            return MallDetails(parcel)
        }

        /**
         * Parcelable arrays start filled with nulls.
         */
        override fun newArray(size: Int): Array<MallDetails?> {
            return arrayOfNulls(size)
        }
    }
}
