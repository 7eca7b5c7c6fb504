/*
 * Room access to stored announcement counts: one read by course id and one write that overwrites.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dornerio.tbapp.models.selvoLia.announcements.SuperAnnouncementCount

@Dao
interface AnnouncementCountDao {
    /**
     * Returns 0 when the course has no row, because the result is a plain Int.
     */
    @Query("SELECT count FROM super_announcement_count WHERE courseId = :courseId")
    fun getAnnouncementCount(courseId: String): Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAnnouncementCount(qamCount: SuperAnnouncementCount)
}
