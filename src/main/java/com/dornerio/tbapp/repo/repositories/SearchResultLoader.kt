/*
 * Runs a course search through the repo and, before returning, attaches lesson details to each hit
 * of type Lesson whose availableFrom is earlier than the response's curTime. The loader is a
 * suspend function over a CoroutineScope, but it never uses the scope, and every fetch runs one
 * after another. A null response, null data or null hits list is returned unchanged.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.models.course.search.CourseSearchData
import com.dornerio.tbapp.models.course.search.CourseSearchRequest
import com.dornerio.tbapp.models.galveVan.response.BaseResponse
import kotlinx.coroutines.CoroutineScope

class SearchResultLoader(
    private val repo: CourseSearchRepo,
    private val request: CourseSearchRequest
) : suspend (CoroutineScope) -> BaseResponse<CourseSearchData>? {

    override suspend fun invoke(scope: CoroutineScope): BaseResponse<CourseSearchData>? {
        val courseSearchResponse = repo.getCourseSearchResult(request)
        if (courseSearchResponse != null) {
            courseSearchResponse.data?.apply {
                hits?.let { entities ->
                    for (entity in entities) {
                        // Lessons already available at server time get their details attached
                        if (AppUtils.parseServerTime(entity.availableFrom).before(AppUtils.parseServerTime(courseSearchResponse.curTime))
                            && entity.type == "Lesson") {

                            // The details fetches run one at a time inside the loop, so N
                            // qualifying lessons cost N calls in a row. A hit whose availableFrom
                            // equals curTime is skipped, because before is strict.
                            entity.lessonResponse = repo.progressMapper.getLessonDetails(
                                    userId = request.courseId,
                                    chatId = entity.id,
                                    courseId = repo.getEntityDetailsProjection(),
                                    viewedStartedModule = null,
                                    isFromLesson = false,
                                    isFromCourse = false,
                                    premiumFromTarget = false)
                        }
                    }
                }
            }
        }
        return courseSearchResponse
    }
}
