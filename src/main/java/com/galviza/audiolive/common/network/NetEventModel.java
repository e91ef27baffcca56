/*
 * Holds timing and size figures for one network request, plus the download bandwidth estimate
 * taken when the object is created. It passes them on in three forms: a Bundle, a JSONObject, or a
 * Parcel that can cross process boundaries. The Bundle and JSON forms turn each long into its
 * decimal string, so a total_time of 250 arrives as "250". Parcel reads are positional, so
 * writeToParcel and the Parcel constructor must keep the same field order. A new field has to go
 * in at the same place in both.
 */
package com.galviza.audiolive.common.network;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.network.connectionclass.ConnectionClassManager;
import com.galviza.audiolive.common.data.IKeep;

import org.json.JSONException;
import org.json.JSONObject;

public class NetEventModel implements Parcelable, IKeep {
    /**
     * Android looks up this static field to rebuild instances from a Parcel, and it hands each one
     * to the Parcel constructor.
     */
    public static final Parcelable.Creator<NetEventModel> CREATOR = new Parcelable.Creator<NetEventModel>() {
        @Override
        public NetEventModel createFromParcel(Parcel in) {
            return new NetEventModel(in);
        }

        @Override
        public NetEventModel[] newArray(int size) {
            return new NetEventModel[size];
        }
    };
    public String bandwidth;
    public long connect_time;
    public long dns_time;
    public long http_code;
    public long request_time;
    public long request_wait_time;
    public long response_size;
    public long response_start_time;
    public long response_time;
    public long secure_time;
    public long serve_time;
    public long total_time;
    /**
     * Starts as an empty string, so toBundle and toJsonObject put "" rather than null unless
     * something sets it; after unparceling it holds whatever string was written.
     */
    public String extra_msg = "";

    public NetEventModel() {
        this.bandwidth = "";
        // The estimate is read once, here, in kilobits per second, and String.valueOf of the
        // double gives text such as "1234.5". The long fields stay 0 until the caller fills them
        // in.
        double ksps = ConnectionClassManager.getInstance().getDownloadKBitsPerSecond();
        this.bandwidth = String.valueOf(ksps);
    }

    /**
     * Uses the field names as keys and stores every value as a string, including the numeric ones.
     */
    public Bundle toBundle() {
        Bundle result = new Bundle();
        result.putString("total_time", String.valueOf(this.total_time));
        result.putString("request_wait_time", String.valueOf(this.request_wait_time));
        result.putString("dns_time", String.valueOf(this.dns_time));
        result.putString("secure_time", String.valueOf(this.secure_time));
        result.putString("connect_time", String.valueOf(this.connect_time));
        result.putString("request_time", String.valueOf(this.request_time));
        result.putString("response_time", String.valueOf(this.response_time));
        result.putString("serve_time", String.valueOf(this.serve_time));
        result.putString("response_start_time", String.valueOf(this.response_start_time));
        result.putString("response_size", String.valueOf(this.response_size));
        result.putString("http_code", String.valueOf(this.http_code));
        result.putString("extra_msg", this.extra_msg);
        result.putString("bandwidth", this.bandwidth);
        return result;
    }

    /**
     * Uses the same keys and string values as toBundle; a JSONException is printed and the object
     * built so far is still returned.
     */
    public JSONObject toJsonObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("total_time", String.valueOf(this.total_time));
            jsonObject.put("request_wait_time", String.valueOf(this.request_wait_time));
            jsonObject.put("dns_time", String.valueOf(this.dns_time));
            jsonObject.put("secure_time", String.valueOf(this.secure_time));
            jsonObject.put("connect_time", String.valueOf(this.connect_time));
            jsonObject.put("request_time", String.valueOf(this.request_time));
            jsonObject.put("response_time", String.valueOf(this.response_time));
            jsonObject.put("serve_time", String.valueOf(this.serve_time));
            jsonObject.put("response_start_time", String.valueOf(this.response_start_time));
            jsonObject.put("response_size", String.valueOf(this.response_size));
            jsonObject.put("http_code", String.valueOf(this.http_code));
            jsonObject.put("extra_msg", this.extra_msg);
            jsonObject.put("bandwidth", this.bandwidth);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    @Override
    public int describeContents() {
        // Returns 0 because only longs and strings are written, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.total_time);
        dest.writeLong(this.request_wait_time);
        dest.writeLong(this.dns_time);
        dest.writeLong(this.secure_time);
        dest.writeLong(this.connect_time);
        dest.writeLong(this.request_time);
        dest.writeLong(this.response_time);
        dest.writeLong(this.serve_time);
        dest.writeLong(this.response_start_time);
        dest.writeLong(this.response_size);
        dest.writeLong(this.http_code);
        dest.writeString(this.extra_msg);
        dest.writeString(this.bandwidth);
    }

    /**
     * Reads in exactly the order writeToParcel writes, and skips the bandwidth lookup so the value
     * that was sent is kept.
     */
    public NetEventModel(Parcel in) {
        this.total_time = in.readLong();
        this.request_wait_time = in.readLong();
        this.dns_time = in.readLong();
        this.secure_time = in.readLong();
        this.connect_time = in.readLong();
        this.request_time = in.readLong();
        this.response_time = in.readLong();
        this.serve_time = in.readLong();
        this.response_start_time = in.readLong();
        this.response_size = in.readLong();
        this.http_code = in.readLong();
        this.extra_msg = in.readString();
        this.bandwidth = in.readString();
    }
}
