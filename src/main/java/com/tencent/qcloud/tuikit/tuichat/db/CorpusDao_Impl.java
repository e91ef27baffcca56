/*
 * Maps CorpusDbBean objects to rows of corpus_table through Room. It offers single and batch
 * insert, delete by id, full-row update, lookup by topicId, a one-shot list, an observable list
 * and a table wipe. The constructor builds the statement holders once, and all of them are bound
 * to the shared RoomDatabase. Every write method wraps its statement in a transaction that commits
 * only when setTransactionSuccessful is reached, so an exception rolls the whole call back. The
 * three read methods turn cursor rows back into beans with the same column-by-column null rules,
 * and getAll reruns its query whenever corpus_table changes.
 */
package com.tencent.qcloud.tuikit.tuichat.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CorpusDao_Impl implements CorpusDao {
    // Database that every transaction and query in this class runs through; the adapters below
    // capture the same instance.
    private final RoomDatabase __db;

    // Reused insert statement; the id and conflict rules are in its createQuery below.
    private final EntityInsertionAdapter<CorpusDbBean> __insertionAdapterOfCorpusDbBean;

    // Deletes by primary key only; every other field of the passed bean is ignored.
    private final EntityDeletionOrUpdateAdapter<CorpusDbBean> __deletionAdapterOfCorpusDbBean;

    // Rewrites every column of the row whose id equals the bean's id.
    private final EntityDeletionOrUpdateAdapter<CorpusDbBean> __updateAdapterOfCorpusDbBean;

    // Shared statement for deleteAll, acquired and released around each call so it can be reused.
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public CorpusDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfCorpusDbBean = new EntityInsertionAdapter<CorpusDbBean>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE together with nullif(?, 0) gives two cases: a bean with id 0 binds
                // NULL for the key, so SQLite assigns the next autoincrement id, while a bean with
                // id 7 replaces any existing row 7 instead of failing on the key conflict.
                return "INSERT OR REPLACE INTO `corpus_table` (`id`,`topicId`,`displayName`,`type`,`url`,`text`,`nativePath`,`nativeDuration`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, CorpusDbBean value) {
                // Parameter numbers follow the column list order in the SQL above, so reordering
                // those columns means renumbering every bind here.
                statement.bindLong(1, value.getId());
                // Reference-typed fields bind SQL NULL when unset, which matches the nullable TEXT
                // and INTEGER columns.
                if (value.getTopicId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getTopicId());
                }
                if (value.getDisplayName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getDisplayName());
                }
                if (value.getType() == null) {
                    statement.bindNull(4);
                } else {
                    // type is boxed, so a null stays NULL in the table instead of becoming 0.
                    statement.bindLong(4, value.getType());
                }
                if (value.getUrl() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getUrl());
                }
                if (value.getText() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getText());
                }
                if (value.getNativePath() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getNativePath());
                }
                // nativeDuration is bound without a null check and its column is NOT NULL, so it
                // is always written as a number.
                statement.bindLong(8, value.getNativeDuration());
            }
        };
        this.__deletionAdapterOfCorpusDbBean = new EntityDeletionOrUpdateAdapter<CorpusDbBean>(__db) {
            @Override
            public String createQuery() {
                // A bean whose id has no matching row deletes nothing, and handle then reports 0.
                return "DELETE FROM `corpus_table` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, CorpusDbBean value) {
                statement.bindLong(1, value.getId());
            }
        };
        this.__updateAdapterOfCorpusDbBean = new EntityDeletionOrUpdateAdapter<CorpusDbBean>(__db) {
            @Override
            public String createQuery() {
                // With OR ABORT, a constraint failure throws and undoes this statement; id is set
                // to the same value used in WHERE, so the key itself never changes.
                return "UPDATE OR ABORT `corpus_table` SET `id` = ?,`topicId` = ?,`displayName` = ?,`type` = ?,`url` = ?,`text` = ?,`nativePath` = ?,`nativeDuration` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, CorpusDbBean value) {
                statement.bindLong(1, value.getId());
                if (value.getTopicId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getTopicId());
                }
                if (value.getDisplayName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getDisplayName());
                }
                if (value.getType() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, value.getType());
                }
                if (value.getUrl() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getUrl());
                }
                if (value.getText() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getText());
                }
                if (value.getNativePath() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getNativePath());
                }
                statement.bindLong(8, value.getNativeDuration());
                // The ninth parameter is the WHERE key, the same id as parameter 1, so a row is
                // only rewritten in place and an unknown id updates nothing.
                statement.bindLong(9, value.getId());
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // There is no WHERE clause, so every row is removed; a plain DELETE does not reset
                // the AUTOINCREMENT counter, so new ids keep rising.
                final String _query = "DELETE FROM corpus_table";
                return _query;
            }
        };
    }

    @Override
    public void insert(CorpusDbBean chatMessageEntity) {
        // Room rejects this blocking call when it is made inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // If the bean's id already exists, that row is replaced (see the insert SQL); the new
            // row id is not returned to the caller.
            __insertionAdapterOfCorpusDbBean.insert(chatMessageEntity);
            __db.setTransactionSuccessful();
        } finally {
            // Commits if setTransactionSuccessful ran and rolls back otherwise; it runs even when
            // the insert throws.
            __db.endTransaction();
        }
    }

    @Override
    public void insertAll(List<CorpusDbBean> datas) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The whole list is written in one transaction, so one failing bean undoes the rows
            // this call already inserted.
            __insertionAdapterOfCorpusDbBean.insert(datas);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int delete(CorpusDbBean data) {
        __db.assertNotSuspendingTransaction();
        int _total = 0;
        __db.beginTransaction();
        try {
            // handle returns the number of rows removed, which is 0 or 1 because id is the primary
            // key.
            _total +=__deletionAdapterOfCorpusDbBean.handle(data);
            __db.setTransactionSuccessful();
            // Returning inside try still runs endTransaction in finally, which commits the delete.
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(CorpusDbBean user) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The row count from handle is discarded, so callers cannot tell whether any row
            // matched the id.
            __updateAdapterOfCorpusDbBean.handle(user);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public CorpusDbBean getItem(String topicId) {
        // A null topicId binds NULL, and topicId = NULL is never true in SQL, so a null argument
        // always yields null.
        final String _sql = "SELECT * FROM corpus_table where topicId = ?";
        // Pooled query object with one parameter; it is released in finally so the pool entry
        // comes back even if mapping throws.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (topicId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, topicId);
        }
        __db.assertNotSuspendingTransaction();
        // false means the cursor is not copied into memory first, so it must be closed here; no
        // cancellation signal is passed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Each lookup throws IllegalArgumentException if the column is missing, so a renamed
            // column fails at once instead of reading the wrong field.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTopicId = CursorUtil.getColumnIndexOrThrow(_cursor, "topicId");
            final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
            final int _cursorIndexOfNativePath = CursorUtil.getColumnIndexOrThrow(_cursor, "nativePath");
            final int _cursorIndexOfNativeDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "nativeDuration");
            final CorpusDbBean _result;
            // Only the first matching row is mapped; when several rows share a topicId, there is
            // no ORDER BY, so SQLite decides which row comes first.
            if(_cursor.moveToFirst()) {
                _result = new CorpusDbBean();
                // id is read as an int, so ids are expected to stay within int range.
                _result.setId(_cursor.getInt(_cursorIndexOfId));
                if (_cursor.isNull(_cursorIndexOfTopicId)) {
                    _result.setTopicId(null);
                } else {
                    _result.setTopicId(_cursor.getString(_cursorIndexOfTopicId));
                }
                if (_cursor.isNull(_cursorIndexOfDisplayName)) {
                    _result.setDisplayName(null);
                } else {
                    _result.setDisplayName(_cursor.getString(_cursorIndexOfDisplayName));
                }
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _result.setType(null);
                } else {
                    _result.setType(_cursor.getInt(_cursorIndexOfType));
                }
                if (_cursor.isNull(_cursorIndexOfUrl)) {
                    _result.setUrl(null);
                } else {
                    _result.setUrl(_cursor.getString(_cursorIndexOfUrl));
                }
                if (_cursor.isNull(_cursorIndexOfText)) {
                    _result.setText(null);
                } else {
                    _result.setText(_cursor.getString(_cursorIndexOfText));
                }
                if (_cursor.isNull(_cursorIndexOfNativePath)) {
                    _result.setNativePath(null);
                } else {
                    _result.setNativePath(_cursor.getString(_cursorIndexOfNativePath));
                }
                // There is no null check here because the column is NOT NULL.
                _result.setNativeDuration(_cursor.getInt(_cursorIndexOfNativeDuration));
            } else {
                // When no row matches, the method returns null rather than an empty bean, so
                // callers must check.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public LiveData<List<CorpusDbBean>> getAll() {
        final String _sql = "SELECT * FROM corpus_table";
        // Acquired once and kept for the life of the LiveData; each recompute reuses it, and it is
        // released only in finalize.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Room runs the callable when the LiveData becomes active and again after each write to
        // corpus_table, so observers receive a fresh full list; false means the query is not
        // wrapped in a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"corpus_table"}, false, new Callable<List<CorpusDbBean>>() {
            @Override
            public List<CorpusDbBean> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfTopicId = CursorUtil.getColumnIndexOrThrow(_cursor, "topicId");
                    final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
                    final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
                    final int _cursorIndexOfNativePath = CursorUtil.getColumnIndexOrThrow(_cursor, "nativePath");
                    final int _cursorIndexOfNativeDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "nativeDuration");
                    // Capacity comes from the row count so the list does not grow while filling;
                    // an empty table gives an empty list, never null.
                    final List<CorpusDbBean> _result = new ArrayList<CorpusDbBean>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final CorpusDbBean _item;
                        _item = new CorpusDbBean();
                        _item.setId(_cursor.getInt(_cursorIndexOfId));
                        if (_cursor.isNull(_cursorIndexOfTopicId)) {
                            _item.setTopicId(null);
                        } else {
                            _item.setTopicId(_cursor.getString(_cursorIndexOfTopicId));
                        }
                        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
                            _item.setDisplayName(null);
                        } else {
                            _item.setDisplayName(_cursor.getString(_cursorIndexOfDisplayName));
                        }
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _item.setType(null);
                        } else {
                            _item.setType(_cursor.getInt(_cursorIndexOfType));
                        }
                        if (_cursor.isNull(_cursorIndexOfUrl)) {
                            _item.setUrl(null);
                        } else {
                            _item.setUrl(_cursor.getString(_cursorIndexOfUrl));
                        }
                        if (_cursor.isNull(_cursorIndexOfText)) {
                            _item.setText(null);
                        } else {
                            _item.setText(_cursor.getString(_cursorIndexOfText));
                        }
                        if (_cursor.isNull(_cursorIndexOfNativePath)) {
                            _item.setNativePath(null);
                        } else {
                            _item.setNativePath(_cursor.getString(_cursorIndexOfNativePath));
                        }
                        _item.setNativeDuration(_cursor.getInt(_cursorIndexOfNativeDuration));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed on each run; the statement must outlive the call
                    // because the callable runs again on every change.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // Returns the pooled statement once the callable is garbage collected.
                _statement.release();
            }
        });
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        // Acquired before the transaction and released in finally, so the next deleteAll can reuse
        // the shared statement.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            // The affected row count is discarded, and an empty table is not an error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public List<CorpusDbBean> getAllList() {
        final String _sql = "SELECT * FROM corpus_table";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTopicId = CursorUtil.getColumnIndexOrThrow(_cursor, "topicId");
            final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
            final int _cursorIndexOfNativePath = CursorUtil.getColumnIndexOrThrow(_cursor, "nativePath");
            final int _cursorIndexOfNativeDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "nativeDuration");
            final List<CorpusDbBean> _result = new ArrayList<CorpusDbBean>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final CorpusDbBean _item;
                _item = new CorpusDbBean();
                _item.setId(_cursor.getInt(_cursorIndexOfId));
                if (_cursor.isNull(_cursorIndexOfTopicId)) {
                    _item.setTopicId(null);
                } else {
                    _item.setTopicId(_cursor.getString(_cursorIndexOfTopicId));
                }
                if (_cursor.isNull(_cursorIndexOfDisplayName)) {
                    _item.setDisplayName(null);
                } else {
                    _item.setDisplayName(_cursor.getString(_cursorIndexOfDisplayName));
                }
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _item.setType(null);
                } else {
                    _item.setType(_cursor.getInt(_cursorIndexOfType));
                }
                if (_cursor.isNull(_cursorIndexOfUrl)) {
                    _item.setUrl(null);
                } else {
                    _item.setUrl(_cursor.getString(_cursorIndexOfUrl));
                }
                if (_cursor.isNull(_cursorIndexOfText)) {
                    _item.setText(null);
                } else {
                    _item.setText(_cursor.getString(_cursorIndexOfText));
                }
                if (_cursor.isNull(_cursorIndexOfNativePath)) {
                    _item.setNativePath(null);
                } else {
                    _item.setNativePath(_cursor.getString(_cursorIndexOfNativePath));
                }
                _item.setNativeDuration(_cursor.getInt(_cursorIndexOfNativeDuration));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Returns an empty list because every column is bound and read directly as a String or a
    // number.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
