/*
 * Pairs a LuckyPacketData with an int type. TYPE_DETAIL (0) and TYPE_OPEN (1) are the only named
 * values, but the constructor takes any int unchecked.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.model;

import com.galviza.audiolive.common.dialog.packet.api.data.LuckyPacketData;

public class PacketJumpModel {

    /**
     * Compare this against TYPE_DETAIL or TYPE_OPEN; it is never checked against the two
     * constants.
     */
    private int type;
    private LuckyPacketData luckyPacketData;

    /**
     * 红包详情
     */
    public static final int TYPE_DETAIL = 0;
    /**
     * 抢红包
     */
    public static final int TYPE_OPEN = 1;


    public PacketJumpModel(int type, LuckyPacketData luckyPacketData) {
        this.type = type;
        this.luckyPacketData = luckyPacketData;
    }

    public LuckyPacketData getLuckyPacketData() {
        return luckyPacketData;
    }

    public int getType() {
        return type;
    }
}
