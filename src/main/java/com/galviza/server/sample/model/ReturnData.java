/*
 * Result envelope holding a success flag, an error code, an error message and a data payload. The
 * Gson annotations fix the JSON key of each field, and the Parcelable methods write and read the
 * first three fields.
 */
package com.galviza.server.sample.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ReturnData implements Parcelable {

    @SerializedName(value = "isSuccess")
    private boolean isSuccess;
    @SerializedName(value = "errorCode")
    private int     errorCode;
    @SerializedName(value = "errorMsg")
    private String  errorMsg;
    @SerializedName(value = "data")
    private Object  data;

    /**
     * Reads the fields in the same order that writeToParcel writes them: a byte, an int, then a
     * string. data is not part of the parcel, so it is null after a round trip.
     */
    public ReturnData(Parcel in) {
        // Any nonzero byte reads back as true; writeToParcel writes 1 or 0.
        isSuccess = in.readByte() != 0;
        errorCode = in.readInt();
        errorMsg = in.readString();
    }

    public ReturnData() {
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setData(Object data) {
        this.data = data;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (isSuccess ? 1 : 0));
        dest.writeInt(errorCode);
        dest.writeString(errorMsg);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable requires this static CREATOR; createFromParcel delegates to the Parcel
     * constructor.
     */
    public static final Creator<ReturnData> CREATOR = new Creator<ReturnData>() {
        @Override
        public ReturnData createFromParcel(Parcel in) {
            return new ReturnData(in);
        }

        @Override
        public ReturnData[] newArray(int size) {
            return new ReturnData[size];
        }
    };
}
