/*
 * Carries one recharge product mapped from JSON by the Gson field names and exposes it through
 * IProduct and Parcelable. The IProduct getters map productId to both product id strings and
 * rechargeValue to the price, while coins and currency stay blank. writeToParcel and
 * CREATOR.createFromParcel must stay in step, sharing one field order and an int flag that marks a
 * null amount or rewardList. equals and hashCode are written by hand over the same seven fields.
 */
package com.galviza.wallet.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galviza.wallet.api.IProduct

data class RechargeBackInfo(
    @SerializedName("actualValue")
    val actualValue: String? = null,
    @SerializedName("amount")
    val amount: Int? = null,
    @SerializedName("currencyIcon")
    val currencyIcon: String? = null,
    @SerializedName("monthIcon")
    val monthIcon: String? = null,
    @SerializedName("productId")
    val productId: String? = null,
    @SerializedName("rechargeValue")
    val rechargeValue: String? = null,
    @SerializedName("rewardList")
    val rewardList: List<Reward>? = null
) : IProduct, Parcelable {
    /**
     * Always empty: no coin count is derived from these fields.
     */
    override val coins: String get() {
        return ""
    }

    override val productIdString: String? get() {
        return productId
    }

    override val priceString: String? get() {
        return rechargeValue
    }

    override val currencyString: String get() {
        return ""
    }

    override fun supportPurchase(): Boolean {
        return true
    }

    override fun isFirst1(): Boolean {
        return false
    }

    /**
     * Delegates to productIdString, so the third-party id is the same productId.
     */
    override val thirdProductIdString: String? get() {
        return productIdString
    }

    /**
     * Always 0, never null, although the return type allows null.
     */
    override fun sendAmount(): Long? {
        return 0
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(actualValue)
        // Nullable values are written as a presence flag followed by the value
        if (amount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // amount is a val checked against null above, so it is smart-cast to Int here.
            dest.writeInt(amount)
        }
        dest.writeString(currencyIcon)
        dest.writeString(monthIcon)
        dest.writeString(productId)
        dest.writeString(rechargeValue)
        if (rewardList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Size comes before the items so the reader knows how many Reward records to read,
            // e.g. two rewards write flag 1, size 2, then each Reward.
            dest.writeInt(rewardList.size)
            rewardList.forEach {
                // Reward writes itself, and the read side depends on Reward.CREATOR consuming
                // exactly these bytes.
                it.writeToParcel(dest, flags)
            }
        }
    }

    override fun toString(): String {
        return "RechargeBackInfo(actualValue=$actualValue, amount=$amount, currencyIcon=$currencyIcon, monthIcon=$monthIcon, productId=$productId, rechargeValue=$rechargeValue, rewardList=$rewardList)"
    }

    companion object CREATOR : Parcelable.Creator<RechargeBackInfo> {
        override fun createFromParcel(parcel: Parcel): RechargeBackInfo {
            // Arguments are read by position in the order writeToParcel wrote them, so moving one
            // read shifts every later value.
            return RechargeBackInfo(
                parcel.readString(),
                parcel.readInt().let {
                    // Flag 0 means amount was null and no int follows; any other flag means the
                    // next int is the amount.
                    if (it == 0) null else parcel.readInt()
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let {
                    // Flag 0 gives a null list, while an empty list round-trips as flag 1 and size
                    // 0, so null and empty stay distinct.
                    if (it == 0) null else {
                        val size = parcel.readInt()
                        ArrayList<Reward>(size).apply {
                            for (i in 0 until size) {
                                this.add(Reward.CREATOR.createFromParcel(parcel))
                            }
                        }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<RechargeBackInfo?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Compares all seven fields; rewardList uses List equality, so element order matters.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RechargeBackInfo) return false

        if (actualValue != other.actualValue) return false
        if (amount != other.amount) return false
        if (currencyIcon != other.currencyIcon) return false
        if (monthIcon != other.monthIcon) return false
        if (productId != other.productId) return false
        if (rechargeValue != other.rechargeValue) return false
        if (rewardList != other.rewardList) return false

        return true
    }

    override fun hashCode(): Int {
        var result = actualValue?.hashCode() ?: 0
        // amount serves as its own hash and counts as 0 when null.
        result = 31 * result + (amount ?: 0)
        result = 31 * result + (currencyIcon?.hashCode() ?: 0)
        result = 31 * result + (monthIcon?.hashCode() ?: 0)
        result = 31 * result + (productId?.hashCode() ?: 0)
        result = 31 * result + (rechargeValue?.hashCode() ?: 0)
        result = 31 * result + (rewardList?.hashCode() ?: 0)
        return result
    }
}
