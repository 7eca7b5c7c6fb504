/*
 * Fetches user pass details from the students repository as a suspend function of a
 * CoroutineScope; it needs nothing beyond the lessons repository.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.events.UserPassDetailsData
import kotlinx.coroutines.CoroutineScope

class LessonStudentPass (private val lessonRepository: LessonsExploreRepo) : suspend (CoroutineScope) -> UserPassDetailsData {
    override suspend operator fun invoke(scope: CoroutineScope): UserPassDetailsData {
        return lessonRepository.studentsRepo.getUserPassDetails()
    }

}
