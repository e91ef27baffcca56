package com.galviza.func.lantaren.ui.room.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.galviza.func.lantaren.enumerate.BattleStatusEnum;
import com.galviza.func.lantaren.ui.room.MatchQueryTimer;
import com.galviza.func.lantaren.ui.room.MatchingManager;

import java.util.HashMap;

import match.MatchState;

public class RoomBattleViewModel extends ViewModel {
    /** The running match; created by the first startMatching, read by the match dialog. */
    public MatchingManager.MatchingSession battleRoomHelper;
    public final MutableLiveData<Integer> statusEvent = new MutableLiveData<>(Integer.valueOf(BattleStatusEnum.NONE.getValue()));

    /**
     * Starts polling the match [matchingId] of [roomId] for the operator [operatorId]: for 600 s
     * when the timeout is under 600, else for twice the timeout, every interval s (5 by default).
     */
    public final void startMatching(int timeout, int interval, String operatorId, String matchingId, String roomId) {
        MatchingManager.MatchingSession session = this.battleRoomHelper;
        if (session == null) {
            session = new MatchingManager.MatchingSession();
            session.disposables = new HashMap<>();
            session.statusLiveData = new MutableLiveData<>();
            this.battleRoomHelper = session;
        }
        // A previous match's timer and requests are dropped first.
        session.cancelRequests();
        session.operatorId = operatorId;
        session.matchingId = matchingId;
        session.roomId = roomId;
        long durationSeconds = timeout * 2L;
        if (timeout < 600) {
            durationSeconds = 600L;
        }
        long intervalSeconds = interval >= 1 ? interval : 5L;
        session.statusLiveData.postValue(new MatchState(operatorId, 0));
        session.timer = new MatchQueryTimer(session, durationSeconds * 1000L, 1000L * intervalSeconds, matchingId);
        session.timer.start();
        this.statusEvent.postValue(Integer.valueOf(BattleStatusEnum.MATCHING.getValue()));
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        MatchingManager.MatchingSession session = this.battleRoomHelper;
        if (session != null) {
            session.cancelRequests();
        }
    }
}
