/*
 * Serves several callbacks: fields b and c are read as different types depending on the method
 * called, and a picks a branch only in invoke(). apply() loads a batch of stored events for a
 * transport context, first at the context's own priority and then topping up from the other
 * priorities, and attaches metadata rows to them. onComplete() forwards to EnhancedIntentService,
 * then() to ConfigFetchHandler, and invoke() to an analytics listener.
 */
package androidx.media3.exoplayer.analytics;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.media3.common.MediaMetadata;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.util.ListenerSet;

import com.google.android.datatransport.Priority;
import com.google.firebase.messaging.EnhancedIntentService;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import h1.EventMetadata;
import h1.TransportContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.ListIterator;
import java.util.Set;

import n1.EventStoreConfig;
import n1.SqliteEventStore;
import n1.StoredEvent;
import n1.StoredEventWithMetadata;

import u4.Task;
import u4.TaskCompletionListener;
import u4.TaskContinuation;

public final class e0_2 implements ListenerSet.Event, TaskCompletionListener, SqliteEventStore.DatabaseFunction, TaskContinuation {
    public final int a;
    public final Object b;
    public final Object c;

    public e0_2(int kind, Object target, Object payload) {
        this.a = kind;
        this.b = target;
        this.c = payload;
    }

    @Override // n1.SqliteEventStore.DatabaseFunction
    public Object apply(Object result) {
        SqliteEventStore eventStore = (SqliteEventStore) this.b;
        TransportContext transportContext = (TransportContext) this.c;
        SQLiteDatabase database = (SQLiteDatabase) result;
        EventStoreConfig config = eventStore.config;
        // The context's own priority is loaded first, up to the full batch size.
        ArrayList events = eventStore.loadEvents(database, transportContext, config.getLoadBatchSize());
        // Other priorities fill the remaining room in Priority.values() order; for example, a
        // batch size of 100 with 70 already loaded leaves 30 for the next priority, and the loop
        // stops once no room is left.
        for (Priority priority : Priority.values()) {
            if (priority != transportContext.priority) {
                int remaining = config.getLoadBatchSize() - events.size();
                if (remaining <= 0) {
                    break;
                }
                events.addAll(eventStore.loadEvents(database, transportContext.withPriority(priority), remaining));
            }
        }
        HashMap hashMap = new HashMap();
        // Builds the selection from the loaded event ids; for example, ids 5, 9 and 12 give
        // "event_id IN (5,9,12)".
        StringBuilder sb = new StringBuilder("event_id IN (");
        for (int i = 0; i < events.size(); i++) {
            sb.append(((StoredEvent) events.get(i)).getId());
            if (i < events.size() - 1) {
                sb.append(',');
            }
        }
        sb.append(')');
        Cursor query = database.query("event_metadata", new String[]{"event_id", "name", "value"}, sb.toString(), null, null, null, null);
        try {
            // Metadata rows are grouped into one set per event id, created the first time that id
            // appears.
            while (query.moveToNext()) {
                long eventId = query.getLong(0);
                Set set = (Set) hashMap.get(eventId);
                if (set == null) {
                    set = new HashSet();
                    hashMap.put(eventId, set);
                }
                set.add(new SqliteEventStore.MetadataEntry(query.getString(1), query.getString(2)));
            }
        } finally {
            query.close();
        }
        // Each event that has metadata is replaced in place through the list iterator, so list
        // order is kept; the new metadata starts from the event's existing metadata plus every
        // stored name/value pair, and events with no rows stay as they were.
        ListIterator listIterator = events.listIterator();
        while (listIterator.hasNext()) {
            StoredEvent storedEvent = (StoredEvent) listIterator.next();
            if (hashMap.containsKey(storedEvent.getId())) {
                EventMetadata.EventMetadataBuilder builder = storedEvent.getMetadata().toBuilder();
                for (SqliteEventStore.MetadataEntry metadataEntry : (Set<SqliteEventStore.MetadataEntry>) hashMap.get(storedEvent.getId())) {
                    builder.addMetadata(metadataEntry.name, metadataEntry.value);
                }
                listIterator.set(new StoredEventWithMetadata(storedEvent.getId(), storedEvent.getPayload(), builder.build()));
            }
        }
        return events;
    }

    @Override // u4.TaskCompletionListener
    public void onComplete(Task task) {
        EnhancedIntentService.b((EnhancedIntentService) this.b, (Intent) this.c, task);
    }

    @Override // u4.TaskContinuation
    public Object then(Task task) {
        // Hands the finished task, 0L and the map held in c to the handler's c method, and returns
        // whatever that produces.
        return ((ConfigFetchHandler) this.b).c(task, 0L, (HashMap) this.c);
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object listener) {
        // Kind 0 forwards MediaMetadata, kind 1 an Exception, and any other kind
        // TrackSelectionParameters; c must hold the type its kind expects.
        switch (this.a) {
            case 0:
                DefaultAnalyticsCollector.F((AnalyticsListener.EventTime) this.b, (MediaMetadata) this.c, (AnalyticsListener) listener);
                return;
            case 1:
                DefaultAnalyticsCollector.s0((AnalyticsListener.EventTime) this.b, (Exception) this.c, (AnalyticsListener) listener);
                return;
            default:
                DefaultAnalyticsCollector.r((AnalyticsListener.EventTime) this.b, (TrackSelectionParameters) this.c, (AnalyticsListener) listener);
                return;
        }
    }
}
