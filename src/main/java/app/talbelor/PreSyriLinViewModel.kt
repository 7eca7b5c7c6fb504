/*
 * Holds the state behind the goal selection screens. It fetches popular goals, search results and
 * goal-selection data from one shared repository and publishes each result through its own
 * LiveData or StateFlow for the UI to observe. Each loader launches a coroutine in viewModelScope,
 * so the work is cancelled when the view model is cleared and results are written on the main
 * thread. The popular-goal, search and goal-selection loaders catch failures and publish them as
 * error results. The tracker methods build event attributes, store them in LiveData and send them
 * through use cases built on ComponentViewedRepo.
 */
package app.talbelor

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.analytics.ZalmeRenClickedEventAttributes
import app.analytics.ZalmeRenEventAttributes

import app.repo.componentviewed.ComponentViewedRepo

import app.evmevio.PreSyriLinRepo

import com.dornerio.tbapp.analytics.analytics_events.zaltetia.attributes.ZaltetiaGoalCategoryFiltersAppliedEventAttributes
import com.dornerio.tbapp.models.tb_super.goalSelection.GoalSelectionUIState
import com.dornerio.tbapp.models.tb_super.goalSelection.goalCategoryFilter.GoalCategoryTag
import com.dornerio.tbapp.network.RequestResult

import tracking.EventAttributes
import tracking.PreSuperLandingTracker

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import usecase.event.ZalmeRenEventUseCase
import usecase.event.PostComponentViewedUseCase

import app.goalselection2.GoalSelectionUseCase

