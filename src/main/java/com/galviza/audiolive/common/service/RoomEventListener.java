/*
 * Callback contract for room events: gifts, lucky packets, room entry and vehicle gifts all arrive
 * as GiftEvent, while equipment, common notices and VIP level-ups each have their own message
 * type. The last two methods adjust display, namely the game full-screen effect and a top padding.
 */
package com.galviza.audiolive.common.service;

import app.message.CommonNotifyMsg;
import app.message.SendEquipmentMsg;

import com.galviza.audiolive.common.data.custommsg.VipLevelInfo;

import org.jetbrains.annotations.NotNull;

/**
 * 提供房间内事件回调
 */
public interface RoomEventListener {
    void addFlag(int type, boolean needRefresh);

    /**
     * 赠送礼物后回调
     */
    void sendGift(@NotNull GiftEvent event);


    void sendEquipmentMsg(@NotNull SendEquipmentMsg msg);

    /**
     * Lucky packets reuse the GiftEvent type of the gift callbacks.
     */
    void sendLuckyPacket(@NotNull GiftEvent event);

    /**
     * 通用消息
     */
    void commonNotifyMsg(CommonNotifyMsg commonNotifyMsg);

    /**
     * 进房
     */
    void enterRoom(@NotNull GiftEvent event);

    /**
     * 播放载具礼物
     */
    void playCarGift(@NotNull GiftEvent event);

    void sendVipLevelUp(VipLevelInfo info);

    // 隐藏游戏全屏效果
    void hideGameFullScreenEffect(boolean isShow);

    // padding top
    public void paddingTop(Integer val);
}
