/*
 * Saves and loads class summaries in the classSummary table through Room, and every call runs
 * synchronously on the caller's thread. insertSummary writes all six columns with INSERT OR
 * REPLACE, turning the sections list and the last-activity object into JSON text through the
 * shared GsonConverter. getSummary selects by classId and rebuilds the object, parsing those two
 * columns back through the same converter. The insertion adapter is built once in the constructor
 * and reuses its compiled statement across inserts.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.converters.GsonConverter;

import com.dornerio.tbapp.models.selvoLia.ClassProgressModuleList;
import com.dornerio.tbapp.models.selvoLia.ClassSummary;
import com.dornerio.tbapp.models.selvoLia.LastActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ClassSummaryDaoImpl implements ClassSummaryDao {
  private final RoomDatabase __db;

  /**
   * Created once per DAO and used by both the insert binding and getSummary, so writing and
   * reading go through the same JSON conversion.
   */
  private final GsonConverter __converters = new GsonConverter();

  private final EntityInsertionAdapter<ClassSummary> __insertionAdapterOfClassSummary;

  public ClassSummaryDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfClassSummary = new EntityInsertionAdapter<ClassSummary>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the placeholder indexes 1 to 6 used in bind below, so adding
        // or moving a column means changing both together.
        return "INSERT OR REPLACE INTO `classSummary` (`_id`,`purchaseThrough`,`sections`,`classId`,`lastActivity`,`sid`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ClassSummary value) {
        // Each nullable string goes through bindNull rather than bindString, so a missing value is
        // stored as SQL NULL.
        if (value.get_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.get_id());
        }
        if (value.getPurchaseThrough() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPurchaseThrough());
        }
        final String _tmp;
        // The sections list is stored as one JSON text column; if the converter returns null, the
        // column is NULL.
        _tmp = __converters.toJsonClassProgressModules(value.getSections());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.getClassId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getClassId());
        }
        final String _tmp_1;
        _tmp_1 = __converters.toJsonLastActivity(value.getLastActivity());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        if (value.getSid() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSid());
        }
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertSummary(ClassSummary summary) {
    // Room's guard against running this blocking method from within a suspending transaction's
    // coroutine; it throws instead of running.
    __db.assertNotSuspendingTransaction();
    // The insert runs in its own transaction and commits only if setTransactionSuccessful is
    // reached, so an exception from insert leaves endTransaction to roll it back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfClassSummary.insert(summary);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public ClassSummary getSummary(String id) {
    final String _sql = "select * from classSummary where classId = ?";
    // Takes a pooled query with one argument slot; it goes back to the pool in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and classId = NULL is never true in SQL, so getSummary(null) always
    // returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name, so the mapping does not depend on column order,
      // but it throws if a column is missing.
      final int _cursorIndexOf_id = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfPurchaseThrough = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseThrough");
      final int _cursorIndexOfSections = CursorUtil.getColumnIndexOrThrow(_cursor, "sections");
      final int _cursorIndexOfClassId = CursorUtil.getColumnIndexOrThrow(_cursor, "classId");
      final int _cursorIndexOfLastActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "lastActivity");
      final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
      final ClassSummary _result;
      // Only the first row is read. With no ORDER BY, SQLite decides which row comes first when
      // several share a classId, and no match gives null.
      if(_cursor.moveToFirst()) {
        final String _tmp_id;
        if (_cursor.isNull(_cursorIndexOf_id)) {
          _tmp_id = null;
        } else {
          _tmp_id = _cursor.getString(_cursorIndexOf_id);
        }
        final String _tmpPurchaseThrough;
        if (_cursor.isNull(_cursorIndexOfPurchaseThrough)) {
          _tmpPurchaseThrough = null;
        } else {
          _tmpPurchaseThrough = _cursor.getString(_cursorIndexOfPurchaseThrough);
        }
        final ArrayList<ClassProgressModuleList> _tmpSections;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfSections)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfSections);
        }
        // The converter is called even for a NULL column, so what a missing sections value becomes
        // depends on fromJsonClassProgressModules.
        _tmpSections = __converters.fromJsonClassProgressModules(_tmp);
        final String _tmpClassId;
        if (_cursor.isNull(_cursorIndexOfClassId)) {
          _tmpClassId = null;
        } else {
          _tmpClassId = _cursor.getString(_cursorIndexOfClassId);
        }
        final LastActivity _tmpLastActivity;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfLastActivity)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfLastActivity);
        }
        _tmpLastActivity = __converters.fromJsonLastActivity(_tmp_1);
        final String _tmpSid;
        if (_cursor.isNull(_cursorIndexOfSid)) {
          _tmpSid = null;
        } else {
          _tmpSid = _cursor.getString(_cursorIndexOfSid);
        }
        _result = new ClassSummary(_tmp_id,_tmpPurchaseThrough,_tmpSections,_tmpClassId,_tmpLastActivity,_tmpSid);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs on success and on exception alike, so the cursor is closed and the query returned to
      // the pool.
      _cursor.close();
      _statement.release();
    }
  }
}
