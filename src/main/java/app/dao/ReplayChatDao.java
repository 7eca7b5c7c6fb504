/*
 * Stores offline replay chat data in three tables (replayChat messages, emojis and roomInfo) and
 * reads it back for playback. The constructor builds one reusable INSERT OR REPLACE adapter per
 * table, and each insert method runs its adapter inside a transaction. insertReplayChats wraps the
 * interface's own combined insert in a single Room suspending transaction. Message reads are
 * suspend-style and select one room's messages in one of two ways: up to a time with a row cap, or
 * within a closed time window. The emoji, room id and room count lookups are blocking calls on the
 * caller's thread.
 */
package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import kotlin.coroutines.Continuation;

import com.dornerio.tbapp.models.emoji.Emoji;
import com.dornerio.tbapp.models.ixbeVex.offlineReplay.chats.ReplayMessage;
import com.dornerio.tbapp.models.ixbeVex.offlineReplay.chats.RoomInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class ReplayChatDao implements ChatReplayDao {
  private final androidx.room.RoomDatabase __db;

  /**
   * Each adapter's SQL column order and its bind positions must match, since values are bound by
   * index. The same rule holds for the emoji and room adapters below.
   */
  private final androidx.room.EntityInsertionAdapter<ReplayMessage> __insertionAdapterOfReplayMessage;

  private final androidx.room.EntityInsertionAdapter<Emoji> __insertionAdapterOfEmoji;

  private final androidx.room.EntityInsertionAdapter<RoomInfo> __insertionAdapterOfRoomInfo;

  public ReplayChatDao(final androidx.room.RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReplayMessage = new androidx.room.EntityInsertionAdapter<ReplayMessage>(__db) {
      @Override
      public String createQuery() {
        // Eleven parameters, bound by position in bind below: appearTime is position 1 and
        // userName is position 11.
        return "INSERT OR REPLACE INTO `replayChat` (`appearTime`,`id`,`rank`,`role`,`emojiId`,`msgType`,`dbtImg`,`roomId`,`text`,`userId`,`userName`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final androidx.sqlite.db.SupportSQLiteStatement statement, final ReplayMessage value) {
        // appearTime and rank are primitives and are always bound as numbers. Every other field is
        // bound as NULL when it is absent.
        statement.bindLong(1, value.getAppearTime());
        if (value.getId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getId());
        }
        statement.bindLong(3, value.getRank());
        if (value.getRole() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getRole());
        }
        if (value.getEmojiId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getEmojiId());
        }
        if (value.getMsgType() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getMsgType());
        }
        if (value.getDbtImg() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getDbtImg());
        }
        if (value.getRoomId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getRoomId());
        }
        if (value.getText() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getText());
        }
        if (value.getUserId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getUserId());
        }
        if (value.getUserName() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getUserName());
        }
      }
    };
    // Emoji rows follow the same pattern: a clash on the table's key replaces the stored emoji
    // instead of failing.
    this.__insertionAdapterOfEmoji = new androidx.room.EntityInsertionAdapter<Emoji>(__db) {
      @Override
      public String createQuery() {
        // The last column is named offlineEmoji while the entity exposes it as offlineEmojiPath;
        // both bind and getEmojis map between the two names.
        return "INSERT OR REPLACE INTO `emojis` (`id`,`name`,`unicode`,`url`,`offlineEmoji`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(final androidx.sqlite.db.SupportSQLiteStatement statement, final Emoji value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getName());
        }
        if (value.getUnicode() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getUnicode());
        }
        if (value.getUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getUrl());
        }
        if (value.getOfflineEmojiPath() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getOfflineEmojiPath());
        }
      }
    };
    this.__insertionAdapterOfRoomInfo = new androidx.room.EntityInsertionAdapter<RoomInfo>(__db) {
      @Override
      public String createQuery() {
        // Name comes first, then id, so bind position 1 is roomName and position 2 is roomId.
        return "INSERT OR REPLACE INTO `roomInfo` (`roomName`,`roomId`) VALUES (?,?)";
      }

      @Override
      public void bind(final androidx.sqlite.db.SupportSQLiteStatement statement, final RoomInfo value) {
        if (value.getRoomName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getRoomName());
        }
        if (value.getRoomId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getRoomId());
        }
      }
    };
  }

  // Delegates to the interface's default implementation.
  private Object insertRoomInfoAndMessagesDefault(RoomInfo roomInfo, List messages, Continuation continuation) {
    // The raw List and Continuation types are passed through unchanged, with this DAO as the
    // receiver the interface's default body runs against.
    return ChatReplayDao.DefaultImpls.insertReplayChats(this, roomInfo, messages, continuation);
  }

  @Override
  public Object insertReplayMessages(final List<ReplayMessage> messages,
      final Continuation<? super kotlin.Unit> $completion) {
    // True routes the work to Room's transaction executor, because the body opens a transaction.
    return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // All messages are written in one transaction, so one failing row rolls back the whole
          // list.
          __insertionAdapterOfReplayMessage.insert(messages);
          __db.setTransactionSuccessful();
          return kotlin.Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertEmojis(final List<Emoji> emojis, final Continuation<? super kotlin.Unit> $completion) {
    return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // As with messages, the emoji list is committed all at once or not at all.
          __insertionAdapterOfEmoji.insert(emojis);
          __db.setTransactionSuccessful();
          return kotlin.Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertRoomInfo(final RoomInfo roomInfo,
      final Continuation<? super Long> $completion) {
    // This single-row insert also runs in a transaction. The returned id reaches the caller only
    // after endTransaction has run in the finally block.
    return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // This is the SQLite row id of the written roomInfo row, boxed to Long for the coroutine
          // result.
          long _result = __insertionAdapterOfRoomInfo.insertAndReturnId(roomInfo);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Runs the default implementation inside a database transaction.
  @Override
  public Object insertReplayChats(final RoomInfo roomInfo, final List<ReplayMessage> messages,
      final Continuation<? super kotlin.Unit> $completion) {
    // withTransaction is Room's suspending transaction. Whatever database work the default body
    // does commits as one unit, and an exception thrown from that body rolls the work back.
    return androidx.room.RoomDatabaseKt.withTransaction(__db, continuation -> insertRoomInfoAndMessagesDefault(roomInfo, messages, continuation), $completion);
  }

  @Override
  public List<Emoji> getEmojis() {
    final String _sql = "SELECT * FROM emojis";
    // The query has no placeholders, so nothing is bound before it runs.
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
    // This read blocks the caller's thread. Room's check rejects the call while a suspending
    // transaction is open on this database.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop. A missing column throws here
      // instead of reading the wrong field.
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUnicode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "unicode");
      final int _cursorIndexOfUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfOfflineEmojiPath = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "offlineEmoji");
      // The list is sized to the row count up front. An empty table gives an empty list, never
      // null.
      final List<Emoji> _result = new ArrayList<Emoji>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Emoji _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpUnicode;
        if (_cursor.isNull(_cursorIndexOfUnicode)) {
          _tmpUnicode = null;
        } else {
          _tmpUnicode = _cursor.getString(_cursorIndexOfUnicode);
        }
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpOfflineEmojiPath;
        if (_cursor.isNull(_cursorIndexOfOfflineEmojiPath)) {
          _tmpOfflineEmojiPath = null;
        } else {
          _tmpOfflineEmojiPath = _cursor.getString(_cursorIndexOfOfflineEmojiPath);
        }
        // The arguments follow the entity constructor's order: id, name, unicode, url, then the
        // offline path.
        _item = new Emoji(_tmpId,_tmpName,_tmpUnicode,_tmpUrl,_tmpOfflineEmojiPath);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object getReplayChatsLimited(final String roomId, final long currentTime, final int offset,
      final Continuation<? super List<ReplayMessage>> $completion) {
    final String _sql = "SELECT * from replayChat where roomId=? and appearTime <=? order by rank desc limit ?";
    // Three placeholders, bound in this order: room id, upper time bound and row cap.
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null roomId binds NULL, which matches no row, so the returned list is empty.
    if (roomId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, roomId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, currentTime);
    _argIndex = 3;
    // This value fills the LIMIT slot and caps how many rows come back. For example, roomId r1,
    // currentTime 5000 and 20 return at most 20 messages of room r1 with appearTime up to 5000,
    // highest rank first.
    _statement.bindLong(_argIndex, offset);
    // The signal lets Room cancel the query if the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = androidx.room.util.DBUtil.createCancellationSignal();
    // True runs the read on the transaction executor, and the body wraps it in its own
    // transaction, so all rows are read within one transaction.
    return androidx.room.CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<ReplayMessage>>() {
      @Override
      public List<ReplayMessage> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
          try {
            // Indexes are resolved by column name, so the column order produced by SELECT * does
            // not matter.
            final int _cursorIndexOfAppearTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "appearTime");
            final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfRank = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "rank");
            final int _cursorIndexOfRole = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "role");
            final int _cursorIndexOfEmojiId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "emojiId");
            final int _cursorIndexOfMsgType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "msgType");
            final int _cursorIndexOfDbtImg = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "dbtImg");
            final int _cursorIndexOfRoomId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
            final int _cursorIndexOfText = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "text");
            final int _cursorIndexOfUserId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfUserName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
            final List<ReplayMessage> _result = new ArrayList<ReplayMessage>(_cursor.getCount());
            // Rows arrive in descending rank order. The query sets no order among messages with
            // equal rank.
            while (_cursor.moveToNext()) {
              final ReplayMessage _item;
              final long _tmpAppearTime;
              // appearTime is read as a long and rank as an int, matching the primitive fields
              // bound on insert.
              _tmpAppearTime = _cursor.getLong(_cursorIndexOfAppearTime);
              final String _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getString(_cursorIndexOfId);
              }
              final int _tmpRank;
              _tmpRank = _cursor.getInt(_cursorIndexOfRank);
              final String _tmpRole;
              if (_cursor.isNull(_cursorIndexOfRole)) {
                _tmpRole = null;
              } else {
                _tmpRole = _cursor.getString(_cursorIndexOfRole);
              }
              final String _tmpEmojiId;
              if (_cursor.isNull(_cursorIndexOfEmojiId)) {
                _tmpEmojiId = null;
              } else {
                _tmpEmojiId = _cursor.getString(_cursorIndexOfEmojiId);
              }
              final String _tmpMsgType;
              if (_cursor.isNull(_cursorIndexOfMsgType)) {
                _tmpMsgType = null;
              } else {
                _tmpMsgType = _cursor.getString(_cursorIndexOfMsgType);
              }
              final String _tmpDbtImg;
              if (_cursor.isNull(_cursorIndexOfDbtImg)) {
                _tmpDbtImg = null;
              } else {
                _tmpDbtImg = _cursor.getString(_cursorIndexOfDbtImg);
              }
              final String _tmpRoomId;
              if (_cursor.isNull(_cursorIndexOfRoomId)) {
                _tmpRoomId = null;
              } else {
                _tmpRoomId = _cursor.getString(_cursorIndexOfRoomId);
              }
              final String _tmpText;
              if (_cursor.isNull(_cursorIndexOfText)) {
                _tmpText = null;
              } else {
                _tmpText = _cursor.getString(_cursorIndexOfText);
              }
              final String _tmpUserId;
              if (_cursor.isNull(_cursorIndexOfUserId)) {
                _tmpUserId = null;
              } else {
                _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
              }
              final String _tmpUserName;
              if (_cursor.isNull(_cursorIndexOfUserName)) {
                _tmpUserName = null;
              } else {
                _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
              }
              // The constructor arguments follow the same column order as the insert: appearTime
              // first and userName last.
              _item = new ReplayMessage(_tmpAppearTime,_tmpId,_tmpRank,_tmpRole,_tmpEmojiId,_tmpMsgType,_tmpDbtImg,_tmpRoomId,_tmpText,_tmpUserId,_tmpUserName);
              _result.add(_item);
            }
            // The transaction is marked successful only after every row is mapped. If reading
            // throws, this is skipped and endTransaction rolls back.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor and the pooled query are freed here, before the outer finally ends the
            // transaction.
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public String getRoomId(final String roomName) {
    final String _sql = "SELECT roomId from roomInfo WHERE roomName=?";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds NULL, finds no room, and so gives null.
    if (roomName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, roomName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // Only the first row is read, at column index 0 because roomId is the only selected column.
      // No matching row and a stored NULL both give null.
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts the stored rooms with the given name.
  @Override
  public long getLastReplayTimestamp(final String roomName) {
    final String _sql = "SELECT COUNT(*) FROM roomInfo where roomName = ?";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (roomName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, roomName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // COUNT(*) always yields one row, so the 0 fallback only guards the cursor. A name with no
      // rooms gets 0 from the query itself.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object getReplayChatsInRange(final String roomId, final long startTime, final long endTime,
      final Continuation<? super List<ReplayMessage>> $completion) {
    // Both time bounds are inclusive: startTime 1000 and endTime 2000 take messages at exactly
    // 1000 and at exactly 2000. A startTime above endTime returns an empty list. There is no ORDER
    // BY, so the query fixes no row order.
    final String _sql = "SELECT * from replayChat where roomId=? and appearTime>=? and appearTime <=?";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (roomId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, roomId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 3;
    _statement.bindLong(_argIndex, endTime);
    final CancellationSignal _cancellationSignal = androidx.room.util.DBUtil.createCancellationSignal();
    return androidx.room.CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<ReplayMessage>>() {
      @Override
      public List<ReplayMessage> call() throws Exception {
        __db.beginTransaction();
        try {
          // This is the same transactional read as getReplayChatsLimited: the cursor is closed
          // before the outer finally ends the transaction.
          final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfAppearTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "appearTime");
            final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfRank = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "rank");
            final int _cursorIndexOfRole = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "role");
            final int _cursorIndexOfEmojiId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "emojiId");
            final int _cursorIndexOfMsgType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "msgType");
            final int _cursorIndexOfDbtImg = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "dbtImg");
            final int _cursorIndexOfRoomId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
            final int _cursorIndexOfText = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "text");
            final int _cursorIndexOfUserId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfUserName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
            final List<ReplayMessage> _result = new ArrayList<ReplayMessage>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final ReplayMessage _item;
              final long _tmpAppearTime;
              _tmpAppearTime = _cursor.getLong(_cursorIndexOfAppearTime);
              final String _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getString(_cursorIndexOfId);
              }
              final int _tmpRank;
              _tmpRank = _cursor.getInt(_cursorIndexOfRank);
              final String _tmpRole;
              if (_cursor.isNull(_cursorIndexOfRole)) {
                _tmpRole = null;
              } else {
                _tmpRole = _cursor.getString(_cursorIndexOfRole);
              }
              final String _tmpEmojiId;
              if (_cursor.isNull(_cursorIndexOfEmojiId)) {
                _tmpEmojiId = null;
              } else {
                _tmpEmojiId = _cursor.getString(_cursorIndexOfEmojiId);
              }
              final String _tmpMsgType;
              if (_cursor.isNull(_cursorIndexOfMsgType)) {
                _tmpMsgType = null;
              } else {
                _tmpMsgType = _cursor.getString(_cursorIndexOfMsgType);
              }
              final String _tmpDbtImg;
              if (_cursor.isNull(_cursorIndexOfDbtImg)) {
                _tmpDbtImg = null;
              } else {
                _tmpDbtImg = _cursor.getString(_cursorIndexOfDbtImg);
              }
              final String _tmpRoomId;
              if (_cursor.isNull(_cursorIndexOfRoomId)) {
                _tmpRoomId = null;
              } else {
                _tmpRoomId = _cursor.getString(_cursorIndexOfRoomId);
              }
              final String _tmpText;
              if (_cursor.isNull(_cursorIndexOfText)) {
                _tmpText = null;
              } else {
                _tmpText = _cursor.getString(_cursorIndexOfText);
              }
              final String _tmpUserId;
              if (_cursor.isNull(_cursorIndexOfUserId)) {
                _tmpUserId = null;
              } else {
                _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
              }
              final String _tmpUserName;
              if (_cursor.isNull(_cursorIndexOfUserName)) {
                _tmpUserName = null;
              } else {
                _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
              }
              _item = new ReplayMessage(_tmpAppearTime,_tmpId,_tmpRank,_tmpRole,_tmpEmojiId,_tmpMsgType,_tmpDbtImg,_tmpRoomId,_tmpText,_tmpUserId,_tmpUserName);
              _result.add(_item);
            }
            // The same rule as the limited read applies: the transaction commits only after every
            // row has been mapped.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Returns an empty list, since every column in these three tables maps directly to a string or a
   * number.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
