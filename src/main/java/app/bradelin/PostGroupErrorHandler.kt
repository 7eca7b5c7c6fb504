package app.bradelin

import android.util.Log
import com.dornerio.tbapp.models.galveVan.response.BaseResponse
import com.dornerio.tbapp.models.galveVan.response.GroupResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow error handler for posting the selected group; it only logs, so nothing is emitted and the
 * collector receives no failure value.
 */
internal class PostGroupErrorHandler :
    suspend (FlowCollector<BaseResponse<GroupResponse>>, Throwable) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<BaseResponse<GroupResponse>>,
        error: Throwable
    ) {
        Log.e("TAG", "postUserSelectedGroup: ${error.message}")
    }
}
