package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.masterclassmodule.mcLessons.LessonsModel

internal class AllSeriesUpcomingCoroutine(
    private val repo: AllMasterclassSeriesRepo,
    private val seriesId: String
) : suspend () -> LessonsModel {
    // Remaining parameters keep their default values.
    override suspend fun invoke(): LessonsModel = repo.service.fetchLessonsByTarget(
        seriesId,
        "upcoming,live"
    )
}
