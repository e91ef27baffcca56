/*
 * Holds three untyped values and gives them a meaning that depends on the method called. apply
 * reads every row of an event cursor into an event built from its columns and adds each one to a
 * list. b hands a finished task to FeedBackDialogFragment together with a
 * com.google.android.play.core.review.c value and a Context. c turns two finished Firebase
 * Installations tasks into an HTTP connection for config updates. Each method casts the fields to
 * its own types, so an instance works only with the method its three values were chosen for;
 * calling any other method fails with ClassCastException.
 */
package com.galviza.audiolive.dialog.feedback;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import c6.g_2;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException;

import h1.h;
import h1.j_2;
import h1.m_2;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

import n1.i_2;

import u4.d_2;
import u4.k_2;

public final class EventCursorLoader implements d_2, i_2.a_2, u4.b_2 {
    /**
     * The fields are set once in the constructor and read only through casts, so which types they
     * must hold is decided by the method that will be called.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public EventCursorLoader(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public Object apply(Object value) {
        i_2 sqliteEventStore = (i_2) this.first;
        ArrayList list = (ArrayList) this.second;
        j_2 transportContext = (j_2) this.third;
        Cursor cursor = (Cursor) value;
        // Walks every remaining row and adds one event per row to the list; the method returns
        // null, so what it added is its only result.
        while (cursor.moveToNext()) {
            long id = cursor.getLong(0);
            // Column 7 decides where the payload bytes live: non-zero means inline in column 5,
            // zero means in chunk rows of event_payloads.
            boolean inlinePayload = cursor.getInt(7) != 0;
            h.a_2 builder = new h.a_2();
            builder.f = new HashMap<>();
            String transportName = cursor.getString(1);
            // A null transport name in column 1 ends the loop with NullPointerException, and
            // events added from earlier rows stay in the list.
            if (transportName != null) {
                builder.a = transportName;
                builder.d = cursor.getLong(2);
                builder.e = cursor.getLong(3);
                if (inlinePayload) {
                    String encodingName = cursor.getString(4);
                    // A null encoding name in column 4 falls back to i_2.f; the non-inline branch
                    // below applies the same rule.
                    e1.c encoding = encodingName == null ? i_2.f : new e1.c(encodingName);
                    byte[] blob = cursor.getBlob(5);
                    builder.c_3 = new m_2(encoding, blob);
                } else {
                    String encodingName = cursor.getString(4);
                    e1.c encoding = encodingName == null ? i_2.f : new e1.c(encodingName);
                    // Reads this event's chunk rows from event_payloads ordered by sequence_num,
                    // so joining them in cursor order rebuilds the payload.
                    Cursor query = sqliteEventStore.f().query("event_payloads", new String[]{"bytes"}, "event_id = ?", new String[]{String.valueOf(id)}, null, null, "sequence_num");
                    // The payload is stored in chunks; join them in sequence order.
                    try {
                        ArrayList chunks = new ArrayList();
                        int total = 0;
                        while (query.moveToNext()) {
                            byte[] chunk = query.getBlob(0);
                            chunks.add(chunk);
                            total += chunk.length;
                        }
                        // The first pass sums the lengths so the result is allocated once; for
                        // chunks of 3 and 2 bytes the total is 5, and the copy loop writes them at
                        // offsets 0 and 3. With no chunk rows the payload is an empty array.
                        byte[] bytes = new byte[total];
                        int offset = 0;
                        for (int index = 0; index < chunks.size(); index++) {
                            byte[] part = (byte[]) chunks.get(index);
                            System.arraycopy(part, 0, bytes, offset, part.length);
                            offset += part.length;
                        }
                        builder.c_3 = new m_2(encoding, bytes);
                    } finally {
                        // Closing in finally releases the chunk cursor even when reading a blob
                        // throws.
                        query.close();
                    }
                }
                // Column 6 is optional; when it is SQL NULL, builder.b keeps whatever value it
                // already had.
                if (!cursor.isNull(6)) {
                    builder.b = cursor.getInt(6);
                }
                // Each list entry pairs the row id from column 0 with the shared transport context
                // and the built event.
                list.add(new n1.b_2(id, transportContext, builder.b()));
            } else {
                throw new NullPointerException("Null transportName");
            }
        }
        return null;
    }

    @Override
    public void b(u4.h task) {
        // All three fields are cast here, so this instance must have been built with a
        // FeedBackDialogFragment, a review c value and a Context, in that order.
        FeedBackDialogFragment.onReviewTaskComplete((FeedBackDialogFragment) this.first, (com.google.android.play.core.review.c) this.second, (Context) this.third, task);
    }

    @Override
    public Object c(u4.h task) {
        com.google.firebase.remoteconfig.internal.d_2 client = (com.google.firebase.remoteconfig.internal.d_2) this.first;
        u4.h tokenTask = (u4.h) this.second;
        u4.h idTask = (u4.h) this.third;
        // The token task is checked before the ID task; a failed task yields k_2.d with a
        // FirebaseRemoteConfigClientException that carries the task's h() value as its cause.
        if (!tokenTask.m()) {
            return k_2.d(new FirebaseRemoteConfigClientException("Firebase Installations failed to get installation auth token for config update listener connection.", tokenTask.h()));
        }
        if (!idTask.m()) {
            return k_2.d(new FirebaseRemoteConfigClientException("Firebase Installations failed to get installation ID for config update listener connection.", idTask.h()));
        }
        try {
            URL url = null;
            try {
                url = new URL(client.c(client.l));
            } catch (MalformedURLException unused) {
                Log.e("FirebaseRemoteConfig", "URL is malformed");
            }
            HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
            // Both tasks are known to have succeeded here, so client.j receives the connection,
            // the ID task's result and a() of the token task's g_2 result.
            client.j(httpURLConnection, (String) idTask.i(), ((g_2) tokenTask.i()).a());
            // The connection is handed back through k_2.e; an IOException while opening it is
            // passed to k_2.d inside a failure exception instead.
            return k_2.e(httpURLConnection);
        } catch (IOException e) {
            return k_2.d(new FirebaseRemoteConfigClientException("Failed to open HTTP stream connection", e));
        }
    }
}
