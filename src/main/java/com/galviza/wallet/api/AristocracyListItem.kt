/*
 * A purchasable aristocracy-tier entry that Gson fills from JSON and that can be flattened into an
 * Android Parcel and rebuilt from it. writeToParcel writes the fields in a fixed order, and
 * CREATOR reads them back in that same order. Each nullable field is written as an int marker
 * first, 0 when absent and 1 when present, followed by the value only when it is present. The
 * IProduct overrides at the end expose this entry to product-handling code.
 */
package com.galviza.wallet.api

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galviza.audiolive.common.data.IKeep

data class AristocracyListItem(
    @SerializedName("count") val count: Int? = null,
    @SerializedName("customer") val customer: Customer? = null,
    @SerializedName("details") val details: MutableList<AristocracyDetail>? = null,
    @SerializedName("enable") val enable: Boolean = true,// 是否可用
    @SerializedName("identityLevel") val identityLevel: String? = null,
    @SerializedName("own") val own: Boolean = false, // 是否已拥有
    @SerializedName("productId") val productId: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("totalCount") val totalCount: Int? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("welfare") val welfare: Welfare? = null,
    @SerializedName("currency") val currency: String? = null,
    @SerializedName("price") val price: Double? = null,
    @SerializedName("discountTag") val discountTag: Boolean? = null, // 是否支持折扣价购买
    @SerializedName("remainDays") val remainDays: Long? = null// 剩余天数
) : IKeep, IProduct {

    companion object{

        @JvmField
        val CREATOR: Parcelable.Creator<AristocracyListItem> = object : Parcelable.Creator<AristocracyListItem>
        {
            override fun createFromParcel(source: Parcel): AristocracyListItem
            {
                // The marker is read first, and the value is read only when the marker is nonzero.
                // For example, a null count writes a single 0 and nothing else, so the next read
                // goes straight to the customer marker.
                val count = if(source.readInt()==0) null else source.readInt()
                val customer = if(source.readInt()==0) null else Customer.CREATOR.createFromParcel(source)
                // Details are written as a size followed by each element, without per-element null markers
                val details = if(source.readInt()==0) null else {
                    // This size was written just before the elements, so the loop reads exactly
                    // that many AristocracyDetail records and no more.
                    val size = source.readInt()
                    val list = ArrayList<AristocracyDetail>(size)
                    for (index in 0 until size) {
                        list.add(AristocracyDetail.CREATOR.createFromParcel(source))
                    }
                    list
                }
                // enable and own are written as bare 1 or 0 with no presence marker, so they are
                // always read back as non-null Booleans.
                val enable = source.readInt() != 0
                // Strings carry no separate marker because writeString and readString handle null
                // themselves.
                val identityLevel = source.readString()
                val own = source.readInt() != 0
                val productId = source.readString()
                val title = source.readString()
                val totalCount = if(source.readInt()==0) null else source.readInt()
                val url = source.readString()
                val welfare = if(source.readInt()==0) null else Welfare.CREATOR.createFromParcel(source)
                val currency = source.readString()
                val price = if(source.readInt()==0) null else source.readDouble()
                // A present discountTag takes two ints. For example, false is written as 1 then 0,
                // which reads back as false, while null is written as a single 0.
                val discountTag = if(source.readInt()==0) null else source.readInt() != 0
                val remainDays = if(source.readInt()==0) null else source.readLong()
                // The arguments are passed positionally in constructor order, so their order must
                // match the parameter list exactly.
                return AristocracyListItem(count,customer,details,enable,identityLevel,own,productId,title,totalCount,url,welfare,currency,price,discountTag,remainDays)
            }

            override fun newArray(size: Int): Array<AristocracyListItem?> = arrayOfNulls(size)
        }
        const val CURRENCY_USD = "1"
        const val CURRENCY_COIN = "2"
    }

    /**
     * Returns 0, meaning the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match createFromParcel step by step. Adding a field on one side only,
     * or at a different position, shifts every later read onto the wrong bytes.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            if(count==null){
                writeInt(0)
            }else{
                writeInt(1)
                writeInt(count)
            }

            if(customer==null){
                writeInt(0)
            }else{
                writeInt(1)
                customer?.writeToParcel(this, flags)
            }

            if(details==null){
                writeInt(0)
            }else{
                writeInt(1)
                // The count is written ahead of the elements so the reader knows how many details
                // follow.
                writeInt(details.size)
                for (detail in details) {
                    detail.writeToParcel(this, flags)
                }
            }

            writeInt(if (enable) 1 else 0)
            writeString(identityLevel)
            writeInt(if (own) 1 else 0)
            writeString(productId)
            writeString(title)

            if(totalCount==null){
                writeInt(0)
            }else{
                writeInt(1)
                writeInt(totalCount)
            }
            writeString(url)


            if(welfare==null){
                writeInt(0)
            }else{
                writeInt(1)
                welfare?.writeToParcel(this, flags)
            }

            writeString(currency)

            if(price==null){
                writeInt(0)
            }else{
                writeInt(1)
                writeDouble(price)
            }

            if(discountTag==null){
                writeInt(0)
            }else{
                writeInt(1)
                writeInt(if (discountTag==true) 1 else 0)
            }

            if(remainDays==null){
                writeInt(0)
            }else{
                writeInt(1)
                writeLong(remainDays)

            }
        }
    }

    /**
     * Always false for this type.
     */
    fun isFirstRecharge(): Boolean {
        return false
    }

    override fun supportPurchase(): Boolean {
        return true
    }

    override val productIdString: String? get() {
        return productId
    }

    override val coins: String get() {
        return ""
    }

    override val currencyString: String? get() {
        return currency
    }

    /**
     * Uses Kotlin's nullable toString, so a price of 4.99 gives "4.99" and a missing price gives
     * the text "null".
     */
    override val priceString: String get() {
        return price.toString()
    }

    /**
     * Always reports 0, never null.
     */
    override fun sendAmount(): Long? {
        return 0
    }

    /**
     * Returns the same value as productIdString, which is productId.
     */
    override val thirdProductIdString: String? get() {
        return productIdString
    }

    /**
     * Always false for this type.
     */
    override fun isFirst1(): Boolean {
        return false
    }


}
