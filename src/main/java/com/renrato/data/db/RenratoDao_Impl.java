/*
 * Stores and reads paired-device rows in the renrato_name table, keyed per user and by MAC
 * address, through Room. Writes either insert or replace a whole Renrato, or change one or two
 * columns on rows matched by user (and MAC), each inside its own transaction on the shared
 * database. Reads map every column of each row back into a Renrato, converting the stored 0/1
 * connected flag into a nullable Boolean. The list and "latest" reads share one ordering:
 * connected rows first, then the most recently disconnected. Most reads are LiveData that Room
 * re-runs whenever renrato_name is written, so every write here pushes fresh results to active
 * observers.
 */
package com.renrato.data.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.renrato.data.db.entities.Renrato;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room-backed DAO for the renrato_name table. Each write runs in its own transaction; each read
 * either runs once or is exposed as LiveData that re-queries whenever the table changes.
 */
public final class RenratoDao_Impl implements RenratoDao {
  /**
   * Database that every statement and query runs against; the invalidation tracker taken from it
   * is what makes the LiveData reads re-query after each write.
   */
  private final RoomDatabase __db;

  /**
   * Reusable insert statement for whole Renrato rows; the insertOrUpdate method goes through it.
   */
  private final EntityInsertionAdapter<Renrato> __insertionAdapterOfRenrato;

