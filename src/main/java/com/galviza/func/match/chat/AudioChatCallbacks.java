package com.galviza.func.match.chat;

/**
 * Operations the audio chat code calls on its host.
 */
public interface AudioChatCallbacks {
    com.galviza.audiolive.common.service.RoomEventListener getGiftService();

    void gotoExitPage(String msg);

    void showBalanceNotEnough();

    void showInvitePublicDialog();
}
