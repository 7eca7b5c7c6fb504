/*
 * Passes download results to the view model: each successful result sets progressOverlay to its
 * boolean, and any other result is ignored.
 */
package assignment.viewmodel

import com.dornerio.tbapp.network.RequestResult
import kotlinx.coroutines.flow.FlowCollector

internal class DownloadZipCollector(private val viewModel: AssignmentModuleViewModel) : FlowCollector<RequestResult<Boolean>> {
    override suspend fun emit(result: RequestResult<Boolean>) {
        val success = result as? RequestResult.Success ?: return
        viewModel.progressOverlay.value = success.data
    }
}
