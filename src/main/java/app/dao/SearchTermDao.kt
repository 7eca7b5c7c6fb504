/*
 * Room history of search terms, saved with REPLACE and read back either as the three newest or by
 * a LIKE pattern.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dornerio.tbapp.models.search.SearchTerm

@Dao
interface SearchTermDao {
    /**
     * Returns the row id of the inserted row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSearchTerm(term: SearchTerm): Long

    /**
     * Returns only the three most recent terms by timestamp.
     */
    @Query("SELECT * from search_terms_table ORDER BY timestamp DESC LIMIT 3")
    fun getSearchTerms(): List<SearchTerm>?

    @Query("SELECT * from search_terms_table WHERE term LIKE :query")
    fun getSearchTermsByQuery(query: String): List<SearchTerm>?
}
