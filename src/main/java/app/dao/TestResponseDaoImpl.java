/*
 * Stores test question responses in the testResponses table and reads them back through Room.
 * Writes are an INSERT OR REPLACE of a whole response and a delete by test and question. Reads
 * return all responses of a test, those for one test and question, the whole table, or the
 * distinct test ids. Methods that take a Continuation are Kotlin suspend functions that hand their
 * work to CoroutinesRoom.execute, while the others block on the caller's thread. The multi-option
 * list is kept as JSON text through StringListConverter and the bookmark flag as 0 or 1, and all
 * three row-mapping blocks apply the same column-to-field rules.
 */
package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.converters.StringListConverter;

import com.dornerio.tbapp.models.tests.syncResponse.TestQuestionResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class TestResponseDaoImpl implements TestQuestionDao {
  private final RoomDatabase __db;

  /**
   * Shared by bind, which turns the option list into JSON, and by all three readers, which parse
   * it back.
   */
  private final StringListConverter __converters = new StringListConverter();

  /**
   * Built once in the constructor; each insert call reuses its compiled INSERT statement.
   */
  private final EntityInsertionAdapter<TestQuestionResponse> __insertionAdapterOfTestQuestionResponse;

  /**
   * Each SharedSQLiteStatement hands out a reusable compiled statement through acquire, and every
   * acquire needs a matching release so later callers can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteResponses;

  /**
   * Its placeholders are the new value, then quesId, then testId, unlike the delete statement,
   * which takes testId before quesId.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateMarkedOption;

  /**
   * Uses the same quesId-then-testId order as the markedOption update, with the new
   * multiMarkedOptions value in slot 1.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateMultiMarkedOptions;

  public TestResponseDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTestQuestionResponse = new EntityInsertionAdapter<TestQuestionResponse>(__db) {
      @Override
      public String createQuery() {
        // an id of 0 is stored as NULL so that SQLite assigns a new row id
        return "INSERT OR REPLACE INTO `testResponses` (`testId`,`quesId`,`currentQuestionId`,`timeStamp`,`markedOption`,`multiMarkedOptions`,`time`,`isBookmarked`,`lang`,`lessonId`,`parentId`,`parentType`,`sectionNo`,`firstTimeStamp`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TestQuestionResponse value) {
        // Placeholder indexes 1 to 15 follow the column list in createQuery, and each nullable
        // string becomes SQL NULL through bindNull.
        if (value.getTestId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTestId());
        }
        if (value.getQuesId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getQuesId());
        }
        if (value.getCurrentQuestionId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCurrentQuestionId());
        }
        if (value.getTimeStamp() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTimeStamp());
        }
        if (value.getMarkedOption() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMarkedOption());
        }
        final String _tmp;
        // The option list is stored as a single JSON string; a null result from the converter
        // leaves the column NULL.
        _tmp = __converters.toJson(value.getMultiMarkedOptions());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        if (value.getTime() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTime());
        }
        final int _tmp_1;
        // The flag is stored as 1 or 0, and the readers treat any nonzero value as true.
        _tmp_1 = value.isBookmarked() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        if (value.getLang() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLang());
        }
        if (value.getLessonId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLessonId());
        }
        if (value.getParentId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getParentId());
        }
        if (value.getParentType() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getParentType());
        }
        // sectionNo is a primitive int and is always bound, so rows written here never hold NULL
        // in that column.
        stmt.bindLong(13, value.getSectionNo());
        if (value.getFirstTimeStamp() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getFirstTimeStamp());
        }
        // An id such as 7 is kept as is, so OR REPLACE resolves any clash with a row already
        // holding id 7 instead of adding a second one.
        stmt.bindLong(15, value.getId());
      }
    };
    // Removes the rows for one question of one test; placeholder 1 is testId and placeholder 2 is
    // quesId.
    this.__preparedStmtOfDeleteResponses = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from testResponses where testId = ? and quesId=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateMarkedOption = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE testResponses SET markedOption = ? WHERE quesId =? AND testId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateMultiMarkedOptions = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE testResponses SET multiMarkedOptions = ? WHERE quesId =? AND testId = ?";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list because StringListConverter is created directly in the field above
   * rather than supplied from outside.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object getQuestionsByTest(final String id,
      Continuation<? super List<TestQuestionResponse>> $completion) {
    // Matches by testId only, so every response of that test comes back, in SQLite's own order
    // since there is no ORDER BY.
    final String _sql = "select * from testResponses where testId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, which testId = ? never matches, so the result is an empty list.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The signal is handed to CoroutinesRoom.execute so that cancelling the calling coroutine can
    // also cancel the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag asks for no transaction. The Callable runs on Room's query executor, and its
    // list resumes the caller through $completion, which is why the method returns Object.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<TestQuestionResponse>>() {
      @Override
      public List<TestQuestionResponse> call() throws Exception {
        // The statement was bound before the hand-off, so the Callable owns it from here and
        // releases it in its own finally once the cursor is done.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are resolved by name once per query, before the loop, and
          // getColumnIndexOrThrow fails at once if the table lacks any of these fifteen columns.
          final int _cursorIndexOfTestId = CursorUtil.getColumnIndexOrThrow(_cursor, "testId");
          final int _cursorIndexOfQuesId = CursorUtil.getColumnIndexOrThrow(_cursor, "quesId");
          final int _cursorIndexOfCurrentQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "currentQuestionId");
          final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
          final int _cursorIndexOfMarkedOption = CursorUtil.getColumnIndexOrThrow(_cursor, "markedOption");
          final int _cursorIndexOfMultiMarkedOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "multiMarkedOptions");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfIsBookmarked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBookmarked");
          final int _cursorIndexOfLang = CursorUtil.getColumnIndexOrThrow(_cursor, "lang");
          final int _cursorIndexOfLessonId = CursorUtil.getColumnIndexOrThrow(_cursor, "lessonId");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
          final int _cursorIndexOfParentType = CursorUtil.getColumnIndexOrThrow(_cursor, "parentType");
          final int _cursorIndexOfSectionNo = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionNo");
          final int _cursorIndexOfFirstTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "firstTimeStamp");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // Presized to the row count. When nothing matches, the loop never runs and an empty
          // list, not null, is returned.
          final List<TestQuestionResponse> _result = new ArrayList<TestQuestionResponse>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row exactly once.
          while(_cursor.moveToNext()) {
            final TestQuestionResponse _item;
            final String _tmpTestId;
            if (_cursor.isNull(_cursorIndexOfTestId)) {
              _tmpTestId = null;
            } else {
              _tmpTestId = _cursor.getString(_cursorIndexOfTestId);
            }
            final String _tmpQuesId;
            if (_cursor.isNull(_cursorIndexOfQuesId)) {
              _tmpQuesId = null;
            } else {
              _tmpQuesId = _cursor.getString(_cursorIndexOfQuesId);
            }
            final String _tmpCurrentQuestionId;
            if (_cursor.isNull(_cursorIndexOfCurrentQuestionId)) {
              _tmpCurrentQuestionId = null;
            } else {
              _tmpCurrentQuestionId = _cursor.getString(_cursorIndexOfCurrentQuestionId);
            }
            final String _tmpTimeStamp;
            if (_cursor.isNull(_cursorIndexOfTimeStamp)) {
              _tmpTimeStamp = null;
            } else {
              _tmpTimeStamp = _cursor.getString(_cursorIndexOfTimeStamp);
            }
            final String _tmpMarkedOption;
            if (_cursor.isNull(_cursorIndexOfMarkedOption)) {
              _tmpMarkedOption = null;
            } else {
              _tmpMarkedOption = _cursor.getString(_cursorIndexOfMarkedOption);
            }
            final List<String> _tmpMultiMarkedOptions;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfMultiMarkedOptions)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfMultiMarkedOptions);
            }
            // Called even when the column is NULL, so the list a missing value turns into depends
            // on StringListConverter.fromJson.
            _tmpMultiMarkedOptions = __converters.fromJson(_tmp);
            final String _tmpTime;
            if (_cursor.isNull(_cursorIndexOfTime)) {
              _tmpTime = null;
            } else {
              _tmpTime = _cursor.getString(_cursorIndexOfTime);
            }
            final boolean _tmpIsBookmarked;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsBookmarked);
            // Any nonzero integer counts as bookmarked: 1 and 2 both give true, and 0 or NULL
            // gives false.
            _tmpIsBookmarked = _tmp_1 != 0;
            final String _tmpLang;
            if (_cursor.isNull(_cursorIndexOfLang)) {
              _tmpLang = null;
            } else {
              _tmpLang = _cursor.getString(_cursorIndexOfLang);
            }
            final String _tmpLessonId;
            if (_cursor.isNull(_cursorIndexOfLessonId)) {
              _tmpLessonId = null;
            } else {
              _tmpLessonId = _cursor.getString(_cursorIndexOfLessonId);
            }
            final String _tmpParentId;
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpParentId = null;
            } else {
              _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
            }
            final String _tmpParentType;
            if (_cursor.isNull(_cursorIndexOfParentType)) {
              _tmpParentType = null;
            } else {
              _tmpParentType = _cursor.getString(_cursorIndexOfParentType);
            }
            final int _tmpSectionNo;
            // A NULL sectionNo reads back as 0.
            _tmpSectionNo = _cursor.getInt(_cursorIndexOfSectionNo);
            final String _tmpFirstTimeStamp;
            if (_cursor.isNull(_cursorIndexOfFirstTimeStamp)) {
              _tmpFirstTimeStamp = null;
            } else {
              _tmpFirstTimeStamp = _cursor.getString(_cursorIndexOfFirstTimeStamp);
            }
            // The constructor takes fourteen values and no id, so the row id is read separately
            // and set on the built object.
            _item = new TestQuestionResponse(_tmpTestId,_tmpQuesId,_tmpCurrentQuestionId,_tmpTimeStamp,_tmpMarkedOption,_tmpMultiMarkedOptions,_tmpTime,_tmpIsBookmarked,_tmpLang,_tmpLessonId,_tmpParentId,_tmpParentType,_tmpSectionNo,_tmpFirstTimeStamp);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            _result.add(_item);
          }
          // The finally below still closes the cursor and releases the query before this list
          // reaches the caller.
          return _result;
        } finally {
          // Runs even if mapping throws, closing the cursor and returning the query to the pool.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Blocking read of the whole table on the caller's thread, mapping each row by the same rules as
   * getQuestionsByTest.
   */
  @Override
  public List<TestQuestionResponse> getAllQuestions() {
    final String _sql = "select * from testResponses";
    // Zero argument slots, since this query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Throws if reached from within a suspending transaction's coroutine, where this blocking read
    // must not run.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTestId = CursorUtil.getColumnIndexOrThrow(_cursor, "testId");
      final int _cursorIndexOfQuesId = CursorUtil.getColumnIndexOrThrow(_cursor, "quesId");
      final int _cursorIndexOfCurrentQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "currentQuestionId");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
      final int _cursorIndexOfMarkedOption = CursorUtil.getColumnIndexOrThrow(_cursor, "markedOption");
      final int _cursorIndexOfMultiMarkedOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "multiMarkedOptions");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfIsBookmarked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBookmarked");
      final int _cursorIndexOfLang = CursorUtil.getColumnIndexOrThrow(_cursor, "lang");
      final int _cursorIndexOfLessonId = CursorUtil.getColumnIndexOrThrow(_cursor, "lessonId");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfParentType = CursorUtil.getColumnIndexOrThrow(_cursor, "parentType");
      final int _cursorIndexOfSectionNo = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionNo");
      final int _cursorIndexOfFirstTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "firstTimeStamp");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // An empty table yields an empty list.
      final List<TestQuestionResponse> _result = new ArrayList<TestQuestionResponse>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TestQuestionResponse _item;
        final String _tmpTestId;
        if (_cursor.isNull(_cursorIndexOfTestId)) {
          _tmpTestId = null;
        } else {
          _tmpTestId = _cursor.getString(_cursorIndexOfTestId);
        }
        final String _tmpQuesId;
        if (_cursor.isNull(_cursorIndexOfQuesId)) {
          _tmpQuesId = null;
        } else {
          _tmpQuesId = _cursor.getString(_cursorIndexOfQuesId);
        }
        final String _tmpCurrentQuestionId;
        if (_cursor.isNull(_cursorIndexOfCurrentQuestionId)) {
          _tmpCurrentQuestionId = null;
        } else {
          _tmpCurrentQuestionId = _cursor.getString(_cursorIndexOfCurrentQuestionId);
        }
        final String _tmpTimeStamp;
        if (_cursor.isNull(_cursorIndexOfTimeStamp)) {
          _tmpTimeStamp = null;
        } else {
          _tmpTimeStamp = _cursor.getString(_cursorIndexOfTimeStamp);
        }
        final String _tmpMarkedOption;
        if (_cursor.isNull(_cursorIndexOfMarkedOption)) {
          _tmpMarkedOption = null;
        } else {
          _tmpMarkedOption = _cursor.getString(_cursorIndexOfMarkedOption);
        }
        final List<String> _tmpMultiMarkedOptions;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfMultiMarkedOptions)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfMultiMarkedOptions);
        }
        _tmpMultiMarkedOptions = __converters.fromJson(_tmp);
        final String _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getString(_cursorIndexOfTime);
        }
        final boolean _tmpIsBookmarked;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsBookmarked);
        _tmpIsBookmarked = _tmp_1 != 0;
        final String _tmpLang;
        if (_cursor.isNull(_cursorIndexOfLang)) {
          _tmpLang = null;
        } else {
          _tmpLang = _cursor.getString(_cursorIndexOfLang);
        }
        final String _tmpLessonId;
        if (_cursor.isNull(_cursorIndexOfLessonId)) {
          _tmpLessonId = null;
        } else {
          _tmpLessonId = _cursor.getString(_cursorIndexOfLessonId);
        }
        final String _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        final String _tmpParentType;
        if (_cursor.isNull(_cursorIndexOfParentType)) {
          _tmpParentType = null;
        } else {
          _tmpParentType = _cursor.getString(_cursorIndexOfParentType);
        }
        final int _tmpSectionNo;
        _tmpSectionNo = _cursor.getInt(_cursorIndexOfSectionNo);
        final String _tmpFirstTimeStamp;
        if (_cursor.isNull(_cursorIndexOfFirstTimeStamp)) {
          _tmpFirstTimeStamp = null;
        } else {
          _tmpFirstTimeStamp = _cursor.getString(_cursorIndexOfFirstTimeStamp);
        }
        // Arguments are positional, so moving a field in TestQuestionResponse's constructor means
        // reordering them here and in the other two readers.
        _item = new TestQuestionResponse(_tmpTestId,_tmpQuesId,_tmpCurrentQuestionId,_tmpTimeStamp,_tmpMarkedOption,_tmpMultiMarkedOptions,_tmpTime,_tmpIsBookmarked,_tmpLang,_tmpLessonId,_tmpParentId,_tmpParentType,_tmpSectionNo,_tmpFirstTimeStamp);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        // Reading id with getInt turns a NULL id into 0.
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object insertQuestion(final TestQuestionResponse response,
      Continuation<? super Unit> $completion) {
    // Passing true makes CoroutinesRoom run the Callable on Room's transaction executor, and the
    // explicit begin and end inside still wrap the single insert.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write
        // back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfTestQuestionResponse.insert(response);
          __db.setTransactionSuccessful();
          // Unit.INSTANCE is the result value of the suspend function.
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getQuestionsBySection(final String quesId, final String testId,
      Continuation<? super List<TestQuestionResponse>> $completion) {
    // The method takes quesId first, but the SQL binds testId first. For example,
    // getQuestionsBySection("q1", "t1") puts t1 in slot 1 and q1 in slot 2, matching testId = 't1'
    // AND quesId = 'q1'.
    final String _sql = "SELECT * from testResponses WHERE testId = ? AND quesId = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null for either argument binds NULL, which never matches, so the result is an empty list.
    if (testId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, testId);
    }
    _argIndex = 2;
    if (quesId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, quesId);
    }
    // Follows the same cancellation and hand-off pattern as getQuestionsByTest: the statement is
    // bound now and released inside the Callable.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<TestQuestionResponse>>() {
      @Override
      public List<TestQuestionResponse> call() throws Exception {
        // Runs on Room's query executor once the coroutine dispatches the Callable, not on the
        // thread that called getQuestionsBySection.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTestId = CursorUtil.getColumnIndexOrThrow(_cursor, "testId");
          final int _cursorIndexOfQuesId = CursorUtil.getColumnIndexOrThrow(_cursor, "quesId");
          final int _cursorIndexOfCurrentQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "currentQuestionId");
          final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
          final int _cursorIndexOfMarkedOption = CursorUtil.getColumnIndexOrThrow(_cursor, "markedOption");
          final int _cursorIndexOfMultiMarkedOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "multiMarkedOptions");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfIsBookmarked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBookmarked");
          final int _cursorIndexOfLang = CursorUtil.getColumnIndexOrThrow(_cursor, "lang");
          final int _cursorIndexOfLessonId = CursorUtil.getColumnIndexOrThrow(_cursor, "lessonId");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
          final int _cursorIndexOfParentType = CursorUtil.getColumnIndexOrThrow(_cursor, "parentType");
          final int _cursorIndexOfSectionNo = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionNo");
          final int _cursorIndexOfFirstTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "firstTimeStamp");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final List<TestQuestionResponse> _result = new ArrayList<TestQuestionResponse>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TestQuestionResponse _item;
            final String _tmpTestId;
            if (_cursor.isNull(_cursorIndexOfTestId)) {
              _tmpTestId = null;
            } else {
              _tmpTestId = _cursor.getString(_cursorIndexOfTestId);
            }
            final String _tmpQuesId;
            if (_cursor.isNull(_cursorIndexOfQuesId)) {
              _tmpQuesId = null;
            } else {
              _tmpQuesId = _cursor.getString(_cursorIndexOfQuesId);
            }
            final String _tmpCurrentQuestionId;
            if (_cursor.isNull(_cursorIndexOfCurrentQuestionId)) {
              _tmpCurrentQuestionId = null;
            } else {
              _tmpCurrentQuestionId = _cursor.getString(_cursorIndexOfCurrentQuestionId);
            }
            final String _tmpTimeStamp;
            if (_cursor.isNull(_cursorIndexOfTimeStamp)) {
              _tmpTimeStamp = null;
            } else {
              _tmpTimeStamp = _cursor.getString(_cursorIndexOfTimeStamp);
            }
            final String _tmpMarkedOption;
            if (_cursor.isNull(_cursorIndexOfMarkedOption)) {
              _tmpMarkedOption = null;
            } else {
              _tmpMarkedOption = _cursor.getString(_cursorIndexOfMarkedOption);
            }
            final List<String> _tmpMultiMarkedOptions;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfMultiMarkedOptions)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfMultiMarkedOptions);
            }
            _tmpMultiMarkedOptions = __converters.fromJson(_tmp);
            final String _tmpTime;
            if (_cursor.isNull(_cursorIndexOfTime)) {
              _tmpTime = null;
            } else {
              _tmpTime = _cursor.getString(_cursorIndexOfTime);
            }
            final boolean _tmpIsBookmarked;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsBookmarked);
            _tmpIsBookmarked = _tmp_1 != 0;
            final String _tmpLang;
            if (_cursor.isNull(_cursorIndexOfLang)) {
              _tmpLang = null;
            } else {
              _tmpLang = _cursor.getString(_cursorIndexOfLang);
            }
            final String _tmpLessonId;
            if (_cursor.isNull(_cursorIndexOfLessonId)) {
              _tmpLessonId = null;
            } else {
              _tmpLessonId = _cursor.getString(_cursorIndexOfLessonId);
            }
            final String _tmpParentId;
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpParentId = null;
            } else {
              _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
            }
            final String _tmpParentType;
            if (_cursor.isNull(_cursorIndexOfParentType)) {
              _tmpParentType = null;
            } else {
              _tmpParentType = _cursor.getString(_cursorIndexOfParentType);
            }
            final int _tmpSectionNo;
            _tmpSectionNo = _cursor.getInt(_cursorIndexOfSectionNo);
            final String _tmpFirstTimeStamp;
            if (_cursor.isNull(_cursorIndexOfFirstTimeStamp)) {
              _tmpFirstTimeStamp = null;
            } else {
              _tmpFirstTimeStamp = _cursor.getString(_cursorIndexOfFirstTimeStamp);
            }
            // Uses the same positional mapping as the other two readers, so a change to the
            // columns must be made in all three.
            _item = new TestQuestionResponse(_tmpTestId,_tmpQuesId,_tmpCurrentQuestionId,_tmpTimeStamp,_tmpMarkedOption,_tmpMultiMarkedOptions,_tmpTime,_tmpIsBookmarked,_tmpLang,_tmpLessonId,_tmpParentId,_tmpParentType,_tmpSectionNo,_tmpFirstTimeStamp);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Returns each distinct testId once, in no guaranteed order. If some rows have a NULL testId, a
   * single null element appears in the list.
   */
  @Override
  public List<String> getTestIds() {
    final String _sql = "SELECT DISTINCT testId from testResponses";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Sized to the number of distinct ids, so an empty table gives an empty list.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // The query has a single column, so it is read by position 0 instead of by name.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Deletes every row whose testId and quesId both match the arguments, using the shared delete
   * statement, and updates no column. With a NULL argument nothing matches and nothing is removed.
   */
  @Override
  public Object updateQuestionStatus(final String testId, final String quesId,
      Continuation<? super Unit> $completion) {
    // Runs on Room's transaction executor because of the true flag.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Arguments are bound before beginTransaction, with testId in slot 1 and quesId in slot 2,
        // the same order as the method's parameters.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteResponses.acquire();
        int _argIndex = 1;
        if (testId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, testId);
        }
        _argIndex = 2;
        if (quesId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, quesId);
        }
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns the number of deleted rows, but the value is discarded, so
          // callers cannot tell whether anything was removed.
          _stmt.executeUpdateDelete();
          // Marked successful only after the delete returns, so a failure rolls back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Releasing in the finally, after endTransaction, hands the statement back for reuse
          // whether the delete succeeded or threw.
          __preparedStmtOfDeleteResponses.release(_stmt);
        }
      }
    }, $completion);
  }
}
