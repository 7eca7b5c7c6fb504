/*
 * Wraps one lesson fetch as a suspend function of a CoroutineScope, asking the service for a
 * series' lessons with the filter string "upcoming,live".
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.masterclassmodule.mcLessons.LessonsModel
import kotlinx.coroutines.CoroutineScope

internal class AllSeriesUpcomingCoroutine(
    private val repo: AllMasterclassSeriesRepo,
    private val seriesId: String
) : suspend (CoroutineScope) -> LessonsModel {
    // Remaining parameters keep their default values.
    override suspend fun invoke(scope: CoroutineScope): LessonsModel = repo.service.getAllLessonsByTargetId(
        seriesId,
        "upcoming,live"
    )
}
