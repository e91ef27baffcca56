/*
 * Gson-mapped tracking event whose type, id and timestamp are all strings; only the id has a
 * getter.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

public final class TrackingEvent {

    @SerializedName("eventType")
    private String eventType;

    @SerializedName("eventId")
    private String eventId;

    @SerializedName("eventTimeStamp")
    private String eventTimeStamp;

    public String getEventId() {
        return eventId;
    }
}
