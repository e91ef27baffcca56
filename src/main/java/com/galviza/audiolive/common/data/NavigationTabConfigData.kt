/*
 * Describes one navigation tab's version and its selected and unselected images, and makes it
 * Parcelable by writing and reading the three strings in a fixed order.
 */
package com.galviza.audiolive.common.data

import android.os.Parcel
import android.os.Parcelable

data class NavigationTabConfigData(
var version: String? = null,
var selectImg: String? = null,
var unSelectImg: String? = null
) : IKeep,Parcelable{
    class ParcelCreator : Parcelable.Creator<NavigationTabConfigData> {
        override fun createFromParcel(source: Parcel): NavigationTabConfigData {
            // The fields are read in exactly the order writeToParcel writes them, so reordering
            // either side would mix up the values.
            return NavigationTabConfigData(version = source.readString(),
                selectImg = source.readString(),
                unSelectImg = source.readString())
        }

        override fun newArray(size: Int): Array<NavigationTabConfigData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(version)
        dest.writeString(selectImg)
        dest.writeString(unSelectImg)
    }

    companion object{
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable mechanism looks
         * up by name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<NavigationTabConfigData> = ParcelCreator()
    }
}
