/*
 * Keeps two integer counters per goal in the superPeltedorSeenCounter table: insertVisitedCount
 * writes a whole row with INSERT OR REPLACE, and getVisitedCount reads one back. Writing a goal
 * that already has a row stores the given values in place of the old ones. Nothing here adds to
 * the stored counts, so a caller that wants to increment must read the row, change it and write it
 * back.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dornerio.tbapp.models.misc.SuperPeltedorVisitedCount;

import java.util.Collections;
import java.util.List;

/**
 * Room DAO for the superPeltedorSeenCounter table, keyed by goalId. Each call runs on the calling
 * thread, so callers must keep it off the main thread.
 */
public final class SuperPeltedorVisitedCountDaoImpl implements SuperPeltedorVisitDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SuperPeltedorVisitedCount> __insertionAdapterOfSuperPeltedorVisitedCount;

  public SuperPeltedorVisitedCountDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSuperPeltedorVisitedCount = new EntityInsertionAdapter<SuperPeltedorVisitedCount>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 3 follow this column order and must match the indexes bound in bind.
        return "INSERT OR REPLACE INTO `superPeltedorSeenCounter` (`goalId`,`userSessionCount`,`peltedorSeenCount`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SuperPeltedorVisitedCount value) {
        if (value.getGoalId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGoalId());
        }
        // Both counters are ints widened to long for binding, and neither is ever bound as NULL.
        stmt.bindLong(2, value.getUserSessionCount());
        stmt.bindLong(3, value.getPeltedorSeenCount());
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertVisitedCount(SuperPeltedorVisitedCount visitedCount) {
    // Throws if reached from within a suspending Room transaction's coroutine. The insert then
    // commits only when setTransactionSuccessful runs before endTransaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSuperPeltedorVisitedCount.insert(visitedCount);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public SuperPeltedorVisitedCount getVisitedCount(String id) {
    final String _sql = "select * from superPeltedorSeenCounter where goalId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, which goalId=? never matches, so the method returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGoalId = CursorUtil.getColumnIndexOrThrow(_cursor, "goalId");
      final int _cursorIndexOfUserSessionCount = CursorUtil.getColumnIndexOrThrow(_cursor, "userSessionCount");
      final int _cursorIndexOfPeltedorSeenCount = CursorUtil.getColumnIndexOrThrow(_cursor, "peltedorSeenCount");
      final SuperPeltedorVisitedCount _result;
      // Only the first row is mapped; an empty result gives null rather than an object with zeroed
      // counters.
      if(_cursor.moveToFirst()) {
        final String _tmpGoalId;
        if (_cursor.isNull(_cursorIndexOfGoalId)) {
          _tmpGoalId = null;
        } else {
          _tmpGoalId = _cursor.getString(_cursorIndexOfGoalId);
        }
        final int _tmpUserSessionCount;
        // A NULL counter column reads back as 0 through getInt.
        _tmpUserSessionCount = _cursor.getInt(_cursorIndexOfUserSessionCount);
        final int _tmpPeltedorSeenCount;
        _tmpPeltedorSeenCount = _cursor.getInt(_cursorIndexOfPeltedorSeenCount);
        _result = new SuperPeltedorVisitedCount(_tmpGoalId,_tmpUserSessionCount,_tmpPeltedorSeenCount);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closes the cursor and returns the pooled query even if mapping throws.
      _cursor.close();
      _statement.release();
    }
  }
}
