/*
 * Carries popup settings, namely a jump button name and URL, an optional A/B test group, and lists
 * of Equipment and RechargeDiscountConfig, and writes them to and rebuilds them from an Android
 * Parcel. writeToParcel and PopupControlCreator.createFromParcel must handle fields in the same
 * order: two strings, a flagged int, then each list as a size followed by its elements in their
 * own parcel format.
 */
package com.galviza.audiolive.common.data

import android.os.Parcel
import android.os.Parcelable

public data class PopupControl(
    val jumpButtonName: String? = null,
    val jumpUrl: String? = null,
    val abTestGroup: Int? = null,
    val equipmentList: List<Equipment>,
    val discountList: List<RechargeDiscountConfig>
) : IKeep, Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(jumpButtonName)
        dest.writeString(jumpUrl)
        // Presence flag: 0 = null, 1 = value follows
        if (abTestGroup == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // abTestGroup is a val, so Kotlin smart-casts it to Int here after the null check.
            dest.writeInt(abTestGroup)
        }
        with(dest) {
            // The lists are non-null, so only their size is written, with no presence flag, and an
            // empty list writes just 0; also merely runs the element writes after the size.
            writeInt(equipmentList.size).also {
                equipmentList.forEach {
                    it.writeToParcel(this, flags)
                }
            }
        }
        with(dest) {
            writeInt(discountList.size).also {
                discountList.forEach {
                    it.writeToParcel(this, flags)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    public class PopupControlCreator : Parcelable.Creator<PopupControl> {
        override fun createFromParcel(parcel: Parcel): PopupControl {
            val jumpButtonName = parcel.readString()
            val jumpUrl = parcel.readString()
            val abTestGroup = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }
            val equipmentSize = parcel.readInt()
            val equipmentList = ArrayList<Equipment>(equipmentSize).also { list ->
                repeat(equipmentSize) {
                    // Equipment.CREATOR has to consume exactly what each element's writeToParcel
                    // wrote, or the discount list that follows is read from the wrong position.
                    list.add(Equipment.CREATOR.createFromParcel(parcel))
                }
            }
            val discountSize = parcel.readInt()
            val discountList = ArrayList<RechargeDiscountConfig>(discountSize).also { list ->
                repeat(discountSize) {
                    // The creator for RechargeDiscountConfig comes from the kotlinx.parcelize
                    // parcelableCreator call, which runs once per element.
                    list.add(kotlinx.parcelize.parcelableCreator<RechargeDiscountConfig>().createFromParcel(parcel))
                }
            }
            return PopupControl(
                jumpButtonName, jumpUrl, abTestGroup, equipmentList, discountList
            )
        }

        override fun newArray(size: Int): Array<PopupControl?> {
            return arrayOfNulls(size)
        }
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<PopupControl> = PopupControlCreator()
    }
}
