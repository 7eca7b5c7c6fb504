/*
 * Collects group responses from a flow and stores each one, wrapped as a success, in the view
 * model's select-group result.
 */
package app.bradelin

import com.dornerio.tbapp.models.galveVan.response.BaseResponse
import com.dornerio.tbapp.models.galveVan.response.GroupResponse
import com.dornerio.tbapp.network.RequestResult
import kotlinx.coroutines.flow.FlowCollector

internal class GroupResultCollector(private val viewModel: GalveVanViewModel) :
    FlowCollector<BaseResponse<GroupResponse>> {
    override suspend fun emit(value: BaseResponse<GroupResponse>) {
        viewModel._selectGroupResult.value = RequestResult.Success(value)
    }

}
