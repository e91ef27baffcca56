/*
 * Marks a message as a mini data card: getMsgType always returns the custom type 290, getId
 * returns one constant id shared by every instance, and the card payload sits in a public field.
 */
package com.tencent.qcloud.tuikit.tuichat.bean;

import com.galviza.audiolive.common.data.IMMiniDataCard;

public class MiniCardMessageInfo extends MessageInfo {

    private static String MSG_MINI_DATA_CARD_ID = "MSG_MINI_DATA_CARD_ID";

    public IMMiniDataCard miniDataCard = null;

    @Override
    public int getMsgType() {
        return 290;//自定义消息类型
    }

    @Override
    public String getId() {
        return MSG_MINI_DATA_CARD_ID;
    }

    public IMMiniDataCard getMiniDataCard() {
        return miniDataCard;
    }

    public void setMiniDataCard(IMMiniDataCard miniDataCard) {
        this.miniDataCard = miniDataCard;
    }
}
