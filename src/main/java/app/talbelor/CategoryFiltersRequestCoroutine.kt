/*
 * Fetches the filter tags for a goal category through the view model's goal repository, wrapped as
 * a suspend function object that takes a coroutine scope.
 */
package app.talbelor

import com.dornerio.tbapp.models.tb_super.goalSelection.goalCategoryFilter.GoalCategoryTagsResponse
import com.dornerio.tbapp.network.RequestResult

import kotlinx.coroutines.CoroutineScope

class CategoryFiltersRequestCoroutine(
    private val viewModel: PreSyriLinViewModel,
    private val categoryIds: String
) : suspend (CoroutineScope) -> RequestResult<GoalCategoryTagsResponse> {

    /**
     * The scope argument is not used; the repository call alone produces the result.
     */
    override suspend fun invoke(scope: CoroutineScope): RequestResult<GoalCategoryTagsResponse> {
        // The category ids are the filter tag of the default goal category.
        return viewModel.goalRepository.getGoalCategoryFilterTags(tag = categoryIds)
    }
}
