/*
 * Bus event carrying an id and a message, made Parcelable so it can be written to a Parcel and
 * rebuilt from one.
 */
package com.tencent.trtcvoiceroom.model.impl.event

import android.os.Parcel
import android.os.Parcelable
import app.util2.RxBus

class C2cCallEvent(val id:String?,val msg:String?):RxBus.BusEvent(),Parcelable{
    /**
     * Reads in the same order writeToParcel writes: id first, then msg; reordering one side alone
     * swaps the values.
     */
    constructor(parcel: Parcel) : this(parcel.readString(),parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(msg)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the creator through this CREATOR name.
     */
    companion object CREATOR : Parcelable.Creator<C2cCallEvent> {
        override fun createFromParcel(parcel: Parcel): C2cCallEvent {
            return C2cCallEvent(parcel)
        }
        override fun newArray(size: Int): Array<C2cCallEvent?> {
            return arrayOfNulls(size)
        }
    }
}
