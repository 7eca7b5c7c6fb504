package app.dao;

import android.database.Cursor;

import com.dornerio.tbapp.models.search.SuperSearchTerm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for recent search terms, each stored with the time it was entered.
 */
public final class SuperSearchTermDao2 implements SuperSearchTermDao {
  private final androidx.room.RoomDatabase __db;

  private final u3.h_2<SuperSearchTerm> __insertionAdapterOfSuperSearchTerm;

  public SuperSearchTermDao2(final androidx.room.RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSuperSearchTerm = new u3.h_2<SuperSearchTerm>(__db) {
      @Override
      public String d() {
        // curTime comes first in the column list and is bound at index 1; keep the two in step.
        return "INSERT OR REPLACE INTO `superSearchTerm` (`curTime`,`term`) VALUES (?,?)";
      }

      @Override
      public void g(final y3.n statement, final SuperSearchTerm value) {
        statement.Q0(1, value.getCurTime());
        if (value.getTerm() == null) {
          statement.e1(2);
        } else {
          statement.F0(2, value.getTerm());
        }
      }
    };
  }

  @Override
  public List<SuperSearchTerm> getSearchTerms() {
    // Grouping by term collapses repeats so each term appears once; the curTime kept for a group
    // is whichever row SQLite picks, so the order may not reflect the latest use of a repeated
    // term.
    final String _sql = "select * from superSearchTerm group by term order by curTime desc";
    final u3.m_2 _statement = u3.m_2.c(_sql, 0);
    __db.d();
    final Cursor _cursor = w3.c_2.c(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCurTime = w3.b_2.e(_cursor, "curTime");
      final int _cursorIndexOfTerm = w3.b_2.e(_cursor, "term");
      // The list is sized from the row count up front; an empty table gives an empty list, never
      // null.
      final List<SuperSearchTerm> _result = new ArrayList<SuperSearchTerm>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final long _tmpCurTime;
        _tmpCurTime = _cursor.getLong(_cursorIndexOfCurTime);
        final String _tmpTerm;
        if (_cursor.isNull(_cursorIndexOfTerm)) {
          _tmpTerm = null;
        } else {
          _tmpTerm = _cursor.getString(_cursorIndexOfTerm);
        }
        _result.add(new SuperSearchTerm(_tmpCurTime,_tmpTerm));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long insertSearchTerm(final SuperSearchTerm term) {
    // Returns the row id reported by the insert adapter, computed inside the committed
    // transaction.
    __db.d();
    __db.e();
    try {
      final long _result = __insertionAdapterOfSuperSearchTerm.j(term);
      __db.F();
      return _result;
    } finally {
      __db.j();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
