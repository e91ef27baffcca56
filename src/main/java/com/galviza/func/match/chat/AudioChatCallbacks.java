/*
 * Host callbacks an audio chat screen uses: get the gift room event listener, leave with a
 * message, and show the balance or invite dialogs.
 */
package com.galviza.func.match.chat;

import com.galviza.audiolive.common.service.RoomEventListener;

public interface AudioChatCallbacks {
    RoomEventListener getGiftService();

    void gotoExitPage(String msg);

    void showBalanceNotEnough();

    void showInvitePublicDialog();
}
