/*
 * Requests a test's instructions as a suspend function value. The field selection is read from
 * testRepo.instructionFields when invoked, not fixed in the constructor.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.tests.instructions.TestInstructionsResponse
import kotlinx.coroutines.CoroutineScope

internal class TestInstructions2(
    private val testRepo: TestRepo,
    private val testId: String,
    private val studentId: Int
) : suspend (CoroutineScope) -> TestInstructionsResponse {

    override suspend fun invoke(scope: CoroutineScope): TestInstructionsResponse =
        testRepo.apiService.getTestInstructions(testId, testRepo.instructionFields, studentId)
}
