/*
 * Room database implementation backing the notification store, with one table, `fb_notification`,
 * at schema version 1. `createOpenHelper` wraps a delegate that `RoomOpenHelper` calls while
 * opening the file: it creates or drops the table, checks the on-disk schema and records the open
 * database. `createInvalidationTracker` tells observers when that table changes. `clearAllTables`
 * empties it, and `getNotificationDao` lazily builds one shared `NotificationDaoImpl` bound to
 * this instance.
 */
package com.evdelia.messenger.chat.messaging.database;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import database.NotificationDao;
import database.NotificationDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {

  public volatile NotificationDaoImpl _notificationDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The two hash strings are compared by `RoomOpenHelper` with the identity hash stored in
    // `room_master_table` to detect whether the stored schema matches this version.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs when the destructive-migration fallback set in `AppDatabase` replaces an old
        // schema; each registered callback is then only null-checked, not invoked.
        _db.execSQL("DROP TABLE IF EXISTS `fb_notification`");
        if (AppDatabase_Impl.this.mCallbacks != null) {
          final int _size = AppDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            Objects.requireNonNull(AppDatabase_Impl.this.mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (AppDatabase_Impl.this.mCallbacks != null) {
          final int _size = AppDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            Objects.requireNonNull(AppDatabase_Impl.this.mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored and the invalidation tracker set up before user callbacks run, so
        // any `onOpen` callback already sees a working database.
        AppDatabase_Impl.this.mDatabase = _db;
        AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (AppDatabase_Impl.this.mCallbacks != null) {
          final int _size = AppDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // `time` is NOT NULL while `title` and `body` may be null, matching the expectations
        // checked in `onValidateSchema`.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `fb_notification` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `body` TEXT, `time` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on fixed row id 42 keeps exactly one identity-hash row even if
        // creation runs again.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4358cbe07cd3368cd7f68d611bdc1652')");
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // No FTS tables exist here, so this only clears any leftover FTS sync triggers before
        // migrating.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each column is described by its name, type, not-null flag and primary-key position;
        // `uid` is position 1, and position 0 marks a non-key column.
        final HashMap<String, TableInfo.Column> _columnsEvent = new HashMap<String, TableInfo.Column>(4);
        _columnsEvent.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
        _columnsEvent.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsEvent.put("body", new TableInfo.Column("body", "TEXT", false, 0, null, 1));
        _columnsEvent.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEvent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEvent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEvent = new TableInfo("fb_notification", _columnsEvent, _foreignKeysEvent, _indicesEvent);
        final TableInfo _existingEvent = TableInfo.read(_db, "fb_notification");
        // Any difference in columns, foreign keys or indices yields an invalid result, and Room
        // then refuses to open the database, reporting both table descriptions.
        if (! _infoEvent.equals(_existingEvent)) {
          return new RoomOpenHelper.ValidationResult(false, "fb_notification(com.evdelia.messenger.chat.messaging.database.FbNotification).\n"
                  + " Expected:\n" + _infoEvent + "\n"
                  + " Found:\n" + _existingEvent);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "4358cbe07cd3368cd7f68d611bdc1652", "3f67c350855d4e33858256556672f523");
    final Context _context = config.context;
    final String _name = config.name;
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, _name, _openCallback, false, false);
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // The delete runs inside a transaction so it is committed as one unit.
      _db.execSQL("DELETE FROM `fb_notification`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The WAL checkpoint and VACUUM happen after the transaction ends; VACUUM is skipped while a
      // transaction is still open, because SQLite cannot vacuum inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only `fb_notification` is observed; there are no shadow tables or views to map.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "fb_notification");
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(NotificationDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  @Override
  public NotificationDao getNotificationDao() {
    // Double-checked locking on the volatile field: after creation no lock is taken, and if two
    // threads race, the second check inside the lock leaves only one DAO.
    if (_notificationDao != null) {
      return _notificationDao;
    } else {
      synchronized(this) {
        if(_notificationDao == null) {
          _notificationDao = new NotificationDaoImpl(this);
        }
        return _notificationDao;
      }
    }
  }
}
