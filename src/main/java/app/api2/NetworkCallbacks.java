/*
 * Bundles four unrelated callbacks in one class: a database operation that lists the transport
 * contexts having at least one event, an RxJava transformer that moves an Observable onto executor
 * threads, an HTTP log sink, and a JSON parser for an object with parameterKey, parameterValue,
 * templateVersion and a nested rolloutVariant. The four share no state, so each can be used alone
 * through the interface that declares it.
 */
package app.api2;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.JsonReader;

import app.util2.RxBus;

import com.google.firebase.crashlytics.internal.model.v0_2;
import com.google.firebase.crashlytics.internal.model.w0_2;
import com.tencent.mars.xlog.Log;

import io.reactivex.internal.schedulers.ExecutorScheduler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import json.JsonParsers;

import okhttp3.logging.HttpLoggingInterceptor;

import persistence.EventDatabase;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import schedulers.AppSchedulers;

public final class NetworkCallbacks implements HttpLoggingInterceptor.Logger, EventDatabase.Operation, JsonParsers.ObjectParser, ObservableTransformer {
    @Override
    public Object apply(Object obj) {
        // The join keeps only contexts referenced by some event, and distinct drops the repeats
        // that several events of one context would produce; three events on context 7 give a
        // single row for 7.
        return EventDatabase.withCursor(((SQLiteDatabase) obj).rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]), NetworkCallbacks::readRows);
    }

    /** Each row of the cursor as column name to value. */
    private static List<ContentValues> readRows(Object cursor) {
        List<ContentValues> rows = new ArrayList<>();
        // moveToNext starts before the first row, so an empty result gives an empty list.
        while (((Cursor) cursor).moveToNext()) {
            ContentValues row = new ContentValues();
            // Copies each selected column (_id, backend_name, priority, extras) into the row under
            // its column name.
            DatabaseUtils.cursorRowToContentValues((Cursor) cursor, row);
            rows.add(row);
        }
        return rows;
    }

    @Override
    public Observable apply(Observable observable) {
        ThreadPoolExecutor executor = RxBus.executor;
        Scheduler scheduler = AppSchedulers.defaultScheduler;
        // Subscription work runs on RxBus.executor wrapped as a scheduler, and results are
        // delivered on AppSchedulers.resultScheduler.
        return observable.subscribeOn(new ExecutorScheduler(executor, false)).observeOn(AppSchedulers.resultScheduler);
    }

    @Override
    public void log(String str) {
        // TextUtils.isEmpty covers both null and empty, so neither reaches the logger.
        if (!TextUtils.isEmpty(str)) {
            Log.i("melnorix_request", str);
        }
    }

    @Override
    public Object parseJson(JsonReader reader) throws IOException {
        // Reads exactly one JSON object; keys may come in any order, and unknown ones are skipped.
        v0_2.a_2 builder = new v0_2.a_2();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            switch (name) {
                case "parameterKey": {
                    String parameterKey = reader.nextString();
                    if (parameterKey == null) {
                        throw new NullPointerException("Null parameterKey");
                    }
                    builder.b = parameterKey;
                    break;
                }
                case "templateVersion":
                    builder.d = reader.nextLong();
                    break;
                case "rolloutVariant": {
                    // The nested object is read in full, skipping unknown keys, before its two ids
                    // are checked.
                    reader.beginObject();
                    String rolloutId = null;
                    String variantId = null;
                    while (reader.hasNext()) {
                        String variantField = reader.nextName();
                        if (variantField.equals("variantId")) {
                            variantId = reader.nextString();
                            if (variantId == null) {
                                throw new NullPointerException("Null variantId");
                            }
                        } else if (variantField.equals("rolloutId")) {
                            rolloutId = reader.nextString();
                            if (rolloutId == null) {
                                throw new NullPointerException("Null rolloutId");
                            }
                        } else {
                            reader.skipValue();
                        }
                    }
                    reader.endObject();
                    // Missing names are collected so one exception lists all of them; an object
                    // with only variantId gives "Missing required properties: rolloutId".
                    String missing;
                    if (rolloutId == null) {
                        missing = " rolloutId";
                    } else {
                        missing = "";
                    }
                    if (variantId == null) {
                        missing = missing.concat(" variantId");
                    }
                    if (!missing.isEmpty()) {
                        throw new IllegalStateException("Missing required properties:".concat(missing));
                    }
                    // Both ids go into the builder's a field, rollout id first.
                    builder.a = new w0_2(rolloutId, variantId);
                    break;
                }
                case "parameterValue": {
                    String parameterValue = reader.nextString();
                    if (parameterValue == null) {
                        throw new NullPointerException("Null parameterValue");
                    }
                    builder.c_3 = parameterValue;
                    break;
                }
                default:
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        // Top-level keys are not checked for presence here, unlike the two rollout ids; the
        // builder's a() produces the result.
        return builder.a();
    }
}
