package com.galviza.func.lantaren.ui.room.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.galviza.func.lantaren.enumerate.BattleStatusEnum;
import com.galviza.func.lantaren.ui.room.MatchQueryTimer;
import com.galviza.func.lantaren.ui.room.MatchingManager;

import match.MatchingEvent;
import match.RoomBattleInviteEvent;

public class RoomBattleViewModel extends ViewModel {
    public MatchingManager.MatchingSession battleRoomHelper;
    public final MutableLiveData<Integer> statusEvent = new MutableLiveData<>(Integer.valueOf(BattleStatusEnum.NONE.getValue()));
    public final MutableLiveData<RoomBattleInviteEvent> matchInfoEvent = new MutableLiveData<>();

    public final void startMatching(int timeout, int interval, String matchId, String matchInfo) {
        // battleRoomHelper must be set before this call, or the field writes throw
        // NullPointerException.
        MatchingManager.MatchingSession session = this.battleRoomHelper;
        session.matchId = matchId;
        session.matchInfo = matchInfo;
        // Run for 600 s when the timeout is under 600, else for twice the timeout; poll every interval s (5 by default)
        long durationSeconds = timeout * 2;
        // For example, a timeout of 300 gives 600 s and a timeout of 900 gives 1800 s; an interval
        // of 0 gives 5 s.
        if (timeout < 600) {
            durationSeconds = 600L;
        }
        long intervalSeconds = interval >= 1 ? interval : 5L;
        session.reset();
        session.matchEvent.postValue(new MatchingEvent(matchId, 0));
        // An existing timer is reused with its original duration, interval and matchId, so the new
        // values apply only when no timer exists yet.
        if (session.queryTimer == null) {
            session.queryTimer = new MatchQueryTimer(session, durationSeconds * 1000L, 1000L * intervalSeconds, matchId);
        }
        session.queryTimer.start();
        this.statusEvent.postValue(Integer.valueOf(BattleStatusEnum.MATCHING.getValue()));
    }
}
