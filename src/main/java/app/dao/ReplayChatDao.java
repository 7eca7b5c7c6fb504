package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import ap0.d_2;

import com.dornerio.tbapp.models.emoji.Emoji;
import com.dornerio.tbapp.models.ixbeVex.offlineReplay.chats.ReplayMessage;
import com.dornerio.tbapp.models.ixbeVex.offlineReplay.chats.RoomInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for offline chat replay: messages, emojis, and the roomName to roomId mapping.
 */
public final class ReplayChatDao implements ChatReplayDao {
  private final androidx.room.RoomDatabase __db;

  private final u3.h_2<ReplayMessage> __insertionAdapterOfReplayMessage;

  private final u3.h_2<Emoji> __insertionAdapterOfEmoji;

  private final u3.h_2<RoomInfo> __insertionAdapterOfRoomInfo;

  public ReplayChatDao(final androidx.room.RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReplayMessage = new u3.h_2<ReplayMessage>(__db) {
      @Override
      public String d() {
        // Eleven columns bound in this exact order; the bind indexes in g must follow any change
        // to this list.
        return "INSERT OR REPLACE INTO `replayChat` (`appearTime`,`id`,`rank`,`role`,`emojiId`,`msgType`,`dbtImg`,`roomId`,`text`,`userId`,`userName`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void g(final y3.n statement, final ReplayMessage value) {
        // appearTime and rank are numeric and always bound; every other field may be NULL.
        statement.Q0(1, value.getAppearTime());
        if (value.getId() == null) {
          statement.e1(2);
        } else {
          statement.F0(2, value.getId());
        }
        statement.Q0(3, value.getRank());
        if (value.getRole() == null) {
          statement.e1(4);
        } else {
          statement.F0(4, value.getRole());
        }
        if (value.getEmojiId() == null) {
          statement.e1(5);
        } else {
          statement.F0(5, value.getEmojiId());
        }
        if (value.getMsgType() == null) {
          statement.e1(6);
        } else {
          statement.F0(6, value.getMsgType());
        }
        if (value.getDbtImg() == null) {
          statement.e1(7);
        } else {
          statement.F0(7, value.getDbtImg());
        }
        if (value.getRoomId() == null) {
          statement.e1(8);
        } else {
          statement.F0(8, value.getRoomId());
        }
        if (value.getText() == null) {
          statement.e1(9);
        } else {
          statement.F0(9, value.getText());
        }
        if (value.getUserId() == null) {
          statement.e1(10);
        } else {
          statement.F0(10, value.getUserId());
        }
        if (value.getUserName() == null) {
          statement.e1(11);
        } else {
          statement.F0(11, value.getUserName());
        }
      }
    };
    this.__insertionAdapterOfEmoji = new u3.h_2<Emoji>(__db) {
      @Override
      public String d() {
        // The offlineEmoji column is filled from getOfflineEmojiPath, so the column and getter
        // names differ.
        return "INSERT OR REPLACE INTO `emojis` (`id`,`name`,`unicode`,`url`,`offlineEmoji`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void g(final y3.n statement, final Emoji value) {
        if (value.getId() == null) {
          statement.e1(1);
        } else {
          statement.F0(1, value.getId());
        }
        if (value.getName() == null) {
          statement.e1(2);
        } else {
          statement.F0(2, value.getName());
        }
        if (value.getUnicode() == null) {
          statement.e1(3);
        } else {
          statement.F0(3, value.getUnicode());
        }
        if (value.getUrl() == null) {
          statement.e1(4);
        } else {
          statement.F0(4, value.getUrl());
        }
        if (value.getOfflineEmojiPath() == null) {
          statement.e1(5);
        } else {
          statement.F0(5, value.getOfflineEmojiPath());
        }
      }
    };
    this.__insertionAdapterOfRoomInfo = new u3.h_2<RoomInfo>(__db) {
      @Override
      public String d() {
        // roomName is bound first and roomId second; getRoomId later looks rows up by roomName.
        return "INSERT OR REPLACE INTO `roomInfo` (`roomName`,`roomId`) VALUES (?,?)";
      }

      @Override
      public void g(final y3.n statement, final RoomInfo value) {
        if (value.getRoomName() == null) {
          statement.e1(1);
        } else {
          statement.F0(1, value.getRoomName());
        }
        if (value.getRoomId() == null) {
          statement.e1(2);
        } else {
          statement.F0(2, value.getRoomId());
        }
      }
    };
  }

