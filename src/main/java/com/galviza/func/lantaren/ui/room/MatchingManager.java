/*
 * Holds a lazily created process-wide MatchingManager and defines MatchingSession, the per-match
 * state shared by MatchQueryTimer and MatchQueryObserver: the timer, the in-flight request
 * disposables keyed by request id, and the LiveData that receives statuses. Sessions are kept in a
 * string-keyed map.
 */
package com.galviza.func.lantaren.ui.room;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import io.reactivex.disposables.Disposable;
import match.MatchState;

public final class MatchingManager {

    public static volatile MatchingManager instance ;

    public final HashMap<String, MatchingSession> sessions = new HashMap();

    /**
     * Double-checked locking: the volatile field lets the unlocked first read see a fully built
     * instance, and the lock ensures only one is created.
     */
    public static MatchingManager getInstance() {
        if(instance == null)     {
            synchronized (MatchingManager.class){
                if( instance == null){
                    instance = new MatchingManager();
                }
            }
        }
        return instance ;
    }

    public static final class MatchingSession {
        public com.galviza.func.lantaren.ui.room.MatchQueryTimer timer;
        public HashMap<String, Disposable> disposables;
        public MutableLiveData<MatchState> statusLiveData;
        public String operatorId;
        public String matchingId;
        public String roomId;

        /**
         * Cancels polling first, then clears both ids and posts null, so status observers must
         * accept a null MatchState.
         */
        public final void destroy() {

                Log.e("l", "onDestroy operatorId=" + operatorId + "  matchingId=" + matchingId);
                cancelRequests();
                operatorId = "";
                matchingId = "";
                statusLiveData.postValue(null);
        }

        public final void cancelRequests() {
            com.galviza.func.lantaren.ui.room.MatchQueryTimer matchQueryTimer = this.timer;
            // Disposables are only disposed and removed while a timer is set; the timer field is
            // cleared either way.
            if (matchQueryTimer != null) {
                    matchQueryTimer.cancel();
                    Iterator<Map.Entry<String, Disposable>> iterator =  disposables.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, Disposable> nextEntry = iterator.next();

                            Disposable value = nextEntry.getValue();

                        Log.e("l", "disposeRequest =" + value);
                        if (value != null && !value.isDisposed()) {
                            value.dispose();
                        }

                        iterator.remove();

                }
            }
            timer = null;
        }
    }

}
