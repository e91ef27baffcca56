/*
 * Carries one welfare entry, read from JSON through Gson's SerializedName keys and passed between
 * Android components as a Parcelable. All fields are fixed after construction except received,
 * which markReceived sets and nothing clears. Equality, hashing, toString and the parcel format
 * all cover the same seven fields.
 */
package com.galviza.wallet.api

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class Welfare(
    @SerializedName("amount")
    val amount: String? = null,
    @SerializedName("desc")
    val desc: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("jumpUrl")
    val jumpUrl: String? = null,
    @SerializedName("enable")
    private val enabled: Boolean = false,
    @SerializedName("received")
    private var received: Boolean = false
) : Parcelable {

    /**
     * The property already produces a JVM getAmount, so JvmName gives this explicit getter a
     * different JVM name to avoid a signature clash; the other renamed getters follow the same
     * rule.
     */
    @JvmName("getAmountValue")
    fun getAmount(): String? {
        return amount
    }

    @JvmName("getDescValue")
    fun getDesc(): String? {
        return desc
    }

    fun isEnabled(): Boolean {
        return enabled
    }

    @JvmName("getNameValue")
    fun getName(): String? {
        return name
    }

    fun isReceived(): Boolean {
        return received
    }

    fun markReceived() {
        received = true
    }

    @JvmName("getUrlValue")
    fun getUrl(): String? {
        return url
    }

    @JvmName("getJumpUrlValue")
    fun getJumpUrl(): String? {
        return jumpUrl
    }

    override fun hashCode(): Int {
        val prime = 31
        var result = if (amount == null) 0 else amount.hashCode()
        result = prime * result + (if (desc == null) 0 else desc.hashCode())
        // 1231 and 1237 are the values Java's Boolean.hashCode uses for true and false. With all
        // strings null and both flags false, result goes 0, 0, 1237, 38347, 1189994, 36889814,
        // 1143584234.
        result = prime * result + (if (enabled) 1231 else 1237)
        result = prime * result + (if (name == null) 0 else name.hashCode())
        result = prime * result + if (received) 1231 else 1237
        result = prime * result + (if (url == null) 0 else url.hashCode())
        result = prime * result + (if (jumpUrl == null) 0 else jumpUrl.hashCode())
        return result
    }

    override fun toString(): String {
        return "Welfare(amount=$amount, desc=$desc, enable=$enabled, name=$name, received=$received, url=$url, jumpUrl=$jumpUrl)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares the same seven fields that hashCode uses, so equal instances hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Welfare) return false
        if (amount != other.amount) return false
        if (desc != other.desc) return false
        if (enabled != other.enabled) return false
        if (name != other.name) return false
        if (received != other.received) return false
        if (url != other.url) return false
        if (jumpUrl != other.jumpUrl) return false
        return true
    }

    /**
     * Field order here must match createFromParcel exactly; booleans go out as 1 or 0 and read
     * back as true for any nonzero int.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(amount)
        dest.writeString(desc)
        dest.writeInt(if (enabled) 1 else 0)
        dest.writeString(name)
        dest.writeInt(if (received) 1 else 0)
        dest.writeString(url)
        dest.writeString(jumpUrl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Welfare> = WelfareCreator()
    }

    class WelfareCreator : Parcelable.Creator<Welfare> {
        override fun createFromParcel(source: Parcel): Welfare {
            val amount = source.readString()
            val desc = source.readString()
            val enabled = source.readInt() != 0
            val name = source.readString()
            val received = source.readInt() != 0
            val url = source.readString()
            val jumpUrl = source.readString()
            // Arguments follow the constructor's parameter order, where the two flags come last,
            // not the order they were read.
            return Welfare(amount, desc, name, url, jumpUrl, enabled, received)
        }

        override fun newArray(size: Int): Array<Welfare?> {
            return arrayOfNulls(size)
        }
    }
}
