/*
 * Room history of SuperSearchTerm entries, with a read of the three newest by timestamp and a
 * plain insert that aborts on a key conflict.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.dornerio.tbapp.models.search.SuperSearchTerm

@Dao
interface SuperSearchTermDao {
    @Query("SELECT * FROM SuperSearchTerm ORDER BY timestamp DESC LIMIT 3")
    fun getSearchTerms(): MutableList<SuperSearchTerm?>?

    @Insert
    fun insertSearchTerm(term: SuperSearchTerm?): Long
}
