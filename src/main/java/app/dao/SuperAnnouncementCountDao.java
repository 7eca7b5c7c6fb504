package app.dao;

import android.database.Cursor;

import com.dornerio.tbapp.models.selvoLia.announcements.SuperAnnouncementCount;

import java.util.Collections;
import java.util.List;

/**
 * Room DAO for per-goal announcement counts; each goalId holds one row, later inserts replace it.
 */
public final class SuperAnnouncementCountDao implements AnnouncementCountDao {
  private final androidx.room.RoomDatabase __db;

  private final u3.h_2<SuperAnnouncementCount> __insertionAdapterOfSuperAnnouncementCount;

  public SuperAnnouncementCountDao(final androidx.room.RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSuperAnnouncementCount = new u3.h_2<SuperAnnouncementCount>(__db) {
      @Override
      public String d() {
        // OR REPLACE makes this an upsert keyed on goalId, so repeated saves overwrite the count.
        return "INSERT OR REPLACE INTO `superAnnouncementCount` (`goalId`,`announcementCount`) VALUES (?,?)";
      }

      @Override
      public void g(final y3.n statement, final SuperAnnouncementCount value) {
        // A null goalId is bound as SQL NULL rather than skipped, keeping parameter positions
        // fixed.
        if (value.getGoalId() == null) {
          statement.e1(1);
        } else {
          statement.F0(1, value.getGoalId());
        }
        statement.Q0(2, value.getAnnouncementCount());
      }
    };
  }

  @Override
  public void insertAnnouncementCount(final SuperAnnouncementCount announcementCount) {
    // The insert runs inside a transaction that is committed only if the adapter call returns
    // normally.
    __db.d();
    __db.e();
    try {
      __insertionAdapterOfSuperAnnouncementCount.i(announcementCount);
      __db.F();
    } finally {
      __db.j();
    }
  }

  @Override
  public int getAnnouncementCount(final String goalId) {
    final String _sql = "select announcementCount from superAnnouncementCount where goalId=?";
    final u3.m_2 _statement = u3.m_2.c(_sql, 1);
    int _argIndex = 1;
    // Binding NULL here makes "goalId=?" match nothing, since NULL never equals NULL in SQL.
    if (goalId == null) {
      _statement.e1(_argIndex);
    } else {
      _statement.F0(_argIndex, goalId);
    }
    __db.d();
    final Cursor _cursor = w3.c_2.c(__db, _statement, false, null);
    try {
      final int _result;
      // An absent goal reads as a count of 0, so callers cannot tell a missing row from a stored
      // zero.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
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
