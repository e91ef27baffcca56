/*
 * Serializable pair of the time an invite was received and the invite message; both are set once
 * in the constructor and only read afterwards.
 */
package com.galviza.func.lantaren.floatroom.model;

import com.galviza.audiolive.common.data.custommsg.RoomBattleReceiveInviteMessage;

import java.io.Serializable;

public class ReceiveInviteCache implements Serializable {
    private long receiveTime;
    /**
     * Serializing this object also writes message, which fails at runtime unless that message type
     * is Serializable too.
     */
    private RoomBattleReceiveInviteMessage message;

    public ReceiveInviteCache(long receiveTime, RoomBattleReceiveInviteMessage message) {
        this.receiveTime = receiveTime;
        this.message = message;
    }

    public long getReceiveTime() {
        return receiveTime;
    }

    public RoomBattleReceiveInviteMessage getMessage() {
        return message;
    }
}
