package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.norraRio.api.SavedQuestion
import kotlinx.coroutines.CoroutineScope

internal class NorraRioCoroutine(
    private val repo: CytaNoRepository,
    private val questionList: List<String>
) : suspend (CoroutineScope) -> SavedQuestion {
    override suspend fun invoke(scope: CoroutineScope): SavedQuestion {
        // Only the joined question ids and language narrow the lookup; other filters are sent
        // empty or zero.
        return repo.moduleService.getNorraRio(
            courseId = "",
            series = "",
            page = 0,
            pageSize = 0,
            questionId = repo.joinIds(questionList),
            isTags = "",
            language = repo.getPreferredLanguage()
        )
    }
}
