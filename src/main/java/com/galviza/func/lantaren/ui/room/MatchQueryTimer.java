/*
 * Polls the battle-match query on every countdown tick for a matching session. Each tick sends a
 * request on the IO scheduler, observes it on the main thread and subscribes a MatchQueryObserver
 * under a fresh millisecond-timestamp id. When the countdown runs out without being cancelled, a
 * status of -1 is posted.
 */
package com.galviza.func.lantaren.ui.room;

import android.os.CountDownTimer;

import app.api2.ServiceFactory;
import app.api3.RoomService2;
import schedulers.AppSchedulers;
import match.MatchState;
import schedulers.MainThreadScheduler;

public final class MatchQueryTimer extends CountDownTimer {

    public final MatchingManager.MatchingSession session;
    public final String requestId;

    public MatchQueryTimer(MatchingManager.MatchingSession session, long millisInFuture, long countDownInterval, String requestId) {
        super(millisInFuture, countDownInterval);
        this.session = session;
        this.requestId = requestId;
    }

    @Override
    public final void onFinish() {
        System.currentTimeMillis();
        String str = session.operatorId;
        // When the countdown ends, -1 is posted as the status, keyed by the session's operator id
        // like the polled statuses.
        MatchState matchState = new MatchState(str, -1);
        session.statusLiveData.postValue(matchState);
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        System.currentTimeMillis();
        MatchingManager.MatchingSession session = this.session;
        // This id keys the session's disposables map, which lets the observer remove its own entry
        // and lets cancelRequests dispose it.
        final String requestId = "" + System.currentTimeMillis();
        ServiceFactory.createApi(RoomService2.class)
                .queryBattleMatching(session.roomId, session.matchingId)
                .subscribeOn(AppSchedulers.IO)
                .observeOn(MainThreadScheduler.get())
                .subscribe(new MatchQueryObserver(session, requestId));
    }
}
