/*
 * Holds three slots whose meaning depends on which interface method is invoked. Each of the four
 * callbacks casts a, b and c_3 to different types, so the creator chooses the use by what it
 * passes and where it registers the object. apply() builds an event-store snapshot from a cursor
 * of dropped-event counts plus the store's global state and size. then() decides whether a fetched
 * remote config needs activating. invoke() forwards a format-change event to an analytics
 * listener, and onSuccess() hands the latest config to a notifier through an executor.
 */
package androidx.media3.exoplayer.analytics;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.media3.common.Format;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.DecoderReuseEvaluation;

import app.dispatch2.ReceiverDispatcher;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;

import j1.DroppedEventGroup;
import j1.EventStoreSnapshot;
import j1.GlobalLogEventState;
import j1.StorageLimiter;
import j1.StorageSize;

import n1.EventStoreConfig;
import n1.SqliteEventStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import k1.Logger2;

import u4.ScheduledTaskListener;
import u4.Task;
import u4.TaskContinuation;
import u4.Tasks;

import x6.ConfigUpdateHandler;

import z6.ConfigUpdate;
import z6.ConfigUpdateNotifier;

public final class c0_2 implements ListenerSet.Event, TaskContinuation, SqliteEventStore.DatabaseFunction, ScheduledTaskListener {
    /**
     * First slot: the event store in apply(), the remote config in then(), the event time in
     * invoke(), and the update handler in onSuccess().
     */
    public final Object a;
    public final Object b;
    public final Object c_3;

    public c0_2(Object first, Object second, Object third) {
        this.a = first;
        this.b = second;
        this.c_3 = third;
    }

