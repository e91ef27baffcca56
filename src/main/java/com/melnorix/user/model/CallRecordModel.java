package com.melnorix.user.model;

import com.google.gson.annotations.SerializedName;

/**
 * One call of a mate's call history (user/mater/callRecords): its id (the paging key), start
 * time in epoch milliseconds, length in seconds and rating status (1 good, 0 bad, other none).
 */
public final class CallRecordModel {

    @SerializedName("id")
    private long id;

    @SerializedName("time")
    private long time;

    @SerializedName("duration")
    private Integer duration;

    @SerializedName("status")
    private int status = -1;

    public final long id() {
        return id;
    }

    public final long time() {
        return time;
    }

    public final Integer duration() {
        return duration;
    }

    public final int status() {
        return status;
    }
}
