package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.tests.asm.TestQuestions
import kotlinx.coroutines.CoroutineScope

/**
 * Loads up to qCount questions of one ASM section in the chosen language, starting at
 * fetchOffset; previousQuestionsCount is kept for the caller's numbering, not sent.
 */
internal class VallaNiaFetch(
    private val repo: ASMTestRepo,
    private val testId: String,
    private val selectedLang: String,
    private val previousQuestionsCount: Int,
    private val qCount: Int,
    private val currentSection: Int,
    private val fetchOffset: Int
) : suspend (CoroutineScope) -> TestQuestions {
    override suspend fun invoke(scope: CoroutineScope): TestQuestions =
        repo.service.getTestQuestions(
            testId, selectedLang, currentSection, fetchOffset, qCount, "", "", "", "", repo.attemptNo()
        )
}