    @Override // n1.SqliteEventStore.DatabaseFunction
    public Object apply(Object result) {
        // In this use, b is a map from a string key to a list of LogEventDropped, and c_3 is the
        // snapshot builder, which is filled here and then read back.
        SqliteEventStore eventStore = (SqliteEventStore) this.a;
        HashMap hashMap = (HashMap) this.b;
        EventStoreSnapshot.EventStoreSnapshotBuilder snapshotBuilder = (EventStoreSnapshot.EventStoreSnapshotBuilder) this.c_3;
        // Each row is read as column 0 the key string, column 1 the reason number and column 2 the
        // dropped count.
        Cursor cursor = (Cursor) result;
        while (cursor.moveToNext()) {
            String string = cursor.getString(0);
            int reasonNumber = cursor.getInt(1);
            // Starts from REASON_UNKNOWN and compares the number against each known reason in
            // turn; the first equal number wins, and a number matching none is logged and stays
            // REASON_UNKNOWN.
            LogEventDropped.Reason reason = LogEventDropped.Reason.REASON_UNKNOWN;
            LogEventDropped.Reason reason2 = reason;
            if (reasonNumber != reason.getNumber()) {
                LogEventDropped.Reason reason3 = LogEventDropped.Reason.MESSAGE_TOO_OLD;
                if (reasonNumber == reason3.getNumber()) {
                    reason2 = reason3;
                } else {
                    LogEventDropped.Reason reason4 = LogEventDropped.Reason.CACHE_FULL;
                    if (reasonNumber == reason4.getNumber()) {
                        reason2 = reason4;
                    } else {
                        LogEventDropped.Reason reason5 = LogEventDropped.Reason.PAYLOAD_TOO_BIG;
                        if (reasonNumber == reason5.getNumber()) {
                            reason2 = reason5;
                        } else {
                            LogEventDropped.Reason reason6 = LogEventDropped.Reason.MAX_RETRIES_REACHED;
                            if (reasonNumber == reason6.getNumber()) {
                                reason2 = reason6;
                            } else {
                                LogEventDropped.Reason reason7 = LogEventDropped.Reason.INVALID_PAYLOD;
                                if (reasonNumber == reason7.getNumber()) {
                                    reason2 = reason7;
                                } else {
                                    LogEventDropped.Reason reason8 = LogEventDropped.Reason.SERVER_ERROR;
                                    if (reasonNumber == reason8.getNumber()) {
                                        reason2 = reason8;
                                    } else {
                                        Logger2.log("SQLiteEventStore", "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN", reasonNumber);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            long count = cursor.getLong(2);
            // Rows that share a key collect in one list, so three rows for one key become one
            // group holding three LogEventDropped entries.
            if (!hashMap.containsKey(string)) {
                hashMap.put(string, new ArrayList());
            }
            ((List) hashMap.get(string)).add(new LogEventDropped(count, reason2));
        }
        // Each map entry becomes a DroppedEventGroup wrapping a read-only view of its list;
        // HashMap iteration order, not cursor order, decides the order of the groups.
        for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
            int classInit = DroppedEventGroup.DEFAULT_VALUE;
            new ArrayList();
            DroppedEventGroup droppedEventGroup = new DroppedEventGroup((String) entry.getKey(), Collections.unmodifiableList((List) entry.getValue()));
            snapshotBuilder.droppedEventGroups.add(droppedEventGroup);
        }
        long time = eventStore.clock.getTime();
        SQLiteDatabase database = eventStore.getDatabase();
        // The last upload time is read inside a transaction and paired with the clock's current
        // time; the cursor has its own finally block so it is closed even if the read throws.
        database.beginTransaction();
        GlobalLogEventState globalLogEventState;
        try {
            Cursor rawQuery = database.rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", new String[0]);
            try {
                // LIMIT 1 yields at most one row, and only column 0 of that row is used.
                rawQuery.moveToNext();
                globalLogEventState = new GlobalLogEventState(rawQuery.getLong(0), time);
            } finally {
                rawQuery.close();
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        snapshotBuilder.globalState = globalLogEventState;
        long simpleQueryForLong = eventStore.getDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong();
        long simpleQueryForLong2 = eventStore.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong();
        long maxStorageBytes = EventStoreConfig.DEFAULT.maxStorageBytes;
        // Storage in bytes is the page count times the page size; for example, 250 pages of 4096
        // bytes give 1,024,000 bytes, which are paired with the limit from
        // EventStoreConfig.DEFAULT.
        long storageBytes = simpleQueryForLong * simpleQueryForLong2;
        snapshotBuilder.storageLimiter = new StorageLimiter(new StorageSize(storageBytes, maxStorageBytes));
        snapshotBuilder.namespace = eventStore.namespaceProvider.get();
        // Collections.unmodifiableList returns a read-only view, so the snapshot's group list
        // shows any later change to the builder's list.
        return new EventStoreSnapshot(snapshotBuilder.globalState, Collections.unmodifiableList(snapshotBuilder.droppedEventGroups), snapshotBuilder.storageLimiter, snapshotBuilder.namespace);
    }

    @Override // u4.TaskContinuation
    public Object then(Task task) {
        // In this use, b is the fetch task and c_3 is the task holding the currently activated
        // config.
        com.google.firebase.remoteconfig.FirebaseRemoteConfig remoteConfig = (com.google.firebase.remoteconfig.FirebaseRemoteConfig) this.a;
        Task fetchedTask = (Task) this.b;
        Task activatedTask = (Task) this.c_3;
        // A failed fetch, or one that produced no result, resolves at once to false, so no
        // activation is attempted.
        if (!fetchedTask.isSuccessful() || fetchedTask.getResult() == null) {
            return Tasks.forResult(Boolean.FALSE);
        }
        com.google.firebase.remoteconfig.internal.b_2 fetchedConfig = (com.google.firebase.remoteconfig.internal.b_2) fetchedTask.getResult();
        if (activatedTask.isSuccessful()) {
            com.google.firebase.remoteconfig.internal.b_2 activatedConfig = (com.google.firebase.remoteconfig.internal.b_2) activatedTask.getResult();
            // When the activated config exists and its c field equals the fetched one, the result
            // is false; if the activated task failed, this comparison is skipped and activation
            // goes ahead.
            if (activatedConfig != null && fetchedConfig.c.equals(activatedConfig.c)) {
                return Tasks.forResult(Boolean.FALSE);
            }
        }
        // Passes the fetched config to remoteConfig.e.e(...) and chains a kind-7
        // ReceiverDispatcher through onSuccessTask with remoteConfig.c; the resulting task becomes
        // this continuation's result.
        return remoteConfig.e.e(fetchedConfig).onSuccessTask(remoteConfig.c, new ReceiverDispatcher(remoteConfig, 7));
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object listener) {
        // In this use the slots hold the event time, the Format and the DecoderReuseEvaluation,
        // which are passed along with each listener.
        DefaultAnalyticsCollector.C((AnalyticsListener.EventTime) this.a, (Format) this.b, (DecoderReuseEvaluation) this.c_3, (AnalyticsListener) listener);
    }

    @Override // u4.ScheduledTaskListener
    public void onSuccess(Object result) {
        ConfigUpdateHandler configUpdateHandler = (ConfigUpdateHandler) this.a;
        Task task = (Task) this.b;
        ConfigUpdateNotifier configUpdateNotifier = (ConfigUpdateNotifier) this.c_3;
        com.google.firebase.remoteconfig.internal.b_2 config = (com.google.firebase.remoteconfig.internal.b_2) result;
        try {
            // The config sent comes from task b; a FirebaseRemoteConfigException raised in this
            // block is caught, and then nothing is sent.
            com.google.firebase.remoteconfig.internal.b_2 latestConfig = (com.google.firebase.remoteconfig.internal.b_2) task.getResult();
            if (latestConfig != null) {
                ConfigUpdate update = configUpdateHandler.updateFactory.create(latestConfig);
                // The update is built on the calling thread but delivered to the notifier on the
                // handler's executor, wrapped in an a_2 of kind 26.
                configUpdateHandler.executor.execute(new androidx.constraintlayout.motion.widget.a_2(26, configUpdateNotifier, update));
            }
        } catch (FirebaseRemoteConfigException e) {
        }
    }
}
