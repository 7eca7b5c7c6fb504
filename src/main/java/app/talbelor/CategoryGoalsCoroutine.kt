/*
 * Loads one page of goal cards for a category into the view model's goal-selection state,
 * optionally fetching the category's filter tags as well. On page 0 it either sets Loading and
 * fetches purchased goals when there is no query, or clears the shown category goals when there is
 * one; it then requests ten cards at offset page times ten. New cards are appended to earlier
 * pages when page is above zero and replace them otherwise, while an empty page only adds a "No
 * more data" message to an existing Success state. Any exception sets the state to Error.
 */
package app.talbelor

import com.dornerio.tbapp.models.tb_super.goalSelection.GoalCard
import com.dornerio.tbapp.models.tb_super.goalpage.Goal
import com.dornerio.tbapp.models.tb_super.goalSelection.GoalSelectionUIModel
import com.dornerio.tbapp.models.tb_super.goalSelection.GoalSelectionUIState
import com.dornerio.tbapp.models.tb_super.goalSelection.goalCategoryFilter.GoalCategoryTagsResponse
import com.dornerio.tbapp.network.RequestResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.update

/**
 * Implementing the suspend function type lets an instance be passed straight in as a coroutine
 * block, as CategoryFiltersRequestCoroutine is passed to scope.async below.
 */
class CategoryGoalsCoroutine(private val page: Int, private val query: String?,
                             private val viewModel: PreSyriLinViewModel,private val categoryId:String,
                             private val includeFilters:Boolean) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        try {
            // Stays empty except on page 0 without a query, so other calls build a Success state
            // with no purchased goals.
            var otherGoals: List<Goal> = emptyList()
            if (page == 0) {
                if (query.isNullOrEmpty()) {
                    viewModel.goalSelectionState.value = GoalSelectionUIState.Loading //setup the state
                    otherGoals = viewModel.goalRepository.getGoalsList()
                } else if (viewModel.goalSelectionStateFlow.value is GoalSelectionUIState.Success) {
                    val data = (viewModel.goalSelectionStateFlow.value as GoalSelectionUIState.Success)
                    viewModel.goalSelectionState.value = data.copy(
                        uiModel = data.uiModel.copy(
                            categoryGoals = ArrayList()
                        )
                    )
                }
            }
            //then fetch the category goals for this page
            // The goal-cards fetch sends its isActive argument as the isRecommended filter; pages
            // are ten goals each.
            val categories = viewModel.goalRepository.getGoalsCardWithSubDataAsync(
                category = categoryId,
                isActive = false,
                limit = 10,
                offset = page * 10,
                search = query.orEmpty()
            ).await()
            // A null response or missing data gives null here, which the check below treats as an
            // empty page.
            val categoriesData = categories?.data?.goalCards

            if(includeFilters){
                val  categoryFilters =
                    scope.async(block = CategoryFiltersRequestCoroutine(viewModel, categoryId))
                // Awaited at once, so the tag request runs after the cards fetch and the state
                // built below carries the fresh tags.
                val categoryFiltersResp = categoryFilters.await()

                // Only a Success result updates the tags; any other result keeps the previous
                // ones.
                if (categoryFiltersResp is RequestResult.Success<GoalCategoryTagsResponse>) {
                    categoryFiltersResp.data.data?.let { categoryFiltersData ->
                        viewModel.goalCategoryTags.value = categoryFiltersData.tags?.toList()
                    }
                }

            }
            //Map the UI model
            if (!categoriesData.isNullOrEmpty()) {
                // Pages extend the list only when the state is already Success; otherwise, even
                // with page above zero, only this page's cards are kept.
                if (viewModel.goalSelectionState.value is GoalSelectionUIState.Success) {
                    val updatedList = ArrayList<GoalCard>()
                    // Example: on page 2, with 20 cards already shown, the 20 old cards come first
                    // and the new ones follow.
                    if (page > 0) {
                        val currentData = (viewModel.goalSelectionState.value as GoalSelectionUIState.Success)
                        currentData.uiModel.categoryGoals?.toList()?.let { updatedList.addAll(it) }
                    }
                    updatedList.addAll(categoriesData)
                    viewModel.goalSelectionState.update { currentState ->
                        GoalSelectionUIState.Success(

                            uiModel = GoalSelectionUIModel(
                                categoryFilters = viewModel.goalCategoryTags.value,
                                purchasedGoals = otherGoals,
                                recommendedGoals = emptyList(),
                                allGoals = emptyList(),
                                categoryGoals = updatedList
                            )
                        )

                    }
                } else {
                    viewModel.goalSelectionState.update { currentState ->
                        GoalSelectionUIState.Success(

                            uiModel = GoalSelectionUIModel(
                                categoryFilters = viewModel.goalCategoryTags.value,
                                purchasedGoals = otherGoals,
                                allGoals = emptyList(),
                                categoryGoals = categoriesData.toList(),
                                recommendedGoals = emptyList()
                            )
                        )

                    }
                }
            } else {
                // With no Success state, such as after Loading, an empty page leaves the state as
                // it is.
                if (viewModel.goalSelectionState.value is GoalSelectionUIState.Success) {
                    viewModel.goalSelectionState.update { currentState ->
                        val successState = viewModel.goalSelectionState.value as GoalSelectionUIState.Success
                        GoalSelectionUIState.Success(successState.uiModel.copy(msg = "No more data"))
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            viewModel.goalSelectionState.value = GoalSelectionUIState.Error(e)
        }
    }
}
