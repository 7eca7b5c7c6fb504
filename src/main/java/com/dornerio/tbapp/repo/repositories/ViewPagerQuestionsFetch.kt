package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.tests.asm.TestQuestions
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the questions of one page of the ASM question pager: up to qCount questions of the
 * section, from pageNumber on.
 */
internal class ViewPagerQuestionsFetch(
    private val repo: ASMTestRepo,
    private val testId: String,
    private val selectedLang: String,
    private val previousQuestionsCount: Int,
    private val qCount: Int,
    private val currentSection: Int,
    private val pageNumber: Int
) : suspend (CoroutineScope) -> TestQuestions {
    override suspend fun invoke(scope: CoroutineScope): TestQuestions =
        repo.service.getTestQuestions(
            testId, selectedLang, currentSection, pageNumber, qCount, "", "", "", "", repo.attemptNo()
        )
}