  // Delegates to the interface's default implementation.
  private Object insertRoomInfoAndMessagesDefault(RoomInfo roomInfo, List messages, d_2 continuation) {
    // Calls the interface's default body with this DAO, so its inner inserts use this instance.
    return ChatReplayDao.DefaultImpls.insertRoomInfoAndMessages(this, roomInfo, messages, continuation);
  }

  @Override
  public Object insertReplayMessages(final List<ReplayMessage> messages,
      final d_2<? super uo0.k0_2> $completion) {
    return u3.f_2.b(__db, true, new Callable<uo0.k0_2>() {
      @Override
      public uo0.k0_2 call() throws Exception {
        __db.e();
        try {
          // All messages are written in one transaction; a failure on any row rolls back the whole
          // batch.
          __insertionAdapterOfReplayMessage.h(messages);
          __db.F();
          return uo0.k0_2.a;
        } finally {
          __db.j();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertEmojis(final List<Emoji> emojis, final d_2<? super uo0.k0_2> $completion) {
    return u3.f_2.b(__db, true, new Callable<uo0.k0_2>() {
      @Override
      public uo0.k0_2 call() throws Exception {
        __db.e();
        try {
          __insertionAdapterOfEmoji.h(emojis);
          __db.F();
          return uo0.k0_2.a;
        } finally {
          __db.j();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertRoomInfo(final RoomInfo roomInfo,
      final d_2<? super Long> $completion) {
    return u3.f_2.b(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.e();
        try {
          // Returns the row id of the inserted or replaced room row.
          long _result = __insertionAdapterOfRoomInfo.j(roomInfo);
          __db.F();
          return _result;
        } finally {
          __db.j();
        }
      }
    }, $completion);
  }

  // Runs the default implementation inside a database transaction.
  @Override
  public Object insertRoomInfoAndMessages(final RoomInfo roomInfo, final List<ReplayMessage> messages,
      final d_2<? super uo0.k0_2> $completion) {
    // Wraps the default implementation in one transaction so the room and its messages are stored
    // together or not at all.
    return androidx.room.l0_2.d(__db, continuation -> insertRoomInfoAndMessagesDefault(roomInfo, messages, continuation), $completion);
  }

  @Override
  public List<Emoji> getEmojis() {
    final String _sql = "SELECT * FROM emojis";
    final u3.m_2 _statement = u3.m_2.c(_sql, 0);
    __db.d();
    final Cursor _cursor = w3.c_2.c(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = w3.b_2.e(_cursor, "id");
      final int _cursorIndexOfName = w3.b_2.e(_cursor, "name");
      final int _cursorIndexOfUnicode = w3.b_2.e(_cursor, "unicode");
      final int _cursorIndexOfUrl = w3.b_2.e(_cursor, "url");
      final int _cursorIndexOfOfflineEmojiPath = w3.b_2.e(_cursor, "offlineEmoji");
      // Reads every stored emoji; an empty table gives an empty list.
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
      final d_2<? super List<ReplayMessage>> $completion) {
    // Despite its name, offset is bound as the LIMIT, so it caps the row count rather than
    // skipping rows.
    final String _sql = "SELECT * from replayChat where roomId=? and appearTime <=? order by rank desc limit ?";
    final u3.m_2 _statement = u3.m_2.c(_sql, 3);
    int _argIndex = 1;
    if (roomId == null) {
      _statement.e1(_argIndex);
    } else {
      _statement.F0(_argIndex, roomId);
    }
    _argIndex = 2;
    _statement.Q0(_argIndex, currentTime);
    _argIndex = 3;
    _statement.Q0(_argIndex, offset);
    final CancellationSignal _cancellationSignal = w3.c_2.a();
    // The read runs in a transaction, committed after all rows are mapped, so the list comes from
    // one consistent snapshot.
    return u3.f_2.a(__db, true, _cancellationSignal, new Callable<List<ReplayMessage>>() {
      @Override
      public List<ReplayMessage> call() throws Exception {
        __db.e();
        try {
          final Cursor _cursor = w3.c_2.c(__db, _statement, false, null);
          try {
            final int _cursorIndexOfAppearTime = w3.b_2.e(_cursor, "appearTime");
            final int _cursorIndexOfId = w3.b_2.e(_cursor, "id");
            final int _cursorIndexOfRank = w3.b_2.e(_cursor, "rank");
            final int _cursorIndexOfRole = w3.b_2.e(_cursor, "role");
            final int _cursorIndexOfEmojiId = w3.b_2.e(_cursor, "emojiId");
            final int _cursorIndexOfMsgType = w3.b_2.e(_cursor, "msgType");
            final int _cursorIndexOfDbtImg = w3.b_2.e(_cursor, "dbtImg");
            final int _cursorIndexOfRoomId = w3.b_2.e(_cursor, "roomId");
            final int _cursorIndexOfText = w3.b_2.e(_cursor, "text");
            final int _cursorIndexOfUserId = w3.b_2.e(_cursor, "userId");
            final int _cursorIndexOfUserName = w3.b_2.e(_cursor, "userName");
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
              // rank is read with getInt, so a NULL rank becomes 0 and sorts as the lowest.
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
            // Commit only after the whole cursor is consumed; an exception leaves the transaction
            // uncommitted and j ends it.
            __db.F();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.j();
        }
      }
    }, $completion);
  }

  @Override
  public String getRoomId(final String roomName) {
    final String _sql = "SELECT roomId from roomInfo WHERE roomName=?";
    final u3.m_2 _statement = u3.m_2.c(_sql, 1);
    int _argIndex = 1;
    // A null name binds SQL NULL, which matches no row and returns null.
    if (roomName == null) {
      _statement.e1(_argIndex);
    } else {
      _statement.F0(_argIndex, roomName);
    }
    __db.d();
    final Cursor _cursor = w3.c_2.c(__db, _statement, false, null);
    try {
      final String _result;
      // With no match, or a NULL roomId in the first match, the result is null.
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
    // This returns how many roomInfo rows have this name, not a time value, despite the method
    // name.
    final String _sql = "SELECT COUNT(*) FROM roomInfo where roomName = ?";
    final u3.m_2 _statement = u3.m_2.c(_sql, 1);
    int _argIndex = 1;
    if (roomName == null) {
      _statement.e1(_argIndex);
    } else {
      _statement.F0(_argIndex, roomName);
    }
    __db.d();
    final Cursor _cursor = w3.c_2.c(__db, _statement, false, null);
    try {
      final long _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        // No row means a count of 0.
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
      final d_2<? super List<ReplayMessage>> $completion) {
    // Both bounds are inclusive; rows come back in no stated order since there is no ORDER BY.
    final String _sql = "SELECT * from replayChat where roomId=? and appearTime>=? and appearTime <=?";
    final u3.m_2 _statement = u3.m_2.c(_sql, 3);
    int _argIndex = 1;
    if (roomId == null) {
      _statement.e1(_argIndex);
    } else {
      _statement.F0(_argIndex, roomId);
    }
    _argIndex = 2;
    // If startTime is greater than endTime, no row can match and the list is empty.
    _statement.Q0(_argIndex, startTime);
    _argIndex = 3;
    _statement.Q0(_argIndex, endTime);
    final CancellationSignal _cancellationSignal = w3.c_2.a();
    return u3.f_2.a(__db, true, _cancellationSignal, new Callable<List<ReplayMessage>>() {
      @Override
      public List<ReplayMessage> call() throws Exception {
        __db.e();
        try {
          final Cursor _cursor = w3.c_2.c(__db, _statement, false, null);
          try {
            final int _cursorIndexOfAppearTime = w3.b_2.e(_cursor, "appearTime");
            final int _cursorIndexOfId = w3.b_2.e(_cursor, "id");
            final int _cursorIndexOfRank = w3.b_2.e(_cursor, "rank");
            final int _cursorIndexOfRole = w3.b_2.e(_cursor, "role");
            final int _cursorIndexOfEmojiId = w3.b_2.e(_cursor, "emojiId");
            final int _cursorIndexOfMsgType = w3.b_2.e(_cursor, "msgType");
            final int _cursorIndexOfDbtImg = w3.b_2.e(_cursor, "dbtImg");
            final int _cursorIndexOfRoomId = w3.b_2.e(_cursor, "roomId");
            final int _cursorIndexOfText = w3.b_2.e(_cursor, "text");
            final int _cursorIndexOfUserId = w3.b_2.e(_cursor, "userId");
            final int _cursorIndexOfUserName = w3.b_2.e(_cursor, "userName");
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
            // As above, commit only after all rows are mapped into the result.
            __db.F();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.j();
        }
      }
    }, $completion);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
