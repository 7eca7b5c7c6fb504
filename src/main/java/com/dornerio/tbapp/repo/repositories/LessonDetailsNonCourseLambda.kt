/*
 * Assembles a LessonResponse for a lesson outside a course from four sources: the details response
 * held in a shared AtomicReference, plus series, progress and feedback requests run concurrently.
 * Because the details come from the shared reference, `result` must already hold a response before
 * invoke runs unless forceRefresh is true; otherwise the non-null assertion throws.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.course.lesson.LessonResponse
import com.dornerio.tbapp.models.course.lesson.lessonDetailsNonCourse.OnGetLessonDetailsForNonCourseEntities
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import retrofit2.Response

// Reloads the lesson details when asked to, then combines them with the progress,
// feedback and series data that are loaded side by side.
internal class LessonDetailsNonCourseLambda(
    private val forceRefresh: AtomicReference<Boolean?>,
    private val result: AtomicReference<Response<OnGetLessonDetailsForNonCourseEntities>?>,
    private val repository: LessonsExploreRepo,
    private val lessonCurrentId: String,
    private val lessonId: String,
    private val nonCoursePlaylistId: String,
    private val nonCoursePlaylistName: String,
    private val shouldShowTestCard: Boolean,
    private val shouldShowNotes: Boolean,
    private val shouldShowVideos: Boolean
) : suspend (CoroutineScope) -> LessonResponse {

    override suspend fun invoke(scope: CoroutineScope): LessonResponse {

        // Only an explicit true reloads; null or false keeps the response already stored in
        // result. The named arguments send nonCoursePlaylistId as parentType and lessonId as
        // entityId.
        if (forceRefresh.get() == true) result.set(
            repository.lessonsService.getCheckForNonCourseEntities(
                lessonCurrentId,
                lessonCurrentId,
                parentType = nonCoursePlaylistId,
                entityId = lessonId
            )
        )

        // The series request goes through the repository's safeAsync, while progress and feedback
        // are started on the given scope; all three are in flight while the details body is read.
        val seriesAsyncDeferred =
            repository.safeAsync(NonCourseSeriesDetail(repository, nonCoursePlaylistId))
        val progressAsyncDeferred = scope.async(block = NonCourseProgressData(repository, lessonCurrentId))
        val feedbackAsyncDeferred = scope.async(block = NonCourseFeedbackData(repository, lessonCurrentId))

        // body() is null for an unsuccessful response, and that null is passed on to the builder
        // unchanged.
        val lessonDetailsResponse = result.get()!!.body()
        val lessonProgress = progressAsyncDeferred.await()
        val feedback = feedbackAsyncDeferred.await()
        val playListResponse = seriesAsyncDeferred.await()

        return repository.buildNonCourseLessonResponse(
            lessonCurrentId,
            lessonDetailsResponse,
            lessonProgress,
            nonCoursePlaylistName,
            feedback,
            shouldShowTestCard,
            shouldShowNotes,
            nonCoursePlaylistId,
            lessonId,
            shouldShowVideos,
            playListResponse
        )
    }
}