  /**
   * The four shared statements below are compiled once and handed out by acquire(); each caller
   * must release() the statement it got, which every write method does in its finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateIsSelectedFlag;

  private final SharedSQLiteStatement __preparedStmtOfUpdateDisconnectedTime;

  private final SharedSQLiteStatement __preparedStmtOfDeleteRenrato;

  private final SharedSQLiteStatement __preparedStmtOfUpdateStatusToConnected;

  public RenratoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRenrato = new EntityInsertionAdapter<Renrato>(__db) {
      @Override
      public String createQuery() {
        // Parameter order here fixes the bind indexes used in bind(). nullif(?, 0) turns an _id of
        // 0 into NULL, so a new entity with the default id is not stored with key 0. OR REPLACE
        // makes a row that clashes on a unique key overwrite the stored one instead of failing.
        return "INSERT OR REPLACE INTO `renrato_name` (`_id`,`mac_address`,`user_id`,`renrato_hex`,`name_renrato`,`software_version`,`hardware_version`,`connected`,`disconnected_on`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Renrato value) {
        // Index 1 is _id; it is a primitive and is bound as-is, with nullif in the SQL handling
        // the 0 case.
        stmt.bindLong(1, value.get_id());
        // Each nullable field binds SQL NULL when absent. Binding a null String with bindString
        // would throw, so the explicit branch is needed.
        if (value.getMac_address() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMac_address());
        }
        if (value.getUser() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getUser());
        }
        if (value.getRenrato_hex() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRenrato_hex());
        }
        if (value.getRenrato_display_name() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRenrato_display_name());
        }
        if (value.getSoftware_version() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSoftware_version());
        }
        if (value.getHardware_version() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getHardware_version());
        }
        // connected is stored as an integer: true becomes 1, false 0, null stays NULL. The readers
        // below reverse this, so any non-zero value reads back as true.
        final Integer _tmp;
        if (value.getConnected() == null) {
          _tmp = null;
        } else {
          _tmp = value.getConnected() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp);
        }
        // disconnected_on is a nullable Long. Rows left NULL here sort after all timed rows in the
        // "disconnected_on desc" orderings used by the reads.
        if (value.getDisconnected_on() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getDisconnected_on());
        }
      }
    };
    this.__preparedStmtOfUpdateIsSelectedFlag = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No MAC filter: this sets the connected flag on every row of the user at once, e.g.
        // clearing the flag on all the user's devices.
        final String _query = "UPDATE renrato_name SET connected = ? WHERE user_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDisconnectedTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Touches only the row for one user and one MAC; with no matching row, nothing changes and
        // no error is raised.
        final String _query = "UPDATE renrato_name SET disconnected_on = ? WHERE user_id = ? AND mac_address = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteRenrato = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // user_id comes first in the SQL, so deleteRenrato binds userId at index 1 even though its
        // parameter list starts with macAddress.
        final String _query = "DELETE FROM renrato_name WHERE user_id = ? AND mac_address = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateStatusToConnected = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same flag as the user-wide update above, but limited to a single device of the user.
        final String _query = "UPDATE renrato_name SET connected = ? WHERE user_id = ? AND mac_address = ?";
        return _query;
      }
    };
  }

  @Override
  public long insertOrUpdate(final Renrato renrato) {
    // Room throws here if called inside a coroutine-suspending transaction, where this blocking
    // call could run on the wrong thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfRenrato.insertAndReturnId(renrato);
      // The transaction commits only if this line runs; if the insert throws, endTransaction in
      // finally rolls it back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateIsSelectedFlag(final boolean isConnected, final int userId) {
    __db.assertNotSuspendingTransaction();
    // Bind the parameters before opening the transaction; the statement object is shared, so it
    // must be released in finally even when the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateIsSelectedFlag.acquire();
    int _argIndex = 1;
    final int _tmp = isConnected ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, userId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction so that the statement is not handed to another caller
      // while this transaction is still open.
      __preparedStmtOfUpdateIsSelectedFlag.release(_stmt);
    }
  }

  @Override
  public void updateDisconnectedTime(final long disconnectedOn, final int userId,
      final String macAddress) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDisconnectedTime.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, disconnectedOn);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, userId);
    _argIndex = 3;
    // A null macAddress binds NULL, and in SQL "mac_address = NULL" matches nothing, so the call
    // changes no rows.
    if (macAddress == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, macAddress);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateDisconnectedTime.release(_stmt);
    }
  }

  @Override
  public void deleteRenrato(final String macAddress, final int userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRenrato.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, userId);
    _argIndex = 2;
    // As with the updates, a null MAC binds NULL and deletes nothing.
    if (macAddress == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, macAddress);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteRenrato.release(_stmt);
    }
  }

  @Override
  public void updateStatusToConnected(final boolean isConnected, final int userId,
      final String macAddress) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStatusToConnected.acquire();
    int _argIndex = 1;
    final int _tmp = isConnected ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, userId);
    _argIndex = 3;
    // Null MAC binds NULL, which matches no row, so the update is a no-op.
    if (macAddress == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, macAddress);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateStatusToConnected.release(_stmt);
    }
  }

  @Override
  public LiveData<List<Renrato>> getRenratoList(final int userId) {
    // The CASE ranks only connected = 1 as 1; 0 and NULL both rank 2, so a row whose flag was
    // never set sorts with the disconnected rows.
    final String _sql = "SELECT * FROM renrato_name WHERE user_id = ? order by (case when connected = 1 then 1 else 2 end) asc, disconnected_on desc";
    // The 1 is the number of bind arguments; acquire may reuse a pooled query object of that size.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    // Room re-runs call() whenever renrato_name changes while the LiveData is observed. The bound
    // _statement is therefore kept for the lifetime of the LiveData and released only in finalize,
    // not after each query.
    return __db.getInvalidationTracker().createLiveData(new String[]{"renrato_name"}, false, new Callable<List<Renrato>>() {
      @Override
      public List<Renrato> call() throws Exception {
        // The false argument means no CancellationSignal-aware or copied cursor is requested; the
        // cursor is read directly and closed in finally.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getColumnIndexOrThrow fails fast if the table lacks a column the mapping expects,
          // rather than returning -1 and reading the wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "mac_address");
          final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfRenratoHex = CursorUtil.getColumnIndexOrThrow(_cursor, "renrato_hex");
          final int _cursorIndexOfRenratoDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "name_renrato");
          final int _cursorIndexOfSoftwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "software_version");
          final int _cursorIndexOfHardwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "hardware_version");
          final int _cursorIndexOfConnected = CursorUtil.getColumnIndexOrThrow(_cursor, "connected");
          final int _cursorIndexOfDisconnectedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "disconnected_on");
          // Pre-sizing with getCount avoids regrowing the list; an empty result gives an empty
          // list, never null.
          final List<Renrato> _result = new ArrayList<Renrato>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Renrato _item;
            _item = new Renrato();
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfId);
            _item.set_id(_tmp);
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfMacAddress);
            _item.setMac_address(_tmp_1);
            final Integer _tmp_2;
            // user_id is nullable in the entity, so NULL is checked first; getInt alone cannot
            // express it.
            if (_cursor.isNull(_cursorIndexOfUser)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfUser);
            }
            _item.setUser(_tmp_2);
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfRenratoHex);
            _item.setRenrato_hex(_tmp_3);
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfRenratoDisplayName);
            _item.setRenrato_display_name(_tmp_4);
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfSoftwareVersion);
            _item.setSoftware_version(_tmp_5);
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfHardwareVersion);
            _item.setHardware_version(_tmp_6);
            final Integer _tmp_7;
            // Decode the stored flag: NULL becomes null, 0 becomes false, and any other integer
            // becomes true.
            if (_cursor.isNull(_cursorIndexOfConnected)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfConnected);
            }
            final Boolean _tmp_8;
            if (_tmp_7 == null) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _tmp_7 != 0;
            }
            _item.setConnected(_tmp_8);
            final Long _tmp_9;
            if (_cursor.isNull(_cursorIndexOfDisconnectedOn)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getLong(_cursorIndexOfDisconnectedOn);
            }
            _item.setDisconnected_on(_tmp_9);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<Renrato> getRenratoLive(final String macAddress, final int userId) {
    final String _sql = "SELECT * FROM renrato_name WHERE mac_address = ? AND user_id = ?";
    // Two bind arguments: MAC at index 1 and user at index 2, in SQL order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null macAddress binds NULL, which matches no row, so the LiveData then always emits null.
    if (macAddress == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, macAddress);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"renrato_name"}, false, new Callable<Renrato>() {
      @Override
      public Renrato call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "mac_address");
          final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfRenratoHex = CursorUtil.getColumnIndexOrThrow(_cursor, "renrato_hex");
          final int _cursorIndexOfRenratoDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "name_renrato");
          final int _cursorIndexOfSoftwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "software_version");
          final int _cursorIndexOfHardwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "hardware_version");
          final int _cursorIndexOfConnected = CursorUtil.getColumnIndexOrThrow(_cursor, "connected");
          final int _cursorIndexOfDisconnectedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "disconnected_on");
          final Renrato _result;
          // Only the first row is mapped; if several rows shared the same MAC and user, the rest
          // would be ignored.
          if(_cursor.moveToFirst()) {
            _result = new Renrato();
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfId);
            _result.set_id(_tmp);
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfMacAddress);
            _result.setMac_address(_tmp_1);
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfUser)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfUser);
            }
            _result.setUser(_tmp_2);
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfRenratoHex);
            _result.setRenrato_hex(_tmp_3);
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfRenratoDisplayName);
            _result.setRenrato_display_name(_tmp_4);
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfSoftwareVersion);
            _result.setSoftware_version(_tmp_5);
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfHardwareVersion);
            _result.setHardware_version(_tmp_6);
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfConnected)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfConnected);
            }
            final Boolean _tmp_8;
            if (_tmp_7 == null) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _tmp_7 != 0;
            }
            _result.setConnected(_tmp_8);
            final Long _tmp_9;
            if (_cursor.isNull(_cursorIndexOfDisconnectedOn)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getLong(_cursorIndexOfDisconnectedOn);
            }
            _result.setDisconnected_on(_tmp_9);
          } else {
            // No match yields a null value in the LiveData, not an exception, so observers must
            // handle null.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Renrato getRenratoName(final String macAddress, final int userId) {
    final String _sql = "SELECT * FROM renrato_name WHERE mac_address = ? AND user_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (macAddress == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, macAddress);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    // The check comes after binding but before the query, so a misuse fails before any cursor is
    // opened.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "mac_address");
      final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfRenratoHex = CursorUtil.getColumnIndexOrThrow(_cursor, "renrato_hex");
      final int _cursorIndexOfRenratoDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "name_renrato");
      final int _cursorIndexOfSoftwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "software_version");
      final int _cursorIndexOfHardwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "hardware_version");
      final int _cursorIndexOfConnected = CursorUtil.getColumnIndexOrThrow(_cursor, "connected");
      final int _cursorIndexOfDisconnectedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "disconnected_on");
      final Renrato _result;
      if(_cursor.moveToFirst()) {
        _result = new Renrato();
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfId);
        _result.set_id(_tmp);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfMacAddress);
        _result.setMac_address(_tmp_1);
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfUser)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfUser);
        }
        _result.setUser(_tmp_2);
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfRenratoHex);
        _result.setRenrato_hex(_tmp_3);
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfRenratoDisplayName);
        _result.setRenrato_display_name(_tmp_4);
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfSoftwareVersion);
        _result.setSoftware_version(_tmp_5);
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfHardwareVersion);
        _result.setHardware_version(_tmp_6);
        final Integer _tmp_7;
        if (_cursor.isNull(_cursorIndexOfConnected)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getInt(_cursorIndexOfConnected);
        }
        final Boolean _tmp_8;
        if (_tmp_7 == null) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _tmp_7 != 0;
        }
        _result.setConnected(_tmp_8);
        final Long _tmp_9;
        if (_cursor.isNull(_cursorIndexOfDisconnectedOn)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getLong(_cursorIndexOfDisconnectedOn);
        }
        _result.setDisconnected_on(_tmp_9);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Unlike the LiveData reads, the statement is released right away because it is used only
      // once.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<Renrato> getLatestRenratoDetails(final int userId) {
    // The same ordering as getRenratoList, cut to one row. It yields a connected device if any
    // exists, otherwise the one disconnected most recently. If the user has no rows, the LiveData
    // emits null.
    final String _sql = "SELECT * FROM renrato_name WHERE user_id = ? order by (case when connected = 1 then 1 else 2 end) asc, disconnected_on desc limit 1";
    // One bind argument for user_id; the statement is kept until the LiveData's Callable is
    // collected.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"renrato_name"}, false, new Callable<Renrato>() {
      @Override
      public Renrato call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "mac_address");
          final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfRenratoHex = CursorUtil.getColumnIndexOrThrow(_cursor, "renrato_hex");
          final int _cursorIndexOfRenratoDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "name_renrato");
          final int _cursorIndexOfSoftwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "software_version");
          final int _cursorIndexOfHardwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "hardware_version");
          final int _cursorIndexOfConnected = CursorUtil.getColumnIndexOrThrow(_cursor, "connected");
          final int _cursorIndexOfDisconnectedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "disconnected_on");
          final Renrato _result;
          // With limit 1 there is at most one row; moveToFirst returns false for a user with no
          // devices.
          if(_cursor.moveToFirst()) {
            _result = new Renrato();
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfId);
            _result.set_id(_tmp);
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfMacAddress);
            _result.setMac_address(_tmp_1);
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfUser)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfUser);
            }
            _result.setUser(_tmp_2);
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfRenratoHex);
            _result.setRenrato_hex(_tmp_3);
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfRenratoDisplayName);
            _result.setRenrato_display_name(_tmp_4);
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfSoftwareVersion);
            _result.setSoftware_version(_tmp_5);
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfHardwareVersion);
            _result.setHardware_version(_tmp_6);
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfConnected)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfConnected);
            }
            final Boolean _tmp_8;
            if (_tmp_7 == null) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _tmp_7 != 0;
            }
            _result.setConnected(_tmp_8);
            final Long _tmp_9;
            if (_cursor.isNull(_cursorIndexOfDisconnectedOn)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getLong(_cursorIndexOfDisconnectedOn);
            }
            _result.setDisconnected_on(_tmp_9);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<Renrato>> getRenratoTopListWhenDisconnected(final int userId) {
    // Same CASE ordering as getRenratoList with limit 2, so the result holds 0, 1 or 2 rows.
    final String _sql = "SELECT * FROM renrato_name WHERE user_id = ? order by (case when connected = 1 then 1 else 2 end)asc, disconnected_on desc limit 2";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"renrato_name"}, false, new Callable<List<Renrato>>() {
      @Override
      public List<Renrato> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "mac_address");
          final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfRenratoHex = CursorUtil.getColumnIndexOrThrow(_cursor, "renrato_hex");
          final int _cursorIndexOfRenratoDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "name_renrato");
          final int _cursorIndexOfSoftwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "software_version");
          final int _cursorIndexOfHardwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "hardware_version");
          final int _cursorIndexOfConnected = CursorUtil.getColumnIndexOrThrow(_cursor, "connected");
          final int _cursorIndexOfDisconnectedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "disconnected_on");
          // Sized by the cursor's count, which is at most 2 here.
          final List<Renrato> _result = new ArrayList<Renrato>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Renrato _item;
            _item = new Renrato();
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfId);
            _item.set_id(_tmp);
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfMacAddress);
            _item.setMac_address(_tmp_1);
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfUser)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfUser);
            }
            _item.setUser(_tmp_2);
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfRenratoHex);
            _item.setRenrato_hex(_tmp_3);
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfRenratoDisplayName);
            _item.setRenrato_display_name(_tmp_4);
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfSoftwareVersion);
            _item.setSoftware_version(_tmp_5);
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfHardwareVersion);
            _item.setHardware_version(_tmp_6);
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfConnected)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfConnected);
            }
            final Boolean _tmp_8;
            if (_tmp_7 == null) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _tmp_7 != 0;
            }
            _item.setConnected(_tmp_8);
            final Long _tmp_9;
            if (_cursor.isNull(_cursorIndexOfDisconnectedOn)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getLong(_cursorIndexOfDisconnectedOn);
            }
            _item.setDisconnected_on(_tmp_9);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<Integer> getTotalStoredRenrato(final int userId) {
    // count(_id) counts only rows with a non-null _id; a user with no rows yields a single row
    // holding 0.
    final String _sql = "SELECT count(_id) FROM renrato_name WHERE user_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"renrato_name"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // An aggregate query always returns one row, so the first branch is the one taken, and
          // it reads column 0 as the count.
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
