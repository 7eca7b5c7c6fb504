/*
 * Suspending Room access that stores BNPLEligibility rows and reads one back by course id.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dornerio.tbapp.models.bnpl.BNPLEligibility

@Dao
interface BnplEligibilityDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertEligibilities(data: List<BNPLEligibility?>?)

    /**
     * A null courseId matches no row, so the result is null.
     */
    @Query("SELECT * FROM BNPLEligibility where courseId = :courseId")
    suspend fun getEligibility(courseId: String?): BNPLEligibility?
}
