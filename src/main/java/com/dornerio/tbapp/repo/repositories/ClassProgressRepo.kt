package com.dornerio.tbapp.repo.repositories

import app.api.CourseProgressApi
import app.dao.ClassSummaryDao
import app.prefs.AppPrefs
import com.dornerio.tbapp.database.AppDatabase
import com.dornerio.tbapp.models.course.lesson.GetLessonProgress
import com.dornerio.tbapp.models.misc.ClassProgressData
import com.dornerio.tbapp.models.misc.SelvoLiaScheduleProgressResponse
import com.dornerio.tbapp.models.selvoLia.ClassProgressModuleList
import com.dornerio.tbapp.models.selvoLia.ClassSummary
import com.dornerio.tbapp.network.BaseRepository
import io.reactivex.Single
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

/**
 * Repository that fetches and caches the class progress payload, either from the
 * purchased course schedule endpoint or built from the lesson progress API.
 */
class ClassProgressRepo : BaseRepository() {

    private val api = retrofit.create(CourseProgressApi::class.java)
    private var progressDao: ClassSummaryDao = AppDatabase.getInstance().testResponseDao

    suspend fun fetchScheduleResponse(
        classId: String?,
        studentId: String?
    ): SelvoLiaScheduleProgressResponse {
        return api.getSelvoLiaScheduleProgressAsync(classId, studentId)
    }

    fun fetchScheduleResponseSingle(classId: String): Single<SelvoLiaScheduleProgressResponse> {
        val studentId: String = AppPrefs.getUserId()
        return api.getSelvoLiaScheduleProgress(classId, studentId)
    }

    /**
     * Loads the progress from the schedule endpoint or from the lesson progress,
     * caches the resulting class summary and returns it.
     */
    suspend fun fetchClassSummaries(classId: String?, courseId: String?, isLessonBased: Boolean): ClassSummary? {
        // Both the network call and the Room write in extractClasses run on the IO dispatcher.
        return withContext(ioDispatcher) {
            val responseDeferred = async {
                if(!isLessonBased){
                    fetchRemoteProgress(classId)
                }else{
                    val progressLesson = fetchLessonProgress(courseId)
                    buildResponseFromProgress(progressLesson, classId)
                }
            }
            // Awaited right away, so the async block adds no parallelism and only carries the
            // branch result.
            val response = responseDeferred.await()
            extractClasses(response)
        }
    }

    private fun buildResponseFromProgress(
        progress: GetLessonProgress?,
        courseId: String?,
    ): SelvoLiaScheduleProgressResponse? {
        return try {
            // get(0) throws on an empty lessonSummary list; the catch below turns that into null,
            // the same result as a missing summary.
            progress?.data?.lessonSummary?.get(0)?.let {
                // Only the first lesson summary is used, and it is wrapped as the single section
                // of the built class summary.
                val modules = ClassProgressModuleList(
                    id = it._id,
                    modules = it.modules,
                    lastActivity = null
                )
                val classSummary = ClassSummary(
                    _id = it._id,
                    purchaseThrough = "",
                    sections = arrayListOf(modules),
                    classId = courseId!!,
                    lastActivity = it.lastActivity,
                    sid = it.sid
                )
                // The module count and purchase route are fixed placeholders here because the lesson
                // progress payload carries neither.
                SelvoLiaScheduleProgressResponse(
                    success = true,
                    data = ClassProgressData(
                        classes = classSummary,
                        moduleCount = 0,
                        canPurchaseThrough = ""
                    ),
                    curTime = progress.curTime.orEmpty()
                )
            }
        } catch (_: Exception) {
            // A null result makes extractClasses skip the cache write, so the earlier cached
            // summary stays untouched.
            null
        }
    }

    private fun extractClasses(response: SelvoLiaScheduleProgressResponse?): ClassSummary?{
        return response?.let {
            // The fetched summary is written through to the DAO before it is returned, so later
            // cached reads see it.
            progressDao.insertSummary(it.data.classes)
            it.data.classes
        }
    }

    fun loadClassSummary(classId: String): ClassSummary?{
        return progressDao.getSummary(classId)
    }

    suspend fun fetchRemoteProgress(classId: String?) : SelvoLiaScheduleProgressResponse? {
        val studentId: String = AppPrefs.getUserId()
        return api.getSelvoLiaScheduleProgressAsync(classId, studentId)
    }
    suspend fun fetchLessonProgress(courseId: String?) : GetLessonProgress? {
        // A null courseId throws NullPointerException here instead of sending a request.
        return api.getLessonProgress(courseId!!)
    }

    /**
     * Fetches the class summary from the server and reads the watch progress of the given video.
     */
    suspend fun fetchVideoWatchProgress(
        classId: String?,
        videoId: String?,
        courseId: String?,
        isLessonBased: Boolean
    ): Long {
        return withContext(ioDispatcher) {
            // This always goes to the network and refreshes the cache as a side effect;
            // readWatchProgress reads the cache alone.
            val content = fetchClassSummaries(classId, courseId, isLessonBased)
            findWatchProgress(content, videoId)
        }
    }

    /**
     * Helper that reads the cached copy without hitting the network.
     */
    fun readWatchProgress(classId: String, videoId: String): Long? {
        val cached = loadClassSummary(classId)
        return findWatchProgress(cached, videoId)
    }

    /**
     * Writes the watch progress into the cached class summary.
     */
    fun saveWatchProgress(classId: String, videoId: String, progress: Long) {
        // Nothing is written when the class has no cached summary yet.
        val existing = progressDao.getSummary(classId) ?: return
        existing.sections?.forEach { section ->
            section.modules?.forEach { module ->
                if (module.id == videoId) {
                    // Modules without a videoEvent are left as they are, so no progress is
                    // recorded for them.
                    module.videoEvent?.watchProgress = progress
                }
            }
        }
        // The whole summary is written back after the in-place change, replacing the stored copy.
        progressDao.insertSummary(existing)
    }

    /**
     * Returns the watch progress of the last matching module, or 0 when none has one.
     */
    private fun findWatchProgress(content: ClassSummary?, videoId: String?): Long {
        // Stays 0 when the content is null, no module matches, or the matching module has no
        // progress.
        var watchProgress = 0L
        content?.sections?.forEach { section ->
            section.modules?.forEach { module ->
                if (module.id == videoId) {
                    // Every match overwrites the value, so the last matching module across all
                    // sections wins.
                    module.videoEvent?.watchProgress?.let { watchProgress = it.toLong() }
                }
            }
        }
        return watchProgress
    }
}
