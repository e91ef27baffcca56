/*
 * A content provider that exists only so the keep-alive sync adapter has an authority to sync
 * against; every call answers with nothing and stores nothing.
 */
package com.galviza.audiolive.common.account.sync;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The content authority the keep-alive sync adapter syncs (xml/syncadapter.xml). No data lives
 * behind it: queries find nothing and writes change nothing.
 */
public class AccountProvider extends ContentProvider {

    /** Must equal android:contentAuthority in xml/syncadapter.xml. */
    public static final String AUTHORITY = "com.soldaren.melnorix.account";

    /**
     * Returning true reports that the provider started, so the authority stays available to the
     * sync adapter.
     */
    @Override
    public boolean onCreate() {
        return true;
    }

    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection,
                        @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        // Returns no cursor at all rather than an empty one, so callers of this authority get
        // null.
        return null;
    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        return null;
    }

    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        return null;
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        // Delete and update both report zero rows changed, since nothing is stored.
        return 0;
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection,
                      @Nullable String[] selectionArgs) {
        return 0;
    }
}
