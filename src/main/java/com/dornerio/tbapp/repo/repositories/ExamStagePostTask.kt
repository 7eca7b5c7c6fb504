/*
 * Posts the chosen exam stage category for one test series, wrapping the category string in a
 * SelectedExamStageBodyModel as the request body.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.testSeriesSections.models.sections.models.SelectedExamStageBodyModel
import kotlinx.coroutines.CoroutineScope

internal class ExamStagePostTask(
    private val category: String,
    private val repo: TestSeriesRepo,
    private val seriesId: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Because every Exception is caught, invoke completes normally whether or not the post
        // succeeds.
        try {
            val model = SelectedExamStageBodyModel(category)
            repo.testSeriesService.selectExamStage(
                seriesId,
                model
            )
        } catch (ex: Exception) {
            // A failed post is ignored
        }
    }
}
