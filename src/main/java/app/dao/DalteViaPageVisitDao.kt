/*
 * Room access for per-course DalteViaPageVisitCount rows: REPLACE overwrites the stored row, and
 * the read returns null when the course has none.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dornerio.tbapp.models.selvoLia.DalteViaPageVisitCount

@Dao
interface DalteViaPageVisitDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertVisitCount(count: DalteViaPageVisitCount)

    @Query("SELECT * FROM DalteViaPageVisitCount WHERE courseId = :courseId")
    fun getVisitCount(courseId: String?): DalteViaPageVisitCount?
}
