/*
 * Stores doubt-filter subjects through DaoSupport. insertSubject flattens an item into one row and
 * replaces any row it conflicts with. The queries map each row back with fromRow, and
 * clearSubjects empties the table. The chapter list travels as JSON through the same GsonConverter
 * in both directions.
 */
package app.dao

import android.content.ContentValues
import android.database.Cursor
import androidx.room.RoomDatabase
import app.converters.GsonConverter
import app.dao.DaoSupport.bool
import app.dao.DaoSupport.int
import app.dao.DaoSupport.intOrNull
import app.dao.DaoSupport.string
import com.dornerio.tbapp.models.dnd.DoubtSubjectItem

/**
 * DoubtSubjectDao on the doubtSubject table of AppDatabase: the subjects picked in the doubt
 * filter, keyed by Id, with their chapters stored as JSON.
 */
class DoubtSubjectDaoImpl(private val db: RoomDatabase) : DoubtSubjectDao {

    private val converter = GsonConverter()

    override fun insertSubject(subjectItem: DoubtSubjectItem) {
        val row = ContentValues().apply {
            // Null chapters are stored as SQL NULL, which fromRow reads back as null children.
            put("children", subjectItem.children?.let { converter.toJsonDoubtChapters(it) })
            put("count", subjectItem.count)
            put("Id", subjectItem.Id)
            put("title", subjectItem.title)
            put("type", subjectItem.type)
            put("childrenCount", subjectItem.childrenCount)
            put("isExpanded", subjectItem.isExpanded)
            put("isSelected", subjectItem.isSelected)
            put("searchType", subjectItem.searchType)
        }
        DaoSupport.insert(db, TABLE, DaoSupport.REPLACE, listOf(row))
    }

    override fun getAllSubjects(): List<DoubtSubjectItem> =
        DaoSupport.query(db, "SELECT * FROM `doubtSubject`", emptyArray(), ::fromRow)

    override fun clearSubjects() {
        DaoSupport.update(db, "DELETE FROM `doubtSubject`", emptyArray())
    }

    /**
     * Filters on the searchType column, with the course id as its value. A null id binds NULL, and
     * `= NULL` matches no row in SQL.
     */
    override fun getSubjectsByCourse(courseId: String?): List<DoubtSubjectItem> =
        DaoSupport.query(db, "SELECT * FROM `doubtSubject` WHERE `searchType` = ?", arrayOf(courseId), ::fromRow)

    /**
     * A NULL Id comes back as an empty string, and count stays nullable. The booleans read 0 as
     * false and any other number as true.
     */
    private fun fromRow(c: Cursor) = DoubtSubjectItem(
        children = c.string("children")?.let { converter.fromJsonDoubtChapters(it) },
        count = c.intOrNull("count"),
        Id = c.string("Id") ?: "",
        title = c.string("title"),
        type = c.string("type"),
        childrenCount = c.int("childrenCount"),
        isExpanded = c.bool("isExpanded"),
        isSelected = c.bool("isSelected"),
        searchType = c.string("searchType")
    )

    companion object {
        private const val TABLE = "doubtSubject"

        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
