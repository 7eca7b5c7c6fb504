/*
 * Room access that stores a ClassSummary with REPLACE and reads one back.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dornerio.tbapp.models.selvoLia.ClassSummary

@Dao
interface ClassSummaryDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSummary(summary: ClassSummary?)

    /**
     * The courseId argument is compared with the classId column, and a null argument matches
     * nothing.
     */
    @Query("SELECT * FROM ClassSummary where classId = :courseId")
    fun getSummary(courseId: String?): ClassSummary?
}
