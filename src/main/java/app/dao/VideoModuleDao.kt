/*
 * Room access for VideoModule rows, with plain inserts, a full read, and a count per course and
 * timestamp.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.dornerio.tbapp.models.misc.VideoModule

@Dao
interface VideoModuleDao {
    /**
     * Uses the default ABORT strategy, so a row with an existing key throws instead of replacing.
     */
    @Insert
    fun insertModule(item: VideoModule?)

    @Query("SELECT * FROM VideoModule")
    fun getAllModules(): List<VideoModule?>?

    @Query("SELECT COUNT(*) FROM VideoModule where timestamp = :timestamp and courseId = :courseId")
    fun countModulesByCourse(timestamp: Long, courseId: String): Int
}
