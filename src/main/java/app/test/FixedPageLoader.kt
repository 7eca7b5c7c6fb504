/*
 * Implements a suspend function type, so an instance can be handed to a coroutine launcher as its
 * block and runs once per call.
 */
package app.test

import com.dornerio.tbapp.network.RequestResult
import kotlinx.coroutines.CoroutineScope

/**
 * Loads one fixed page of comprehension questions for a section and publishes
 * loading, success or error states on the view model.
 */
internal class FixedPageLoader(
    private val pageNum: Int,
    private val viewModel: ASMTestSharedViewModel,
    private val currentSecIndex: Int,
    private val pageSize: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // Only the first page emits a Loading state, so later pages go straight from the
            // previous result to the new one.
            if (pageNum == 0) viewModel.resumeResult.value = RequestResult.Loading<Any>("")
            viewModel.repository.fetchFixedPageCompQuestions(viewModel.testId, viewModel.language, currentSecIndex, pageNum, pageSize, resume = true, resumePageNum = viewModel.currentPage).also {
                viewModel.mergeFixedPageDetails(currentSecIndex, it)
                viewModel.resumeResult.value = RequestResult.Success<Any>(viewModel.fixedPageDetails)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            viewModel.resumeResult.value = RequestResult.Error<Any>(e)
        }
    }
}
