package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.misc.SelvoLiaScheduleProgressResponse
import kotlinx.coroutines.CoroutineScope

/**
 * Function object taking a CoroutineScope, so it can be passed wherever a suspend block on
 * a scope is expected; the scope is unused.
 */
class ClassProgressData2(private val lessonRepository: LessonsExploreRepo, private val courseId: String?, private val batchId: String?) : suspend (CoroutineScope) -> SelvoLiaScheduleProgressResponse {
    override suspend operator fun invoke(scope: CoroutineScope): SelvoLiaScheduleProgressResponse{
        return lessonRepository.classProgressRepo.fetchScheduleResponse(courseId,batchId)
    }
}
