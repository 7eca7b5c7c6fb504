/*
 * Fetches the student's preferences from the repository when invoked as a suspend function of a
 * CoroutineScope, returning them unchanged.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.events.EventGsonStudent
import kotlinx.coroutines.CoroutineScope

internal class StudentPreferredLanguageCoroutine(
    private val repo: CytaNoRepository
) : suspend (CoroutineScope) -> EventGsonStudent {
    override suspend fun invoke(scope: CoroutineScope): EventGsonStudent = repo.fetchStudentPreferences()
}
