/*
 * Adapts a voice-room action result to one of two view model handlers, passing the result code and
 * message through. caseIndex 0 goes to
 * RoomBattleInvitationSearchViewModel$modifyRoomInfo$1.onMatchSeatResult$lambda1$lambda0, and 1
 * goes to LantaRenViewModel$roomBattleAgain$1.onResetResult.
 */
package com.galviza.func.lantaren.ui.room.viewmodel;

import androidx.lifecycle.ViewModel;

import com.tencent.trtcvoiceroom.model.TRTCVoiceRoomCallback;

import callback.BattleAgainCallback;

/* Shared voice room callback; caseIndex picks which view model handler runs. */
public final class RoomBattleActionCallback implements TRTCVoiceRoomCallback.ActionCallback {

    public final int caseIndex;

    public final ViewModel viewModel;

    /**
     * The type depends on caseIndex: a Long in case 0 and a String in case 1. secondValue likewise
     * holds a Long or a BattleAgainCallback.
     */
    public final Object firstValue;

    public final Object secondValue;

    public final String text;

    /**
     * Each constructor fixes caseIndex, so the casts in onCallback match the stored types.
     */
    public RoomBattleActionCallback(RoomBattleInvitationSearchViewModel roomBattleInvitationSearchViewModel, Long firstId, Long secondId, String str) {
        this.caseIndex = 0;
        this.viewModel = roomBattleInvitationSearchViewModel;
        this.firstValue = firstId;
        this.secondValue = secondId;
        this.text = str;
    }

    @Override // com.tencent.trtcvoiceroom.model.TRTCVoiceRoomCallback.ActionCallback
    public final void onCallback(int code, String str) {
        switch (this.caseIndex) {
            case 0:
                RoomBattleInvitationSearchViewModel$modifyRoomInfo$1.onMatchSeatResult$lambda1$lambda0((RoomBattleInvitationSearchViewModel) this.viewModel, (Long) this.firstValue, (Long) this.secondValue, this.text, code, str);
                return;
            default:
                // Here text is passed first, whereas case 0 passes it last.
                LantaRenViewModel$roomBattleAgain$1.onResetResult((LantaRenViewModel) this.viewModel, this.text, (String) this.firstValue, (BattleAgainCallback) this.secondValue, code, str);
                return;
        }
    }

    public RoomBattleActionCallback(LantaRenViewModel lantaRenViewModel, String str, String str2, BattleAgainCallback battleAgainCallback) {
        this.caseIndex = 1;
        this.viewModel = lantaRenViewModel;
        this.text = str;
        this.firstValue = str2;
        this.secondValue = battleAgainCallback;
    }
}
