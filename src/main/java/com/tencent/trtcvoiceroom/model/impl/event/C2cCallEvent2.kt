/*
 * Bus event with the same id-and-message shape, Parcelable in the same way as C2cCallEvent.
 */
package com.tencent.trtcvoiceroom.model.impl.event

import android.os.Parcel
import android.os.Parcelable
import app.util2.RxBus

class C2cCallEvent2(val id:String?,val msg:String?):RxBus.BusEvent(),Parcelable{
    /**
     * Must read id then msg, the order writeToParcel uses; changing only one side garbles both
     * fields.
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
    companion object CREATOR : Parcelable.Creator<C2cCallEvent2> {
        override fun createFromParcel(parcel: Parcel): C2cCallEvent2 {
            return C2cCallEvent2(parcel)
        }
        override fun newArray(size: Int): Array<C2cCallEvent2?> {
            return arrayOfNulls(size)
        }
    }
}
