/*
 * Persists issue reports in the reportIssue table and reads them back either by moduleId or all at
 * once. Two list fields are stored as text through a shared StringListConverter instance, and a
 * boolean is stored as the integer 1 or 0. Both reads undo these encodings with the same
 * converter. insertIssue and deleteIssue each run in their own transaction, and deleteIssue uses a
 * shared compiled statement that it releases afterwards. Both reads close the cursor and release
 * their pooled query in finally.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.converters.StringListConverter;

import com.dornerio.tbapp.models.courseVideo.rating.ReportIssue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ReportIssueDaoImpl implements ReportIssueDao {
    // Runs every statement and transaction in this DAO.
    private final RoomDatabase __db;

    // Insert adapter whose bind order must match the eight placeholders of its query.
    private final EntityInsertionAdapter<ReportIssue> __insertionAdapterOfReportIssue;

    // One instance serves the writes in bind and the reads in getIssue and getAllIssues, so the
    // same object encodes and decodes every list.
    private final StringListConverter __stringListConverter = new StringListConverter();

    // Compiled DELETE shared across deleteIssue calls; each call acquires it and releases it after
    // use.
    private final SharedSQLiteStatement __preparedStmtOfDeleteIssue;

    public ReportIssueDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfReportIssue = new EntityInsertionAdapter<ReportIssue>(__db) {
            @Override
            public String createQuery() {
                // OR IGNORE means inserting another issue with the same key keeps the stored
                // one.
                return "INSERT OR IGNORE INTO `reportIssue` (`moduleId`,`checkedList`,`isThroughout`,`timestamp`,`screenshotList`,`text`,`courseId`,`courseName`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ReportIssue value) {
                // Bind order follows the column list: moduleId 1, checkedList 2, isThroughout 3,
                // timestamp 4, screenshotList 5, text 6, courseId 7, courseName 8.
                if (value.getModuleId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getModuleId());
                }
                // The list is encoded to a single text value; if the converter returns null, the
                // column stores NULL.
                final String _tmp = __stringListConverter.toJson(value.getCheckedList());
                if (_tmp == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, _tmp);
                }
                // SQLite has no boolean type, so true is stored as 1 and false as 0.
                final int _tmp_1 = value.isThroughout() ? 1 : 0;
                statement.bindLong(3, _tmp_1);
                statement.bindLong(4, value.getTimestamp());
                // The screenshot list is encoded the same way as checkedList.
                final String _tmp_2 = __stringListConverter.toJson(value.getScreenshotList());
                if (_tmp_2 == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, _tmp_2);
                }
                if (value.getText() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getText());
                }
                if (value.getCourseId() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getCourseId());
                }
                if (value.getCourseName() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getCourseName());
                }
            }
        };
        this.__preparedStmtOfDeleteIssue = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM reportIssue where moduleId= ?";
                return _query;
            }
        };
    }

    // Reports no converter classes; StringListConverter is instantiated directly above.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insertIssue(ReportIssue reportIssue) {
        // Guards this blocking insert against being called inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Because of OR IGNORE, a conflicting row neither throws nor changes the table, and
            // the transaction still commits.
            __insertionAdapterOfReportIssue.insert(reportIssue);
            __db.setTransactionSuccessful();
        } finally {
            // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls
            // the change back.
            __db.endTransaction();
        }
    }

    @Override
    public void deleteIssue(String moduleId) {
        __db.assertNotSuspendingTransaction();
        // Acquired before binding and released in finally after the transaction ends, so the
        // shared statement is returned even if the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteIssue.acquire();
        int _argIndex = 1;
        // A null moduleId binds NULL, and `moduleId = NULL` matches nothing in SQL, so no rows are
        // removed.
        if (moduleId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, moduleId);
        }
        __db.beginTransaction();
        try {
            // Removes every row with this moduleId; zero matches is not an error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteIssue.release(_stmt);
        }
    }

    @Override
    public ReportIssue getIssue(String moduleId) {
        // Only the first matching row is used. The method returns null when no row matches, which
        // includes a null moduleId.
        final String _sql = "select * from reportIssue where moduleId = ?";
        // Pooled query with one argument slot, returned to the pool by release in finally.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (moduleId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, moduleId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfModuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "moduleId");
            final int _cursorIndexOfCheckedList = CursorUtil.getColumnIndexOrThrow(_cursor, "checkedList");
            final int _cursorIndexOfIsThroughout = CursorUtil.getColumnIndexOrThrow(_cursor, "isThroughout");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfScreenshotList = CursorUtil.getColumnIndexOrThrow(_cursor, "screenshotList");
            final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
            final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
            final int _cursorIndexOfCourseName = CursorUtil.getColumnIndexOrThrow(_cursor, "courseName");
            final ReportIssue _result;
            // moveToFirst is false on an empty cursor, which leads to the null result below.
            if(_cursor.moveToFirst()) {
                final String _tmpModuleId;
                if (_cursor.isNull(_cursorIndexOfModuleId)) {
                    _tmpModuleId = null;
                } else {
                    _tmpModuleId = _cursor.getString(_cursorIndexOfModuleId);
                }
                final List<String> _tmpCheckedList;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfCheckedList)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfCheckedList);
                }
                // The stored text, or null when the column is NULL, is passed to the converter to
                // rebuild the list.
                _tmpCheckedList = __stringListConverter.fromJson(_tmp);
                final boolean _tmpIsThroughout;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsThroughout);
                // Any nonzero stored value reads as true, so 1 gives true and 0 gives false.
                _tmpIsThroughout = _tmp_1 != 0;
                final int _tmpTimestamp;
                _tmpTimestamp = _cursor.getInt(_cursorIndexOfTimestamp);
                final List<String> _tmpScreenshotList;
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfScreenshotList)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfScreenshotList);
                }
                _tmpScreenshotList = __stringListConverter.fromJson(_tmp_2);
                final String _tmpText;
                if (_cursor.isNull(_cursorIndexOfText)) {
                    _tmpText = null;
                } else {
                    _tmpText = _cursor.getString(_cursorIndexOfText);
                }
                final String _tmpCourseId;
                if (_cursor.isNull(_cursorIndexOfCourseId)) {
                    _tmpCourseId = null;
                } else {
                    _tmpCourseId = _cursor.getString(_cursorIndexOfCourseId);
                }
                final String _tmpCourseName;
                if (_cursor.isNull(_cursorIndexOfCourseName)) {
                    _tmpCourseName = null;
                } else {
                    _tmpCourseName = _cursor.getString(_cursorIndexOfCourseName);
                }
                // Constructor arguments follow the table's column order.
                _result = new ReportIssue(_tmpModuleId,_tmpCheckedList,_tmpIsThroughout,_tmpTimestamp,_tmpScreenshotList,_tmpText,_tmpCourseId,_tmpCourseName);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            // Released after the cursor closes so later reads can reuse the pooled query.
            _statement.release();
        }
    }

    @Override
    public List<ReportIssue> getAllIssues() {
        // With no WHERE or ORDER BY, rows come back in SQLite's order, and an empty table yields
        // an empty list.
        final String _sql = "select * from reportIssue";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfModuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "moduleId");
            final int _cursorIndexOfCheckedList = CursorUtil.getColumnIndexOrThrow(_cursor, "checkedList");
            final int _cursorIndexOfIsThroughout = CursorUtil.getColumnIndexOrThrow(_cursor, "isThroughout");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfScreenshotList = CursorUtil.getColumnIndexOrThrow(_cursor, "screenshotList");
            final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
            final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
            final int _cursorIndexOfCourseName = CursorUtil.getColumnIndexOrThrow(_cursor, "courseName");
            // Sized to the number of rows returned.
            final List<ReportIssue> _result = new ArrayList<ReportIssue>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ReportIssue _item;
                final String _tmpModuleId;
                if (_cursor.isNull(_cursorIndexOfModuleId)) {
                    _tmpModuleId = null;
                } else {
                    _tmpModuleId = _cursor.getString(_cursorIndexOfModuleId);
                }
                final List<String> _tmpCheckedList;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfCheckedList)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfCheckedList);
                }
                // Decoded with the same converter as in getIssue.
                _tmpCheckedList = __stringListConverter.fromJson(_tmp);
                final boolean _tmpIsThroughout;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsThroughout);
                _tmpIsThroughout = _tmp_1 != 0;
                final int _tmpTimestamp;
                _tmpTimestamp = _cursor.getInt(_cursorIndexOfTimestamp);
                final List<String> _tmpScreenshotList;
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfScreenshotList)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfScreenshotList);
                }
                _tmpScreenshotList = __stringListConverter.fromJson(_tmp_2);
                final String _tmpText;
                if (_cursor.isNull(_cursorIndexOfText)) {
                    _tmpText = null;
                } else {
                    _tmpText = _cursor.getString(_cursorIndexOfText);
                }
                final String _tmpCourseId;
                if (_cursor.isNull(_cursorIndexOfCourseId)) {
                    _tmpCourseId = null;
                } else {
                    _tmpCourseId = _cursor.getString(_cursorIndexOfCourseId);
                }
                final String _tmpCourseName;
                if (_cursor.isNull(_cursorIndexOfCourseName)) {
                    _tmpCourseName = null;
                } else {
                    _tmpCourseName = _cursor.getString(_cursorIndexOfCourseName);
                }
                // Each row is mapped exactly as in getIssue.
                _item = new ReportIssue(_tmpModuleId,_tmpCheckedList,_tmpIsThroughout,_tmpTimestamp,_tmpScreenshotList,_tmpText,_tmpCourseId,_tmpCourseName);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            // Cursor closed and query released in finally, even if mapping a row throws.
            _statement.release();
        }
    }
}
