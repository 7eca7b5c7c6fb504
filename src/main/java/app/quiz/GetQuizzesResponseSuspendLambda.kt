/*
 * Fetches one page of quiz items as a suspend function that takes a coroutine scope. It builds
 * query params from the filters. When no filter is in effect, it replaces them with params built
 * from target family details fetched first. It then requests live and recommended quizzes
 * concurrently and hands both responses to the repo to merge into one item list.
 */
package app.quiz

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Holds every input of one fetch, so the call can run later in any coroutine scope.
 */
internal class GetQuizzesResponseSuspendLambda(
    val offset: Int,
    val pageSize: Int,
    val repo: QuizzesRepo,
    val filters: Map<String, List<String>>?,
    val filtersApplied: Boolean,
    val isLoadMore: Boolean,
    val includeAttempted: Boolean,
    val examName: String?,
    val parentType: String?,
) : suspend (CoroutineScope) -> List<Any> {
    override suspend fun invoke(scope: CoroutineScope): List<Any> {
        var quizOffset = offset
        var quizLimit = pageSize
        var params = repo.buildQueryParams(filters, filtersApplied)
        // A load-more request uses the passed offset and page size to fetch the next page.
        if (isLoadMore) {
            quizOffset = offset
            quizLimit = pageSize
        }
        // Targets are skipped when filters exist and the repo finds a non-empty one in params, or
        // when filtersApplied is true.
        if ((filters != null && repo.hasNonEmptyFilter(params)) || filtersApplied) {
            // skip targets
        } else {
            // The deferred is awaited at once, so the target lookup finishes before the quiz
            // requests start.
            val targetsDeferred = scope.async { repo.targetRepo.getTargetFamilyDetailsResponse(repo.superGroupQuery) }
            val targetResponse = targetsDeferred.await()
            params = repo.buildTargetFamilyParams(targetResponse)
        }

        // The live and recommended requests run concurrently; a failure in either is rethrown from
        // its await.
        val liveDeferred = scope.async { repo.quizzesApi.getLiveQuizzes(params) }
        val quizzesDeferred = scope.async { repo.quizzesApi.getRecommendedQuizzes(params, quizOffset, quizLimit) }

        val liveResponse = liveDeferred.await()
        val quizzesResponse = quizzesDeferred.await()

        // The list is reset unless this is a load-more, and hideLive receives includeAttempted.
        return repo.buildItemList(
            liveQuizzesResponse = liveResponse,
            quizzesResponse = quizzesResponse,
            resetList = !isLoadMore,
            filterChanged = filtersApplied,
            hideLive = includeAttempted,
            examName = examName,
            from = parentType
        )
    }
}
