/*
 * Room database for a single table, music_table. createOpenHelper supplies the callbacks Room
 * calls at schema version 3. They create the table on a fresh file, drop it on destructive
 * migration, check the on-disk columns against the expected schema, and set up invalidation
 * tracking on open. clearAllTables empties the table off the main thread and compacts the file.
 * musicDao lazily builds one MusicDaoImpl and reuses it for the life of this database object.
 */
package com.galviza.func.lantaren.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.music.data.MusicDao;
import app.music.data.MusicDaoImpl;

/**
 * Room database of the room music list (music_table, schema version 3), found by Room's
 * databaseBuilder under the name MusicDatabase_Impl.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MusicDatabase_Impl extends MusicDatabase {
    // Stored in room_master_table when tables are created. It is also passed to RoomOpenHelper as
    // both the identity hash and the legacy hash, so a file written for a different schema is
    // detected on open.
    private static final String IDENTITY_HASH = "6d1c3a4b0e5f4a2d9c8b7a6f5e4d3c2b";

    // volatile lets threads that read this outside the lock in musicDao see the instance once it
    // has been assigned inside the synchronized block.
    private volatile MusicDao _musicDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // path is the sole primary key, so two rows cannot share a path. music_title is
                // the only column that allows null.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `music_table` (`path` TEXT NOT NULL, `music_title` TEXT, `music_like` INTEGER NOT NULL, `time_stamp` INTEGER NOT NULL, `like_time_stamp` INTEGER NOT NULL, PRIMARY KEY(`path`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps a single row at id 42, overwriting the stored hash
                // instead of adding a new row.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Only music_table is dropped. Every registered callback is then told about the
                // destructive migration; mCallbacks may be null when none were added.
                _db.execSQL("DROP TABLE IF EXISTS `music_table`");
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase is assigned and the invalidation tracker initialised before user
                // callbacks run, so their onOpen already sees a tracked database.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Removes FTS sync triggers ahead of a migration. The invalidation tracker below
                // maps no FTS shadow tables for this schema.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Must mirror the CREATE TABLE above column for column. Primary-key position 1
                // marks path as the key; 0 marks every other column. The boolean flags match NOT
                // NULL, so music_title is the only one set to false. Editing one side without the
                // other makes validation fail on every open.
                final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(5);
                _columns.put("path", new TableInfo.Column("path", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("music_title", new TableInfo.Column("music_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("music_like", new TableInfo.Column("music_like", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("time_stamp", new TableInfo.Column("time_stamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("like_time_stamp", new TableInfo.Column("like_time_stamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final TableInfo _info = new TableInfo("music_table", _columns,
                        new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                final TableInfo _existing = TableInfo.read(_db, "music_table");
                // For example, a file whose music_table lacks like_time_stamp reads back four
                // columns. equals then fails, and the result carries both the expected and the
                // found table text.
                if (!_info.equals(_existing)) {
                    return new RoomOpenHelper.ValidationResult(false, "music_table(app.music.data.MusicEntity).\n"
                            + " Expected:\n" + _info + "\n"
                            + " Found:\n" + _existing);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Observers are notified only for music_table; the empty maps mean no shadow tables or
        // views need translating.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "music_table");
    }

    @Override
    public void clearAllTables() {
        // Fails fast on the main thread because the delete, checkpoint and VACUUM below all block
        // on disk.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The DELETE commits only if setTransactionSuccessful runs; an exception leaves it
            // rolled back by endTransaction in the finally block.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `music_table`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // A full WAL checkpoint moves logged pages into the main file. VACUUM runs only when
            // no transaction is open, because SQLite refuses to vacuum inside one, as when this is
            // called during an outer transaction.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No automatic migrations are declared for this database.
        return Arrays.asList();
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<Class<? extends AutoMigrationSpec>>();
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Records MusicDao with an empty list, meaning it needs no type converters.
        _typeConvertersMap.put(MusicDao.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }

    @Override
    public MusicDao musicDao() {
        // Double-checked initialisation: the unlocked read returns quickly once set. The recheck
        // inside the lock stops two racing threads from each creating a MusicDaoImpl, so every
        // caller gets the same instance.
        if (_musicDao != null) {
            return _musicDao;
        } else {
            synchronized (this) {
                if (_musicDao == null) {
                    _musicDao = new MusicDaoImpl(this);
                }
                return _musicDao;
            }
        }
    }
}
