/*
 * Holds a nullable list of strings and carries it through an Android Parcel: writeToParcel writes
 * that one list, and StartListCreator rebuilds the object from it.
 */
package com.galviza.audiolive.common.data

import android.os.Parcel
import android.os.Parcelable

/**
 * 关注列表数据
 */
data class StartList(@JvmField var watchList: MutableList<String>? = null):IKeep,Parcelable{

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeStringList(watchList)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StartList> = StartListCreator()
    }

    class StartListCreator : Parcelable.Creator<StartList> {
        override fun createFromParcel(source: Parcel): StartList {
            // createStringArrayList returns null when a null list was written, so a null watchList
            // stays null after the round trip.
            return StartList(source.createStringArrayList())
        }

        override fun newArray(size: Int): Array<StartList?> {
            return arrayOfNulls(size)
        }
    }
}
