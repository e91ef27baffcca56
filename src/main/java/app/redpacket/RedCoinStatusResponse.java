/*
 * Gson fills these fields by reflection from the JSON keys named in the annotations, leaving a
 * missing string null and a missing number 0.
 */
package app.redpacket;

import com.google.gson.annotations.SerializedName;

public final class RedCoinStatusResponse {

    @SerializedName("redCoin")
    private String redCoin;

    @SerializedName("redStatus")
    private int redStatus;

    @SerializedName("userId")
    private String userId;

    public final String getRedCoin() {
        return this.redCoin;
    }

    public final int getRedStatus() {
        return this.redStatus;
    }
}
