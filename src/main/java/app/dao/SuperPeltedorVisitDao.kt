package app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dornerio.tbapp.models.misc.SuperPeltedorVisitedCount

@Dao
interface SuperPeltedorVisitDao {
    /**
     * REPLACE overwrites the count for a peltedor already stored.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertVisitedCount(count: SuperPeltedorVisitedCount?)

    /**
     * Null when this peltedor has no row.
     */
    @Query("SELECT * FROM SuperPeltedorVisitedCount where peltedorId = :peltedorId")
    fun getVisitedCount(peltedorId: String?): SuperPeltedorVisitedCount?
}
