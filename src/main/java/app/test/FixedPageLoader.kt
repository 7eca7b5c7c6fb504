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
            // Only the first page publishes Loading, so later pages load without resetting the
            // screen to a spinner.
            if (pageNum == 0) viewModel._resumeResult.value = RequestResult.Loading("")
            // Any failure in the fetch or in forwarding is caught below and published as Error
            // instead of Success.
            viewModel.repo.fetchFixedPageCompQuestions(viewModel.testId, viewModel.language, currentSecIndex, pageNum, pageSize, resume = true, resumePageNum = viewModel._currentPage).also {
                viewModel.forwardFixedPageComp(currentSecIndex, it)
                // Success carries the whole questions map, not just this page.
                viewModel._resumeResult.value = RequestResult.Success(viewModel.questionsMap as Any)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            viewModel._resumeResult.value = RequestResult.Error(e)
        }
    }
}
