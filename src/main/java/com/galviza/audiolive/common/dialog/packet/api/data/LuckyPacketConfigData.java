/*
 * Holds the lucky packet limits that Gson reads from JSON: an average coin value and a float coin
 * value, plus minimum and maximum bounds for the coin amount and for the packet count. Each field
 * is a plain int with a getter and a setter and no checks, so a missing key leaves 0, and nothing
 * here keeps a min at or below its max.
 */
package com.galviza.audiolive.common.dialog.packet.api.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LuckyPacketConfigData implements Serializable {
    /**
     * Each serialized name matches its field name exactly, but only the annotation value controls
     * the JSON key, so changing that value breaks the mapping.
     */
    @SerializedName("averageCoin")
    private int averageCoin;
    @SerializedName("floatCoin")
    private int floatCoin;
    @SerializedName("redCoinMax")
    private int redCoinMax;
    @SerializedName("redCoinMin")
    private int redCoinMin;
    @SerializedName("redNumMax")
    private int redNumMax;
    @SerializedName("redNumMin")
    private int redNumMin;

    public int getAverageCoin() {
        return averageCoin;
    }

    public int getFloatCoin() {
        return floatCoin;
    }

    public int getRedCoinMax() {
        return redCoinMax;
    }

    public int getRedCoinMin() {
        return redCoinMin;
    }

    public int getRedNumMax() {
        return redNumMax;
    }

    public int getRedNumMin() {
        return redNumMin;
    }

    public void setAverageCoin(int averageCoin) {
        this.averageCoin = averageCoin;
    }

    public void setFloatCoin(int floatCoin) {
        this.floatCoin = floatCoin;
    }

    public void setRedCoinMax(int redCoinMax) {
        this.redCoinMax = redCoinMax;
    }

    public void setRedCoinMin(int redCoinMin) {
        this.redCoinMin = redCoinMin;
    }

    public void setRedNumMax(int redNumMax) {
        this.redNumMax = redNumMax;
    }

    public void setRedNumMin(int redNumMin) {
        this.redNumMin = redNumMin;
    }
}
