/*
 * Gson model of one banner entry, filled from the JSON keys endTime, id, image, link and text;
 * getters expose the end time, image and link.
 */
package app.api;

import com.google.gson.annotations.SerializedName;

public final class BannerItem {
    @SerializedName("endTime")
    private long endTime;
    @SerializedName("id")
    private String id;
    @SerializedName("image")
    private String image;
    @SerializedName("link")
    private String link;
    @SerializedName("text")
    private String text;

    public final long getEndTime() {
        return this.endTime;
    }

    public final String getImage() {
        return this.image;
    }

    public final String getLink() {
        return this.link;
    }
}
