package app.dao;

import android.database.Cursor;

import com.dornerio.tbapp.models.selvoLia.DalteViaPageVisitCount;

import java.util.Collections;
import java.util.List;

/**
 * Room DAO for per-goal page visit counters: one row per goalId holding session and visit counts.
 */
public final class DalteViaPageVisitDao2 implements DalteViaPageVisitDao {
  private final androidx.room.RoomDatabase __db;

  private final u3.h_2<DalteViaPageVisitCount> __insertionAdapterOfDalteViaPageVisitCount;

  public DalteViaPageVisitDao2(final androidx.room.RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDalteViaPageVisitCount = new u3.h_2<DalteViaPageVisitCount>(__db) {
      @Override
      public String d() {
        // OR REPLACE overwrites the whole row, so callers must pass both counts, not just the one
        // that changed.
        return "INSERT OR REPLACE INTO `dalteViaPageVisitedCounter` (`goalId`,`userSessionCount`,`coursePageVisitCount`) VALUES (?,?,?)";
      }

      @Override
      public void g(final y3.n statement, final DalteViaPageVisitCount value) {
        if (value.getGoalId() == null) {
          statement.e1(1);
        } else {
          statement.F0(1, value.getGoalId());
        }
        statement.Q0(2, value.getUserSessionCount());
        statement.Q0(3, value.getCoursePageVisitCount());
      }
    };
  }

  @Override
  public void insertVisitCount(final DalteViaPageVisitCount visitCount) {
    // Insert is wrapped in a transaction and committed only when the adapter call completes
    // without throwing.
    __db.d();
    __db.e();
    try {
      __insertionAdapterOfDalteViaPageVisitCount.i(visitCount);
      __db.F();
    } finally {
      __db.j();
    }
  }

  @Override
  public DalteViaPageVisitCount getVisitCount(final String goalId) {
    final String _sql = "select * from dalteViaPageVisitedCounter where goalId=?";
    final u3.m_2 _statement = u3.m_2.c(_sql, 1);
    int _argIndex = 1;
    // A null goalId binds SQL NULL, which never matches, so the lookup returns null.
    if (goalId == null) {
      _statement.e1(_argIndex);
    } else {
      _statement.F0(_argIndex, goalId);
    }
    __db.d();
    final Cursor _cursor = w3.c_2.c(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGoalId = w3.b_2.e(_cursor, "goalId");
      final int _cursorIndexOfUserSessionCount = w3.b_2.e(_cursor, "userSessionCount");
      final int _cursorIndexOfCoursePageVisitCount = w3.b_2.e(_cursor, "coursePageVisitCount");
      final DalteViaPageVisitCount _result;
      // Returns null when no row exists, so the caller decides what a first visit starts from.
      if (_cursor.moveToFirst()) {
        final String _tmpGoalId;
        if (_cursor.isNull(_cursorIndexOfGoalId)) {
          _tmpGoalId = null;
        } else {
          _tmpGoalId = _cursor.getString(_cursorIndexOfGoalId);
        }
        final int _tmpUserSessionCount;
        // Integer columns are read without null checks; a NULL would become 0.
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

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
