/*
 * Collects the fields of one analytics event through chained setters that each return this, then
 * wraps itself in a ReportPayload for sending. A builder can be copied field by field or carried
 * through a Parcel. The Parcel constructor reads fields in the same order writeToParcel writes
 * them, so the two must change together. Both send methods pass the payload to
 * EventTracker.dispatch, while sendOnlyShuShu passes the payload's JSON under the event name to
 * trackWithProps.
 */
package com.galviza.audiolive.common.report;

import android.os.Parcel;
import android.os.Parcelable;

import com.galviza.audiolive.common.data.IKeep;
import com.galviza.audiolive.common.network.NetEventModel;

import app.analytics3.ReportPayload;
import app.analytics3.EventTracker;

public class ReportBuilder implements Parcelable, IKeep {
    public String eventName;
    public String itemId;
    public String label;
    public String refer;
    public String actionParam;
    public String extra;
    public String extra1;
    public String extra2;
    public String extra3;
    public String extra4;
    public long abTest;
    public NetEventModel netEventModel;

    public ReportBuilder() {
    }

    /**
     * A report of the named event.
     */
    public ReportBuilder(String eventName) {
        this.eventName = eventName;
    }

    /**
     * Shallow copy: netEventModel is shared with the source, not duplicated, and a null builder
     * throws NullPointerException.
     */
    public ReportBuilder(ReportBuilder builder) {
        this.eventName = builder.eventName;
        this.itemId = builder.itemId;
        this.label = builder.label;
        this.refer = builder.refer;
        this.actionParam = builder.actionParam;
        this.extra = builder.extra;
        this.extra1 = builder.extra1;
        this.extra2 = builder.extra2;
        this.extra3 = builder.extra3;
        this.extra4 = builder.extra4;
        this.abTest = builder.abTest;
        this.netEventModel = builder.netEventModel;
    }

    /**
     * Reads ten strings, then the long, then the Parcelable, matching writeToParcel; a mismatch in
     * order shifts every later field.
     */
    public ReportBuilder(Parcel in) {
        eventName = in.readString();
        itemId = in.readString();
        label = in.readString();
        refer = in.readString();
        actionParam = in.readString();
        extra = in.readString();
        extra1 = in.readString();
        extra2 = in.readString();
        extra3 = in.readString();
        extra4 = in.readString();
        abTest = in.readLong();
        // The NetEventModel class loader lets the Parcel resolve that type; a null written by
        // writeParcelable reads back as null.
        netEventModel = in.readParcelable(NetEventModel.class.getClassLoader());
    }

    public static final Creator<ReportBuilder> CREATOR = new Creator<ReportBuilder>() {
        @Override
        public ReportBuilder createFromParcel(Parcel in) {
            return new ReportBuilder(in);
        }

        @Override
        public ReportBuilder[] newArray(int size) {
            return new ReportBuilder[size];
        }
    };

    public ReportBuilder eventName(String eventName) {
        this.eventName = eventName;
        return this;
    }

    /**
     * Stores clickId in the itemId field; the parameter name differs from the field.
     */
    public ReportBuilder itemId(String clickId) {
        this.itemId = clickId;
        return this;
    }

    public ReportBuilder label(String label) {
        this.label = label;
        return this;
    }

    public ReportBuilder refer(String refer) {
        this.refer = refer;
        return this;
    }

    public ReportBuilder actionParam(String actionParam) {
        this.actionParam = actionParam;
        return this;
    }

    public ReportBuilder extra(String extra) {
        this.extra = extra;
        return this;
    }

    public ReportBuilder extra1(String extra1) {
        this.extra1 = extra1;
        return this;
    }

    public ReportBuilder extra2(String extra2) {
        this.extra2 = extra2;
        return this;
    }

    public ReportBuilder extra3(String extra3) {
        this.extra3 = extra3;
        return this;
    }

    public ReportBuilder extra4(String extra4) {
        this.extra4 = extra4;
        return this;
    }

    public ReportBuilder abTest(long abTest) {
        this.abTest = abTest;
        return this;
    }

    public ReportBuilder netEventModel(NetEventModel netEventModel) {
        this.netEventModel = netEventModel;
        return this;
    }

    /**
     * Same as send(false).
     */
    public void send() {
        EventTracker.dispatch(new ReportPayload(this), false);
    }

    public void send(boolean sendNow) {
        EventTracker.dispatch(new ReportPayload(this), sendNow);
    }

    public void sendOnlyShuShu() {
        EventTracker.trackWithProps(eventName, new ReportPayload(this).toJson());
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(eventName);
        dest.writeString(itemId);
        dest.writeString(label);
        dest.writeString(refer);
        dest.writeString(actionParam);
        dest.writeString(extra);
        dest.writeString(extra1);
        dest.writeString(extra2);
        dest.writeString(extra3);
        dest.writeString(extra4);
        dest.writeLong(abTest);
        // writeParcelable writes the class name before the data, which is why the reading side
        // passes a class loader.
        dest.writeParcelable(netEventModel, flags);
    }
}
