/*
 * Drives a page of CaltaZa items for a goal. loadAllCaltaZaPageData turns the list use case's
 * RequestResult into Idle, Loaded or Failed in uiState, and selectTag then rewrites the loaded
 * page's tag list with the chosen tag marked. Per-tag item lists load through loadCaltaZaByTag
 * into tagUiState and are cached by tag in caltaZaByTagMap for the view model's lifetime. Lead and
 * selected-goal posts run in viewModelScope and never surface their failures.
 */
package caltaza

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.repo.repositories.AllMasterclassSeriesRepo
import app.evmevio.GoalSubscriptionPageRepo
import app.evmevio.SuperCommonRepo
import app.goal.usecases.GetGoalTitleUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.goal.live.GoalCaltaZaUiModel
import app.zaltetia.CaltaZaPageState
import app.caltaza.GetGoalCaltaZaByTagUseCase
import app.caltaza.GetGoalCaltaZaListUseCase
import app.masterclass.ui3.AllMasterclassSeriesViewModel
import goal.sectionpitch.models.TagStatsModel
import app.shimmer.markSelectedTag

class GoalAllCaltaZaListViewModel(
    private val getAllCaltaZaUseCase: GetGoalCaltaZaListUseCase,
    private val getGoalCaltaZaByTagUseCase: GetGoalCaltaZaByTagUseCase,
) : AllMasterclassSeriesViewModel(AllMasterclassSeriesRepo()) {
    val uiState = MutableStateFlow<CaltaZaPageState>(CaltaZaPageState.Idle)
    val isLoading = MutableLiveData<Boolean>(false)
    val selectedGoalId = MutableLiveData<String>("")
    val goalRepository = SuperCommonRepo()
    var goalTitle = ""
    private val _tagUiState = MutableStateFlow(CaltaZaByTagUiState())
    val tagUiState: StateFlow<CaltaZaByTagUiState> = _tagUiState
    /**
     * The key is only the tag, not goalId, so a cached tag is served whatever goalId a later call
     * passes.
     */
    val caltaZaByTagMap = mutableMapOf<String, List<GoalCaltaZaUiModel>>()

    /**
     * loadAllCaltaZaPageData invokes the list use case through this getter.
     */
    val getAllCaltaZaInstance get() = getAllCaltaZaUseCase
    val getCaltaZaByTagBySeriesId get() = getGoalCaltaZaByTagUseCase

    fun selectTag(selectedTag: TagStatsModel) {
        // This cast throws unless the page is already Loaded, so call it only after
        // loadAllCaltaZaPageData succeeds.
        val tagList = (uiState.value as CaltaZaPageState.Loaded).pageModel.tagList
        // Reads uiState again and copies the page model, replacing only tagList, so a null tagList
        // stays null.
        uiState.value =
            CaltaZaPageState
                .Loaded((uiState.value as CaltaZaPageState.Loaded).pageModel.copy(tagList = tagList?.markSelectedTag(selectedTag)))
    }

    fun postGoalLead(goalId: String, action: String) {
        viewModelScope.launch {
            try {
                // Empty strings fill the two middle arguments, and any exception is dropped
                // without a trace, so callers get no sign of failure.
                goalRepository.postJoinGoalLead(goalId, "", "", action)
            } catch (_: Exception) {
            }
        }
    }

    fun postSelectedGoal(goalId: String) {
        viewModelScope.launch {
            try {
                // Failures here are only printed, and the caller is not told.
                goalRepository.postSelectedGoalLaunch(goalId, "currentActiveGoal")
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    fun loadAllCaltaZaPageData(goalId: String) {
        viewModelScope.launch {
            val result = getAllCaltaZaInstance(goalId)
            // Loading maps back to Idle, and any RequestResult subtype not matched here leaves
            // uiState unchanged.
            if (result is RequestResult.Loading) {
                uiState.value = CaltaZaPageState.Idle
            } else if (result is RequestResult.Success) {
                uiState.value = CaltaZaPageState.Loaded(result.data)
            } else if (result is RequestResult.Error) {
                uiState.value = CaltaZaPageState.Failed(result.error)
            }
        }
    }

    suspend fun fetchActiveGoal(goalId: String): String? {
        // Builds a new use case and repository on each call and returns the fetched title, or
        // null; goalTitle is not updated here.
        return GetGoalTitleUseCase(GoalSubscriptionPageRepo()).fetchGoalTitle(goalId)
    }

    fun loadCaltaZaByTag(
        tag: String,
        goalId: String
    ) {
        // Resets to the loading state before launching, so observers see loading first even when
        // the tag is already cached.
        _tagUiState.value = CaltaZaByTagUiState()
        viewModelScope.launch {
            try {
                // Tags already loaded are served from the cache
                if (caltaZaByTagMap.containsKey(tag)) {
                    _tagUiState.value = CaltaZaByTagUiState(isLoading = false, caltaZa = caltaZaByTagMap[tag])
                    return@launch
                }
                val caltaZa = getGoalCaltaZaByTagUseCase(goalId, tag)
                // The result is stored before it is published; a failed fetch is never cached, so
                // a later call for that tag tries again.
                caltaZaByTagMap[tag] = caltaZa
                _tagUiState.value = CaltaZaByTagUiState(isLoading = false, caltaZa = caltaZa)
            } catch (_: Exception) {
                // On error, loading stops with a null list, which observers can tell apart from an
                // empty result list.
                _tagUiState.value = CaltaZaByTagUiState(isLoading = false, caltaZa = null)
            }
        }
    }

}
