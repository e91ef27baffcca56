/*
 * Observes one battle-match query request for a matching session. onSubscribe stores the request's
 * Disposable in the session map under its request id, and completion or error removes that entry
 * again. Each successful response posts a MatchState built from the session's operator id and the
 * returned status to the session's LiveData; a non-zero status, or a failed response, also cancels
 * the timer and all pending requests.
 */
package com.galviza.func.lantaren.ui.room;

import android.text.TextUtils;
import android.util.Log;

import com.galviza.audiolive.common.data.ResponseEntity;
import com.galviza.func.lantaren.api.model.rp.BattleMatchInvitationQueryRp;

import java.util.Iterator;
import java.util.Map;

import io.reactivex.disposables.Disposable;
import match.MatchState;
import io.reactivex.Observer;

public final class MatchQueryObserver implements Observer {

    /**
     * Shared with the timer and other in-flight observers; its disposables map is how
     * cancelRequests reaches this request.
     */
    public final MatchingManager.MatchingSession session;
    public final String requestId;

    public MatchQueryObserver(MatchingManager.MatchingSession session, String requestId) {
        this.session = session;
        this.requestId = requestId;
    }

    /**
     * Errors post no status; the disposable leaves the session map as on completion.
     */
    @Override
    public final void onError(Throwable e) {
        onComplete();
    }

    @Override
    public final void onComplete() {
        String str3 = this.requestId;
        // Removes just the first entry whose key equals this request id; TextUtils.equals also
        // treats two null keys as equal.
        Iterator<Map.Entry<String, Disposable>> iterator = session.disposables.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Disposable> next = iterator.next();
            if (TextUtils.equals(next.getKey(), str3)) {
                iterator.remove();
                return;
            }
        }
    }

    @Override
    public final void onNext(Object o) {
        ResponseEntity data = (ResponseEntity) o;
        // A null response, or a successful one with a null body, posts nothing.
        if (data != null) {
            if (data.isSuccess()) {
                BattleMatchInvitationQueryRp bodyData = (BattleMatchInvitationQueryRp) data.body;
                if (bodyData != null) {
                    // Any non-zero status stops polling, yet the status is still posted below; a
                    // zero status only posts.
                    if (bodyData.getCurrentStatus().intValue() != 0) {
                        Log.e("l", "operatorId=" + this.session.operatorId + "  queryMatch stop=" + bodyData.getCurrentStatus());
                        this.session.cancelRequests();
                    }
                    String str3 = session.operatorId;
                    MatchState matchState = new MatchState(str3, bodyData.getCurrentStatus());
                    session.statusLiveData.postValue(matchState);
                }
            } else {
                // A failed response cancels polling, posts -3 as the status and shows the server
                // message as a toast.
                this.session.cancelRequests();
                Log.e("l", "operatorId=" + this.session.operatorId + "  queryMatch stop error code =" + data.code);
                String str4 = session.operatorId;
                MatchState callbackMatchResult = new MatchState(str4, -3);
                session.statusLiveData.postValue(callbackMatchResult);
                com.galviza.audiolive.common.utils.ToastUtils2.showToastText(data.message);
            }
        }
    }

    @Override
    public final void onSubscribe(Disposable d) {
        Log.e("l", "onSubscribe operatorId=" + this.session.operatorId + "  matchingId=" + this.session.matchingId + "Disposable=" + d);
        String str3 = this.requestId;
        this.session.disposables.put(str3, d);
    }
}
