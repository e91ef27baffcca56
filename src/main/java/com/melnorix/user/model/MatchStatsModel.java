/*
 * Read-only match statistics that Gson fills from the keys matchCount, avgDuration, good and bad.
 * There are no setters, so values come only from deserialization, and a key missing from the JSON
 * leaves its field at 0.
 */
package com.melnorix.user.model;

import com.google.gson.annotations.SerializedName;

public final class MatchStatsModel {

    @SerializedName("matchCount")
    private long matchCount;

    @SerializedName("avgDuration")
    private long avgDuration;

    @SerializedName("good")
    private long good;

    @SerializedName("bad")
    private long bad;

    public final long getMatchCount() {
        return matchCount;
    }

    public final long getAvgDuration() {
        return avgDuration;
    }

    public final long getGood() {
        return good;
    }

    public final long getBad() {
        return bad;
    }

}
