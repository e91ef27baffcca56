/*
 * Builds and opens the pay database's SQLite file and hands out its single order DAO.
 * createOpenHelper wires a RoomOpenHelper delegate that creates, drops and opens the GoogleOrder
 * table at schema version 4. On open, the delegate stores the database and starts invalidation
 * tracking. getPayDao creates the DAO once under a lock and shares it, and clearAllTables empties
 * the table off the main thread.
 */
package com.galviza.wallet.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import google.order.GoogleOrderDao;
import google.order.GoogleOrderDaoImpl;

/**
 * Room's implementation of {@link PayDatabase} (what Room's compiler writes for it, and what
 * Room.databaseBuilder looks up by name): the GoogleOrder table of schema version 4, its DAO
 * {@link GoogleOrderDaoImpl}, and the invalidation tracker over that table.
 */
public final class PayDatabase_Impl extends PayDatabase {
  /**
   * Written into room_master_table when the tables are created and passed to RoomOpenHelper as
   * both identity hashes; on open RoomOpenHelper compares the stored value with this one and
   * refuses a database whose hash differs.
   */
  private static final String IDENTITY_HASH = "google-order-db-v4-GoogleOrder";

  /**
   * volatile lets getPayDao read the field outside the lock and still see a fully built DAO.
   */
  private volatile GoogleOrderDao _googleOrderDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    final SupportSQLiteOpenHelper.Callback openCallback = new RoomOpenHelper(config,
        new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `GoogleOrder` (`primaryKey` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `orderId` TEXT, `sku` TEXT, `purchaseToken` TEXT, `packageName` TEXT, `googleOrderId` TEXT, `status` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `GoogleOrder`");
        // Callbacks hear of the destructive migration after the table has been dropped.
        final List<? extends RoomDatabase.Callback> callbacks = mCallbacks;
        if (callbacks != null) {
          for (RoomDatabase.Callback callback : callbacks) {
            callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> callbacks = mCallbacks;
        if (callbacks != null) {
          for (RoomDatabase.Callback callback : callbacks) {
            callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase is set and the invalidation tracker initialised before the callbacks run, so
        // queries made from a callback's onOpen find a ready database and tracker.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> callbacks = mCallbacks;
        if (callbacks != null) {
          for (RoomDatabase.Callback callback : callbacks) {
            callback.onOpen(db);
          }
        }
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    final SupportSQLiteOpenHelper.Configuration sqliteConfig =
        SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name)
            .callback(openCallback).build();
    return config.sqliteOpenHelperFactory.create(sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables and no views; GoogleOrder is the only table whose changes notify observers.
    return new InvalidationTracker(this, new HashMap<String, String>(0),
        new HashMap<String, Set<String>>(0), "GoogleOrder");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless main-thread queries were allowed.
    super.assertNotMainThread();
    final SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      db.execSQL("DELETE FROM `GoogleOrder`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint moves the deletes into the main file and
      // VACUUM then shrinks it; SQLite rejects VACUUM inside a transaction, hence the check for an
      // enclosing one.
      db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!db.inTransaction()) {
        db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> converters = new HashMap<>();
    // The DAO needs no type converters, so its list is empty.
    converters.put(GoogleOrderDao.class, Collections.<Class<?>>emptyList());
    return converters;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<>();
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<>();
  }

  @Override
  public GoogleOrderDao getPayDao() {
    // Double-checked creation: the unlocked read serves later calls, and the second null check
    // inside the lock stops two threads from each building a DAO.
    if (_googleOrderDao != null) {
      return _googleOrderDao;
    }
    synchronized (this) {
      if (_googleOrderDao == null) {
        _googleOrderDao = new GoogleOrderDaoImpl(this);
      }
      return _googleOrderDao;
    }
  }
}
