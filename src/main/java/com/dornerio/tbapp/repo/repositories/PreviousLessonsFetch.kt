/*
 * Fetches the first page of past lessons, at most ten, as a suspend function of a coroutine scope.
 * It uses courseId as the masterclass series id.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.masterclassmodule.v2.getLessonByMcSeriesID.MasterclassSeriesLessonResponse
import kotlinx.coroutines.CoroutineScope

class PreviousLessonsFetch(
    private val repo: CourseVideoRepo,
    private val courseId: String,
) : suspend (CoroutineScope) -> MasterclassSeriesLessonResponse {
    override suspend fun invoke(scope: CoroutineScope): MasterclassSeriesLessonResponse =
        repo.masterclassVideoRepository.getMasterclassLessonByMcSeriesID(
            seriesId = courseId,
            lessonType = "past",
            skip = 0,
            limit = 10
        )
}
