/*
 * Room storage for offline chat replay. Room info and its messages are written together, then read
 * back by time window for one room, and an emoji list is cached alongside.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.dornerio.tbapp.models.emoji.Emoji
import com.dornerio.tbapp.models.ixbeVex.offlineReplay.chats.ReplayMessage
import com.dornerio.tbapp.models.ixbeVex.offlineReplay.chats.RoomInfo

@Dao
interface ChatReplayDao {

    /**
     * IGNORE leaves an existing room row untouched, and the returned row id is -1 in that case.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertRoomInfo(roomInfo: RoomInfo): Long

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertReplayMessages(messages: List<ReplayMessage>)

    /**
     * BETWEEN includes both ends, so a message at exactly startTime or endTime is returned.
     */
    @Query("SELECT * from chat_replay WHERE roomId= :roomId AND chatTimeInSeconds BETWEEN :startTime AND :endTime ORDER BY messageId")
    suspend fun getReplayChatsInRange(roomId: String, startTime: Long, endTime: Long): List<ReplayMessage>

    /**
     * Returns up to limit messages at or before startTime, with the highest message id first.
     */
    @Query("SELECT * from chat_replay WHERE roomId= :roomId AND chatTimeInSeconds <= :startTime ORDER BY messageId DESC LIMIT :limit")
    suspend fun getReplayChatsLimited(roomId: String, startTime: Long, limit: Int): List<ReplayMessage>?

    @Query("SELECT chatTimeInSeconds from chat_replay WHERE roomId= :roomId ORDER BY messageId DESC LIMIT 1")
    fun getLastReplayTimestamp(roomId: String): Long

    /**
     * Works as an existence check: it returns the given id when room_info holds that room,
     * otherwise null.
     */
    @Query("SELECT roomId from room_info WHERE roomId= :roomId")
    fun getRoomId(roomId: String?): String?

    @Transaction
    suspend fun insertReplayChats(roomInfo: RoomInfo, messages: List<ReplayMessage>) {
        // Both inserts run in one transaction, so a failure in either leaves neither written;
        // IGNORE skips messages that are already stored.
        insertRoomInfo(roomInfo)
        insertReplayMessages(messages)
    }

    @Query("SELECT * from emojiDetail")
    fun getEmojis(): List<Emoji?>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertEmojis(emoji: List<Emoji?>?)
}
