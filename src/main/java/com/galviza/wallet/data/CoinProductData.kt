/*
 * Describes a coin recharge product that Android components pass to each other as a Parcelable,
 * that purchase code reads through IProduct, and that a DiffUtil callback compares for
 * RecyclerView lists. writeToParcel and CREATOR must write and read the fourteen fields in the
 * same order and with the same types, and isSelected travels as an int. The diff callback matches
 * rows by productId. When only isSelected changed, it sends a "select" payload so the adapter can
 * rebind just the selection.
 */
package com.galviza.wallet.data

import android.os.Parcel
import android.os.Parcelable

import androidx.recyclerview.widget.DiffUtil

import com.galviza.audiolive.common.data.IKeep
import com.galviza.wallet.api.IProduct

data class CoinProductData(
    var productId: String? = "",
    var thirdProductId: String? = "",
    var price: String? = null,
    var bonusView: String? = null,
    var discountDesc: String? = null,
    var displayName: String? = null,
    var titleLogoUrl: String? = null,
    var rechargeCoinNum: Int = 0,
    var walletType: Int = -1,
    var totalCoinNum: Int = 0,
    var isSelected: Boolean = false,
    var firstRechargeBgUrl: String? = null,
    var firstRechargeLabelUrl: String? = null,
    var firstRechargeLink: String? = null,
) : Parcelable, IKeep, IProduct {

    /**
     * A null productId is reported as an empty string, so IProduct callers always get a non-null
     * id.
     */
    override val productIdString: String get() = productId ?: ""

    /**
     * No currency is carried, so this is always null.
     */
    override val currencyString: String? get() = null

    override val priceString: String? get() = price

    /**
     * Reports totalCoinNum, not rechargeCoinNum; for example, totalCoinNum 120 gives "120".
     */
    override val coins: String get() = totalCoinNum.toString()

    override val thirdProductIdString: String? get() = thirdProductId

    override fun supportPurchase(): Boolean {
        return true
    }

    override fun sendAmount(): Long? {
        return 0
    }

    override fun isFirst1(): Boolean {
        return false
    }

    /**
     * The write order here is the wire format, and CREATOR reads values back in exactly this
     * sequence, so any added or reordered field must change both places together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(productId)
        dest.writeString(thirdProductId)
        dest.writeString(price)
        dest.writeString(bonusView)
        dest.writeString(discountDesc)
        dest.writeString(displayName)
        dest.writeString(titleLogoUrl)
        dest.writeInt(rechargeCoinNum)
        dest.writeInt(walletType)
        dest.writeInt(totalCoinNum)
        // The boolean is stored as 1 or 0, and CREATOR treats any nonzero int as true.
        dest.writeInt(if (isSelected) 1 else 0)
        dest.writeString(firstRechargeBgUrl)
        dest.writeString(firstRechargeLabelUrl)
        dest.writeString(firstRechargeLink)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        private const val FIRST_RECHARGE_PRODUCT_ID = "first_recharge"

        @JvmField
        val diff = object : DiffUtil.ItemCallback<CoinProductData>() {
            override fun areItemsTheSame(
                oldItem: CoinProductData,
                newItem: CoinProductData
            ): Boolean {
                // Items are identified by productId, so a change of selection keeps the same row.
                return oldItem.productId == newItem.productId
            }

            override fun areContentsTheSame(
                oldItem: CoinProductData,
                newItem: CoinProductData
            ): Boolean {
                // The data-class equals compares all fourteen constructor fields, so a change to
                // any field counts as a content change.
                return oldItem == newItem
            }

            // A change of selection only is sent as the "select" payload
            override fun getChangePayload(
                oldItem: CoinProductData,
                newItem: CoinProductData
            ): Any? {
                // Copying oldItem with the new selection and comparing it to newItem confirms that
                // isSelected is the only field that differs. If the selection flips and the price
                // also changes, the check fails and the call falls through to super, which returns
                // null for a full rebind.
                return if (oldItem.isSelected != newItem.isSelected && oldItem.copy(isSelected = newItem.isSelected) == newItem) {
                    "select"
                } else {
                    super.getChangePayload(oldItem, newItem)
                }
            }
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<CoinProductData> {
            override fun createFromParcel(parcel: Parcel): CoinProductData {
                // The positional arguments must follow both the constructor order and the
                // writeToParcel order.
                return CoinProductData(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<CoinProductData?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * This is true only when productId equals the fixed first-recharge id, and a null productId
     * gives false.
     */
    fun isFirstRecharge() = FIRST_RECHARGE_PRODUCT_ID == productId

}
