/*
 * Saves and reads an announcement count per goal in superAnnouncementCount.
 * insertAnnouncementCount writes the full entity through a reusable INSERT OR REPLACE adapter
 * inside a transaction. getAnnouncementCount selects only the count column for a goalId. Both run
 * synchronously on the calling thread.
 */
package app.dao;

import android.database.Cursor;

import com.dornerio.tbapp.models.selvoLia.announcements.SuperAnnouncementCount;

import java.util.Collections;
import java.util.List;

public final class SuperAnnouncementCountDao implements AnnouncementCountDao {
  private final androidx.room.RoomDatabase __db;

  private final androidx.room.EntityInsertionAdapter<SuperAnnouncementCount> __insertionAdapterOfSuperAnnouncementCount;

  public SuperAnnouncementCountDao(final androidx.room.RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSuperAnnouncementCount = new androidx.room.EntityInsertionAdapter<SuperAnnouncementCount>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `superAnnouncementCount` (`goalId`,`announcementCount`) VALUES (?,?)";
      }

      @Override
      public void bind(final androidx.sqlite.db.SupportSQLiteStatement statement, final SuperAnnouncementCount value) {
        if (value.getGoalId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getGoalId());
        }
        // The count is a primitive and is always bound as a number; only goalId can be bound as
        // NULL.
        statement.bindLong(2, value.getAnnouncementCount());
      }
    };
  }

  @Override
  public void insertAnnouncementCount(final SuperAnnouncementCount announcementCount) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If this write throws, endTransaction runs without setTransactionSuccessful and the row is
      // rolled back.
      __insertionAdapterOfSuperAnnouncementCount.insert(announcementCount);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int getAnnouncementCount(final String goalId) {
    final String _sql = "select announcementCount from superAnnouncementCount where goalId=?";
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
      final int _result;
      // A goal with no row returns 0, so callers cannot tell a missing row from a stored count of
      // 0. A null goalId also returns 0, because it matches no row.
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
