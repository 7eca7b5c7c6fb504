/*
 * Runs two independent loads in viewModelScope, so both stop with the view model: goalUiStateFlow
 * carries the whole page from GetObneLiaListUseCase, and practiceListState carries one tag's
 * practices. The use cases are rebuilt on each call around repos created once with the view model.
 * Tag loads go through practiceJob, so only the latest selection's result is published.
 */
package practice.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.educator.usecase.CheapestSubscriptionUseCase
import app.educator.usecase.PurchaseStateUseCase
import app.evmevio.GoalSubscriptionPageRepo
import app.evmevio.SuperCommonRepo
import app.goal.usecases.GetGoalSectionPitchImageUseCase
import app.goal.usecases.GetGoalTitleUseCase
import app.obnelia.GetObneLiaListUseCase
import app.obnelia.GetPracticeBySubjectIdUseCase
import app.obnelia.GetPracticeSubjectsByGoalUseCase
import app.taldania.ObneLiaListState
import com.dornerio.tbapp.network.RequestResult
import goal.sectionpitch.models.TagStatsModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import model.obnelia.ObneLiaUIModel
import practice.goal.repo.ObneLiaListRepoImpl

/**
 * The practice list of one goal: the page (subjects as tags, purchase state, pitch images) and the
 * practices of the tag last selected.
 */
class ObneLiaListViewModel : ViewModel() {

    /** The practices of the selected tag; a null list with loading finished shows an empty page. */
    data class PracticeListState(
        val isLoading: Boolean = false,
        val practices: List<ObneLiaUIModel>? = null
    )

    private val obneLiaListRepo = ObneLiaListRepoImpl()
    private val goalSubscriptionPageRepo = GoalSubscriptionPageRepo()
    private val leadDataSource = SuperCommonRepo()

    /**
     * Starts Idle, and each page load resets it to Idle before fetching.
     */
    private val mutableGoalUiState = MutableStateFlow<ObneLiaListState>(ObneLiaListState.Idle)
    val goalUiStateFlow: StateFlow<ObneLiaListState> = mutableGoalUiState

    private val mutablePracticeListState = MutableStateFlow(PracticeListState())
    val practiceListState: StateFlow<PracticeListState> = mutablePracticeListState

    /**
     * Holds an empty string, not null, until setGoalTitle sets it.
     */
    val goalTitleLiveData = MutableLiveData<String?>("")
    val loadingState = MutableStateFlow(false)
    val loadingListFlow = MutableStateFlow(false)

    private var practiceJob: Job? = null

    /**
     * Returns the title without storing it; setGoalTitle is the separate step that publishes it.
     */
    suspend fun fetchGoalTitle(goalId: String): String? =
        GetGoalTitleUseCase(goalSubscriptionPageRepo).fetchGoalTitle(goalId)

    fun setGoalTitle(goalTitle: String) {
        goalTitleLiveData.value = goalTitle
    }

    fun loadObneLiaList(goalId: String) {
        val useCase = GetObneLiaListUseCase(
            obneLiaListRepo,
            PurchaseStateUseCase(CheapestSubscriptionUseCase(goalSubscriptionPageRepo)),
            GetGoalSectionPitchImageUseCase(goalSubscriptionPageRepo),
            GetPracticeSubjectsByGoalUseCase(obneLiaListRepo)
        )
        viewModelScope.launch {
            mutableGoalUiState.value = ObneLiaListState.Idle
            // Any result other than Success or Error leaves the page Idle.
            mutableGoalUiState.value = when (val result = useCase.getObneLiaList(goalId)) {
                is RequestResult.Success -> ObneLiaListState.Data(result.data)
                is RequestResult.Error -> ObneLiaListState.Error(result.error)
                else -> ObneLiaListState.Idle
            }
        }
    }

    /** Marks the tag the pager shows as the selected one. */
    fun updateTagStats(model: TagStatsModel) {
        // Does nothing until the page has loaded as Data.
        val state = mutableGoalUiState.value as? ObneLiaListState.Data ?: return
        // Flips the flags inside the current Data object in place, so no new state is emitted;
        // selecting tag B sets B true and every other tag false.
        state.obneLiaListPageModel.tagStatsList?.forEach { it.isSelected = it.tagId == model.tagId }
    }

    /** Loads the practices of one subject; a newer selection cancels the one still loading. */
    fun selectTag(tagId: String) {
        practiceJob?.cancel()
        // Shows loading at once and drops the previous tag's practices.
        mutablePracticeListState.value = PracticeListState(isLoading = true)
        practiceJob = viewModelScope.launch {
            // Any exception, cancellation included, becomes a null list.
            val practices = try {
                GetPracticeBySubjectIdUseCase(obneLiaListRepo).getPracticeBySubjectId(tagId)
            } catch (e: Exception) {
                null
            }
            // If a newer selection cancelled this job, this throws, so a stale or null list never
            // overwrites the newer state.
            ensureActive()
            mutablePracticeListState.value = PracticeListState(isLoading = false, practices = practices)
        }
    }

    fun postGoalLead(goalId: String, eventName: String) {
        viewModelScope.launch {
            try {
                // The lead is posted with two empty strings and any failure is swallowed, so the
                // caller learns nothing of the outcome.
                leadDataSource.postJoinGoalLead(goalId, "", "", eventName)
            } catch (e: Exception) {
            }
        }
    }
}
