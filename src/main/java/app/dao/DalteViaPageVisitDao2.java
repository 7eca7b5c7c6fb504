/*
 * Keeps a visit counter row per goal in dalteViaPageVisitedCounter, holding a user session count
 * and a course page visit count. Both methods are blocking calls that run on the caller's thread.
 * insertVisitCount writes a whole DalteViaPageVisitCount through a reusable INSERT OR REPLACE
 * adapter, and getVisitCount reads the row back by goalId. The counts are stored exactly as given;
 * nothing here increments them.
 */
package app.dao;

import android.database.Cursor;

import com.dornerio.tbapp.models.selvoLia.DalteViaPageVisitCount;

import java.util.Collections;
import java.util.List;

public final class DalteViaPageVisitDao2 implements DalteViaPageVisitDao {
  private final androidx.room.RoomDatabase __db;

  private final androidx.room.EntityInsertionAdapter<DalteViaPageVisitCount> __insertionAdapterOfDalteViaPageVisitCount;

  public DalteViaPageVisitDao2(final androidx.room.RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDalteViaPageVisitCount = new androidx.room.EntityInsertionAdapter<DalteViaPageVisitCount>(__db) {
      @Override
      public String createQuery() {
        // A row that clashes on the table's key is replaced by the new one, so writing again with
        // the same key overwrites both counts instead of failing.
        return "INSERT OR REPLACE INTO `dalteViaPageVisitedCounter` (`goalId`,`userSessionCount`,`coursePageVisitCount`) VALUES (?,?,?)";
      }

      @Override
      public void bind(final androidx.sqlite.db.SupportSQLiteStatement statement, final DalteViaPageVisitCount value) {
        if (value.getGoalId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getGoalId());
        }
        // Both counts are primitives and are always bound as numbers; only goalId can be bound as
        // NULL.
        statement.bindLong(2, value.getUserSessionCount());
        statement.bindLong(3, value.getCoursePageVisitCount());
      }
    };
  }

  @Override
  public void insertVisitCount(final DalteViaPageVisitCount visitCount) {
    // Room's check that this blocking call is not made while a suspending transaction is open on
    // this database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The single-row write runs inside a transaction. If it throws, endTransaction runs without
      // setTransactionSuccessful and the write is rolled back.
      __insertionAdapterOfDalteViaPageVisitCount.insert(visitCount);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public DalteViaPageVisitCount getVisitCount(final String goalId) {
    final String _sql = "select * from dalteViaPageVisitedCounter where goalId=?";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (goalId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, goalId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGoalId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "goalId");
      final int _cursorIndexOfUserSessionCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "userSessionCount");
      final int _cursorIndexOfCoursePageVisitCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "coursePageVisitCount");
      final DalteViaPageVisitCount _result;
      // When no row exists for the goal, the result is null rather than a zeroed counter. A null
      // goalId also gives null, because NULL = NULL is never true in SQL.
      if (_cursor.moveToFirst()) {
        final String _tmpGoalId;
        if (_cursor.isNull(_cursorIndexOfGoalId)) {
          _tmpGoalId = null;
        } else {
          _tmpGoalId = _cursor.getString(_cursorIndexOfGoalId);
        }
        final int _tmpUserSessionCount;
        _tmpUserSessionCount = _cursor.getInt(_cursorIndexOfUserSessionCount);
        final int _tmpCoursePageVisitCount;
        _tmpCoursePageVisitCount = _cursor.getInt(_cursorIndexOfCoursePageVisitCount);
        _result = new DalteViaPageVisitCount(_tmpGoalId,_tmpUserSessionCount,_tmpCoursePageVisitCount);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list, since the goal id and both counts need no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
