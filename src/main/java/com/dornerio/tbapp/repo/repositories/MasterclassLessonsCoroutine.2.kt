package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.masterclassmodule.mcLessons.LessonsModel
import kotlinx.coroutines.CoroutineScope

internal class MasterclassLessonsCoroutine(
    private val repo: VelviRaRepo,
    private val courseId: String
) : suspend (CoroutineScope) -> LessonsModel? {

    override suspend fun invoke(scope: CoroutineScope): LessonsModel? {
        return try {
            // Requests only live and upcoming lessons, and any exception yields null.
            return repo.courseApi.getLessons(courseId, "live,upcoming", 0, 0)
        } catch (e: Exception) {
            return null
        }
    }
}
