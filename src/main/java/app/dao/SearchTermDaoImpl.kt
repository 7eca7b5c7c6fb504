/*
 * Records search terms in searchTerms and reads them back, converting each term's page list to and
 * from JSON with a GsonConverter. Every call runs on the caller's thread.
 */
package app.dao

import android.content.ContentValues
import android.database.Cursor
import androidx.room.RoomDatabase
import app.converters.GsonConverter
import app.dao.DaoSupport.long
import app.dao.DaoSupport.string
import com.dornerio.tbapp.models.search.SearchTerm

/**
 * SearchTermDao on the searchTerms table of AppDatabase: recent search terms keyed by the time
 * they were searched, each with the pages it was searched on (JSON list).
 */
class SearchTermDaoImpl(private val db: RoomDatabase) : SearchTermDao {

    private val converter = GsonConverter()

    override fun insertSearchTerm(term: SearchTerm): Long {
        val row = ContentValues().apply {
            put("curTime", term.curTime)
            put("term", term.term)
            put("pages", term.pages?.let { converter.toJsonStringList(it) })
        }
        // REPLACE on the curTime key: a term saved at the same time as a stored one replaces it.
        // Returns the value DaoSupport.insert gives.
        return DaoSupport.insert(db, "searchTerms", DaoSupport.REPLACE, listOf(row))
    }

    /**
     * Newest first, at most three rows; a smaller table gives fewer rows or none.
     */
    override fun getSearchTerms(): List<SearchTerm>? =
        DaoSupport.query(db, "SELECT * FROM `searchTerms` ORDER BY `curTime` DESC LIMIT 3", emptyArray(), ::fromRow)

    /**
     * query is passed as it is. Without a % in it, LIKE matches only the whole term, and SQLite
     * compares ASCII letters without regard to case.
     */
    override fun getSearchTermsByQuery(query: String): List<SearchTerm>? =
        DaoSupport.query(db, "SELECT * FROM `searchTerms` WHERE `term` LIKE ?", arrayOf(query), ::fromRow)

    private fun fromRow(c: Cursor) = SearchTerm(
        c.long("curTime"), c.string("term"), c.string("pages")?.let { converter.fromJsonStringList(it) }
    )

    companion object {
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
