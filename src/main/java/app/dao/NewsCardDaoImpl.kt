/*
 * Maps NewsCard objects to and from rows of the NewsCard table through DaoSupport. toRow turns a
 * card into ContentValues for inserts, and fromRow rebuilds a card from a cursor for every read.
 * Reads come in two forms: one-shot lists, and LiveData queries that are given the name of the
 * table they read. countNewsCards alone moves its work onto the IO dispatcher; every other call
 * runs on the caller's thread.
 */
package app.dao

import android.content.ContentValues
import androidx.lifecycle.LiveData
import androidx.room.RoomDatabase
import app.dao.DaoSupport.bool
import app.dao.DaoSupport.string
import com.dornerio.tbapp.models.currentAffair.NewsCard
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * NewsCardDao on the NewsCard table of AppDatabase: one row per current-affairs card, keyed by
 * _id; a day's cards are those served on that date (servesOn) in one language (lang).
 */
class NewsCardDaoImpl(private val db: RoomDatabase) : NewsCardDao {

    override fun insertNewsCards(cards: List<NewsCard>) {
        // Each card becomes one row. With the REPLACE conflict mode, a card whose _id is already
        // stored overwrites that row, so inserting a fetched batch again refreshes it instead of
        // duplicating it.
        DaoSupport.insert(db, TABLE, DaoSupport.REPLACE, cards.map { toRow(it) })
    }

    override fun getCachedNewsCards(): List<NewsCard> =
        DaoSupport.query(db, "SELECT * FROM `NewsCard`", emptyArray(), ::fromRow)

    override fun getAllNewsCards(): LiveData<List<NewsCard>> =
        DaoSupport.liveQuery(db, arrayOf(TABLE), "SELECT * FROM `NewsCard`", emptyArray(), ::fromRow)

    /**
     * servesOn is matched as a prefix. A category "abc" becomes the pattern "abc%", and a null
     * category becomes "%", which matches any non-null servesOn, leaving only lang as the filter.
     * The cast widens the element type to the nullable list the interface returns.
     */
    override fun getNewsCards(category: String?, language: String?): LiveData<List<NewsCard>?> =
        DaoSupport.liveQuery<NewsCard>(
            db, arrayOf(TABLE), "SELECT * FROM `NewsCard` WHERE `servesOn` LIKE ? AND `lang` = ?",
            arrayOf((category ?: "") + "%", language), ::fromRow
        ) as LiveData<List<NewsCard>?>

    override fun updateBookmark(isBookmarked: Boolean, id: String?, url: String?) {
        DaoSupport.update(
            db, "UPDATE `NewsCard` SET `isBookmarked` = ? WHERE `_id` = ? AND `lang` = ?",
            arrayOf(if (isBookmarked) 1 else 0, id, url)
        )
    }

    /**
     * Runs the count on Dispatchers.IO, so a caller on the main thread can await it.
     */
    override suspend fun countNewsCards(): Int = withContext(Dispatchers.IO) {
        DaoSupport.count(db, "SELECT COUNT(*) FROM `NewsCard`")
    }

    private fun toRow(card: NewsCard) = ContentValues().apply {
        put("_id", card._id)
        put("image", card.image)
        put("lang", card.lang)
        put("title", card.title)
        put("value", card.value)
        put("servesOn", card.servesOn)
        put("createdOn", card.createdOn)
        put("read", card.read)
        put("isBookmarked", card.isBookmarked)
        put("backLink", card.backLink)
        put("video", card.video)
        put("translationAvailable", card.translationAvailable)
    }

    /**
     * Null text columns become empty strings, except createdOn and video, which stay null; the
     * three flags are read through DaoSupport.bool. The constructor call is positional, so the
     * argument order must follow NewsCard's constructor.
     */
    private fun fromRow(c: android.database.Cursor) = NewsCard(
        c.string("_id") ?: "", c.string("image") ?: "", c.string("lang") ?: "", c.string("title") ?: "",
        c.string("value") ?: "", c.string("servesOn") ?: "", c.string("createdOn"), c.bool("read"),
        c.bool("isBookmarked"), c.string("backLink") ?: "", c.string("video"), c.bool("translationAvailable")
    )

    companion object {
        private const val TABLE = "NewsCard"

        // Returns an empty list, since toRow and fromRow write and read every column by hand.
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
