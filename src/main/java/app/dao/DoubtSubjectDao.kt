/*
 * Room cache of DoubtSubjectItem rows, written one at a time with REPLACE and read either in full
 * or filtered by course.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dornerio.tbapp.models.dnd.DoubtSubjectItem

@Dao
interface DoubtSubjectDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSubject(subjectItem: DoubtSubjectItem)

    @Query("Select * from DoubtSubjectItem")
    fun getAllSubjects(): List<DoubtSubjectItem>

    /**
     * Removes every subject for every course, not just one course.
     */
    @Query("Delete from DoubtSubjectItem")
    fun clearSubjects()

    /**
     * A null courseId matches no rows and gives an empty list.
     */
    @Query("Select * from DoubtSubjectItem where courseId = :courseId")
    fun getSubjectsByCourse(courseId: String?): List<DoubtSubjectItem>
}
