/*
 * Serializable user profile with id, nickname, avatar and entrance effect URLs, plus an open map
 * of extra byte values keyed by name.
 */
package com.tencent.trtcvoiceroom.model.impl.base;

import java.io.Serializable;
import java.util.HashMap;

/**
 * 用户信息.
 */
public class TXUserInfo implements Serializable {

    /**
     * 用户id
     */
    public String userId;

    /**
     * 用户昵称
     */
    public String userName;

    /**
     * 用户头像
     */
    public String avatarURL;

    /**
     * 用户特效入场
     */
    public String effectURL;


    /**
     * Starts empty, never null, so callers can put entries directly.
     */
    public HashMap<String, byte[]> customUserInfoString = new HashMap<>();

    @Override
    public String toString() {
        // Leaves out effectURL and the custom map, so those never appear in logs.
        return "TXUserInfo{" +
                "userId='" + userId + '\'' +
                ", userName='" + userName + '\'' +
                ", avatarURL='" + avatarURL + '\'' +
                '}';
    }
}
