/*
 * Carries one surprise-box gift event (sender details, gift, count, type, position list, image URL
 * and titled) so it can cross Android Parcels. CREATOR hands the Parcel to the private
 * constructor, which must read fields in exactly the order writeToParcel writes them. Nullable
 * Ints and the position list are preceded by a 1/0 presence flag, while strings rely on Parcel's
 * own null handling.
 */
package com.galviza.audiolive.common.data.custommsg

import android.os.Parcel
import android.os.Parcelable

import com.galviza.audiolive.common.data.IKeep

import java.util.ArrayList

data class SurpriseBoxVO(
    var userId: String? = null,
    var nickName: String? = null,
    var headAvatar: String? = null,
    var giftId: String? = null,
    var giftNum: Int? = null,
    var type: Int? = null,
    var giftPosition: List<Int>? = null,
    var imgUrl: String? = null,
    var titled: Int = 0,
) : Parcelable, IKeep {
    override fun toString(): String {
        return "SurpriseBoxVO(userId=$userId, nickName=$nickName, headAvatar=$headAvatar, giftId=$giftId, giftNum=$giftNum, type=$type, giftPosition=$giftPosition, imgUrl=$imgUrl, titled=$titled)"
    }

    /**
     * Each nullable Int takes one read when its flag is 0 and two when it is 1, so reordering
     * fields here or in writeToParcel shifts every later field.
     */
    private constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.run { if (readInt() == 0) null else readInt() },
        source.run { if (readInt() == 0) null else readInt() },
        source.run {
            // A list [3, 7] arrives as 1, 2, 3, 7 and is rebuilt by repeating the read once per
            // element; a null list arrives as a single 0.
            if (readInt() == 0) null else ArrayList<Int>().apply {
                repeat(readInt()) {
                    add(readInt())
                }
            }
        },

       source.readString(),
        source.readInt()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(userId)
        writeString(nickName)
        writeString(headAvatar)
        writeString(giftId)
        // A giftNum of 5 is written as 1 then 5; null is written as a lone 0.
        if (giftNum == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(giftNum!!)
        }

        if (type == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(type!!)
        }
        if (giftPosition == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(giftPosition!!.size)
            giftPosition!!.forEach { writeInt(it) }
        }
        writeString(imgUrl)
        writeInt(titled)
    }

    companion object {
        @JvmField
        final val CREATOR = object : Parcelable.Creator<SurpriseBoxVO> {
            override fun createFromParcel(source: Parcel): SurpriseBoxVO {
                return SurpriseBoxVO(source)
            }

            override fun newArray(size: Int): Array<SurpriseBoxVO?> {
                return arrayOfNulls(size)
            }
        }
    }
}
