/*
 * Room access to video download configs in product_module_items_download_config. Writes either
 * replace a whole config or change the view type, state or flags, and the state updates also raise
 * a version column by one so each change shows up as a new number. Counts split rows by state 0,
 * by any of three flags being set, or by video.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dornerio.tbapp.database.configs.VideoDownloadConfig
import com.dornerio.tbapp.models.viewType.ModuleItemViewType

@Dao
interface VideoDownloadConfigDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertDownloadConfig(videoDownloadConfig: VideoDownloadConfig)

    /**
     * The courseId argument is compared with moduleId, so this returns every config of one module.
     */
    @Query("SELECT * FROM product_module_items_download_config WHERE moduleId = :courseId")
    suspend fun getDownloadConfigList(courseId: String): MutableList<VideoDownloadConfig>?

    @Query("UPDATE product_module_items_download_config SET viewType = :viewType where moduleId = :courseId")
    fun updateViewType(courseId: String, viewType: ModuleItemViewType)

    /**
     * Here courseId is compared with videoId; when no row exists the Int result is 0, which reads
     * the same as state 0.
     */
    @Query("SELECT state FROM product_module_items_download_config WHERE videoId= :courseId")
    fun getDownloadState(courseId: String?): Int

    @Query("SELECT video_download_retry_count FROM product_module_items_download_config WHERE videoId= :videoId")
    fun getRetryCount(videoId: String?): Int

    @Query("SELECT * FROM product_module_items_download_config where videoId = :courseId")
    fun getDownloadConfig(courseId: String?): VideoDownloadConfig?

    @Query("SELECT * FROM product_module_items_download_config where videoId = :videoId")
    fun getVideoDownloadConfig(videoId: String?): VideoDownloadConfig?

    @Query("UPDATE product_module_items_download_config SET udfd = :flag, state = :state, version = version + 1, updatedAt = :timestamp WHERE videoId = :videoId")
    fun updateVideoDownloadFlag(videoId: String, flag: Int, state: Int, timestamp: Long = System.currentTimeMillis()): Int

    /**
     * version rises by one on every call, for example from 3 to 4, even when state does not
     * change.
     */
    @Query("UPDATE product_module_items_download_config SET state = :state, version = version + 1 WHERE videoId = :videoId")
    fun updateDownloadStatus(videoId: String, state: Int)

    /**
     * Despite its name, this filters on videoId, not on a course or module column.
     */
    @Query("SELECT * FROM product_module_items_download_config where videoId = :courseId")
    fun getDownloadConfigsByCourse(courseId: String): List<VideoDownloadConfig>

    @Query("SELECT COUNT(*) FROM product_module_items_download_config")
    fun countDownloadConfigs(): Int

    @Query("SELECT * FROM product_module_items_download_config")
    fun getAllDownloadConfigs(): List<VideoDownloadConfig>

    @Query("SELECT COUNT(*) FROM product_module_items_download_config WHERE state = 0")
    fun countPendingDownloads(): Int

    /**
     * A row counts once if any of vdf, vccf or udfd is 1.
     */
    @Query("SELECT COUNT(*) FROM product_module_items_download_config WHERE vdf = 1 OR vccf = 1 OR udfd = 1")
    suspend fun countAllDownloads(): Int

    /**
     * Counts that video's rows still in state 0; the result is a row count, not a percentage.
     */
    @Query("SELECT COUNT(*) FROM product_module_items_download_config WHERE state = 0 AND videoId = :itemId")
    fun getDownloadProgress(itemId: String): Int
}
