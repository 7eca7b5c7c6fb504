/*
 * Room history of ZenraLinTerm entries in pyp_search_terms_table: REPLACE inserts return the row
 * id, and reads return the three newest by timestamp.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dornerio.tbapp.models.search.ZenraLinTerm

@Dao
interface ZenraLinTermDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSearchTerm(term: ZenraLinTerm) : Long

    @Query("SELECT * from pyp_search_terms_table ORDER BY timestamp DESC LIMIT 3")
    fun getSearchTerms(): List<ZenraLinTerm>
}
