package com.dornerio.tbapp.repo.repositories

import kotlinx.coroutines.CoroutineScope

// Skill courses are not loaded here; the result is always null.
class FetchSkillCourses : suspend (CoroutineScope) -> Any? {
    /**
     * Kept as a step so callers can treat it like the others.
     */
    override suspend operator fun invoke(scope: CoroutineScope): Any? {
        return null
    }
}
