/*
 * Holds one user's gift entry: Gson fills it from JSON, Android passes it between components as a
 * Parcel, and RecyclerView lists compare it through the DiffUtil callback below. The flag fields
 * lighted and titled are Ints, and only the value 1 counts as true. Parceling is positional.
 * writeToParcel writes the 18 constructor properties in declaration order, and ParcelCreator reads
 * them back in that same order. The diff callback matches items by giftId. When contents differ,
 * it reports at most one changed field name as the payload.
 */
package com.galviza.audiolive.common.data.gift

import android.os.Parcel
import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil
import com.google.gson.annotations.SerializedName
import com.galviza.audiolive.common.data.IKeep

/**
 * 用户礼物
 */
data class UserGiftDetailModel(
    @SerializedName("giftId")
    var giftId: Long = 0L, //礼物ID
    @SerializedName("giftUrl")
    var giftUrl: String? = null, //礼物图片地址
    @SerializedName("giftNum")
    var giftNum: Int = 0, //礼物数量
    @SerializedName("giftName")
    var giftName: String? = null, //礼物名称
    @SerializedName("currency")
    var currency: Int = -1,
    @SerializedName("lighted")
    var lighted: Int = 0, //是否点亮
    @SerializedName("titled")
    var titled: Int = 0, //是否获得称号
    @SerializedName("titledBy")
    var titledBy: String? = null, //谁获得该称号
    @SerializedName("titledByHeadAvatar")
    var titledByHeadAvatar: String? = null, //称号获得者头像
    @SerializedName("userViewId")
    var userViewId: String? = null,
    @SerializedName("titledCondition")
    var titledCondition: String? = null, //称号说明
    @SerializedName("titledEndTime")
    var titledEndTime: String? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("lightedNum")
    var lightedNum: Int = 0, //点亮条件数量
    @SerializedName("giftPrice")
    var giftPrice: Int = 0, //实际送礼金额
    @SerializedName("giftType")
    var giftType: Int = -1,
    @SerializedName("giftStatus")
    var giftStatus: Int = -1, //是否可以送礼 1：可以 0：不可以
    @SerializedName("orderId")
    var orderId: Long = 0,
) : IKeep, Parcelable {

    /**
     * 是否已点亮
     */
    fun isGiftLighted(): Boolean {
        // Only exactly 1 counts as lit. The default 0, and any other value, return false.
        return lighted == 1
    }

    /**
     * 是否已获得称号
     */
    fun isGiftTitled(): Boolean {
        return titled == 1
    }

    /**
     * Overwrites this instance in place, so any holder of this reference sees the new values.
     * orderId is not among the copied fields and keeps its current value.
     */
    fun paste(gift: UserGiftDetailModel) {
        giftId = gift.giftId
        giftUrl = gift.giftUrl
        giftNum = gift.giftNum
        giftName = gift.giftName
        currency = gift.currency
        lighted = gift.lighted
        titled = gift.titled
        titledBy = gift.titledBy
        titledByHeadAvatar = gift.titledByHeadAvatar
        userViewId = gift.userViewId
        titledCondition = gift.titledCondition
        titledEndTime = gift.titledEndTime
        description = gift.description
        lightedNum = gift.lightedNum
        giftPrice = gift.giftPrice
        giftType = gift.giftType
        giftStatus = gift.giftStatus
    }

    ///是否可以送礼
    fun sendEnable(): Boolean {
        // 类型 6、7 的礼物不可赠送
        return if (giftType == 6 || giftType == 7) false else {
            // Type 6 or 7 returns false whatever the status. For other types, only status 0 blocks
            // sending. For example, giftType 3 with the default giftStatus -1 returns true.
            giftStatus != 0
        }
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must stay identical to the read order in ParcelCreator.createFromParcel.
     * Adding or moving a field means changing both places, or values land in the wrong properties.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(this.giftId)
        dest.writeString(this.giftUrl)
        dest.writeInt(this.giftNum)
        dest.writeString(this.giftName)
        dest.writeInt(this.currency)
        dest.writeInt(this.lighted)
        dest.writeInt(this.titled)
        dest.writeString(this.titledBy)
        dest.writeString(this.titledByHeadAvatar)
        dest.writeString(this.userViewId)
        dest.writeString(this.titledCondition)
        dest.writeString(this.titledEndTime)
        dest.writeString(this.description)
        dest.writeInt(this.lightedNum)
        dest.writeInt(this.giftPrice)
        dest.writeInt(this.giftType)
        dest.writeInt(this.giftStatus)
        dest.writeLong(this.orderId)
    }

    companion object {
        /**
         * Each payload string is the name of the field that changed between the old and new item.
         */
        private const val PAYLOAD_GIFT_NUM_CHANGE = "giftNum"
        private const val PAYLOAD_GIFT_LIGHTED_CHANGE = "lighted"
        private const val PAYLOAD_GIFT_TITLED_CHANGE = "titled"
        private const val PAYLOAD_GIFT_TITLED_BY_CHANGE = "titledByHeadAvatar"

        @JvmField
        val CREATOR: Parcelable.Creator<UserGiftDetailModel> = ParcelCreator()
        @JvmField
        val UserGiftDetailDiff = object : DiffUtil.ItemCallback<UserGiftDetailModel>() {
            override fun areItemsTheSame(
                oldItem: UserGiftDetailModel,
                newItem: UserGiftDetailModel
            ): Boolean {
                // Items with the same giftId are the same gift, so field changes are seen as
                // updates to that item.
                return oldItem.giftId == newItem.giftId
            }

            override fun areContentsTheSame(
                oldItem: UserGiftDetailModel,
                newItem: UserGiftDetailModel
            ): Boolean {
                // Data class equality compares every constructor property. A change in any field,
                // including orderId or description, marks the contents as different and leads to
                // getChangePayload.
                return oldItem == newItem
            }

            override fun getChangePayload(
                oldItem: UserGiftDetailModel,
                newItem: UserGiftDetailModel
            ): Any? {
                // The checks run in this order, and only the first difference is reported. If
                // giftNum and lighted both change, the payload is just "giftNum". If none of the
                // four fields differ, the base implementation returns null, which asks for a full
                // rebind.
                return if (oldItem.giftNum != newItem.giftNum) {
                    PAYLOAD_GIFT_NUM_CHANGE
                } else if (oldItem.lighted != newItem.lighted) {
                    PAYLOAD_GIFT_LIGHTED_CHANGE
                } else if (oldItem.titled != newItem.titled) {
                    PAYLOAD_GIFT_TITLED_CHANGE
                } else if (oldItem.titledByHeadAvatar != newItem.titledByHeadAvatar) {
                    PAYLOAD_GIFT_TITLED_BY_CHANGE
                } else {
                    super.getChangePayload(oldItem, newItem)
                }
            }
        }

        class ParcelCreator : Parcelable.Creator<UserGiftDetailModel> {
            override fun createFromParcel(source: Parcel): UserGiftDetailModel {
                // The arguments are positional and map to the constructor parameters in
                // declaration order: Long, String, Int, String, four Ints and Strings as written,
                // ending with orderId as a Long.
                return UserGiftDetailModel(
                    source.readLong(),
                    source.readString(),
                    source.readInt(),
                    source.readString(),
                    source.readInt(),
                    source.readInt(),
                    source.readInt(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readInt(),
                    source.readInt(),
                    source.readInt(),
                    source.readInt(),
                    source.readLong(),
                )
            }

            override fun newArray(size: Int): Array<UserGiftDetailModel?> {
                // Slots start as null, which is why the element type is nullable.
                return arrayOfNulls(size)
            }
        }
    }

}
