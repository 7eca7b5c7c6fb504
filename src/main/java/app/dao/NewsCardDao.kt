/*
 * Room cache of news cards with synchronous and LiveData reads, a bookmark update and a suspending
 * count.
 */
package app.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dornerio.tbapp.models.currentAffair.NewsCard

@Dao
interface NewsCardDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertNewsCards(cards: List<NewsCard>)

    /**
     * Gives a one-off snapshot; getAllNewsCards below runs the same query but re-emits whenever
     * news_cards changes.
     */
    @Query("SELECT * FROM news_cards")
    fun getCachedNewsCards(): List<NewsCard>

    @Query("SELECT * FROM news_cards")
    fun getAllNewsCards(): LiveData<List<NewsCard>>

    @Query("SELECT * FROM news_cards where category = :category and language = :language")
    fun getNewsCards(category: String?, language: String?): LiveData<List<NewsCard>?>

    /**
     * Only rows matching both uid and url change; a null id or url matches nothing, so no row is
     * updated.
     */
    @Query("UPDATE news_cards SET bookmark = :isBookmarked  WHERE uid = :id AND url = :url")
    fun updateBookmark(isBookmarked: Boolean, id: String?, url: String?)

    @Query("SELECT COUNT(*) FROM news_cards")
    suspend fun countNewsCards(): Int

}
