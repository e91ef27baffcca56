/*
 * Carries one banner entry that Gson fills from the JSON keys named in each @SerializedName; only
 * the from value is exposed through a getter, and the other fields are private with none.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

public final class BannerInfo {
    @SerializedName("event")
    private String event;

    @SerializedName("goodsId")
    private String goodsId;

    @SerializedName("height")
    private int height;

    @SerializedName("id")
    private String id;

    @SerializedName("imgUrl")
    private String imgUrl;

    @SerializedName("link")
    private String link;

    @SerializedName("from")
    private String from;

    @SerializedName("okUrl")
    private String okUrl;

    @SerializedName("width")
    private int width;

    @SerializedName("isFirstFlush")
    private boolean isFirstFlush;

    public String getFrom() {
        return from;
    }
}