class PreSyriLinViewModel : ViewModel(),
    PreSuperLandingTracker {

    /**
     * One repository instance is shared by this class, the goal-selection use case and
     * CategoryFiltersRequestCoroutine, which reaches it through this internal property.
     */
    internal val goalRepository = PreSyriLinRepo()
    val popularGoalsResult = MutableLiveData<RequestResult<Any>>()
    private var lastGoalIds: String = ""
    private var goalsResult = MutableLiveData<RequestResult<Any>>()
    internal var searchResults = MutableLiveData<RequestResult<Any>>()
    /**
     * Starts as Loading, so collectors see a loading state before the first fetch;
     * getGoalsForV2GoalSelection is what moves it on.
     */
    internal val goalSelectionState = MutableStateFlow<GoalSelectionUIState>(GoalSelectionUIState.Loading)
    /**
     * Read-only view of goalSelectionState for the UI; only code in this module can write the
     * mutable flow.
     */
    val goalSelectionStateFlow: StateFlow<GoalSelectionUIState> = goalSelectionState.asStateFlow()
    internal val goalSelectionUseCase = GoalSelectionUseCase(goalRepository)
    /**
     * Starts as null, meaning no tags have been set yet, which is distinct from an empty list.
     */
    internal var goalCategoryTags = MutableLiveData<List<GoalCategoryTag>?>(null)

    override fun zalmeRenClicked(attributes: EventAttributes){
        viewModelScope.launch {
            val goalSuggestions = goalRepository.getSearchSuggestions()
            // Any non-empty suggestion list counts as showing suggestions; for example ["a", "b"]
            // gives true and the string "a, b", while an empty list gives false and "".
            val shouldShowSuggestions = goalSuggestions.size != 0

            val suggestedGoalsString = goalSuggestions.joinToString()

            // The LiveData is set before the tracker call, so observers get the attributes even if
            // the tracker suspends for a long time or throws.
            zalmeRenResult.value = ZalmeRenClickedEventAttributes(
                attributes.screenName,
                attributes.clickText,
                attributes.entityName,
                shouldShowSuggestions,
                suggestedGoalsString
            )
            // The suggestion flag is passed as isPaid, the joined suggestions as purchasedGoals
            // and clickText as the primary goal id.
            zalmeRenTracker.invoke(
                screen = attributes.screenName,
                isPaid = shouldShowSuggestions,
                purchasedGoals = suggestedGoalsString,
                primaryGoalId = attributes.clickText
            )
        }
    }

    override fun zalmeRenViewed(
        attributes: EventAttributes,
    ){
        viewModelScope.launch {
            val goalSuggestions = goalRepository.getSearchSuggestions()
            val showSuggestions = goalSuggestions.size != 0

            zalmeRenDetails.value = ZalmeRenEventAttributes(
                attributes.screenName,
                showSuggestions,
                goalSuggestions.joinToString(),
                attributes.clickText,
                attributes.entityName
            )

            // Unlike the click event, this sends clickText as the suggested goal id rather than the primary one.
            zalmeRenTracker.invoke(
                screen = attributes.screenName,
                isPaid = showSuggestions,
                purchasedGoals = goalSuggestions.joinToString(),
                suggestedGoalId = attributes.clickText
            )
        }
    }

    /**
     * Declared after the methods that use it, but it is initialized during construction, so it is
     * ready before any of them can run.
     */
    internal val zalmeRenTracker = ZalmeRenEventUseCase(ComponentViewedRepo())

    /**
     * The private setter means only this view model publishes click attributes; observers can only
     * read them.
     */
    var zalmeRenResult = MutableLiveData<ZalmeRenClickedEventAttributes>()
        private set
    var zalmeRenDetails = MutableLiveData<ZalmeRenEventAttributes>()
        private set

    fun getAllCategoryTag(): GoalCategoryTag {
        // Builds a fresh tag on each call, with a fixed id and label, for the "All" filter option.
        return GoalCategoryTag("type_all_generic_filter", "All")
    }

    fun getCategoryGoals(
        categoryIds: String,
        offset: Int = 0,
        goalIds: String? = null,
        filterCategoryByApi: Boolean = false
    ) {
        // Hands every argument, plus this view model, to CategoryGoalsCoroutine, which runs as the
        // launch block; the constructor order differs from this method's parameter order.
        viewModelScope.launch(
            block = CategoryGoalsCoroutine(
                offset,
                goalIds,
                this,
                categoryIds,
                filterCategoryByApi
            )
        )
    }

    fun getGoalCategoryTagsLiveData(): LiveData<List<GoalCategoryTag>?> {
        return goalCategoryTags
    }

    fun getGoalsForV2GoalSelection(goalIds: String, categoryIds: String) {
        viewModelScope.launch {
            // Resets to Loading on each call; if the state is already Loading, StateFlow skips the
            // equal value and emits nothing new.
            goalSelectionState.value = GoalSelectionUIState.Loading
            try {
                val result = goalSelectionUseCase.getGoalSelection(goalIds, categoryIds)
                // A null result from the use case becomes an Error state with a fixed message, so
                // the screen does not stay in Loading once the call returns.
                if (result != null) {
                    goalSelectionState.value = GoalSelectionUIState.Success(result)
                } else {
                    goalSelectionState.value = GoalSelectionUIState.Error(Throwable("No data received for goal selection screen."))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                goalSelectionState.value = GoalSelectionUIState.Error(e)
            }
        }
    }

    internal val superPageVisitedTracker = PostComponentViewedUseCase(ComponentViewedRepo())

    private val categoryFilterEvent = MutableLiveData<Any>()

    fun getCategoryFilterEventLiveData(): LiveData<Any> {
        return categoryFilterEvent
    }

    fun getPopularGoals() {
        viewModelScope.launch {
            try {
                val response = goalRepository.getRecommendedGoalsWithHeading()
                // A null response maps to an Error holding a "No data" exception, while thrown
                // exceptions map to Error in the catch.
                popularGoalsResult.value = if (response != null) {
                    RequestResult.Success(response)
                } else {
                    RequestResult.Error(Exception("No data"))
                }
            } catch (e: Exception) {
                popularGoalsResult.value = RequestResult.Error(e)
            }
        }
    }

    fun getSearchResultsLiveData(): LiveData<RequestResult<Any>> {
        return searchResults
    }

    fun postSuperPageVisitedApiCall(screen: String, entityId: String) {
        viewModelScope.launch {
            // Nothing is published here, and any result of the tracker call is not used.
            superPageVisitedTracker.invoke(screen, entityId = entityId)
        }
    }

    fun searchGoalsByName(query: String) {
        viewModelScope.launch {
            try {
                // Loading is published before the request, so each search shows a loading state;
                // because each call launches its own coroutine, whichever request finishes last
                // sets the final value.
                searchResults.value = RequestResult.Loading("")
                val response = goalRepository.searchGoalByQuery(query)
                searchResults.value = RequestResult.Success(response)
            } catch (e: Exception) {
                searchResults.value = RequestResult.Error(e)
            }
        }
    }

    fun trackCategoryFiltersApplied(clickText: String, type: String, screen: String) {
        // Arguments go to the attributes in the order clickText, screen, type, which differs from
        // this method's parameter order.
        val eventAttributes = ZaltetiaGoalCategoryFiltersAppliedEventAttributes(
            clickText,
            screen,
            type
        )
        // This is set synchronously through value, so the method must be called on the main
        // thread; observers receive the attributes object typed as Any.
        categoryFilterEvent.value = eventAttributes
    }


}
