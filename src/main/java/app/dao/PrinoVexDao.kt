/*
 * Suspending Room access for PrinoVexQuestion rows in the polls table and for
 * SubmittedPrinoVexQuestions rows, which are read back by live class id.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.dornerio.tbapp.models.liveClassPolling.db.PrinoVexQuestion
import com.dornerio.tbapp.models.liveClassPolling.db.SubmittedPrinoVexQuestions

@Dao
interface PrinoVexDao {

    /**
     * IGNORE keeps the first stored copy of a poll, so changes to an existing poll have to go
     * through updatePoll.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertPoll(poll: PrinoVexQuestion)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertSubmission(submission: SubmittedPrinoVexQuestions)

    /**
     * Updates the row with the same primary key and does nothing if no such row exists.
     */
    @Update
    suspend fun updatePoll(poll: PrinoVexQuestion)

    @Query("Select * from polls where pollId = :pollId")
    suspend fun getPoll(pollId: String): PrinoVexQuestion?

    @Query("Select * from SubmittedPrinoVexQuestions where liveclassId = :liveClassId")
    suspend fun getSubmittedPolls(liveClassId: String): List<SubmittedPrinoVexQuestions>

    /**
     * Deletes all polls but leaves the SubmittedPrinoVexQuestions rows in place.
     */
    @Query("Delete from polls")
    suspend fun clearPolls()
}
