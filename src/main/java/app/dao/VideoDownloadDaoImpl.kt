/*
 * Persists one download record per offline video in videoDownloadTable and answers lookups and
 * counts over it. insertDownloadConfig flattens a VideoDownloadConfig into columns, using one
 * GsonConverter to turn the module item and licence response into JSON, and fromRow reverses this
 * for every read. Single-field writes are UPDATE statements matched on videoId, and counts go
 * through DaoSupport.count. getDownloadConfigList and countAllDownloads are declared suspend but
 * switch no dispatcher, so like the rest they run on the calling thread.
 */
package app.dao

import android.content.ContentValues
import android.database.Cursor
import androidx.room.RoomDatabase
import app.converters.GsonConverter
import app.dao.DaoSupport.int
import app.dao.DaoSupport.long
import app.dao.DaoSupport.string
import com.dornerio.tbapp.database.configs.VideoDownloadConfig
import com.dornerio.tbapp.models.viewType.ModuleItemViewType

/**
 * VideoDownloadConfigDao on the videoDownloadTable of AppDatabase (the table AppDatabase_Impl
 * creates from VideoDownloadConfig): one row per offline video, keyed by videoId. The stored
 * download state is the isDownloaded column, the course is courseId, the module item and the
 * licence response are JSON. The table keeps no retry count and no version.
 */
class VideoDownloadDaoImpl(private val db: RoomDatabase) : VideoDownloadConfigDao {

    private val converter = GsonConverter()

    override fun insertDownloadConfig(videoDownloadConfig: VideoDownloadConfig) {
        val c = videoDownloadConfig
        val row = ContentValues().apply {
            put("videoId", c.videoId)
            put("manifestUrl", c.manifestUrl)
            put("licenseUrl", c.licenseUrl)
            put("assetKeyId", c.assetKeyId)
            put("isDownloaded", c.isDownloaded)
            put("moduleItemViewType", c.moduleItemViewType?.let { converter.toJsonViewItem(it) })
            put("downloadProgress", c.downloadProgress)
            put("courseId", c.courseId)
            put("sectionId", c.sectionId)
            put("courseName", c.courseName)
            put("updatedTs", c.updatedTs)
            put("videoLicenseResponse", c.videoLicenseResponse?.let { converter.toJsonVideoLicense(it) })
            put("watchProgress", c.watchProgress)
        }
        // REPLACE: inserting a video that is already stored rewrites its whole row, including
        // progress and state.
        DaoSupport.insert(db, TABLE, DaoSupport.REPLACE, listOf(row))
    }

    /**
     * toMutableList gives the caller a list it may change. A course with no rows gives an empty
     * list, not null.
     */
    override suspend fun getDownloadConfigList(courseId: String): MutableList<VideoDownloadConfig>? =
        DaoSupport.query(db, "SELECT * FROM `videoDownloadTable` WHERE `courseId` = ?", arrayOf(courseId), ::fromRow).toMutableList()

    /** The caller passes the module item's id, which is the row's videoId. */
    override fun updateViewType(courseId: String, viewType: ModuleItemViewType) {
        DaoSupport.update(db, "UPDATE `videoDownloadTable` SET `moduleItemViewType` = ? WHERE `videoId` = ?",
            arrayOf(converter.toJsonViewItem(viewType), courseId))
    }

    override fun getDownloadState(courseId: String?): Int =
        DaoSupport.count(db, "SELECT `isDownloaded` FROM `videoDownloadTable` WHERE `videoId` = ?", arrayOf(courseId))

    /** No retry count is stored for a video, so every video has had none. */
    override fun getRetryCount(videoId: String?): Int = 0

    /**
     * Delegates to getVideoDownloadConfig, so the argument is matched against videoId.
     */
    override fun getDownloadConfig(courseId: String?): VideoDownloadConfig? = getVideoDownloadConfig(courseId)

    override fun getVideoDownloadConfig(videoId: String?): VideoDownloadConfig? =
        DaoSupport.query(db, "SELECT * FROM `videoDownloadTable` WHERE `videoId` = ?", arrayOf(videoId), ::fromRow).firstOrNull()

    /**
     * Sets isDownloaded to state and updatedTs to timestamp for one video, and returns what
     * DaoSupport.update returns.
     */
    override fun updateVideoDownloadFlag(videoId: String, flag: Int, state: Int, timestamp: Long): Int =
        DaoSupport.update(db, "UPDATE `videoDownloadTable` SET `isDownloaded` = ?, `updatedTs` = ? WHERE `videoId` = ?",
            arrayOf(state, timestamp, videoId))

    override fun updateDownloadStatus(videoId: String, state: Int) {
        // Changes only the state column and leaves updatedTs as it was.
        DaoSupport.update(db, "UPDATE `videoDownloadTable` SET `isDownloaded` = ? WHERE `videoId` = ?", arrayOf(state, videoId))
    }

    override fun getDownloadConfigsByCourse(courseId: String): List<VideoDownloadConfig> =
        DaoSupport.query(db, "SELECT * FROM `videoDownloadTable` WHERE `videoId` = ?", arrayOf(courseId), ::fromRow)

    override fun countDownloadConfigs(): Int = DaoSupport.count(db, "SELECT COUNT(*) FROM `videoDownloadTable`")

    override fun getAllDownloadConfigs(): List<VideoDownloadConfig> =
        DaoSupport.query(db, "SELECT * FROM `videoDownloadTable`", emptyArray(), ::fromRow)

    /**
     * Counts rows still at state 0, the state before a download starts. For non-negative states
     * this is the complement of countAllDownloads.
     */
    override fun countPendingDownloads(): Int =
        DaoSupport.count(db, "SELECT COUNT(*) FROM `videoDownloadTable` WHERE `isDownloaded` = 0")

    /** Rows whose download was started (any state above 0). */
    override suspend fun countAllDownloads(): Int =
        DaoSupport.count(db, "SELECT COUNT(*) FROM `videoDownloadTable` WHERE `isDownloaded` > 0")

    override fun getDownloadProgress(itemId: String): Int =
        DaoSupport.count(db, "SELECT COUNT(*) FROM `videoDownloadTable` WHERE `isDownloaded` = 0 AND `videoId` = ?", arrayOf(itemId))

    /**
     * Missing text columns become empty strings. The two JSON columns are parsed only when present
     * and are otherwise null. The call is positional, so the order must follow
     * VideoDownloadConfig's constructor.
     */
    private fun fromRow(c: Cursor) = VideoDownloadConfig(
        c.string("videoId") ?: "",
        c.string("manifestUrl") ?: "",
        c.string("licenseUrl") ?: "",
        c.string("assetKeyId") ?: "",
        c.int("isDownloaded"),
        c.string("moduleItemViewType")?.let { converter.fromJsonViewItem(it) },
        c.int("downloadProgress"),
        c.string("courseId") ?: "",
        c.string("sectionId") ?: "",
        c.string("courseName") ?: "",
        c.long("updatedTs"),
        c.string("videoLicenseResponse")?.let { converter.fromJsonVideoLicense(it) },
        c.long("watchProgress")
    )

    companion object {
        private const val TABLE = "videoDownloadTable"

        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
