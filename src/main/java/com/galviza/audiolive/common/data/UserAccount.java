/*
 * Holds a user's id and four balances parsed by Gson from JSON, each under the key matching its
 * field name. The balances are longs, and their getters and setters return and store them
 * unchanged.
 */
package com.galviza.audiolive.common.data;

import com.google.gson.annotations.SerializedName;

/**
 * 用户账户, 比如钻石，优币等
 */
public class UserAccount implements IKeep {
    @SerializedName("coinsBalance")
    private long coinsBalance;
    @SerializedName("userId")
    private String userId;
    @SerializedName("diamondsBalance")
    private long diamondsBalance;
    @SerializedName("gameCoinsBalance")
    private long gameCoinsBalance;
    @SerializedName("redDiamondsBalance")
    private long redDiamondsBalance;

    /**
     * Explicit no-arg constructor, which Gson uses to build the object, so any balance missing
     * from the JSON stays 0.
     */
    public UserAccount() {
    }

    /**
     * 获取余额, 单位为优币
     */
    public long getCoinsBalance() {
        return coinsBalance;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * 获取余额, 单位为钻石
     */
    public long getDiamondsBalance() {
        return diamondsBalance;
    }

    /**
     * 获取余额, 单位为游戏币
     */
    public long getGameCoinsBalance() {
        return gameCoinsBalance;
    }

    /**
     * 获取余额, 单位为红钻
     */
    public long getRedDiamondsBalance() {
        return redDiamondsBalance;
    }

    /**
     * The setters apply no range check, so a negative balance is stored as given.
     */
    public void setCoinsBalance(long coinsBalance) {
        this.coinsBalance = coinsBalance;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setDiamondsBalance(long diamondsBalance) {
        this.diamondsBalance = diamondsBalance;
    }

    public void setGameCoinsBalance(long gameCoinsBalance) {
        this.gameCoinsBalance = gameCoinsBalance;
    }

    public void setRedDiamondsBalance(long redDiamondsBalance) {
        this.redDiamondsBalance = redDiamondsBalance;
    }
}
