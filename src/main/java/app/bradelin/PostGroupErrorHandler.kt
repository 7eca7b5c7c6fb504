package app.bradelin

import android.util.Log
import com.dornerio.tbapp.models.galveVan.response.BaseResponse
import com.dornerio.tbapp.models.galveVan.response.GroupResponse
import com.dornerio.tbapp.network.RequestResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow error handler for posting the selected group; it logs the failure and hands it to the view
 * model's result as an error.
 */
internal class PostGroupErrorHandler(private val viewModel: GalveVanViewModel) :
    suspend (FlowCollector<BaseResponse<GroupResponse>>, Throwable) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<BaseResponse<GroupResponse>>,
        error: Throwable
    ) {
        Log.e("TAG", "postUserSelectedGroup: ${error.message}")
        viewModel._selectGroupResult.value = RequestResult.Error(error)
    }
}
