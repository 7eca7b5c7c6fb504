/*
 * Room storage for ReportIssue rows, listed in full and looked up or deleted by userId.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dornerio.tbapp.models.courseVideo.rating.ReportIssue

@Dao
interface ReportIssueDao {
    /**
     * IGNORE keeps an existing conflicting issue, so a second report does not overwrite the first.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertIssue(issue: ReportIssue)

    @Query("Select * from reportIssue")
    fun getAllIssues(): MutableList<ReportIssue?>?

    @Query("Select * from reportIssue where userId = :id")
    fun getIssue(id: String?): ReportIssue?

    @Query("Delete from reportIssue where userId = :id")
    fun deleteIssue(id: String?)
}
