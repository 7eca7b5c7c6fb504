/*
 * Fetches saved questions by id from the repository's module service in the practice language
 * stored in AppPrefs.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.norraRio.api.SavedQuestion
import app.prefs.AppPrefs
import kotlinx.coroutines.CoroutineScope

internal class NorraRioCoroutine(
    private val repo: CytaNoRepository,
    private val questionList: List<String>
) : suspend (CoroutineScope) -> SavedQuestion {
    override suspend fun invoke(scope: CoroutineScope): SavedQuestion {
        // Only qIds carries data, joined by repo.joinIds from questionList; every other filter is
        // an empty string, and skip and limit are zero.
        return repo.moduleService.getNorraRio(
            quesLang = AppPrefs.getPreferredPracticeLanguage(),
            subjectIds = "",
            skip = 0,
            limit = 0,
            qIds = repo.joinIds(questionList),
            chapterIds = "",
            projection = ""
        )
    }
}
