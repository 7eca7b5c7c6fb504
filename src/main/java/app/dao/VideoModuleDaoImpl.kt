package app.dao

import android.content.ContentValues
import android.database.Cursor
import androidx.room.RoomDatabase
import app.converters.GsonConverter
import app.dao.DaoSupport.long
import app.dao.DaoSupport.string
import com.dornerio.tbapp.models.misc.VideoModule

/**
 * VideoModuleDao on the videoModules table of AppDatabase: video watch progress gathered per
 * module and waiting to be posted, one row per gathering (row id assigned by SQLite), the
 * progress entries as JSON.
 */
class VideoModuleDaoImpl(private val db: RoomDatabase) : VideoModuleDao {

    private val converter = GsonConverter()

    override fun insertModule(item: VideoModule?) {
        if (item == null) return
        val row = ContentValues().apply {
            put("updatedTs", item.updatedTs)
            put("videoProgressList", converter.toJsonVideoProgressList(item.videoProgressList))
            put("classId", item.classId)
            put("userId", item.userId)
            put("moduleId", item.moduleId)
            put("lessonId", item.lessonId)
            put("parentId", item.parentId)
            put("parentType", item.parentType)
        }
        DaoSupport.insert(db, TABLE, DaoSupport.ABORT, listOf(row))
    }

    override fun getAllModules(): List<VideoModule?>? =
        DaoSupport.query(db, "SELECT * FROM `videoModules`", emptyArray(), ::fromRow)

    /**
     * Removes the gathering stored at that time for that module, once it has been posted
     * (VideoModuleProgressRepo.deleteVideoModule); returns the number of rows removed.
     */
    override fun countModulesByCourse(timestamp: Long, courseId: String): Int =
        DaoSupport.update(db, "DELETE FROM `videoModules` WHERE `updatedTs` = ? AND `moduleId` = ?", arrayOf(timestamp, courseId))

    private fun fromRow(c: Cursor) = VideoModule(
        c.long("updatedTs"),
        converter.fromJsonVideoProgressList(c.string("videoProgressList") ?: "[]"),
        c.string("classId") ?: "",
        c.string("userId") ?: "",
        c.string("moduleId") ?: "",
        c.string("lessonId"),
        c.string("parentId"),
        c.string("parentType")
    )

    companion object {
        private const val TABLE = "videoModules"

        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
