/*
 * Fetches live coaching card data for a token inside a coroutine and posts a success or error
 * result to the view model's live coaching holder.
 */
package app.viewmodels

import com.dornerio.tbapp.network.RequestResult
import kotlinx.coroutines.CoroutineScope

internal class RefreshCoursesCoroutine(
    private val currentToken: String,
    private val viewModel: TestBookSelectViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // Nothing to refresh without a token
            if (currentToken == "")
                // Returning here leaves the live coaching result as it was, posting neither
                // success nor error.
                return

            val response = viewModel.getTestBookSelectRepo().getLiveCoachingCardData(currentToken)
            viewModel.getLiveCoachingResult().value = RequestResult.Success(response)
        } catch (e: Exception) {
            viewModel.getLiveCoachingResult().value = RequestResult.Error(e)
        }
    }
}
